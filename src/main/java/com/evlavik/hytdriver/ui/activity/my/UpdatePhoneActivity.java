/*
 * Hosts one fragment that survives recreation: the extras become its arguments once, and later
 * recreations restore the saved instance instead of building a new one.
 */
package com.evlavik.hytdriver.ui.activity.my;

import android.os.Bundle;

import com.evlavik.common.base.BaseActivity;
import com.evlavik.common.base.BaseFragment;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.ui.fragment.my.UpdatePhoneFragment;

/**
 * Hosts UpdatePhoneFragment in R.id.main with the extras as its arguments; the fragment returns
 * the verified phone as the result.
 */
public class UpdatePhoneActivity extends BaseActivity {

    private BaseFragment fragment;
    private Bundle arguments;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Kept so that the fragment created in onCreate receives these same extras as its
        // arguments.
        arguments = extras;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main_fragment;
    }

    @Override
    protected void initViewsAndEvents() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getSupportFragmentManager().putFragment(outState, "UpdatePhoneFragment", fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            fragment = (UpdatePhoneFragment) getSupportFragmentManager().getFragment(savedInstanceState, "UpdatePhoneFragment");
        } else {
            fragment = UpdatePhoneFragment.newInstance();
            // Arguments are set only on a fresh fragment; a restored fragment keeps the arguments
            // it was saved with.
            fragment.setArguments(arguments);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.main, fragment).commit();
    }
}
