/*
 * Hosts a MyGoodsHistoryFragment in the main container and passes it no arguments. After
 * recreation, onCreate takes back the fragment that onSaveInstanceState stored under the fragment
 * class's simple name; otherwise it creates one. It then replaces the container with that
 * fragment. Back pops a back-stack entry if there is one and finishes the activity otherwise.
 */
package com.evlavik.hytdriver.ui.activity.home;

import android.os.Bundle;

import com.evlavik.common.base.BaseActivity;
import com.evlavik.common.base.BaseFragment;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.ui.fragment.home.MyGoodsHistoryFragment;

public class MyGoodsHistoryActivity extends BaseActivity {

    private BaseFragment fragment;
    private int type = -1;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // type falls back to -1 when the extras carry no "type" int.
        type = extras.getInt("type",-1);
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
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getSupportFragmentManager().putFragment(outState, MyGoodsHistoryFragment.class.getSimpleName(), this.fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Same key as in onSaveInstanceState, so the saved instance is found.
            fragment = (MyGoodsHistoryFragment) getSupportFragmentManager().getFragment(savedInstanceState, MyGoodsHistoryFragment.class.getSimpleName());
        } else {
            fragment = MyGoodsHistoryFragment.newInstance();
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.main, fragment).commit();
    }


}
