/*
 * Runs the mobile-operator one-tap login on the AuthnHelper SDK. preLogin asks the SDK for phone
 * info with a 5-second timeout and reports a status/message JSON. login shows the SDK's
 * authorization page, styled by CmccThemeConfig and extended with caller-supplied custom views.
 * When the page returns a token, login builds a signed request map (appId, timestamp, SIM data,
 * encoded token info and an MD5 signature) and passes it with the same listener to ReqQueue. One
 * AuthnHelper instance is shared by all calls, and the page is closed in every login callback.
 */
package com.valnoto.cloud.login.sdk.cmcc;

import android.content.Context;
import android.util.Log;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.cmic.sso.sdk.utils.rglistener.CustomInterface;
import com.valnoto.cloud.login.sdk.YxAuthHelper;
import com.valnoto.cloud.login.sdk.common.AuthProvider;
import com.valnoto.cloud.login.sdk.common.CustomView;
import com.valnoto.cloud.login.sdk.common.ResultListener;
import com.valnoto.cloud.login.sdk.common.YxAuthPageConfig;
import com.valnoto.cloud.login.sdk.config.HttpInt;
import com.valnoto.cloud.login.sdk.util.LogEncoder;
import com.valnoto.cloud.login.sdk.util.Logger;
import com.valnoto.cloud.login.sdk.util.Md5Util2;
import com.valnoto.cloud.login.sdk.util.ParamEncoder;
import com.valnoto.cloud.login.sdk.util.ReqQueue;
import com.valnoto.cloud.login.sdk.util.ResultFactory;
import com.valnoto.cloud.login.sdk.util.SimHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CmccAuthProvider implements AuthProvider {

  private static final String TAG = "com.valnoto.cloud.login.sdk.a.a.a";

  private Context context;
  private AuthnHelper authHelper;
  private String sdkAppId;
  private String sdkAppKey;
  private String appId;
  private String appKey;

  public CmccAuthProvider(Context context, String appId, String appKey, String sdkAppId,
      String sdkAppKey) {
    this.context = context;
    this.appId = appId;
    this.appKey = appKey;
    this.sdkAppId = sdkAppId;
    this.sdkAppKey = sdkAppKey;
    // The helper is fetched once here; login later sets the theme and registers custom views on
    // this same instance before opening the page.
    authHelper = AuthnHelper.getInstance(context);
  }

  // 注册自定义View
  private void registerCustomViews(YxAuthPageConfig yxAuthPageConfig) {
    // getCustomViews() must not be null, since size() is called on it directly. Body views are
    // registered under keys built from their list position, so a two-element list gives
    // "CustomView0" and "CustomView1". A later login with the same positions reuses those keys.
    ArrayList<CustomView> viewList = yxAuthPageConfig.getCustomViews();
    int size = viewList.size();
    int index = 0;
    for (int i = 0; i < size; i++) {
      index = i;
      final CustomView view = viewList.get(i);
      // 0: 主体区域
      AuthRegisterViewConfig config = new AuthRegisterViewConfig.Builder()
          .setView(view.view).setRootViewId(0)
          .setCustomInterface(new CustomInterface() {
            @Override
            public void onClick(Context context) {
              if (view.mInterface != null) {
                view.mInterface.onClick(context, view.view);
              }
              if (view.isFinish) {
                authHelper.quitAuthActivity();
              }
            }
          }).build();
      authHelper.addAuthRegistViewConfig("CustomView" + index, config);
    }

    // The title-bar view is optional: when it is absent, only the body views above have been
    // registered and the method ends here.
    final CustomView view = yxAuthPageConfig.getNavView();
    if (view == null) {
      return;
    }
    // 1: 标题栏
    AuthRegisterViewConfig config = new AuthRegisterViewConfig.Builder()
        .setView(view.view).setRootViewId(1)
        .setCustomInterface(new CustomInterface() {
          @Override
          public void onClick(Context context) {
            if (view.mInterface != null) {
              view.mInterface.onClick(context, view.view);
            }
            if (view.isFinish) {
              authHelper.quitAuthActivity();
            }
          }
        }).build();
    authHelper.addAuthRegistViewConfig("NavCustomView", config);
  }

  @Override
  public void login(final ResultListener listener) {
    // The theme and the custom views must both be set on authHelper before loginAuth, so that the
    // page opens with them; both are rebuilt from the current page config on each login.
    YxAuthPageConfig yxAuthPageConfig = YxAuthHelper.getInstance().getYxAuthPageConfig();

    final CmccThemeConfig themeConfig = new CmccThemeConfig.CmccThemeConfigBuilder(context).build();
    authHelper.setAuthThemeConfig(themeConfig.getThemeConfig());

    registerCustomViews(yxAuthPageConfig);
    authHelper.loginAuth(this.sdkAppId, this.sdkAppKey, new TokenListener() {

      @Override
      public void onGetTokenComplete(int resultCode, JSONObject resultData) {

        // 打印回调结果码
        Logger.logDebug("preLogin  login :  "
            + (resultData == null ? null : resultData.optString("resultCode")));
        try {
          Map<String, String> map = new HashMap<>();
          int code = resultData.getInt("resultCode");
          // Any code other than 103000 is returned to the caller as status and resultDesc, and the
          // server is not contacted.
          if (code != 103000) {
            // 失败原因直接返回
            map.put("status", Integer.toString(code));
            map.put("message", resultData.getString("resultDesc"));
            listener.onResult(ParamEncoder.toJson(map));
            return;
          }

          // 解析数据
          Map<String, String> tokenMap = new HashMap<>();
          // The token is wrapped as {"cmToken": ...}. The plain JSON feeds the signature, while
          // only its LogEncoder form is sent as "info".
          tokenMap.put("cmToken", resultData.getString("token"));

          map.put("appId", appId);
          map.put("", "");
          map.put("timeStamp", Long.toString(System.currentTimeMillis()));
          SimHelper.putImsi(map);

          String str_info = ParamEncoder.toJson(tokenMap);
          map.put("info", LogEncoder.encode(str_info));

          String params = null;
          try {
            // The signature is the MD5 of appId, appKey, the plain token JSON and the timestamp
            // string, joined in this order. Changing the order or any part of it changes the
            // signature.
            params = Md5Util2.md5(appId + appKey + str_info + "" + map.get("timeStamp"));
            map.put("params", params);
          } catch (Exception e) {
            Log.e(TAG, "");
            // 签名计算出现异常
            listener.onResult(ResultFactory.parseErrorResult(TAG + ""));
          }
          ReqQueue.requestParam(context, HttpInt.AHTH_PATH, map, listener);
        } catch (JSONException e) {
          // This branch is reached when resultCode, resultDesc or token is missing or has the
          // wrong type; the raw SDK data is logged and appended to the error message.
          Log.e(TAG, "" + resultData.toString());
          e.printStackTrace();
          listener.onResult(ResultFactory.parseErrorResult("移动登陆失败" + resultData.toString()));
        } finally {
          // Runs after success, failure or a JSONException, so the authorization page is closed
          // whatever the SDK returned.
          authHelper.quitAuthActivity();
        }

      }
    });

  }

  @Override
  public void preLogin(final ResultListener listener) {
    // The 5000 ms value is the timeout passed to the SDK for fetching phone info.
    authHelper.getPhoneInfo(this.sdkAppId, this.sdkAppKey, 5000L, new TokenListener() {
      @Override
      public void onGetTokenComplete(int i, JSONObject resultData) {

        // 打印TokenListener回调
        Logger.logDebug("preLogin   :  " + resultData);

        try {
          Map<String, String> map = new HashMap<>();
          int code = resultData.getInt("resultCode");
          String message = "";
          // Success is reported as status "0" with an empty message, the same success status that
          // the telecom provider passes through from its SDK.
          if (code == 103000) {
            map.put("status", Integer.toString(0));
            map.put("", "");
            map.put("message", message);
          } else {
            map.put("status", Integer.toString(code));
            // The failure message comes from resultDesc, or from desc when resultDesc is absent;
            // when neither key is present, the map holds only the status.
            if (resultData.has("resultDesc")) {
              message = resultData.getString("resultDesc");
              map.put("message", message);
            } else if (resultData.has("desc")) {
              message = resultData.getString("desc");
              map.put("message", message);
            }
          }
          listener.onResult(ParamEncoder.toJson(map));
        } catch (JSONException e) {
          Log.e(TAG, "" + resultData.toString());
          e.printStackTrace();
          listener.onResult(ResultFactory.parseErrorResult("移动预登陆失败" + resultData.toString()));
        }
      }
    });
  }

}
