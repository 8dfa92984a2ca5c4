/*
 * Supplies the device identifier that HttpTool puts on every request: the telephony device id when
 * it is available and non-empty.
 */
package com.evlavik.common.utils.http;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.evlavik.common.base.BaseApp;

public class SystemUtil {
    public static String getIMEI() {
        String IMEI = null;
        try {
            TelephonyManager tm = (TelephonyManager) BaseApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            IMEI = tm.getDeviceId();
            Log.d("appDeviceNumber", IMEI);
            if (TextUtils.isEmpty(IMEI)) {
                // Falls back, here and on any exception, to the current time in milliseconds, so
                // this value differs from call to call.
                IMEI = System.currentTimeMillis() + "";
            }
            Log.d("appDeviceNumber", IMEI);
        }catch (Exception e){
            IMEI = System.currentTimeMillis() + "";
        }
        return IMEI;
    }
}
