/*
 * Wraps one LocationClient that, once started, calls the given listener at a fixed interval until
 * it is stopped. start must come before stop, because stop unregisters the listener that start
 * saved.
 */
package com.evlavik.hytdriver.ui.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 持续定位，按间隔回调
 */
public class LocationManager {
    private final LocationClient client;
    private BDAbstractLocationListener listener;

    public LocationManager(Context context) {
        client = new LocationClient(context);
    }

    public void start(int intervalMillis, BDAbstractLocationListener listener) {
        LocationClientOption option = new LocationClientOption();
        // The scan span is the interval in milliseconds; for example INTERVAL, 60 * 1000, asks for
        // one position about every minute.
        option.setScanSpan(intervalMillis);
        client.setLocOption(option);
        this.listener = listener;
        client.registerLocationListener(listener);
        client.start();
    }

    public void stop() {
        client.stop();
        client.unRegisterLocationListener(listener);
    }

    public boolean isStarted() {
        return client.isStarted();
    }
}
