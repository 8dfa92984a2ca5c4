/*
 * A bottom-aligned, cancelable dialog with one clickable row per string in the supplied list.
 * Tapping a row passes that row's text to the registered ClickListener, then dismisses the dialog.
 * The constructor runs initDialog before initAnim, because initAnim reads the container view and
 * display metrics that initDialog assigns. The class also builds two translation animators and a
 * one-second Timer countdown that dismisses after ten ticks. show and dismiss are wrapped so that
 * window errors are only logged.
 */
package com.evlavik.common.utils.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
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

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class UIChooseDialog extends Dialog {

    private List<String> dataList;
    private LinearLayout addView;
    private TextView contentTv;
    private TextView negativeButton;

    public UIChooseDialog(Context context,List<String> dataList) {
        super(context, R.style.UIDefaultChooseDialogTheme);
        // Together with setCancelable, this lets a touch outside the dialog or the Back key close
        // it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Must run before setContentView, which happens inside initDialog; requesting a window
        // feature after content is added makes the framework throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dataList = dataList;
        // initAnim dereferences mDm and flSearchDietParent, which initDialog sets, so these two
        // calls can't be swapped.
        initDialog();
        initAnim();
    }

    @SuppressLint("InflateParams")
    private void initDialog() {
        View rootView = LayoutInflater.from(getContext()).inflate(
                R.layout.ui_default_choose_dialog, null);
        flSearchDietParent = (LinearLayout) rootView.findViewById(R.id.fl_search_diet_parent);
        negativeButton = (TextView) rootView.findViewById(R.id.ui_default_choose_negative_button);
        addView = (LinearLayout) rootView.findViewById(R.id.ll_addView);

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // The content width is seven eighths of the screen width in whole pixels: a 1080 px screen
        // gives 945 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dm.widthPixels * 7 / 8,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.bottomMargin = 20;
        setContentView(rootView, layoutParams);

        addViewItem();
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;// 设置底部对齐
        // initAnim takes its widthPixels from this object.
        mDm = getContext().getResources().getDisplayMetrics();
    }

    private void  addViewItem(){
        // A null dataList throws here. Rows are inflated and added in list order, and an empty
        // list leaves the container empty.
        for (String s : dataList) {
            View view = View.inflate(getContext(), R.layout.ui_item_choose_view, null);
            TextView messageView = (TextView) view.findViewById(R.id.message_tv);
            // Concatenating with "" turns a null element into the text null instead of failing.
            messageView.setText("" + s);
            messageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        // The text is read back from the clicked view, so the listener receives
                        // the displayed string. The listener runs before dismiss, and dismiss
                        // still happens when no listener is set.
                        clickListener.onClicked(((TextView)view).getText().toString());
                    }
                    dismiss();
                }
            });
            addView.addView(view);
        }
    }
    /**
     * Assigned through setClickListener and allowed to stay null.
     */
    private ClickListener clickListener;

    public interface ClickListener {
        void onClicked(String tabName);
    }


    private DisplayMetrics mDm = null;
    /**
     * 10 * 1000 ms gives each animator a duration of 10 seconds.
     */
    private final int mAnimDuration = 10 * 1000;
    private ObjectAnimator mShowAnim = null;
    private ObjectAnimator mHideAnim = null;
    private LinearLayout flSearchDietParent = null;
    private Timer mTimer;
    private long mTimeCount = 1;

    protected void startTime() {
        // A running countdown is cancelled first, so only one timer is active at a time.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        try {
            mTimeCount = 1;

            mTimer = new Timer();
            // First tick at 0 ms, then one every 1000 ms. The count starts at 1 and reaches 10 on
            // the ninth tick, so the tenth tick, about 9 s in, cancels the timer and dismisses.
            // run executes on the Timer's own background thread.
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

        // Moves the container along X from one screen width right, through 0, to one width left
        // over 10 s. When it ends, the container is made clickable and the dialog is dismissed.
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

        // Moves the container from two screen widths to one screen width along X, then dismisses
        // on end.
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
     * contentTv is assigned in this class only through setContentTv, so this returns null until
     * that setter has been called.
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
            // An exception from super.show, such as a window token that is no longer valid, is
            // logged and swallowed, so callers never see it.
            super.show();
        } catch (Exception e) {
            DMLog.d("弹幕弹框展示异常");
        }
    }


    @Override
    public void dismiss() {
        try {
            // The isShowing check means a row click, the timer and an animator end can each call
            // dismiss without a repeated super.dismiss.
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception e) {
            DMLog.d("弹幕弹框消失异常");
        }
    }

    /**
     * The button is looked up from the layout but gets no listener here; callers wire it through
     * this getter.
     */
    public TextView getNegativeButton() {
        return negativeButton;
    }

    public void setClickListener(ClickListener listener) {
        clickListener = listener;
    }


}
