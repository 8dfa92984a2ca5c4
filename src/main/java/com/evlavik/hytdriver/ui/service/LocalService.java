/*
 * Keeps location updates running from a foreground service. Each start command makes sure the
 * LocationManager held by App is running, with a listener that posts the latest position for the
 * logged-in user, and destroying the service stops it. The manager belongs to the application, so
 * the service only starts and stops it and holds no location state of its own.
 */
package com.evlavik.hytdriver.ui.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.evlavik.common.model.response.BaseResponseObject;
import com.evlavik.common.utils.http.Apis;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.common.utils.http.SystemUtil;
import com.evlavik.hytdriver.base.App;
import com.evlavik.hytdriver.model.request.UpdateLocationRequestObject;
import com.evlavik.hytdriver.model.request.UpdateLocationRequestParam;
import com.evlavik.hytdriver.model.response.login.LoginResponseParam;

/**
 * 定位服务：前台运行，按间隔上传司机位置
 */
public class LocalService extends Service {
    /** 上传间隔 */
    public static final int INTERVAL = 60 * 1000;
    /**
     * Notification channel id that the builder uses on Android O and later.
     */
    private static final String CHANNEL_ID = "123";

    private HttpTool httpTool;

    @Override
    public void onCreate() {
        super.onCreate();
        httpTool = HttpTool.newInstance(null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // From Android O onward a notification needs a channel, so the builder takes CHANNEL_ID
        // there; older versions use the constructor without a channel.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this, CHANNEL_ID) : new Notification.Builder(this);
        startForeground(1, builder.setContentTitle("货源通").setContentText("正在上传位置")
                .setSmallIcon(android.R.drawable.ic_menu_mylocation).build());
        LocationManager manager = ((App) getApplication()).locationManager;
        // The isStarted check makes repeated start commands harmless: only the first one registers
        // a listener, so later ones add no duplicate uploads.
        if (!manager.isStarted()) {
            manager.start(INTERVAL, new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    upload(location);
                }
            });
        }
        // START_STICKY asks the system to recreate the service after it is killed, which runs this
        // method again and restarts the updates.
        return START_STICKY;
    }

    private void upload(BDLocation location) {
        LoginResponseParam user = App.getLoginResponse();
        if (user == null) {
            // Positions that arrive while no user is logged in are dropped without sending a
            // request.
            return;
        }
        UpdateLocationRequestParam param = new UpdateLocationRequestParam();
        param.setUserId(user.getUserId());
        param.setEquipmentId(SystemUtil.getIMEI());
        param.setLat(location.getLatitude());
        param.setLng(location.getLongitude());
        UpdateLocationRequestObject object = new UpdateLocationRequestObject();
        object.setParam(param);
        // Both callbacks are empty, so an upload that fails is neither retried nor reported; the
        // next position simply sends a new request.
        httpTool.post(object, Apis.UPDATE_LOCATION, new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject data) {
            }

            @Override
            public void onError(String msg, String errcode) {
            }
        });
    }

    @Override
    public void onDestroy() {
        ((App) getApplication()).locationManager.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
