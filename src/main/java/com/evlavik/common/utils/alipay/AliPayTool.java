/*
 * Runs an Alipay payment. pay starts a new thread because PayTask.payV2 blocks until the user
 * finishes, then posts the result map to the UI thread. There the listener is told of success or
 * given the memo text on failure.
 */
package com.evlavik.common.utils.alipay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付，结果在主线程回调
 */
public class AliPayTool {
    private final Activity activity;
    private OnAliPayResultListener listener;

    public interface OnAliPayResultListener {
        void onPaySuccess();

        void onPayError(String msg);
    }

    public AliPayTool(Activity activity) {
        this.activity = activity;
    }

    public void setOnAliPayResultListener(OnAliPayResultListener listener) {
        this.listener = listener;
    }

    public void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The second argument true lets the SDK show its own loading view while paying.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read when the result arrives, not when pay is called, so
                        // it can be set or replaced in between; with none set, the result is
                        // dropped.
                        if (listener == null) {
                            return;
                        }
                        // Only status "9000" counts as success. Every other status goes to
                        // onPayError with memo, which is null if the map has no memo key.
                        if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                            listener.onPaySuccess();
                        } else {
                            listener.onPayError(result.get("memo"));
                        }
                    }
                });
            }
        }).start();
    }
}
