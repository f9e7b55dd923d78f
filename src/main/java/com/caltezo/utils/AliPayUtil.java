/*
 * Pays an Alipay order and reports the result through the event bus. payV2 blocks, so each call
 * starts a new thread for it. The Handler then posts event 1 for paid or 3 otherwise back on the
 * main thread.
 */
package com.caltezo.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;

import java.util.Map;

/**
 * 支付宝支付：成功发送事件 1，失败发送事件 3
 */
public class AliPayUtil {
    private static final AliPayUtil instance = new AliPayUtil();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AliPayUtil getInstance() {
        return instance;
    }

    public void requestOrder(final Activity activity, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // Only a resultStatus equal to the string "9000" counts as paid; any other value,
                // or a missing key, sends event 3.
                final boolean paid = "9000".equals(result.get("resultStatus"));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        EventBusUtils.sendEvent(new EventBusEvent(paid ? 1 : 3));
                    }
                });
            }
        }).start();
    }
}
