/*
 * Runs one countdown of 60 seconds on a TextView. The view is disabled and shows the seconds left
 * on each tick, then is re-enabled with its label restored. All state is static, so a new start
 * first cancels the previous countdown.
 */
package com.evlavik.common.utils.time;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码的60秒倒计时
 */
public class TimeUtil {
    private static CountDownTimer timer;
    private static TextView view;

    public static void startTimeCount(TextView textView) {
        finishTimeCount();
        view = textView;
        view.setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 ms left shows 59.
                view.setText((millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        timer.start();
    }

    public static void finishTimeCount() {
        if (timer != null) {
            timer.cancel();
        }
        reset();
    }

    private static void reset() {
        timer = null;
        if (view != null) {
            view.setEnabled(true);
            view.setText("获取验证码");
            view = null;
        }
    }
}
