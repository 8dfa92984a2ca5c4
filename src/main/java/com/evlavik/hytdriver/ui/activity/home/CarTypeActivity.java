/*
 * Hosts a single CarTypeFragment in the container with id main. When the activity is recreated,
 * onCreate takes back the fragment that onSaveInstanceState stored, and otherwise it calls
 * newInstance. Back presses first pop the fragment back stack and finish the activity only when
 * the stack is empty.
 */
package com.evlavik.hytdriver.ui.activity.home;

import android.os.Bundle;

import com.evlavik.common.base.BaseActivity;
import com.evlavik.common.base.BaseFragment;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.ui.fragment.home.CarTypeFragment;

public class CarTypeActivity extends BaseActivity {

    private BaseFragment fragment;
    private int type = -1;
    @Override
    protected void getBundleExtras(Bundle extras) {
        // The type extra defaults to -1 when the starting bundle lacks it.
        type = extras.getInt("type", -1);
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main_fragment;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "CarTypeFragment" must match the one onCreate uses to restore the fragment.
        getSupportFragmentManager().putFragment(outState, "CarTypeFragment", fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the stored fragment is fetched back rather than a new one being created.
        if (savedInstanceState != null) {
            fragment = (CarTypeFragment) getSupportFragmentManager().getFragment(savedInstanceState, "CarTypeFragment");
        } else {
            fragment = CarTypeFragment.newInstance();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.main, fragment).commit();
    }
}
