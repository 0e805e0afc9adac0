// Stand-in for com.alipay.sdk.app.PayTask (Alipay SDK, served by no registry): pays nothing, answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile String testResultStatus;

    /**
     * Activity ignored; Alipay's SDK shows its payment screens from it.
     */
    public PayTask(Activity activity) {
    }

    /** Tests only: make the next answers carry this status (e.g. "9000" paid); null restores "6001". */
    public static void setTestResultStatus(String status) {
        testResultStatus = status;
    }

    /** Keys resultStatus, result, memo; "6001" (cancelled, unpaid) unless a test set another status. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = testResultStatus == null ? "6001" : testResultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? String.valueOf(orderInfo) : "");
        result.put("memo", "9000".equals(status) ? "支付成功" : "6001".equals(status) ? "用户中途取消" : "支付未完成");
        return result;
    }
}
