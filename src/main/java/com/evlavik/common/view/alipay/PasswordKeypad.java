/*
 * A dialog fragment that builds its layout in code: a title, a masked numeric input, a red status
 * line and a forgot-password link. When the input reaches passwordCount digits, the text goes to
 * the Callback. The caller verifies it and answers through setPasswordState. Call setPasswordCount
 * before the view is created, because the length filter is built in onCreateView.
 */
package com.evlavik.common.view.alipay;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 支付密码输入框：输满位数后回调 onInputCompleted
 */
public class PasswordKeypad extends DialogFragment {
    /**
     * Defaults to 6. It caps the input length and decides when completion fires.
     */
    private int passwordCount = 6;
    private Callback callback;
    private EditText input;
    private TextView stateTv;

    public void setPasswordCount(int count) {
        this.passwordCount = count;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 密码校验结果：正确时回调 onPasswordCorrectly，错误时显示 msg 并清空输入
     */
    public void setPasswordState(boolean correct, String msg) {
        if (correct) {
            if (callback != null) {
                callback.onPasswordCorrectly();
            }
            return;
        }
        // Before onCreateView runs, stateTv is null, so a failure reported then is dropped.
        // Success still reaches the callback.
        if (stateTv != null) {
            stateTv.setText(msg);
            // Clearing the input fires afterTextChanged with length 0, which never equals a
            // positive count, so no completion is reported again.
            input.setText("");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 40);
        TextView title = text("请输入支付密码");
        root.addView(title);
        input = new EditText(getActivity());
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter blocks typing past passwordCount, so the length equals it exactly when the
        // last digit lands, such as the sixth of six.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(passwordCount)});
        input.setGravity(Gravity.CENTER);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == passwordCount && callback != null) {
                    // Clears the previous error before the new attempt is checked.
                    stateTv.setText("");
                    callback.onInputCompleted(s.toString());
                }
            }
        });
        root.addView(input);
        stateTv = text("");
        stateTv.setTextColor(Color.RED);
        root.addView(stateTv);
        TextView forget = text("忘记密码");
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onForgetPassword();
                }
            }
        });
        root.addView(forget);
        return root;
    }

    private TextView text(String s) {
        TextView tv = new TextView(getActivity());
        tv.setText(s);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 16, 0, 16);
        return tv;
    }

    @Override
    public void onCancel(android.content.DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            callback.onCancel();
        }
    }
}
