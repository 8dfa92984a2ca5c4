/*
 * A top-aligned dialog that shows a single text view inside a container sized to seven eighths of
 * the screen width, in a window stretched to the full display size. The constructor inflates the
 * layout, fills mDm from the activity's display, sizes the window and then builds two translation
 * animators over the container, in that order. It repeats UIChooseDialog's one-second Timer
 * countdown, its animator set-up, and its show and dismiss wrappers that swallow exceptions.
 */
package com.evlavik.common.utils.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.common.R;
import com.evlavik.common.utils.comm.DMLog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 弹幕Dialog
 */
public class UIDMDialog extends Dialog {
    private TextView contentTv;

    public UIDMDialog(Context context) {
        super(context, R.style.DMDialogStyle);
        // Must come before setContentView below; requesting a window feature after content is
        // added makes the framework throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        @SuppressLint("InflateParams") View rootView = LayoutInflater.from(getContext()).inflate(
                R.layout.ui_default_dm_dialog, null);
        contentTv = (TextView) rootView.findViewById(R.id.content_tv);

        flSearchDietParent = (LinearLayout) rootView.findViewById(R.id.fl_search_diet_parent);

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Seven eighths of the screen width in whole pixels, for example 945 px on a 1080 px
        // screen.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dm.widthPixels * 7 / 8,
                LinearLayout.LayoutParams.MATCH_PARENT);
        setContentView(rootView, layoutParams);

        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.TOP;// 设置顶部对齐
        // The next statement overwrites this object's fields with the activity display's metrics.
        // context must therefore be an Activity, or the cast throws ClassCastException.
        mDm = getContext().getResources().getDisplayMetrics();

        //設置窗口大小
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(mDm);
        // Both calls read mDm, so they must stay after the metrics are filled.
        setWindowSize();
        initAnim();
    }



    /**
     * Places the window at offset 0,0 and gives it the full display width and height held in mDm.
     * A later call reuses whatever mDm last held.
     */
    public void setWindowSize() {
        Window window = getWindow();
        WindowManager.LayoutParams win = window.getAttributes();

            win.x = 0;//设置x坐标
            win.y = 0;//设置y坐标
            Rect rect = new Rect();
            View decorView = window.getDecorView();
            decorView.getWindowVisibleDisplayFrame(rect);
            win.height = mDm.heightPixels;
            win.width = mDm.widthPixels;
        // Writing the attributes back is what applies the x, y, width and height set above.
        getWindow().setAttributes(win);
    }


    private DisplayMetrics mDm = null;
    /**
     * Each animator runs for 10 * 1000 ms, which is 10 seconds.
     */
    private final int mAnimDuration = 10 * 1000;
    private ObjectAnimator mShowAnim = null;
    private ObjectAnimator mHideAnim = null;
    private LinearLayout flSearchDietParent = null;
    private Timer mTimer;
    private long mTimeCount = 1;

    protected void startTime() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        try {
            mTimeCount = 1;

            mTimer = new Timer();
            // Same countdown as in UIChooseDialog: ticks every second on the Timer thread, and the
            // tenth tick, about 9 s in, cancels the timer and dismisses.
            mTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    if (mTimeCount >= 10) {
                        mTimer.cancel();
                        mTimer = null;
                        dismiss();
                    } else {
                        mTimeCount++;
                    }
                }
            }, 0, 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initAnim() {

        // Slides the container along X from one screen width right to one width left over 10 s,
        // then makes it clickable and dismisses.
        mShowAnim = ObjectAnimator.ofFloat(flSearchDietParent, "translationX", mDm.widthPixels, 0, -mDm.widthPixels);
        mShowAnim.setDuration(mAnimDuration);
        mShowAnim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                flSearchDietParent.setClickable(true);
                DMLog.d("动画结束");
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });

        // Moves the container from two screen widths to one along X, then dismisses on end.
        mHideAnim = ObjectAnimator.ofFloat(flSearchDietParent, "translationX", 2 * mDm.widthPixels, mDm.widthPixels);
        mHideAnim.setDuration(mAnimDuration);
        mHideAnim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                flSearchDietParent.setClickable(true);
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
    }


    /**
     * Returns the content_tv view found in the constructor, or whatever view was last passed to
     * setContentTv.
     */
    public TextView getContentTv() {
        return contentTv;
    }

    public void setContentTv(TextView contentTv) {
        this.contentTv = contentTv;
    }

    @Override
    public void show() {
        try {
            // Any exception from super.show, such as an invalid window token, is only logged.
            super.show();
        } catch (Exception e) {
            DMLog.d("弹幕弹框展示异常");
        }
    }


    @Override
    public void dismiss() {
        try {
            // The guard makes repeated dismiss calls from the timer or an animator end do nothing
            // once the dialog is gone.
            if (isShowing()) {
                super.dismiss();
            }


        } catch (Exception e) {
            DMLog.d("弹幕弹框消失异常");
        }


    }



}
