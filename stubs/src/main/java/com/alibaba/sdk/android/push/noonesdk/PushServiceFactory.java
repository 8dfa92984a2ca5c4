// Stand-in for the Aliyun push SDK's PushServiceFactory (a push service, not rebuilt).
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    private static CloudPushService service;

    public static void init(Context context) {
        if (service == null) {
            service = new CloudPushService();
        }
    }

    public static CloudPushService getCloudPushService() {
        init(null);
        return service;
    }
}
