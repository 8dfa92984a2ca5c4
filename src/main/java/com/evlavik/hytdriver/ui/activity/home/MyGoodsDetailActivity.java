/*
 * Hosts a MyGoodsDetailFragment in the main container and passes it the goodsId read from the
 * launch extras. When the activity is recreated, onCreate reuses the fragment that
 * onSaveInstanceState stored under the fragment class's simple name; otherwise it makes a new one.
 * It then sets the fragment's arguments and replaces the container with it. Back pops the fragment
 * back stack first and finishes the activity only when the stack is empty.
 */
package com.evlavik.hytdriver.ui.activity.home;

import android.os.Bundle;

import com.evlavik.common.base.BaseActivity;
import com.evlavik.common.base.BaseFragment;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.ui.fragment.home.MyGoodsDetailFragment;

public class MyGoodsDetailActivity extends BaseActivity {

    private BaseFragment fragment;

    private String goodsId;
    private int type = -1;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // type falls back to -1 when the extras carry no "type" int.
        type = extras.getInt("type",-1);
        goodsId = extras.getString("goodsId");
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
        // Back-stack entries are unwound one per back press before back leaves the screen.
        if (count > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getSupportFragmentManager().putFragment(outState, MyGoodsDetailFragment.class.getSimpleName(), this.fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // The key must match the one used in onSaveInstanceState, the fragment class's simple
            // name.
            fragment = (MyGoodsDetailFragment) getSupportFragmentManager().getFragment(savedInstanceState, MyGoodsDetailFragment.class.getSimpleName());
        } else {
            fragment = MyGoodsDetailFragment.newInstance();
        }

        // A fresh Bundle is built on each onCreate, so the fragment's arguments hold only goodsId.
        Bundle extras = new Bundle();
        extras.putString("goodsId",goodsId);
        fragment.setArguments(extras);

        getSupportFragmentManager().beginTransaction().replace(R.id.main, fragment).commit();
    }


}
