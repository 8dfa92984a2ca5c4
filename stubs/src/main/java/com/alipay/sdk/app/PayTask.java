// Stand-in for the Alipay SDK's PayTask (billing, not rebuilt): it always answers unpaid;
// only a test's own call to setPaidForTest may make it answer paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean paid;

    public PayTask(Activity activity) {
    }

    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    /**
     * Shows no checkout, unlike the real payV2, which runs Alipay's payment.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "支付未完成");
        return result;
    }
}
