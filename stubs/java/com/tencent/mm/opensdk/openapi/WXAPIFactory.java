/** Plain stand-in for the WeChat OpenSDK (billing, not rebuilt): a phone without WeChat, or (answerPaid, set by a test) one whose WeChat pays and returns to <package>.wxapi.WXPayEntryActivity. */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {
    public static boolean answerPaid;
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                // registerApp and isWXAppInstalled both report answerPaid here, not whether WeChat
                // is really installed or registered.
                return answerPaid;
            }

            @Override
            public boolean isWXAppInstalled() {
                return answerPaid;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!answerPaid || req.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) return false;
                context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .putExtra(EXTRA_ERR_CODE, 0).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (!intent.hasExtra(EXTRA_ERR_CODE)) return false;
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
