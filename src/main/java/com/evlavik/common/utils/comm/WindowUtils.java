/*
 * Window and screen helpers. They dim an activity's window, convert between dp and px using the
 * display density of the app-wide BaseApp instance, and read the screen's pixel width or height.
 * The two screen-size methods fill the same DisplayMetrics and log all its fields through DMLog
 * before returning one dimension. Nothing is cached; every call reads current values.
 */
package com.evlavik.common.utils.comm;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.evlavik.common.base.BaseApp;

/**
 * 窗口相关的工具类
 */

public class WindowUtils {
    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public static void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // alpha sets the opacity of the whole window. Exactly 1 clears FLAG_DIM_BEHIND and any
        // other value sets it, so callers restore the normal state by passing 1f. None of this
        // takes effect until setAttributes runs at the end.
        lp.alpha = bgAlpha; // 0.0-1.0
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /***
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px( float dpValue) {
        final float scale = BaseApp.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest int: 10 dp at
        // density 2.75 is 27.5, plus 0.5 gives 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /***
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp( float pxValue) {
        final float scale = BaseApp.getInstance().getResources().getDisplayMetrics().density;
        // Same rounding in the other direction: 100 px at density 3.0 is 33.33, plus 0.5 truncates
        // to 33 dp.
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * 获取不同手机的屏幕宽度
     */
    public static int getAndroiodScreenWidth() {
        WindowManager wm = (WindowManager) BaseApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;     // 屏幕宽度（像素）
        int height = metric.heightPixels;   // 屏幕高度（像素）
        float density = metric.density;      // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = metric.densityDpi;  // 屏幕密度DPI（120 / 160 / 240）
        DMLog.e("屏幕宽度（像素）：" + width);
        DMLog.e("屏幕高度（像素）：" + height);
        DMLog.e("屏幕密度（0.75 / 1.0 / 1.5）：" + density);
        DMLog.e("屏幕密度dpi（120 / 160 / 240）：" + densityDpi);
        // The dp figures logged here are truncated, not rounded the way px2dp rounds.
        DMLog.e("屏幕宽度（dp）：" + ((int) (width / density)));// 屏幕宽度(dp)
        DMLog.e("屏幕高度（dp）：" + ((int) (height / density)));// 屏幕高度(dp)
        return width;
    }

    /**
     * 获取不同手机的屏幕高度
     */
    public static int getAndroiodScreenHeight() {
        // Identical to getAndroiodScreenWidth except that it returns heightPixels, so any change
        // to the logging belongs in both.
        WindowManager wm = (WindowManager) BaseApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;     // 屏幕宽度（像素）
        int height = metric.heightPixels;   // 屏幕高度（像素）
        float density = metric.density;      // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = metric.densityDpi;  // 屏幕密度DPI（120 / 160 / 240）
        DMLog.e("屏幕宽度（像素）：" + width);
        DMLog.e("屏幕高度（像素）：" + height);
        DMLog.e("屏幕密度（0.75 / 1.0 / 1.5）：" + density);
        DMLog.e("屏幕密度dpi（120 / 160 / 240）：" + densityDpi);
        DMLog.e("屏幕宽度（dp）：" + ((int) (width / density)));// 屏幕宽度(dp)
        DMLog.e("屏幕高度（dp）：" + ((int) (height / density)));// 屏幕高度(dp)
        return height;
    }
}
