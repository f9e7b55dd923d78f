/*
 * Performs one-tap login through the carrier SDK's UniAuthHelper and relays the outcome to a
 * LoginService listener. preLogin initialises the helper with the network timeouts and a logging
 * bridge, then reports success. login does not call init itself. It asks the helper for a token,
 * and on success signs the token and phone number with the app's id and secret and posts them to
 * the authentication endpoint through ReqQueue, together with the listener. Failures reach the
 * listener as encoded strings from ParamEncoder or ResultFactory.
 */
package com.valnoto.cloud.login.sdk.unicom;

import android.content.Context;
import android.util.Log;

import com.unicom.xiaowo.login.TraceLogger;
import com.unicom.xiaowo.login.UniAuthHelper;
import com.valnoto.cloud.login.sdk.common.LoginService;
import com.valnoto.cloud.login.sdk.common.ResultListener;
import com.valnoto.cloud.login.sdk.config.HttpInt;
import com.valnoto.cloud.login.sdk.config.NetworkConfig;
import com.valnoto.cloud.login.sdk.util.Md5Util2;
import com.valnoto.cloud.login.sdk.util.ParamEncoder;
import com.valnoto.cloud.login.sdk.util.ReqQueue;
import com.valnoto.cloud.login.sdk.util.ResultFactory;
import com.valnoto.cloud.login.sdk.util.LogEncoder;
import com.valnoto.cloud.login.sdk.util.SimHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UnicomAuthClient implements LoginService {
    private static final String TAG = "";

    private Context context;
    private String appId;
    private String secret;
    private String unicomAppId;
    private String unicomAppKey;
    private volatile UniAuthHelper authHelper;

    /**
     * appId and secret go into the backend request and its signature. unicomAppId and unicomAppKey
     * are passed only to the carrier helper.
     */
    public UnicomAuthClient(Context context, String appId, String secret, String unicomAppId, String unicomAppKey) {
        this.context = context;
        this.appId = appId;
        this.secret = secret;
        this.unicomAppId = unicomAppId;
        this.unicomAppKey = unicomAppKey;
        authHelper = UniAuthHelper.getInstance(context);
    }

    /**
     * The listener is never called directly in this method. It is called inside the carrier
     * callback, or handed to ReqQueue along with the request.
     */
    @Override
    public void login(final ResultListener listener) {
        authHelper.login(unicomAppId, unicomAppKey, new com.unicom.xiaowo.login.ResultListener() {
            @Override
            public void onResult(String response) {
                Map<String, String> params = new HashMap<>();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt and getString throw JSONException when a key is missing or has the
                    // wrong type, so a malformed reply ends in the outer catch.
                    int status = jsonObject.getInt("resultCode");
                    // A non-zero code is passed on without contacting the backend. For example,
                    // resultCode 1 yields status "1" with that resultMsg.
                    if (status != 0) {
                        String message = jsonObject.getString("resultMsg");
                        params.put("status", Integer.toString(status));
                        params.put("message", message);
                        listener.onResult(ParamEncoder.encode(params));
                        return;
                    }
                    // resultData arrives as a string that holds JSON, so it is parsed a second
                    // time.
                    JSONObject resultData = new JSONObject(jsonObject.getString("resultData"));
                    Map<String, String> temp = new HashMap<>();
                    temp.put("access_token", resultData.getString("access_token"));
                    temp.put("mobile", resultData.getString("mobile"));
                    String tempParams = ParamEncoder.encode(temp);
                    SimHelper.putImsi(params);
                    params.put("appId", appId);
                    params.put("", "");
                    // The timestamp is stored first and read back from the map for the signature,
                    // so the signed value and the sent value are the same string.
                    params.put("timeStamp", Long.toString(System.currentTimeMillis()));
                    // The token and phone number are sent only inside info. The plain tempParams
                    // string is not put in the map, but it is part of the signed input.
                    params.put("info", LogEncoder.encode(tempParams));
                    try {
                        // The hash input joins appId, secret, tempParams and the timestamp in that
                        // order. Changing the order or any part changes the hash.
                        params.put("params", Md5Util2.md5(appId + secret + tempParams + "" + params.get("timeStamp")));
                    } catch (Exception e) {
                        Log.e(TAG, "");
                        listener.onResult(ResultFactory.error(TAG + ""));
                        return;
                    }
                    // the request is sent only when signing succeeded
                    ReqQueue.requestParam(context, HttpInt.AHTH_PATH, params, listener);
                } catch (JSONException e) {
                    // Reached for any missing or malformed field, including those inside
                    // resultData. The raw response is appended to the error result.
                    Log.e(TAG, "");
                    e.printStackTrace();
                    listener.onResult(ResultFactory.error("" + response));
                }
            }
        });
    }


    /**
     * The success map is built right after init returns and does not depend on anything init
     * reports.
     */
    @Override
    public void preLogin(final ResultListener listener) {
        // The third timeout is the sum of the other two. For example, 5000 and 5000 give 10000.
        authHelper.init(NetworkConfig.connectTimeout, NetworkConfig.readTimeout, NetworkConfig.connectTimeout + NetworkConfig.readTimeout, new TraceLogger() {
            @Override
            public void verbose(String tag, String str) {
                Log.v(tag, str);
            }

            @Override
            public void debug(String tag, String str) {
                Log.d(tag, str);
            }

            @Override
            public void info(String tag, String str) {
                Log.i(tag, str);
            }

            @Override
            public void warn(String tag, String str, Throwable e) {
                Log.w(tag, str, e);
            }

            @Override
            public void error(String tag, String str, Throwable e) {
                Log.e(tag, str, e);
            }
        });

        Map<String, String> params = new HashMap<>();
        params.put("status", Integer.toString(0));
        params.put("message", "success");
        params.put("", "");
        listener.onResult(ParamEncoder.encode(params));
    }

}
