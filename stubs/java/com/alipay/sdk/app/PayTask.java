/** Plain stand-in for the Alipay SDK (billing, not rebuilt): answers resultStatus "6001" (user cancelled), or "9000" (paid) once a test sets answerPaid. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static boolean answerPaid;

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerPaid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", answerPaid ? "" : "用户中途取消");
        return result;
    }
}
