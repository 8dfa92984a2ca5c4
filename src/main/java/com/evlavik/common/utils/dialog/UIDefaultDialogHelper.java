/*
 * Shows app-wide dialogs from static helpers: a screen-width scrolling notice in an overlay
 * window, a notice dialog, confirm and ask alerts, a choice list and a bottom sheet. Each dialog
 * kind is kept in one public static field, and every show method first dismisses and clears
 * whatever that field holds, so only one dialog per kind is open through these helpers at a time.
 * All alert methods share the single dialog field, so showing any alert closes an alert shown
 * earlier. Default button handlers dismiss the current dialog, and a caller-supplied listener
 * replaces that handler, after which this helper adds no dismiss. Views and windows are touched
 * directly, so calls belong on the main thread.
 */
package com.evlavik.common.utils.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.common.R;
import com.evlavik.common.base.BaseApp;
import com.evlavik.common.utils.comm.WindowUtils;
import com.evlavik.common.view.PopupWindow.MyBottomSheetDialog;

import java.util.List;

/**
 * <pre>
 *     desc   : 默认风格弹框。
 * </pre>
 */
public class UIDefaultDialogHelper {


    /**
     * 确认弹框
     */
    public static UIDefaultConfirmDialog dialog;
    /**
     * 选择弹框
     */
    public static UIChooseDialog uiChooseDialog;
    /**
     * 底部弹框
     */
    public static MyBottomSheetDialog myBottomSheetDialog;
    /**
     * 公告滚动
     */
    public static UIDMDialog uidmDialog;
    /**
     * Display metrics of the application, read on the first overlay notice and reused by later
     * calls; widthPixels sets both the window width and the scroll distance.
     */
    private  static DisplayMetrics mDm = null;

