/*
 * Gets a single location fix. create builds a LocationClient, and startLocation registers a
 * listener and starts the client. The first result stops the client before it reaches the
 * callback.
 */
package com.evlavik.hytdriver.map;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

/**
 * 单次定位
 */
public class BaiduLocator {
    private final LocationClient client;

    public interface LocationCallback {
        void onLocation(BDLocation location);
    }

    private BaiduLocator(Context context) {
        client = new LocationClient(context);
    }

    public static BaiduLocator create(Context context) {
        return new BaiduLocator(context);
    }

    public void startLocation(final LocationCallback callback) {
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping here ends updates after the first fix, so each start gives one
                // callback.
                client.stop();
                callback.onLocation(location);
            }
        });
        client.start();
    }
}
