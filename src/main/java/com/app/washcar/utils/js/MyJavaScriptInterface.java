/*
 * Exposes native actions to JavaScript running in a WebView: handing back the stored user token,
 * posting an event bus event, and opening two activities with the context given at construction.
 */
package com.app.washcar.utils.js;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.app.washcar.ui.user.me.MyCardActivity;
import com.app.washcar.ui.user.me.jifen.MyIntegralActivity;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.SPUtils;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;

public class MyJavaScriptInterface {
	private Context mContext;

	public MyJavaScriptInterface(Context c) {
		mContext = c;
	}

	/**
	 * 获取token
	 */
	@JavascriptInterface
	public String androidNativeSayHello() {
		// Falls back to "0" when nothing is saved under "UserToken"; the cast expects a string was
		// stored there.
		return (String) SPUtils.getParam("UserToken", "0");
	}

	@JavascriptInterface
	public void androidGoToIndex() {
		// Posts event code 30 with no payload and leaves any handling to event bus subscribers.
		EventBusUtils.sendEvent(new EventBusEvent<>(30));
	}

	/**
	 * 跳转到积分
	 */
	@JavascriptInterface
	public void androidMyIntegralActivity() {
		// Like the other annotated methods, this runs on the WebView's JavaScript bridge thread
		// rather than the main thread.
		PageSwitchUtil.start(mContext, MyIntegralActivity.class);
	}

	@JavascriptInterface
	public void androidMyCardActivity() {
		PageSwitchUtil.start(mContext, MyCardActivity.class);
	}

}
