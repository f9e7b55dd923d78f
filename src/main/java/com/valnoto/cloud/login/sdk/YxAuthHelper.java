/*
 * Runs the two-stage mobile-number login for the app and also fronts the SMS code path. init must
 * be called first to store the context and app credentials. preLogin then reads the device's
 * network and operator type through AuthnHelper and sends a signed request to the pre-auth
 * endpoint. On success it builds the operator-specific LoginService, whose own preLogin sets
 * preLoginDone. login refuses to run until that flag is set, then delegates to the chosen provider
 * and reshapes its JSON reply into a status/message/token map encoded by ParamEncoder. Failed
 * steps are also reported to the log endpoint through ReqQueue.
 */
package com.valnoto.cloud.login.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.chinatelecom.account.sdk.CtAuth;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.valnoto.cloud.login.sdk.activity.CULoginActivity;
import com.valnoto.cloud.login.sdk.common.LoginService;
import com.valnoto.cloud.login.sdk.common.ResultListener;
import com.valnoto.cloud.login.sdk.common.SmsLoginListener;
import com.valnoto.cloud.login.sdk.common.YxAuthPageConfig;
import com.valnoto.cloud.login.sdk.config.HttpInt;
import com.valnoto.cloud.login.sdk.config.NetworkConfig;
import com.valnoto.cloud.login.sdk.cmcc.CmccAuthProvider;
import com.valnoto.cloud.login.sdk.telecom.TelecomAuthProvider;
import com.valnoto.cloud.login.sdk.unicom.UnicomAuthClient;
import com.valnoto.cloud.login.sdk.util.LogEncoder;
import com.valnoto.cloud.login.sdk.util.Md5Util2;
import com.valnoto.cloud.login.sdk.util.ParamEncoder;
import com.valnoto.cloud.login.sdk.util.ReqQueue;
import com.valnoto.cloud.login.sdk.util.ResultFactory;
import com.valnoto.cloud.login.sdk.util.SimHelper;
import com.valnoto.cloud.login.sdk.util.SmsRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class YxAuthHelper implements LoginService {
    private String appId;
    private String appSecret;
    /**
     * Set by preLogin from the operator type to "CM", "CU", "CT" or null. It selects the provider
     * and the separate "CU" login path.
     */
    private String ispType;
    private Context context;
    private ResultListener loginListener;
    /**
     * The provider built from the pre-auth reply. login calls it, so a successful preLogin must
     * have set it first.
     */
    private LoginService authImpl;
    private SmsLoginListener smsLoginListener;

    private YxAuthPageConfig pageConfig;

    private volatile static YxAuthHelper instance;

    /**
     * Created lazily with the context current at first use, then reused for both SMS calls.
     */
    private SmsRequest tokenFetcher;

    /**
     * Reset at the start of each preLogin and set true only when the chosen provider's preLogin
     * returns status 0.
     */
    private boolean preLoginDone = false;
    private boolean enableCache = true;

    private YxAuthHelper() {

    }

    /**
     * Double-checked locking over the volatile instance. stop clears the instance, so the next
     * call here builds a new helper.
     */
    public static YxAuthHelper getInstance() {
        if (instance == null) {
            synchronized (YxAuthHelper.class) {
                if (instance == null) {
                    instance = new YxAuthHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Static: stores the values straight into NetworkConfig, independent of any helper instance or
     * of init.
     */
    public static void initNet(final int connectTimeout,final int readTimeout,final int writeTimeout){
        NetworkConfig.connectTimeout = connectTimeout;
        NetworkConfig.readTimeout = readTimeout;
        NetworkConfig.writeTimeout = writeTimeout;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    /**
     * The SmsRequest keeps the context it was first built with, so a later init with a different
     * context does not reach it.
     */
    public void getCode(String mobile) {
        if(tokenFetcher == null){
            tokenFetcher = new SmsRequest(this.context);
        }
        tokenFetcher.sendSmsCode(mobile);
    }

    public Context getContext() {
        return context;
    }

    public ResultListener getLoginListener() {
        return loginListener;
    }

    public SmsLoginListener getSmsLoginListener() {
        return smsLoginListener;
    }

    public void getToken(String mobile,String code) {
        if(tokenFetcher == null){
            tokenFetcher = new SmsRequest(this.context);
        }
        tokenFetcher.fetchToken(mobile, code);
    }

    public YxAuthPageConfig getYxAuthPageConfig() {
        // With no config set, a new default is built on every call and not stored; login stores
        // its own default instead.
        return this.pageConfig == null ? new YxAuthPageConfig.Builder().build():this.pageConfig;
    }

    public YxAuthHelper init(Context applicationContext, String appId, String appSecret) {
        this.context = applicationContext;
        this.appId = appId;
        this.appSecret = appSecret;
        return this;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    @Override
    public void login(final ResultListener loginListener) {
        // The listener is stored first, so getLoginListener returns it even when the call stops at
        // the pre-login check.
        this.loginListener = loginListener;
        if (this.pageConfig == null) {
            this.pageConfig = new YxAuthPageConfig.Builder().build();
        }

        final Map<String, String> resultMap = new HashMap<>();
        // Returns status -10004 without touching the provider when preLogin has not succeeded. The
        // flag stays true after a login, so later logins reuse the same provider until preLogin
        // runs again.
        if (!preLoginDone) {
            resultMap.put("status", Integer.toString(-10004));
            resultMap.put("message", "未调用预登陆接口");
            loginListener.onResult(ParamEncoder.encode(resultMap));
            return;
        }

        // The wrapper fills the outer resultMap. token and expire are required on status 0; a
        // missing one throws JSONException, and the caller gets parseErrorResult of the raw reply
        // instead.
        ResultListener listener = new ResultListener() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject data = new JSONObject(result);
                    int status = data.getInt("status");
                    String message = data.getString("message");
                    resultMap.put("status", Integer.toString(status));
                    resultMap.put("message", message);
                    if (status == 0) {
                        String token = data.getString("token");
                        resultMap.put("token", token);

                        resultMap.put("expire", data.getString("expire"));
                        if(data.has("mobile"))
                            resultMap.put("mobile", data.getString("mobile"));
                        // For "CU" the caller's listener is not called here. The raw result goes
                        // to CULoginActivity, started in a new task.
                        if(ispType == "CU"){
                            Intent intent = new Intent(YxAuthHelper.this.context,CULoginActivity.class);
                            intent.putExtra("result",result);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }else{
                            loginListener.onResult(ParamEncoder.encode(resultMap));
                        }
                    } else {
                        // The caller hears about the failure first. The raw result is then sent to
                        // the log path with no callback.
                        loginListener.onResult(ParamEncoder.encode(resultMap));

                        Map<String, String> reqParams = new HashMap<>();
                        reqParams.put("step", "login");
                        reqParams.put("appId", appId);
                        reqParams.put("result", LogEncoder.encode(result));

                        ReqQueue.requestParam(context, HttpInt.LOG_PATH, reqParams, null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loginListener.onResult(ResultFactory.parseErrorResult(result));
                }
            }
        };

        this.authImpl.login(listener);
    }

    @Override
    public void preLogin(final ResultListener loginListener) {
        // Cleared up front so that a failure anywhere in this run leaves login blocked.
        preLoginDone = false;
        ispType = null;
        // SimHelper is initialised only when init was given an Activity rather than another
        // Context.
        if(this.context instanceof Activity){
            SimHelper.init((Activity) this.context);
        }
        ResultListener listener = new ResultListener() {
            @Override
            public void onResult(String result) {
                Map<String, String> resultMap = new HashMap<>();
                try {
                    JSONObject data = new JSONObject(result);
                    int status = data.getInt("status");
                    String message = data.getString("message");
                    resultMap.put("status", Integer.toString(status));
                    resultMap.put("message", message);

                    if (status == 0) {
                        resultMap.put("ispType", ispType);
                        LoginService authentication = null;
                        // Each provider gets both the app's own credentials and the appId and
                        // appSecret returned by the pre-auth server.
                        switch (ispType) {
                            case "CM":
                                authentication = new CmccAuthProvider(context, appId, appSecret, data.getString("appId"), data.getString("appSecret"));
                                break;
                            case "CU":
                                authentication = new UnicomAuthClient(context, appId, appSecret, data.getString("appId"), data.getString("appSecret"));
                                break;
                            case "CT":
                                // CT also initialises the CtAuth singleton with the returned
                                // credentials. Its provider takes the pageConfig reference as it
                                // is at this moment, so a config set later with
                                // setYxAuthPageConfig does not reach it.
                                CtAuth.getInstance().init(context,data.getString("appId"),data.getString("appSecret"),false);
                                authentication = new TelecomAuthProvider(context, appId, appSecret, data.getString("appId"), data.getString("appSecret"),pageConfig);
                                break;
                        }

                        if (authentication != null) {
                            // authImpl is replaced before the provider's preLogin finishes. login
                            // only uses it after preLoginDone turns true.
                            authImpl = authentication;
                            authentication.preLogin(new ResultListener() {
                                @Override
                                public void onResult(String s) {
                                    try {
                                        int status = new JSONObject(s).getInt("status");
                                        if (status == 0) {
                                            preLoginDone = true;
                                        }else{
                                            Map<String, String> reqParams = new HashMap<>();
                                            reqParams.put("step", "prelogin");
                                            reqParams.put("appId", appId);
                                            reqParams.put("result", LogEncoder.encode(s));

                                            ReqQueue.requestParam(context, HttpInt.LOG_PATH, reqParams, null);
                                        }
                                        // The provider's reply goes to the caller unchanged, both
                                        // on success and after a failure has been logged.
                                        loginListener.onResult(s);
                                    } catch (JSONException e) {
                                        loginListener.onResult(ResultFactory.parseErrorResult(s));
                                        e.printStackTrace();
                                    }
                                }
                            });
                            // Returning here hands the final callback to the provider. Only a
                            // non-zero pre-auth status, or no provider, falls through to the
                            // encoded status/message map.
                            return;
                        }
                    }
                    loginListener.onResult(ParamEncoder.encode(resultMap));
                } catch (JSONException e) {
                    e.printStackTrace();
                    loginListener.onResult(ResultFactory.parseErrorResult(result));
                }
            }
        };

        AuthnHelper authnHelper = AuthnHelper.getInstance(this.context);
        JSONObject netType = authnHelper.getNetworkType(this.context);
        try {
            // networkType must be "1" or "3", and operatorType "1", "2" or "3". Anything else
            // answers noIspNetworkResult and sends no request, and a missing key answers
            // authErrorResult.
            String networkType = netType.getString("networkType");
            if (networkType.equals("1") || networkType.equals("3")) {
                String operatorType = netType.getString("operatorType");
                switch (operatorType) {
                    case "1":
                        ispType = "CM";
                        break;
                    case "2":
                        ispType = "CU";
                        break;
                    case "3":
                        ispType = "CT";
                        break;
                    default:
                        ispType = null;
                        loginListener.onResult(ResultFactory.noIspNetworkResult());
                        return;
                }
            } else {
                loginListener.onResult(ResultFactory.noIspNetworkResult());
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            loginListener.onResult(ResultFactory.authErrorResult());
            return;
        }

        Map<String, String> param = new HashMap<String, String>();
        param.put("appId", this.appId);
        long timeStamp = System.currentTimeMillis();
        param.put("timeStamp", Long.toString(timeStamp));
        param.put("ispType", ispType);

        // Entries added by SimHelper go into the request but not into the signature below.
        SimHelper.putImsi(param);
        try {
            // The signature input is appId + appSecret + ispType + timeStamp concatenated. For
            // example, appId "a", secret "s", "CM" and timeStamp 1000 give the md5 of "asCM1000".
            String paramsMd5 = this.appId + this.appSecret + ispType + param.get("timeStamp");

            param.put("params", Md5Util2.md5(paramsMd5));
        } catch (Exception e) {
            e.printStackTrace();
            loginListener.onResult(ResultFactory.parseErrorResult("计算md5失败"));
            return;
        }


        // The reply arrives in the listener above, which continues the chain to the provider's
        // preLogin.
        ReqQueue.requestParam(this.context, HttpInt.PRE_AHTH_PATH, param, listener);
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public void setSmsLoginListener(SmsLoginListener smsListener) {
        this.smsLoginListener = smsListener;
    }

    public void setYxAuthPageConfig(YxAuthPageConfig config) {
        this.pageConfig = config;
    }

    /**
     * Drops the context, the provider and the singleton; other fields stay on this object.
     * getInstance afterwards returns a fresh helper that needs init again.
     */
    public void stop() {
        this.context = null;
        this.authImpl = null;
        instance = null;
    }
}
