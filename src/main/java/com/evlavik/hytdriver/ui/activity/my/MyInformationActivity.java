package com.evlavik.hytdriver.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;

import com.evlavik.common.base.BaseActivity;
import com.evlavik.common.base.BaseFragment;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.ui.fragment.my.MyInformationFragment;

/**
 * Hosts MyInformationFragment in R.id.main; the picture chooser's result (188), started from
 * this activity, is handed to the fragment.
 */
public class MyInformationActivity extends BaseActivity {

    private BaseFragment fragment;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main_fragment;
    }

    @Override
    protected void initViewsAndEvents() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getSupportFragmentManager().putFragment(outState, "MyInformationFragment", fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            fragment = (MyInformationFragment) getSupportFragmentManager().getFragment(savedInstanceState, "MyInformationFragment");
        } else {
            fragment = MyInformationFragment.newInstance();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.main, fragment).commit();
    }
}
