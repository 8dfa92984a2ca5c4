// Stand-in for the Aliyun push SDK's CloudPushService (a push service, not rebuilt): it answers
// success and keeps the registration and the bound account.
package com.alibaba.sdk.android.push;

import android.content.Context;

public class CloudPushService {
    private boolean registered;
    private String account;

    /**
     * Succeeds at once; the real SDK registers over the network and may fail.
     */
    public void register(Context context, CommonCallback callback) {
        registered = true;
        callback.onSuccess("registered");
    }

    public void bindAccount(String account, CommonCallback callback) {
        this.account = account;
        callback.onSuccess(account);
    }

    public void unbindAccount(CommonCallback callback) {
        account = null;
        callback.onSuccess("unbound");
    }

    public boolean isRegistered() {
        return registered;
    }

    public String getAccount() {
        return account;
    }
}
