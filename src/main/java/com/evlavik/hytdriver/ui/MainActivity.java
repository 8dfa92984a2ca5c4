/*
 * Hosts the three-tab main screen, a pager of home, source and my fragments switched by bottom-bar
 * taps. Setup calls requestDicDataIndex, starts or stops LocalService by the login response's
 * switch flag, and binds the push account to the user id. Login events trigger a dictionary reload
 * or close all activities, location permission is checked on each start, and leaving takes two
 * back presses within two seconds.
 */
package com.evlavik.hytdriver.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.PermissionChecker;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.evlavik.common.base.ActivityStack;
import com.evlavik.common.base.BaseActivity;
import com.evlavik.common.utils.adapter.TabFragmentAdapter;
import com.evlavik.common.utils.comm.DMLog;
import com.evlavik.common.view.DisabledScrollViewPager;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.base.App;
import com.evlavik.hytdriver.model.event.LoginEvent;
import com.evlavik.hytdriver.ui.fragment.home.HomeFragment;
import com.evlavik.hytdriver.ui.fragment.my.MyFragment;
import com.evlavik.hytdriver.ui.fragment.source.SourceFragment;
import com.evlavik.hytdriver.ui.service.LocalService;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    /**
     * Returning true is the hook that opts this activity into event bus binding; dataUpdate
     * receives LoginEvent posts on the main thread only while registered.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    //注册登录事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dataUpdate(LoginEvent loginEvent) {
        // Only types 0 and 2 are handled; any other LoginEvent type is ignored.
        if (loginEvent.getType() == 0) {//登录成功，获取数据字典
            DMLog.d("登录成功");
            requestDicDataIndex();//在登录的时候读取字典码
        }
        if (loginEvent.getType() == 2) {//退出app，关闭所有界面
            DMLog.d("退出app");
            ActivityStack.getInstance().finishAll();
        }
    }


    @Bind(R.id.am_home_page)
    TextView homeTv;
    @Bind(R.id.am_source_page)
    TextView sourcePage;
    @Bind(R.id.am_my_page)
    TextView myPage;
    @Bind(R.id.am_bottom_lyt)
    LinearLayout amBottomLyt;
    @Bind(R.id.am_content_lyt)
    DisabledScrollViewPager contentLyt;
    private ArrayList<Fragment> fragments;
    /**
     * Request code 0x10 (16) ties the request in checkLocationPermission to its result in
     * onRequestPermissionsResult.
     */
    private final int locationRequestCode = 0x10;

    private long lastBackPressTime = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViewsAndEvents() {
        requestDicDataIndex();
        homeTv.setSelected(true);
        initFragments();

        //启动定位服务
        if (App.getLoginResponse().getIsSwitch().equals("0")) {
            stopService(new Intent(this, LocalService.class));
        } else if (App.getLoginResponse().getIsSwitch().equals("1")) {
            Intent mIntent = new Intent(this, LocalService.class);
            // From Android O on, this uses startForegroundService, and the started service must
            // then call startForeground soon after.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(mIntent);
            } else {
                startService(mIntent);
            }
        }
        // Binds the push account to the logged-in user id; both callbacks only log, so a failed
        // bind does not stop the activity.
        PushServiceFactory.getCloudPushService().bindAccount(App.getLoginResponse().getUserId(), new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("response", "bind success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e("response", "@用户绑定账号 ：fym 失败，原因 ： " + errorMessage);
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so a denied location permission is asked for again each time the
        // activity returns to the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //申请权限
            checkLocationPermission();
        }
    }

    /**
     * Fragment order fixes page indexes: home 0, source 1, my 2, the same indexes onClick passes
     * to setCurrentItem.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new SourceFragment());
        fragments.add(new MyFragment());

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        contentLyt.setAdapter(adapter);
        contentLyt.setOffscreenPageLimit(3);
        contentLyt.setCurrentItem(0);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkLocationPermission() {
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, locationRequestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is interrupted; indexing it then throws, which
        // the catch logs instead of crashing.
        if (requestCode == locationRequestCode) {
            try {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showToast("请到设置界面设置位置权限");
                }
            } catch (Exception e) {
                DMLog.e(e.getMessage());
            }
        }
    }

    @OnClick({R.id.am_home_page, R.id.am_source_page, R.id.am_my_page})
    void onClick(View view) {
        // Each case marks exactly one tab selected and moves the pager to its index; adding a tab
        // needs a case here, a fragment in initFragments and a bound view.
        switch (view.getId()) {
            case R.id.am_home_page://0
                homeTv.setSelected(true);
                sourcePage.setSelected(false);
                myPage.setSelected(false);
                contentLyt.setCurrentItem(0);
                break;
            case R.id.am_source_page://1
                homeTv.setSelected(false);
                sourcePage.setSelected(true);
                myPage.setSelected(false);
                contentLyt.setCurrentItem(1);
                break;
            case R.id.am_my_page://2
                homeTv.setSelected(false);
                sourcePage.setSelected(false);
                myPage.setSelected(true);
                contentLyt.setCurrentItem(2);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        //再按一次退出
        if ((currentTime - lastBackPressTime) > 2000) {
            lastBackPressTime = currentTime;
            showToast("再按一次退出");
        } else {
            super.onBackPressed();
        }
    }

}
