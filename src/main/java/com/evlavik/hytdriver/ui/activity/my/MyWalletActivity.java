/*
 * Hosts one of five pages in a single container, chosen by the type extra: 1 MyWalletFragment, 2
 * MyOrderListFragment, 3 FeedBackFragment, 4 MySettingFragment, 5 JuBaoFragment. onCreate either
 * restores the saved fragment instance or builds a new one, then puts it in the container.
 * onSaveInstanceState stores it again under one shared key.
 */
package com.evlavik.hytdriver.ui.activity.my;

import android.os.Bundle;

import com.evlavik.common.base.BaseActivity;
import com.evlavik.common.base.BaseFragment;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.ui.fragment.my.FeedBackFragment;
import com.evlavik.hytdriver.ui.fragment.my.JuBaoFragment;
import com.evlavik.hytdriver.ui.fragment.my.MyOrderListFragment;
import com.evlavik.hytdriver.ui.fragment.my.MySettingFragment;
import com.evlavik.hytdriver.ui.fragment.my.MyWalletFragment;

public class MyWalletActivity extends BaseActivity{

    /**
     * The single page shown; it stays null when type is outside 1 to 5.
     */
    private BaseFragment fragment;
    /**
     * Filled from the extras; onCreate reads it after super.onCreate returns, so it must be set by
     * then.
     */
    private int type = -1;

    @Override
    protected void getBundleExtras(Bundle extras) {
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every type uses the same key, and restoring relies on the recreated activity getting the
        // same type, so the cast below matches the saved class.
        getSupportFragmentManager().putFragment(outState, "MyWalletFragment", fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For example, type 2 on first launch builds a new MyOrderListFragment, while after
        // recreation it fetches the saved one under the shared key instead of making a second.
        if (type==1){
            if (savedInstanceState != null) {
                fragment = (MyWalletFragment) getSupportFragmentManager().getFragment(savedInstanceState, "MyWalletFragment");
            } else {
                fragment = MyWalletFragment.newInstance();
            }
        }
        if (type==2){
            if (savedInstanceState != null) {
                fragment = (MyOrderListFragment) getSupportFragmentManager().getFragment(savedInstanceState, "MyWalletFragment");
            } else {
                fragment = MyOrderListFragment.newInstance();
            }
        }
        if (type==3){
            if (savedInstanceState != null) {
                fragment = (FeedBackFragment) getSupportFragmentManager().getFragment(savedInstanceState, "MyWalletFragment");
            } else {
                fragment = FeedBackFragment.newInstance();
            }
        }
        if (type==4){
            if (savedInstanceState != null) {
                fragment = (MySettingFragment) getSupportFragmentManager().getFragment(savedInstanceState, "MyWalletFragment");
            } else {
                fragment = MySettingFragment.newInstance();
            }
        }
        if (type==5){
            if (savedInstanceState != null) {
                fragment = (JuBaoFragment) getSupportFragmentManager().getFragment(savedInstanceState, "MyWalletFragment");
            } else {
                fragment = JuBaoFragment.newInstance();
            }
        }
        // replace removes whatever sat in R.id.main, so the chosen instance is the only page
        // shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.main, fragment).commit();
    }

}
