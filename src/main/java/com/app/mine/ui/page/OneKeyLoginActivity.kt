package com.app.mine.ui.page

import android.os.Bundle
import com.app.mine.R
import com.app.mine.ui.contract.LoginContract
import com.app.mine.ui.presenter.LoginPresenter
import com.caltezo.base.MvpActivity
import com.caltezo.utils.Toa
import kotlinx.android.synthetic.main.mine_activity_onekey.*

class OneKeyLoginActivity : MvpActivity<LoginContract.Presenter, LoginContract.MvpView>(), LoginContract.MvpView {

    override fun getMvpView(): LoginContract.MvpView = this

    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg : String) {
        Toa.showToast(msg)
    }

    override fun createPresenter(): LoginContract.Presenter? {
        return LoginPresenter()
    }

    override fun layoutResID(): Int {
        return R.layout.mine_activity_onekey
    }

    override fun initView(savedInstanceState: Bundle?) {
        getMvpPresenter()?.oneKeyLogin()
    }

    override fun OnClickListener() {}

    override fun setTitleTxt(): String {
        return "一键登录简介"
    }

    override fun doSuccess(data: Any?) {
        tv_agreement.text = data.toString()
    }

    override fun doSucCodeLogin() {

    }

}
