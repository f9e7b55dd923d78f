/*
 * Handles code login, one-key login and code sending; both logins end in login(), which stores the
 * access token, then fetches and saves the user before reporting success. One-key login first runs
 * the SDK's pre-check and login, switching the view to code login on any nonzero status. Loading
 * is shown only once a server request is about to start, and every path after that hides it.
 */
package com.app.mine.ui.presenter

import android.content.Context
import com.app.mine.MineApp
import com.app.mine.entity.CodeEntity
import com.app.mine.entity.LoginEntity
import com.app.mine.entity.OneKeyLoginEntity
import com.app.mine.ui.contract.LoginContract
import com.caltezo.entity.LoginManger
import com.caltezo.moudle.BaseEntity
import com.caltezo.utils.SPUtils
import com.caltezo.utils.Toa
import com.caltezo.utils.Utils
import com.google.gson.Gson
import com.valnoto.cloud.login.sdk.YxAuthHelper
import com.valnoto.cloud.login.sdk.common.ResultListener
import io.reactivex.Single
import org.json.JSONObject

class LoginPresenter : LoginContract.Presenter() {

    override fun loginByMobile(context: Context, account: String, code: String) {
        // Checks run in order and stop at the first failure with a toast, so bad input sends no
        // request and shows no loading.
        if (!Utils.isMobileNO(account)) {
            Toa.showToast(context, "请输入正确的手机号")
            return
        }
        if (code.isEmpty()) {
            Toa.showToast(context, "请输入短信验证码")
            return
        }
        val req = LoginEntity.Req()
        req.mobile = account
        req.code = code
        mvpView?.showLoading()
        login(MineApp.instance.getService().loginbymobile(req))
    }

    //保存token后获取并保存用户信息
    private fun login(single: Single<BaseEntity<LoginEntity>>) {
        startTask(single, { login ->
            SPUtils.setParam("UserToken", login.data?.access_token ?: "")
            // Runs only after the login succeeded and its token was saved; a missing token is
            // stored as an empty string.
            startTask(MineApp.instance.getService().getuserinfo(), {
                LoginManger.saveUserEntity(it.data)
                mvpView?.hideLoading()
                // Success reports the login response, not the user info just saved.
                mvpView?.doSuccess(login.data)
            }, {
                mvpView?.hideLoading()
                mvpView?.doFail(it)
            })
        }, {
            mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }

    //运营商一键登录，不可用时切回验证码登录
    override fun loginByOneKey(context: Context) {
        val helper = YxAuthHelper.getInstance().init(context, APP_ID, APP_SECRET)
        helper.preLogin(ResultListener { pre ->
            val preResult = JSONObject(pre)
            // optInt returns 0 for a missing key, so a reply without status counts as success.
            if (preResult.optInt("status") != 0) {
                mvpView?.doMsg(preResult.optString("message"))
                mvpView?.doSucCodeLogin()
                return@ResultListener
            }
            helper.login(ResultListener { result ->
                val entity = Gson().fromJson(result, OneKeyLoginEntity::class.java)
                // Here status is compared as the string "0", unlike the integer check in preLogin.
                if (entity.status != "0") {
                    mvpView?.doMsg(entity.message)
                    mvpView?.doSucCodeLogin()
                    return@ResultListener
                }
                val req = LoginEntity.Req()
                req.token = entity.token
                mvpView?.showLoading()
                login(MineApp.instance.getService().loginbythird(req))
            })
        })
    }

    override fun sendCode(context: Context, account: String) {
        val req = CodeEntity.Req()
        req.account = account
        req.type = "login"
        startTask(MineApp.instance.getService().sendcode(req), {
            // Reports the server's message, or an empty string, and shows no loading.
            mvpView?.doMsg(it.msg ?: "")
        }, {
            mvpView?.doFail(it)
        })
    }

    override fun oneKeyLogin() {
        mvpView?.showLoading()
        startTask(MineApp.instance.getService().onekeylogin(), {
            mvpView?.hideLoading()
            mvpView?.doSuccess(it.data?.content ?: "")
        }, {
            mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }

    companion object {
        /**
         * Passed with APP_SECRET to YxAuthHelper.init in loginByOneKey.
         */
        private const val APP_ID = "YOUR_YX_APP_ID"
        private const val APP_SECRET = "YOUR_YX_APP_SECRET"
    }
}
