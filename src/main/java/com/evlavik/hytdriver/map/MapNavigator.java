/*
 * Opens a driving route in one of three external map apps. Each method builds that app's URI and
 * sends an ACTION_VIEW intent limited to the app's package. isAppInstalled lets callers check the
 * package first.
 */
package com.evlavik.hytdriver.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.evlavik.common.base.BaseApp;

/**
 * 调起第三方地图导航
 */
public class MapNavigator {

    public static boolean isAppInstalled(String packageName) {
        try {
            // A missing package throws NameNotFoundException, which becomes false.
            BaseApp.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openBaiduMap(Context context, String origin, String destination) {
        // Origin and destination are free text, URI-encoded so spaces and non-ASCII names survive.
        start(context, "baidumap://map/direction?origin=" + Uri.encode(origin)
                + "&destination=" + Uri.encode(destination) + "&mode=driving", "com.baidu.BaiduMap");
    }

    public static void openAmap(Context context, double oLat, double oLon, String oName,
                                double dLat, double dLon, String dName) {
        // Coordinates are concatenated without encoding, so latitude 30.5 gives slat=30.5. Only
        // the names are encoded.
        start(context, "amapuri://route/plan/?slat=" + oLat + "&slon=" + oLon + "&sname=" + Uri.encode(oName)
                + "&dlat=" + dLat + "&dlon=" + dLon + "&dname=" + Uri.encode(dName) + "&dev=0&t=0", "com.autonavi.minimap");
    }

    /**
     * The argument order differs from openAmap: each name comes before its coordinates.
     */
    public static void openQqMap(Context context, String oName, double oLat, double oLon,
                                 String dName, double dLat, double dLon) {
        start(context, "qqmap://map/routeplan?type=drive&from=" + Uri.encode(oName) + "&fromcoord=" + oLat + "," + oLon
                + "&to=" + Uri.encode(dName) + "&tocoord=" + dLat + "," + dLon, "com.tencent.map");
    }

    private static void start(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // With the package set, startActivity throws ActivityNotFoundException when that app is
        // absent.
        intent.setPackage(packageName);
        context.startActivity(intent);
    }
}
