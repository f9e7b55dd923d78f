/*
 * Runs the telecom login flow on the CtAuth SDK. preLogin calls requestPreLogin with timeouts from
 * NetworkConfig and reports the result code, the message and, on success, the operator type. login
 * builds the page and view configs through TelecomAuthConfig and opens the authorization page. On
 * success it signs the returned accessCode and authCode the same way as the mobile provider, then
 * hands the request to ReqQueue. Failures are reported as status and message, and the page is
 * finished after each login callback.
 */
package com.valnoto.cloud.login.sdk.telecom;

import android.content.Context;
import android.util.Log;

import cn.com.chinatelecom.account.api.CtSetting;
import cn.com.chinatelecom.account.sdk.CtAuth;

import com.valnoto.cloud.login.sdk.common.AuthProvider;
import com.valnoto.cloud.login.sdk.common.ResultListener;
import com.valnoto.cloud.login.sdk.common.YxAuthPageConfig;
import com.valnoto.cloud.login.sdk.config.HttpInt;
import com.valnoto.cloud.login.sdk.config.NetworkConfig;
import com.valnoto.cloud.login.sdk.util.LogEncoder;
import com.valnoto.cloud.login.sdk.util.Logger;
import com.valnoto.cloud.login.sdk.util.Md5Util2;
import com.valnoto.cloud.login.sdk.util.ParamEncoder;
import com.valnoto.cloud.login.sdk.util.ReqQueue;
import com.valnoto.cloud.login.sdk.util.ResultFactory;
import com.valnoto.cloud.login.sdk.util.SimHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TelecomAuthProvider implements AuthProvider {

  private static final String TAG = "";
  private Context context;
  private String appId;
  private String appKey;
  private CtAuth ctAuth;

  public TelecomAuthProvider(Context context, String appId, String secret, String wxAppid, String wxSecret,
      YxAuthPageConfig config) {
    this.context = context;
    this.ctAuth = CtAuth.getInstance();
    this.appId = appId;
    // The secret passed in is kept as appKey and is later mixed into the MD5 signature in login.
    this.appKey = secret;
  }

  @Override
  public void login(final ResultListener listener) {
    // The config is rebuilt on each login, so the page reflects the current YxAuthPageConfig.
    TelecomAuthConfig config = new TelecomAuthConfig.TelecomAuthConfigBuilder(context).build2();
    ctAuth.openAuthActivity(context, config.getPageConfig(), config.getViewConfig(),
        new cn.com.chinatelecom.account.sdk.ResultListener() {

          @Override
          public void onResult(String result) {
            Map<String, String> map = new HashMap<>();
            try {
              JSONObject resultData = new JSONObject(result);
              int code = resultData.getInt("result");
              // Result 0 means success. "data" holds a JSON string that has to be parsed a second
              // time to reach accessCode and authCode.
              if (code == 0) {
                // 解析数据
                JSONObject detailData = new JSONObject(resultData.getString("data"));
                Map<String, String> detailDataMap = new HashMap<>();
                detailDataMap.put("accessCode", detailData.getString("accessCode"));
                detailDataMap.put("authCode", detailData.getString("authCode"));

                map.put("appId", appId);
                map.put("", "");
                map.put("timeStamp", Long.toString(System.currentTimeMillis()));
                SimHelper.putImsi(map);

                String str_info = ParamEncoder.toJson(detailDataMap);
                map.put("info", LogEncoder.encode(str_info));

                String params = null;
                try {
                  // As in the mobile provider, the signature is the MD5 of appId, appKey, the
                  // plain info JSON and the timestamp string, joined in this order.
                  params = Md5Util2.md5(appId + appKey + str_info + "" + map.get("timeStamp"));
                  map.put("params", params);
                } catch (Exception e) {
                  Log.e(TAG, "");
                  // 签名计算出现异常
                  listener.onResult(ResultFactory.parseErrorResult(TAG + ""));
                }
                ReqQueue.requestParam(context, HttpInt.AHTH_PATH, map, listener);
              } else {
                // 失败原因直接返回
                String desc = resultData.getString("msg");
                map.put("status", Integer.toString(code));
                // Code 80007 is reported with an empty message, and any other failure code carries
                // the SDK's msg. Failures go through successResult, so callers tell them apart by
                // status.
                map.put("message", code == 80007 ? "" : desc);
                listener.onResult(ResultFactory.successResult(map));
              }
            } catch (JSONException e) {
              Log.e(TAG, "" + result);
              e.printStackTrace();
              listener.onResult(ResultFactory.parseErrorResult("" + result));
            } finally {
              // Runs after success, failure or a JSONException, so the authorization page is
              // finished whatever the SDK returned.
              ctAuth.finishAuthActivity();
            }

          }
        });
  }

  @Override
  public void preLogin(final ResultListener listener) {
    // The total timeout is the sum of the connect and read timeouts; for example, connect 3000 and
    // read 5000 would give 8000.
    CtSetting ctSetting = new CtSetting(NetworkConfig.connectTimeout, NetworkConfig.readTimeout,
        NetworkConfig.connectTimeout + NetworkConfig.readTimeout);
    ctAuth.requestPreLogin(ctSetting, new cn.com.chinatelecom.account.sdk.ResultListener() {

      @Override
      public void onResult(String result) {
        Logger.logDebug("preLogin  ：  " + result);

        Map<String, String> map = new HashMap<>();
        try {
          JSONObject resultData = new JSONObject(result);
          int code = resultData.getInt("result");
          String desc = resultData.getString("msg");

          map.put("status", Integer.toString(code));
          map.put("message", desc);
          // Only a zero result carries "data", a nested JSON string from which operatorType is
          // copied into the map.
          if (code == 0) {
            JSONObject _data = new JSONObject(resultData.getString("data"));
            map.put("", _data.getString("operatorType"));
          }
          listener.onResult(ResultFactory.successResult(map));
        } catch (JSONException e) {
          Log.e(TAG, "" + result);
          e.printStackTrace();
          // Unlike login, the raw result string is passed on without a prefix.
          listener.onResult(ResultFactory.parseErrorResult(result));
        }

      }

    });
  }



}
