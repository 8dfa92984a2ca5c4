/*
 * Sets up the application process when it starts: onCreate initializes the map, Mob, sound,
 * location and push services, then opens the "usr_info" preferences file. Static members then give
 * the rest of the app one place to find the logged-in user, the remembered phone and password, and
 * the new-user flag. The preference-backed statics depend on onCreate having run, because prefs is
 * only assigned there. getLoginResponse keeps the user in a static field and reloads it from
 * UserCache whenever that field is null.
 */
package com.evlavik.hytdriver.base;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.evlavik.common.base.BaseApp;
import com.evlavik.common.base.UserCache;
import com.evlavik.common.utils.comm.StringUtils;
import com.evlavik.hytdriver.sound.SoundPlayer;
import com.evlavik.hytdriver.model.response.login.LoginResponseParam;
import com.evlavik.hytdriver.ui.service.LocationManager;
import com.mob.MobSDK;

public class App extends BaseApp {

    /**
     * In-memory copy of the logged-in user; null means it has not been loaded yet or was cleared.
     */
    private static LoginResponseParam loginResponse;

    /**
     * Built in onCreate from the application context; the field is not static, so other code
     * reaches it through the App instance.
     */
    public LocationManager locationManager;

    private static SharedPreferences prefs;

    /**
     * Cached copy of the "isNew" preference; it is read once in onCreate and kept in step by
     * setIsNew.
     */
    private static String isNew; //是否是新用户

    @Override
    public void onCreate() {
        super.onCreate();

        // 初始化百度地图SDK
        SDKInitializer.initialize(this);
        // 设置坐标点
        SDKInitializer.setCoordType(CoordType.BD09LL);
        //初始化MOB
        MobSDK.init(this);
        // 初始化声音
        SoundPlayer.init(getApplicationContext());
        // 定位服务
        locationManager = new LocationManager(getApplicationContext());
        // initPush creates the notification channel before it registers with the push service, so
        // on Android 8.0 and later the channel exists before any push notification is posted.
        initPush(this);//推送服务初始化
        // prefs is assigned only here, so getDefaultPrefs returns null if it is called before
        // onCreate.
        prefs = getSharedPreferences("usr_info", Context.MODE_PRIVATE);
        isNew =  StringUtils.getStringSp(prefs, "isNew");
    }

    public static String  getIsNew(){
       return isNew;
    }

    /**
     * Writes the preference first and then the cached field, so getIsNew and the value read after
     * a restart agree.
     */
    public static void setIsNew(String isNew){
        StringUtils.writeSp(prefs, "isNew",isNew);
        App.isNew = isNew;
    }



    /**
     * 初始化推送服务，并先创建推送通知渠道（Channel）
     */
    private void initPush(final Context mContext) {
        createNotificationChannel();
        PushServiceFactory.init(mContext);
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // The callback only logs the result, at error level for both success and failure; onCreate
        // neither waits for it nor reacts to it.
        pushService.register(mContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("AppApplication", "init cloudchannel success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e("AppApplication", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    /**
     * Only works on API 26 and higher, where NotificationChannel exists; on older releases the
     * method returns without doing anything.
     */
    private void createNotificationChannel() {
        // 创建NotificationChannel，在8.0以上需要添加此功能
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  // 8.0以上需要特殊处理
            NotificationManager mNotificationManager =
                    (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // 通知渠道的id
            String id = "123";
            // 用户可以看到的通知渠道的名字.
            String name = "notification channel";
            // 用户可以看到的通知渠道的描述
            String description = "notification description";
            int importance = NotificationManager.IMPORTANCE_HIGH; //显示通知  有声音 有震动
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            // 配置通知渠道的属性
            mChannel.setDescription(description);
            // 设置通知出现时的闪灯（如果 android 设备支持的话）
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            // 设置通知出现时的震动（如果 android 设备支持的话）
            mChannel.enableVibration(true);
            // The pattern alternates wait and vibrate times in milliseconds and starts with a
            // wait: a 100 ms pause, 200 ms of vibration, a 300 ms pause, and so on through all
            // nine values.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            //最后在notificationmanager中创建该通知渠道
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }


    /**
     * Passing null makes the next getLoginResponse reload from UserCache.
     */
    public static void setLoginResponse(LoginResponseParam param) {
        loginResponse = param;
    }

    /**
     * On first use, or after setLoginResponse(null), this fills the static field from UserCache.
     * The cast assumes UserCache holds a LoginResponseParam. If UserCache has no user, the result
     * stays null and every later call tries again.
     */
    public static LoginResponseParam getLoginResponse() {
        if (loginResponse == null) {
            loginResponse = (LoginResponseParam) UserCache.getUser();
            return loginResponse;
        } else {
            return loginResponse;
        }
    }

    /**
     * The app's preferences ("usr_info"), opened in onCreate.
     */
    public static SharedPreferences getDefaultPrefs() {
        return prefs;
    }

    /**
     * 记住的登录手机号
     */
    public static String getUserPhone() {
        // Read from prefs on every call; unlike isNew, nothing is cached in memory.
        return StringUtils.getStringSp(prefs, "userPhone");
    }

    public static void setUserPhone(String phone) {
        StringUtils.writeSp(prefs, "userPhone", phone);
    }

    /**
     * 记住的登录密码
     */
    public static String getPassword() {
        return StringUtils.getStringSp(prefs, "password");
    }

    public static void setPassword(String password) {
        StringUtils.writeSp(prefs, "password", password);
    }

    /**
     * True when a logged-in user is stored.
     */
    public static boolean hasUserInfo() {
        // Goes through getLoginResponse, so this check also loads the stored user and caches it.
        return getLoginResponse() != null;
    }
}
