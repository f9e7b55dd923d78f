/*
 * Shows the agent's saved authentication details and lets them apply to quit. initView asks the
 * presenter for user info, and doUserInfo fills the image and text views from each non-null field
 * and uses status to pick what is visible and the right-hand text. The submit button opens a
 * RetreatApplicationFragment whose success callback passes the entered text to quitApply. The city
 * and upload callbacks of the shared contract are left empty here.
 */
package com.app.index.ui.page.agent

import android.os.Bundle
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.index.R
import com.app.index.entity.AgentInfoEntity
import com.app.index.ui.contract.AgentAuthenticationContract
import com.app.index.ui.fragment.RetreatApplicationFragment
import com.app.index.ui.presenter.AgentAuthenticationPresenter
import com.caltezo.base.MvpActivity
import com.caltezo.utils.GlideImageUtil
import com.caltezo.utils.Toa

/**
 * 我的代理认证
 */
class AgentMyAuthenticationActivity :
    MvpActivity<AgentAuthenticationContract.Presenter, AgentAuthenticationContract.MvpView>(),
    AgentAuthenticationContract.MvpView {
    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun getMvpView(): AgentAuthenticationContract.MvpView {
        return this
    }

    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }

    override fun doUserInfo(data: AgentInfoEntity) {
        // Each field is applied only when non-null, so a null field leaves the view as it was.
        data.card_pic?.let {
            GlideImageUtil.loadFitCenterImage(this, it, findViewById<ImageView>(R.id.img_shenfenzhen1))
        }
        data.card_pic_back?.let {
            GlideImageUtil.loadFitCenterImage(this, it, findViewById<ImageView>(R.id.img_shenfenzhen2))
        }
        data.realname?.let {
            findViewById<TextView>(R.id.et_name).text = it
        }
        data.mobile?.let {
            findViewById<TextView>(R.id.et_account).text = it
        }
        data.id_card?.let {
            findViewById<TextView>(R.id.et_card).text = it
        }
        data.sex?.let {
            // sex "1" shows 男, and any other non-null value, such as "2", shows 女; only the
            // checkbox label is set, not its checked state.
            findViewById<CheckBox>(R.id.ck_nan).text = if(it == "1") "男"else "女"
        }
        data.address?.let {
            findViewById<TextView>(R.id.tv_city).text = it
        }
        // Both views get the same flag, which is false only when status is "4".
        setGone(findViewById<TextView>(R.id.tv_submit), data.status != "4")
        setGone(findViewById<LinearLayout>(R.id.ll_xieyi), data.status != "4")
        // Only status "4" and "6" set a right-hand label; any other status leaves it as it was.
        if(data.status == "4"){
            setRightTxt("退出审核中")
        }else if(data.status == "6"){
            setRightTxt("退出审核失败")
        }
    }


    override fun doCity(province: String, city: String, area: String, provinceId: String, cityId: String, areaId: String) {
    }

    override fun doUpload(type: String?, url: String) {
    }

    override fun doUploadmsg(data: AgentInfoEntity) {
    }

    override fun createPresenter(): AgentAuthenticationContract.Presenter? {
        return AgentAuthenticationPresenter()
    }

    override fun layoutResID(): Int {
        return R.layout.index_actity_agent_my_authentication
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Results arrive later through doUserInfo; with a null presenter nothing is requested.
        mvpPresenter?.getUserInfo()
    }

    override fun OnClickListener() {
        findViewById<TextView>(R.id.tv_submit).setOnClickListener { view ->
            //退出申请
            val dialog = RetreatApplicationFragment()
            // Inside the object expression this would mean the listener, so that keeps the
            // activity to reach its presenter.
            val that = this
            dialog.setOnSuccessClickListener(object :RetreatApplicationFragment.OnSuccessClickListener{
                override fun OnSuccess(content: String) {
                    that.mvpPresenter?.quitApply(content)
                }
            })
            // The fragment is shown with an empty tag.
            dialog.show(supportFragmentManager,"")
        }
    }

    override fun setTitleTxt(): String {
        return "我的代理认证"
    }
}
