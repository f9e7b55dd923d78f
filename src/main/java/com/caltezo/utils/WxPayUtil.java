/*
 * Sends a WeChat payment request from the fields of a PayParamsEntity. It stops with a toast when
 * the signing data is missing or the WeChat app is not installed.
 */
package com.caltezo.utils;

import android.app.Activity;

import com.caltezo.entity.PayParamsEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：结果由 WXPayEntryActivity 以事件 2（成功）/ 3（失败）发出
 */
public class WxPayUtil {
    private static final WxPayUtil instance = new WxPayUtil();

    public static WxPayUtil getInstance() {
        return instance;
    }

    public void requestOrder(Activity activity, PayParamsEntity entity) {
        PayParamsEntity.SignBean sign = entity.getSign();
        if (sign == null) {
            ToastUtil.show("支付失败");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, sign.getAppid());
        // The app id is registered with the SDK before the install check and the request.
        api.registerApp(sign.getAppid());
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("您还未安装微信客户端");
            return;
        }
        // The request fields are copied one for one from the sign bean.
        PayReq req = new PayReq();
        req.appId = sign.getAppid();
        req.partnerId = sign.getPartnerid();
        req.prepayId = sign.getPrepayid();
        req.nonceStr = sign.getNoncestr();
        req.timeStamp = sign.getTimestamp();
        req.packageValue = sign.getPackageValue();
        req.sign = sign.getSign();
        // sendReq only hands the request to the WeChat app, and the outcome arrives later, outside
        // this method.
        api.sendReq(req);
    }
}
