/*
 * Confirm dialog that inflates its own layout in the constructor and exposes the message, the two
 * buttons and the negative button's layout through getters. Callers set the text, the click
 * listeners and the negative layout's visibility themselves.
 */
package com.evlavik.common.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evlavik.common.R;

/**
 * 确认弹框：消息、确认按钮，和默认隐藏的另一按钮
 */
public class UIDefaultConfirmDialog extends Dialog {
    private final TextView uiDialogMessage;
    private final TextView positiveButton;
    private final View negativeLayout;
    private final TextView negativeButton;

    public UIDefaultConfirmDialog(Context context) {
        // The content view is set right after super, so findViewById finds the views and the
        // fields can be final.
        super(context, R.style.UIDefaultChooseDialogTheme);
        setContentView(R.layout.ui_default_confirm_dialog);
        uiDialogMessage = findViewById(R.id.ui_dialog_message);
        positiveButton = findViewById(R.id.ui_dialog_positive_button);
        negativeLayout = findViewById(R.id.ui_dialog_negative_layout);
        negativeButton = findViewById(R.id.ui_dialog_negative_button);
    }

    public TextView getUiDialogMessage() {
        return uiDialogMessage;
    }

    public TextView getPositiveButton() {
        return positiveButton;
    }

    public View getNegativeLayout() {
        return negativeLayout;
    }

    public TextView getNegativeButton() {
        return negativeButton;
    }

    /**
     * 只能点按钮关闭
     */
    public void setAllSide() {
        // setCancelable(false) ignores the back key, and setCanceledOnTouchOutside(false) ignores
        // taps outside the window.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
