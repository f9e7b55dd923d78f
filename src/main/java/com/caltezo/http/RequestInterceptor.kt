/*
 * Stamps every outgoing request with the app version, OS, device model, the saved login token and
 * a signature derived from them. The token is read from SPUtils on each call, so a fresh login
 * applies to the next request without rebuilding the client.
 */
package com.caltezo.http

import android.content.Context

import com.caltezo.utils.AESCrypt
import com.caltezo.utils.AppUtil
import com.caltezo.utils.Md5Util
import com.caltezo.utils.SPUtils

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor(private val mContext: Context) : Interceptor {
    //将MD5(SALT+access-token+app-ver+device-os+device-ver+os-ver+SALT)进行AES加密生成
    //的密钥作为签名signature，请求前并且加进header的参数中，header额外的参数还要有
    // device-os，device-ver，os-ver，无论什么登录状态下都要传
    private val SALT = "YOUR_SIGNATURE_SALT"
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain?): Response {

        // The signed text interleaves header names with their values in a fixed order between two
        // copies of SALT. Reordering it or changing any value, including the lowercase "android"
        // used here, yields a different signature.
        val sinature =
                SALT + "access-token" + SPUtils.getParam("UserToken", "") + "app-ver" +
                        AppUtil.getVersionName(mContext) + "device-os" +
                        "android" + "device-ver" +
                        AppUtil.getSystemModel() + "os-ver" + AppUtil.getSystemVersion() +
                        SALT
        val sinature2 = AESCrypt().encrypt(Md5Util.MD5(sinature))
        return if (chain != null) {
            chain.proceed(chain.request().newBuilder()
                    .addHeader("app-ver",AppUtil.getVersionName(mContext))
                    .addHeader("device-os","Android")
                    .addHeader("os-ver",AppUtil.getSystemVersion())
                    .addHeader("device-ver",AppUtil.getSystemModel())
                    .addHeader("access-token",SPUtils.getParam("UserToken","").toString())
                    .addHeader("signature", sinature2)
                    .build())
        } else {
            // A null chain yields an AppException with code 500 rather than a response.
            throw AppException(
                    500,
                    "请求异常")
        }
    }
}
