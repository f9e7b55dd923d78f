/*
 * Builds the result strings handed to SDK listeners. Each method fills a map with a status code
 * and message from ResultCode, may add data, and serializes the map with
 * ParamEncoder.toResultString. Codes are stored as decimal strings.
 */
package com.valnoto.cloud.login.sdk.util;

import com.valnoto.cloud.login.sdk.config.Param;
import com.valnoto.cloud.login.sdk.config.ResultCode;

import java.util.HashMap;
import java.util.Map;

public class ResultFactory {

    /**
     * 内部数据解析错误, 附带原始数据
     *
     * @param originData 原始数据
     */
    public static String parseErrorResult(String originData) {
        // When LogEncoder.isEmpty accepts originData, the result holds only status -10003 and its
        // message; otherwise the raw text is added under data.
        Map<String, String> result = new HashMap<>();
        result.put(Param.PARAM_CODE, Integer.toString(ResultCode.SYSTEM_ERROR));
        result.put(Param.PARAM_MSG, ResultCode.SYSTEM_ERROR_MSG);
        if (!LogEncoder.isEmpty(originData)) {
            result.put(Param.PARAM_DATA, originData);
        }
        return ParamEncoder.toResultString(result);
    }

    /**
     * Gives the same output as parseErrorResult.
     */
    public static String error(String originData) {
        return parseErrorResult(originData);
    }

    /**
     * data is merged after the defaults, so a data entry keyed status or message replaces the
     * success values; a null map throws from putAll.
     */
    public static String successResult(Map<String, String> data) {
        Map<String, String> result = new HashMap<>();
        result.put(Param.PARAM_CODE, Integer.toString(ResultCode.OK));
        result.put(Param.PARAM_MSG, ResultCode.OK_MSG);

        result.putAll(data);

        return ParamEncoder.toResultString(result);
    }


    /**
     * 第三方
     */
    public static String thirdPartyErrorResult() {
        Map<String, String> result = new HashMap<>();
        result.put(Param.PARAM_CODE, Integer.toString(ResultCode.THIRD_PARTY_ERROR));
        result.put(Param.PARAM_MSG, ResultCode.THIRD_PARTY_ERROR_MSG);
        return ParamEncoder.toResultString(result);
    }

    /**
     * 权限错误
     */
    public static String authErrorResult() {
        Map<String, String> result = new HashMap<>();
        result.put(Param.PARAM_CODE, Integer.toString(ResultCode.AUTH_ERROR));
        result.put(Param.PARAM_MSG, ResultCode.AUTH_ERROR_MSG);
        return ParamEncoder.toResultString(result);
    }


    /**
     * 用户取消登录
     */
    public static String cancelResult() {
        Map<String, String> result = new HashMap<>();
        result.put(Param.PARAM_CODE, Integer.toString(ResultCode.CANCEL_ERROR));
        result.put(Param.PARAM_MSG, ResultCode.CANCEL_ERROR_MSG);
        return ParamEncoder.toResultString(result);
    }

    /**
     * 网络错误
     */
    public static String networkErrorResult() {
        // For instance, this yields a map of status -10008 and the network-failure message before
        // serialization; ReqQueue sends it on any IOException.
        Map<String, String> result = new HashMap<>();
        result.put(Param.PARAM_CODE, Integer.toString(ResultCode.NETWORK_FAIL));
        result.put(Param.PARAM_MSG, ResultCode.NETWORK_FAIL_MSG);
        return ParamEncoder.toResultString(result);
    }

    /**
     * 无运营商网络
     */
    public static String noIspNetworkResult() {
        Map<String, String> result = new HashMap<>();
        result.put(Param.PARAM_CODE, Integer.toString(ResultCode.NO_ISP_NETWORK));
        result.put(Param.PARAM_MSG, ResultCode.NO_ISP_NETWORK_MSG);
        return ParamEncoder.toResultString(result);
    }

}
