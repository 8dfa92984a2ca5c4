/*
 * A bottom sheet dialog whose whole content is one centered TextView, reached through getTitleTv
 * for text and listeners.
 */
package com.evlavik.common.view.PopupWindow;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 底部弹出的一行文字
 */
public class MyBottomSheetDialog extends BottomSheetDialog {
    private final TextView titleTv;

    public MyBottomSheetDialog(Context context) {
        super(context);
        titleTv = new TextView(context);
        titleTv.setGravity(Gravity.CENTER);
        // The text size is in sp, while the padding of 40 below is in raw pixels.
        titleTv.setTextSize(16);
        titleTv.setPadding(0, 40, 0, 40);
        setContentView(titleTv);
    }

    public TextView getTitleTv() {
        return titleTv;
    }
}
