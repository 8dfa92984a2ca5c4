/*
 * Splash screen that first requests six runtime permissions, then waits two seconds and routes by
 * the saved login state. If any permission is refused, a dialog offers to ask again or to close
 * the screen. After the delay, navigateOnLaunch opens the login, profile or main screen and
 * finishes the splash in every branch; onDestroy cancels the delayed step if the screen goes away
 * first.
 */
package com.evlavik.hytdriver.ui;

import android.Manifest;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import com.evlavik.common.base.UserCache;
import com.evlavik.common.base.BaseActivity;
import com.evlavik.common.base.BaseConstants;
import com.evlavik.common.utils.comm.DMLog;
import com.evlavik.common.utils.comm.StringUtils;
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper;
import com.evlavik.hytdriver.R;
import com.evlavik.hytdriver.base.App;
import com.evlavik.hytdriver.ui.activity.login.LoginActivity;
import com.evlavik.hytdriver.ui.activity.my.MyInformationActivity;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SplashActivity extends BaseActivity {

    /**
     * Created with the no-argument constructor on the thread that builds the activity, so the
     * delayed launchTask runs on that thread's looper.
     */
    private Handler handler = new Handler();
    private int launchFlag;
    private SharedPreferences prefs;
    private Runnable launchTask;

    private RxPermissions permissions;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViewsAndEvents() {
        permissions = new RxPermissions(this);
        askPermissions();
    }

    private void askPermissions() {
        // RxPermissions request emits a single Boolean that is true only when all six permissions
        // are granted, so one refusal routes to the dialog.
        permissions.request(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Boolean value) {
                        onPermissionResult(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        DMLog.d("onComplete");
                    }

                    public void onPermissionResult(Boolean value) {
                        if (value) {
                            startLaunchDelay();
                        } else {
                            UIDefaultDialogHelper.showDefaultAskAlert(
                                    SplashActivity.this,
                                    "货源通必须要有位置权限和读写权限，否则无法运行！",
                                    "现在授权", "不了", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The helper's shared dialog field is dismissed and
                                            // cleared before asking again, and askPermissions
                                            // subscribes afresh.
                                            UIDefaultDialogHelper.dialog.dismiss();
                                            UIDefaultDialogHelper.dialog = null;
                                            askPermissions();
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            UIDefaultDialogHelper.dialog.dismiss();
                                            UIDefaultDialogHelper.dialog = null;
                                            // Declining closes the splash with no navigation.
                                            finish();
                                        }
                                    });
                        }
                    }


                });
    }

    private void startLaunchDelay() {
        prefs = App.getDefaultPrefs();
        // launchFlag falls back to 0 when the key is absent from preferences.
        launchFlag = prefs.getInt(BaseConstants.PrefKeys.LAUNCH_FLAG, 0);
        // commit writes synchronously, so the "apptoken" value of 0 is stored before the delayed
        // launch runs.
        prefs.edit().putInt("apptoken", 0).commit();

        // 延迟 2 秒后根据登录状态跳转
        launchTask = new Runnable() {
            @Override
            public void run() {
                navigateOnLaunch();
            }
        };
        // Two-second delay; the task is kept in launchTask so onDestroy can remove it.
        handler.postDelayed(launchTask, 2000);
    }

    private void navigateOnLaunch() {
        // Routing: no user info goes to login; check status "2" goes to MyInformationActivity when
        // getCarLongType is empty, else to MainActivity; any other status clears cached user, App
        // user and login response before login.
        if (App.hasUserInfo()) {
            if (App.getLoginResponse().getCheckStatus().equals("2")) {
                if (StringUtils.isEmpty(App.getLoginResponse().getCarLongType())) {
                    go(MyInformationActivity.class);
                    finish();
                } else {
                    go(MainActivity.class);
                    finish();
                }
            } else {
                UserCache.save(null);
                App.setUser(null);
                App.setLoginResponse(null);
                go(LoginActivity.class);
                finish();
            }
        } else {
            go(LoginActivity.class);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DMLog.d("onResume");
    }


    @Override
    protected void onDestroy() {
        // Removing the pending task stops navigateOnLaunch from opening screens after this
        // activity is destroyed, for example when the user leaves during the two-second wait.
        if (null != launchTask && null != handler) {
            handler.removeCallbacks(launchTask);
        }
        super.onDestroy();
    }


}
