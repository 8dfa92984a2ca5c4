/*
 * An EditText that tells one optional listener about every finished text change, so callers need
 * not write a TextWatcher themselves.
 */
package com.evlavik.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 每次文字变化时通知监听
 */
public class ClearEditText extends EditText {
    /**
     * Only one listener is kept: setting another replaces it, and setting null stops
     * notifications.
     */
    private OnTextChangedListener textChangedListener;

    public interface OnTextChangedListener {
        void onChanged();
    }

    /**
     * Only the AttributeSet constructor exists, so this view needs attributes to be built.
     */
    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after the Editable is updated, including on programmatic setText, so
                // onChanged can read the new text through getText().
                if (textChangedListener != null) {
                    textChangedListener.onChanged();
                }
            }
        });
    }

    public void setTextChangedListener(OnTextChangedListener listener) {
        this.textChangedListener = listener;
    }
}
