/*
 * Sends a WeChat payment request through the open SDK. The constructor creates the IWXAPI for the
 * activity and registers the app id when one is given. payRequest copies a WXPay bean field by
 * field into a PayReq and hands it to sendReq. This class offers no callback for the payment
 * result.
 */
package com.evlavik.common.utils;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付
 */
public class WXPayTool {
    private final IWXAPI api;

    public WXPayTool(Activity activity) {
        // Passes a null app id, so registerApp is not called.
        this(activity, null);
    }

    public WXPayTool(Activity activity, String appId) {
        api = WXAPIFactory.createWXAPI(activity, appId);
        if (appId != null) {
            api.registerApp(appId);
        }
    }

    public boolean hasWeixin(Context context) {
        return api.isWXAppInstalled();
    }

    public void payRequest(WXPay pay) {
        PayReq req = new PayReq();
        // The request's appId is taken from the bean, independent of any id given to the
        // constructor.
        req.appId = pay.appId;
        req.partnerId = pay.partnerId;
        req.prepayId = pay.prepayId;
        req.nonceStr = pay.nonceStr;
        req.timeStamp = pay.timeStamp;
        // packageStr goes into PayReq.packageValue, the only field whose name differs between the
        // two classes.
        req.packageValue = pay.packageStr;
        req.sign = pay.sign;
        api.sendReq(req);
    }

    /**
     * Write-only bean with setters and no getters. payRequest reads its private fields directly,
     * which Java allows from the enclosing class.
     */
    public static class WXPay {
        private String nonceStr;
        private String prepayId;
        private String sign;
        private String appId;
        private String partnerId;
        private String timeStamp;
        private String packageStr;

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public void setPackageStr(String packageStr) {
            this.packageStr = packageStr;
        }
    }
}
