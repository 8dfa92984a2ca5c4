// Stand-in for the Baidu geocoding service (a server, not rebuilt): reverse geocoding answers
// with the nearest place of the seed region table (stubs/data/regions.json, or the file the
// setting hyt.regions names), as "province city area", on the main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Answers from the local table with no network call and ignores the radius; the Baidu service
     * queries its server.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option.location == null) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(
                nearest(option.location.latitude, option.location.longitude));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }

    /** The nearest region's full name, or null when the table can't be read. */
    public static String nearest(double lat, double lon) {
        return nearest(lat, lon, 3, true);
    }

    /**
     * The name of the nearest region of at most the given level (1 province, 2 city, 3 area), with
     * its parents' names in front when full.
     */
    public static String nearest(double lat, double lon, int maxLevel, boolean full) {
        JSONArray regions = regions();
        if (regions == null) {
            return null;
        }
        Map<String, JSONObject> byId = new HashMap<>();
        for (int i = 0; i < regions.size(); i++) {
            byId.put(regions.getJSONObject(i).getString("id"), regions.getJSONObject(i));
        }
        JSONObject best = null;
        double bestD = Double.MAX_VALUE;
        for (int i = 0; i < regions.size(); i++) {
            JSONObject r = regions.getJSONObject(i);
            if (r.getIntValue("level") > maxLevel) {
                continue;
            }
            double d = Math.pow(r.getDoubleValue("lat") - lat, 2) + Math.pow(r.getDoubleValue("lon") - lon, 2);
            if (d < bestD || (d == bestD && r.getIntValue("level") > best.getIntValue("level"))) {
                bestD = d;
                best = r;
            }
        }
        if (!full) {
            return best.getString("name");
        }
        String name = "";
        for (JSONObject r = best; r != null; r = byId.get(r.getString("parentId"))) {
            name = r.getString("name") + name;
        }
        return name;
    }

    private static JSONArray regions() {
        File file = new File(System.getProperty("hyt.regions", "stubs/data/regions.json"));
        try {
            return JSON.parseArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }
}
