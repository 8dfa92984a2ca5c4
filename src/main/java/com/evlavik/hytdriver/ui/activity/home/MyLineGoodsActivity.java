/*
 * Hosts a MyLineGoodsFragment in the main container and hands it the activity's launch extras
 * unchanged as its arguments. onCreate restores the fragment saved under the fragment class's
 * simple name after recreation, or makes a new one. It then sets the arguments and replaces the
 * container with the fragment.
 */
package com.evlavik.hytdriver.ui.activity.home;

import android.os.Bundle;

import com.evlavik.common.base.BaseActivity;
import com.evlavik.common.base.BaseFragment;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.ui.fragment.home.MyLineGoodsFragment;

public class MyLineGoodsActivity extends BaseActivity {

    private BaseFragment fragment;
    private Bundle arguments;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Keeps the whole extras Bundle rather than picking out keys, so every extra reaches the
        // fragment.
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getSupportFragmentManager().putFragment(outState, MyLineGoodsFragment.class.getSimpleName(), this.fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            fragment = (MyLineGoodsFragment) getSupportFragmentManager().getFragment(savedInstanceState, MyLineGoodsFragment.class.getSimpleName());
        } else {
            fragment = MyLineGoodsFragment.newInstance();
        }

        // arguments holds whatever getBundleExtras stored, or null if it has not run by this
        // point.
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(R.id.main, fragment).commit();
    }
}
