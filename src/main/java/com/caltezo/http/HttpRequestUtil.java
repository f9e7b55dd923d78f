/*
 * Sends GET, POST and DELETE requests through OkGo to relative API paths. Each method reads the
 * isdebug preference to choose the test or production base URL and prefixes it to the path. It
 * then attaches the caller's tag, parameters and callback, plus headers from addHeaderParams:
 * device details, an AES-encrypted sign of those details and the stored access token.
 */
package com.caltezo.http;

import android.content.Context;

import com.caltezo.entity.LoginManger;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.AESCrypt;
import com.caltezo.utils.AppUtil;
import com.caltezo.utils.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class HttpRequestUtil {
    public static <T> void get(Context context, String url, Object tag, HttpParams params, JsonCallback<T> callback){
        // Read on every request, so switching the flag affects the next call; the stored value
        // must be a Boolean for the cast.
        boolean isdebug = (boolean) SPUtils.getParam("isdebug",false);
        String baseUrl = isdebug? HttpConstant.INSTANCE.getApiBaseUrl_test():HttpConstant.INSTANCE.getApiBaseUrl();
        // Plain concatenation with no separator: if the base URL lacks a trailing slash and the
        // path lacks a leading one, they run together.
        url = baseUrl+url;
        // The tag lets OkGo cancel all requests that share it at once.
        OkGo.<T>get(url)
                .tag(tag)
                .params(params)
                .headers(addHeaderParams(context))
                .execute(callback);
    }

    public static <T> void post(Context context, String url, Object tag, HttpParams params, JsonCallback<T> callback){
        boolean isdebug = (boolean) SPUtils.getParam("isdebug",false);
        String baseUrl = isdebug? HttpConstant.INSTANCE.getApiBaseUrl_test():HttpConstant.INSTANCE.getApiBaseUrl();
        url = baseUrl+url;
        OkGo.<T>post(url)
                .tag(tag)
                .headers(addHeaderParams(context))
                .params(params)
                .execute(callback);
    }

    public static <T> void delete(Context context, String url, Object tag, HttpParams params, JsonCallback<T> callback){
        boolean isdebug = (boolean) SPUtils.getParam("isdebug",false);
        String baseUrl = isdebug? HttpConstant.INSTANCE.getApiBaseUrl_test():HttpConstant.INSTANCE.getApiBaseUrl();
        url = baseUrl+url;
        OkGo.<T>delete(url)
                .tag(tag)
                .headers(addHeaderParams(context))
                .params(params)
                .execute(callback);
    }

    /**
     * Builds the same header set for every method, reading the AppUtil values again on each
     * request.
     */
    private static HttpHeaders addHeaderParams(Context context){
        HttpHeaders headers = new HttpHeaders();
        headers.put("app-ver",AppUtil.getVersionName(context));
        headers.put("device-os", "android");
        headers.put("os-ver",AppUtil.getSystemVersion());
        headers.put("device-ver",AppUtil.getSystemModel());
        // The signed text lists its keys as app-ver, device-os, device-ver, os-ver, which is not
        // the order of the header puts above; any change to keys, values or order changes the
        // sign.
        StringBuffer sb = new StringBuffer();
        sb.append("app-ver");
        sb.append("=");
        sb.append(AppUtil.getVersionName(context));
        sb.append("&");
        sb.append("device-os");
        sb.append("=");
        sb.append("android");
        sb.append("&");
        sb.append("device-ver");
        sb.append("=");
        sb.append(AppUtil.getSystemModel());
        sb.append("&");
        sb.append("os-ver");
        sb.append("=");
        sb.append(AppUtil.getSystemVersion());
        AESCrypt aesCrypt = null;
        // If AESCrypt construction or encryption throws any of the listed checked exceptions, the
        // trace is printed and the request is sent without a sign header.
        try {
            aesCrypt = new AESCrypt();
            headers.put("sign",aesCrypt.encrypt(sb.toString()));
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
        // Sent as an empty string when no token is stored.
        headers.put("access-token", LoginManger.getUserToken());
        return headers;
    }
}
