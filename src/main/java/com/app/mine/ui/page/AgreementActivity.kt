package com.app.mine.ui.page

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import com.app.mine.R
import com.app.mine.ui.contract.AgreementContract
import com.app.mine.ui.presenter.AgreePresenter
import com.caltezo.base.MvpActivity
import com.caltezo.utils.Toa
import com.caltezo.utils.URLImageGetter
import kotlinx.android.synthetic.main.mine_activity_agreement.*

/**
 * 平台协议
 */
class AgreementActivity : MvpActivity<AgreementContract.Presenter, AgreementContract.MvpView>(), AgreementContract.MvpView {
    @JvmField
    var type = 0

    @JvmField var title: String = ""

    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun getMvpView(): AgreementContract.MvpView = this

    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg : String) {
        Toa.showToast(msg)
    }

    override fun createPresenter(): AgreementContract.Presenter? {
        return AgreePresenter()
    }

    override fun layoutResID(): Int {
        return R.layout.mine_activity_agreement
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleTxt(title)
        when (type) {
            0 -> getMvpPresenter()?.getagreement("platform_agreement")
            1 -> getMvpPresenter()?.getagreement("hide_policy")
            2 -> getMvpPresenter()?.getagreement("washer_agreement")
            3 -> getMvpPresenter()?.getagreement("agent_agreement")
        }
    }

    override fun OnClickListener() {}

    override fun doSuccess(data: String) {
        tv_agreement.movementMethod = LinkMovementMethod.getInstance()
        val getter = URLImageGetter(this@AgreementActivity, tv_agreement)
        tv_agreement.text = Html.fromHtml(data, getter, null)
    }

    override fun setTitleTxt(): String {
        return "平台协议"
    }

}
