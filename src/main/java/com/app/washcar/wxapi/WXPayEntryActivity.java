/*
 * Receives the WeChat SDK callback. onCreate hands the intent to a new IWXAPI with this activity
 * as handler, then finishes at once. onResp turns pay responses into an event bus event: 2 for
 * errCode 0, 3 for any other code. Requests are ignored.
 */
package com.app.washcar.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果：成功发送事件 2，失败发送事件 3
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type send no event.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBusUtils.sendEvent(new EventBusEvent(resp.errCode == 0 ? 2 : 3));
        }
    }
}
