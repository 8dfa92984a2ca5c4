/*
 * Screen shell whose only content is MyInformationFragment. It keeps a single fragment instance
 * across recreation by saving the fragment into the state bundle and looking it up again in
 * onCreate.
 */
package com.evlavik.hytdriver.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.evlavik.common.base.BaseActivity;
import com.evlavik.common.base.BaseFragment;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.ui.fragment.my.MyInformationFragment;

/**
 * Hosts MyInformationFragment in R.id.main; the picture chooser's result (PictureConfig.CHOOSE_REQUEST), started from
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
        // Only the picture chooser's request is passed on; all other results end here and never
        // reach the fragment.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads back; the two keys must match for the
        // restore to find the fragment.
        getSupportFragmentManager().putFragment(outState, "MyInformationFragment", fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // On recreation the fragment manager has already restored the fragment, so it is
            // looked up instead of created anew, and the replace below reattaches that same
            // instance.
            fragment = (MyInformationFragment) getSupportFragmentManager().getFragment(savedInstanceState, "MyInformationFragment");
        } else {
            fragment = MyInformationFragment.newInstance();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.main, fragment).commit();
    }
}
