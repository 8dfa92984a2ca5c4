/*
 * Payment password dialog events: forgotten password, full entry, correct verification and cancel.
 */
package com.evlavik.common.view.alipay;

/**
 * 支付密码键盘回调
 */
public interface Callback {
    void onForgetPassword();

    void onInputCompleted(CharSequence password);

    void onPasswordCorrectly();

    void onCancel();
}