    /**
     * Scrolls content across the top of the screen in a window added straight to the
     * WindowManager, so no activity is needed; the window is removed when the animation ends.
     */
    public static void showDM(String content){
        // Without an application instance, or without the overlay permission, nothing is shown.
        if (BaseApp.getInstance() == null) return;
        // On Android 6 and later the draw-over-other-apps grant is checked first, and the method
        // returns without showing anything when it is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(BaseApp.getInstance())) return;
        if (mDm == null) {
            mDm = BaseApp.getInstance().getResources().getDisplayMetrics();
        }
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        final WindowManager mWindowManager = (WindowManager)BaseApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
        // From Android 8 apps may only add overlay windows of the application-overlay type.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;      //系统级悬浮窗
        // Not focusable, so key input and the keyboard stay with the window below and the notice
        // never takes focus from the app.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // With top-left gravity, x and y are offsets from the top-left corner, so y of 0 pins the
        // window to the top edge.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = mDm.widthPixels;
        params.format = PixelFormat.TRANSPARENT;
        params.y = 0;
        // Full screen width; the height follows the inflated layout.
        params.width = mDm.widthPixels;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Inflated without a parent because the WindowManager becomes its parent, and its layout
        // params come from params passed to addView.
        final LinearLayout dmView  = (LinearLayout) LayoutInflater.from(BaseApp.getInstance()).inflate(R.layout.ui_default_dm_dialog, null);
        TextView contentTv = dmView.findViewById(R.id.content_tv);
        // Concatenating with an empty string turns a null content into the text "null" rather than
        // passing null to setText.
        contentTv.setText(""+content);
        mWindowManager.addView(dmView, params);
        // translationX moves the view inside its window: it starts one screen width to the right,
        // reaches 0 at the midpoint and ends one screen width to the left. With a 1080-pixel-wide
        // screen the values run 1080, 0, -1080.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(dmView, "translationX",mDm.widthPixels,0,-mDm.widthPixels);
        // 10000 ms in total; the default interpolator is symmetric, so the text sits at 0 at the 5
        // second midpoint.
        objectAnimator.setDuration(10000);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Removing the view on end tears down the overlay window; each call adds its own
                // window, so each needs its own removal.
                mWindowManager.removeView(dmView);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // The fraction is the interpolated progress; 0.98 lies in the second half,
                    // (0.98 - 0.5) / 0.5 = 0.96 of the way to the end, so on a 1080-pixel screen
                    // the view is hidden from about x = -1037 until removeView runs.
                    if(valueAnimator.getAnimatedFraction() >= 0.98){
                    dmView.setVisibility(View.INVISIBLE);
                }
            }
        });
        objectAnimator.start();
    }



    /**
     * Shows the notice inside a UIDMDialog tied to the given context instead of an overlay window,
     * after dismissing any previous one.
     */
    public static  void showDM(Context context, String content){
        if(uidmDialog != null){
            uidmDialog.dismiss();
            uidmDialog = null;
        }
        uidmDialog = new UIDMDialog(context);
        uidmDialog.getContentTv().setText(""+content);
        uidmDialog.show();
    }


    /**
     * Single-button alert with the fixed confirm label; the click dismisses the dialog read from
     * the static field at click time but leaves the field pointing at it until the next show call
     * replaces it.
     */
    public static void showDefaultAlert(Context context, String text){
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        dialog.getUiDialogMessage().setText(text);
        // The confirm button is colored with colorMain here, as in the other one-button alerts;
        // the ask alerts keep the button color from the layout.
        dialog.getPositiveButton().setTextColor(context.getResources() .getColor(R.color.colorMain));
        dialog.getPositiveButton().setText("确定");
        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens a choice dialog over list; the negative button dismisses and clears uiChooseDialog,
     * and item clicks go to listener only when one is given.
     */
    public static void showDefaultChoose(Context context, List<String> list, UIChooseDialog.ClickListener listener){
        if(uiChooseDialog != null){
            uiChooseDialog.dismiss();
            uiChooseDialog = null;
        }
        uiChooseDialog = new UIChooseDialog(context,list);
        if(listener != null){
            uiChooseDialog.setClickListener(listener);
        }
        uiChooseDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against the field having been cleared before this handler runs.
                if(uiChooseDialog != null){
                    uiChooseDialog.dismiss();
                    uiChooseDialog = null;
                }

            }
        });
        uiChooseDialog.show();
    }

    /**
     * Bottom sheet whose title view shows text; the optional listener is attached to that title
     * view, which is the only action wired here.
     */
    public static void showDefaultSheet(Context context, String text,View.OnClickListener listener){
        if(myBottomSheetDialog != null){
            myBottomSheetDialog.dismiss();
            myBottomSheetDialog = null;
        }
        myBottomSheetDialog = new MyBottomSheetDialog(context);
        myBottomSheetDialog.getTitleTv().setText(text);
        if(listener != null){
            myBottomSheetDialog.getTitleTv().setOnClickListener(listener);
        }
        myBottomSheetDialog.show();
    }


    /**
     * Same as the three-argument overload, except a non-null cancelListener replaces the default
     * dismiss-and-clear on the negative button, and this helper then does not close the dialog.
     */
    public static void showDefaultChoose(Context context,List<String> list,  View.OnClickListener cancelListener,UIChooseDialog.ClickListener listener){
        if(uiChooseDialog != null){
            uiChooseDialog.dismiss();
            uiChooseDialog = null;
        }
        uiChooseDialog = new UIChooseDialog(context,list);
        if(listener != null){
            uiChooseDialog.setClickListener(listener);
        }
        if(cancelListener == null){
            uiChooseDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(uiChooseDialog != null){
                        uiChooseDialog.dismiss();
                        uiChooseDialog = null;
                    }
                }
            });
        }else{
            uiChooseDialog.getNegativeButton().setOnClickListener(cancelListener);
        }

        uiChooseDialog.show();
    }

    /**
     * Like the two-argument alert, but a non-null listener replaces the default handler that
     * dismisses and clears the field.
     */
    public static void showDefaultAlert(Context context, String text, View.OnClickListener listener){
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        dialog.getUiDialogMessage().setText(text);
        dialog.getPositiveButton().setTextColor(context.getResources() .getColor(R.color.colorMain));
        dialog.getPositiveButton().setText("确定");
        if(listener == null){
            dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog = null;
                }
            });
        }else{
            dialog.getPositiveButton().setOnClickListener(listener);
        }

        dialog.show();
    }

    /**
     * The confirm label comes from confirmText; the click dismisses and clears the field.
     */
    public static void showDefaultAlert(Context context, String text,String confirmText){
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        dialog.getUiDialogMessage().setText(text);
        dialog.getPositiveButton().setTextColor(context.getResources() .getColor(R.color.colorMain));
        dialog.getPositiveButton().setText(confirmText);
        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog = null;
            }
        });
        dialog.show();
    }

    /**
     * Combines a caller label with an optional listener; a null listener falls back to dismissing
     * and clearing.
     */
    public static void showDefaultAlert(Context context, String text,String confirmText, View.OnClickListener listener){
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        dialog.getUiDialogMessage().setText(text);
        dialog.getPositiveButton().setTextColor(context.getResources() .getColor(R.color.colorMain));
        dialog.getPositiveButton().setText(confirmText);
        if(listener == null){
            dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog = null;
                }
            });
        }else{
            dialog.getPositiveButton().setOnClickListener(listener);
        }
        dialog.show();
    }

    /**
     * Two-button call prompt: the positive button gets the fixed cancel label and only closes,
     * while the negative button, made visible here, carries confirmText and runs listener. So the
     * negative slot is the action and the positive slot is cancel.
     */
    public static void showDefaultPhoneAlert(Context context, String text,String confirmText, View.OnClickListener listener){
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Left padding of WindowUtils.dp2px(6) and wrap-content size replace the layout's own
        // sizing for the message view.
        dialog.getUiDialogMessage().setPadding(WindowUtils.dp2px(6),0,0,0);
        dialog.getUiDialogMessage().setLayoutParams(lp);
        dialog.getUiDialogMessage().setText(text);
        // The tel drawable goes in the left slot at its intrinsic size, ahead of the text.
        dialog.getUiDialogMessage().setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.tel), null, null, null);
        dialog.getPositiveButton().setText("取消");
        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog = null;
            }
        });
        dialog.getNegativeLayout().setVisibility(View.VISIBLE);
        dialog.getNegativeButton().setText(confirmText);
        // listener is set as given; when it is null this helper attaches no handler to the action
        // button.
        dialog.getNegativeButton().setOnClickListener(listener);
        dialog.show();
    }
    /**
     * Ask alert with the fixed cancel label: same button roles as the call prompt, without the
     * icon or layout changes.
     */
    public static void showDefaultAskAlert(Context context, String text,String confirmText, View.OnClickListener listener){
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        dialog.getUiDialogMessage().setText(text);
        dialog.getPositiveButton().setText("取消");
        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog = null;
            }
        });
        dialog.getNegativeLayout().setVisibility(View.VISIBLE);
        dialog.getNegativeButton().setText(confirmText);
        dialog.getNegativeButton().setOnClickListener(listener);
        dialog.show();
    }

    public static void showDefaultAskAlert(Context context, String text,String confirmText,String cancelTxt, View.OnClickListener listener){
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        dialog.getUiDialogMessage().setText(text);
        // TextUtils.isEmpty covers both null and "", so either falls back to the fixed cancel
        // label, while a value such as "Later" is shown as is.
        dialog.getPositiveButton().setText(TextUtils.isEmpty(cancelTxt) ? "取消" :cancelTxt );
        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog = null;
            }
        });
        dialog.getNegativeLayout().setVisibility(View.VISIBLE);
        dialog.getNegativeButton().setText(confirmText);
        dialog.getNegativeButton().setOnClickListener(listener);
        dialog.show();
    }



    /**
     * Adds a cancel listener; when non-null it replaces the default close-and-clear handler on the
     * cancel button.
     */
    public static void showDefaultAskAlert(Context context, String text,String confirmText,String cancelTxt,  View.OnClickListener listener, View.OnClickListener cancelListener){
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        dialog.getUiDialogMessage().setText(text);
        dialog.getPositiveButton().setText(TextUtils.isEmpty(cancelTxt) ? "取消" :cancelTxt );
        if(cancelListener != null){
            dialog.getPositiveButton().setOnClickListener(cancelListener);
        }else{
            dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog = null;
                }
            });
        }

        dialog.getNegativeLayout().setVisibility(View.VISIBLE);
        dialog.getNegativeButton().setText(confirmText);
        dialog.getNegativeButton().setOnClickListener(listener);
        dialog.show();
    }
    /**
     * Same as the six-argument ask alert except for the setAllSide call on the dialog before the
     * buttons are set up.
     */
    public static void showAuthAskAlert(Context context, String text,String confirmText,String cancelTxt, View.OnClickListener listener, View.OnClickListener cancelListener){
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        dialog.getUiDialogMessage().setText(text);
        dialog.setAllSide();
        dialog.getPositiveButton().setText(TextUtils.isEmpty(cancelTxt) ? "取消" :cancelTxt );
        if(cancelListener != null){
            dialog.getPositiveButton().setOnClickListener(cancelListener);
        }else{
            dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog = null;
                }
            });
        }

        dialog.getNegativeLayout().setVisibility(View.VISIBLE);
        dialog.getNegativeButton().setText(confirmText);
        dialog.getNegativeButton().setOnClickListener(listener);
        dialog.show();
    }

    /**
     * Behaves as the three-argument showDefaultAlert: fixed confirm label, colorMain text, and a
     * caller listener that replaces the default close-and-clear.
     */
    public static void showDefaultSuccessAlert(Context context, String text, View.OnClickListener listener){
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
        dialog = new UIDefaultConfirmDialog(context);
        dialog.getUiDialogMessage().setText(text);
        dialog.getPositiveButton().setTextColor(context.getResources() .getColor(R.color.colorMain));
        dialog.getPositiveButton().setText("确定");
        if(listener != null){
            dialog.getPositiveButton().setOnClickListener(listener);
        }else{
            dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog = null;
                }
            });
        }
        dialog.show();
    }
}
