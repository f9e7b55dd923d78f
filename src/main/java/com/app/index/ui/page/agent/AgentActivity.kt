/*
 * Shows the current user's agent profile and links to related agent screens. initView asks the
 * presenter for the agent info, and doAgentInfo fills the header views and caches the agent id,
 * address and region ids in fields. The click handlers set in OnClickListener read those fields
 * when they open other screens through ARouter, so what they send depends on whether doAgentInfo
 * has already run.
 */
package com.app.index.ui.page.agent

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.app.index.R
import com.app.index.entity.AgentInfoEntity
import com.app.index.ui.contract.AgentContract
import com.app.index.ui.presenter.AgentPresenter
import com.caltezo.base.MvpActivity
import com.caltezo.entity.LoginManger
import com.caltezo.utils.GlideImageUtil
import com.caltezo.utils.Toa
import kotlinx.android.synthetic.main.index_actity_agent.*

class AgentActivity : MvpActivity<AgentContract.Presenter, AgentContract.MvpView>(), AgentContract.MvpView {
    // These fields start empty and change only in doAgentInfo, so a tap made before the info
    // arrives sends empty strings.
    private var agent_id: String = ""
    private var address: String = ""
    private var province_id: String = ""
    private var city_id: String = ""
    private var area_id: String = ""
    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun getMvpView(): AgentContract.MvpView {
        return this
    }

    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }

    override fun createPresenter(): AgentContract.Presenter {
        return AgentPresenter()
    }

    override fun layoutResID(): Int {
        return R.layout.index_actity_agent
    }


    override fun initView(savedInstanceState: Bundle?) {
        // This is the only load here; the answer is expected through doAgentInfo, which fills the
        // fields the buttons read.
        getMvpPresenter()?.getAgentInfo()
    }

    override fun OnClickListener() {
        //我的代理商
        tv_daili.setOnClickListener {
            ARouter.getInstance().build("/index/AgentMyAuthenticationActivity").navigation()
        }
        //分享
        tv_share.setOnClickListener {
            // The share screen always gets the fixed id "2", not any loaded value.
            ARouter.getInstance().build("/index/WorkerShareActivity").withString("id", "2").navigation()
        }
        //我的队伍
        tv_my_team.setOnClickListener {
            ARouter.getInstance().build("/index/WorkerTeamActivity").navigation()
        }
        //我的工人
        tv_my_worker.setOnClickListener {
            ARouter.getInstance().build("/index/AgentMyWorkerActivity")
                .withString("id", agent_id).navigation()
        }
        //区域定价管理
        tv_my_price.setOnClickListener {
            // The cached address goes under "content", and the province, city and area ids go
            // under "id", "id1" and "id2" in that order.
            ARouter.getInstance().build("/index/AgentRegionalPricingActivity")
                    .withString("content", address)
                .withString("id", province_id)
                .withString("id1", city_id)
                .withString("id2", area_id).navigation()
        }
    }

    override fun doAgentInfo(data: AgentInfoEntity) {
        // Each value is stored as text with toString(), because the routes pass them with
        // withString.
        agent_id = data.agent_id.toString()
        address = data.address.toString()
        province_id = data.province_id.toString()
        city_id = data.city_id.toString()
        area_id = data.area_id.toString()
        // The avatar comes from the logged-in user held by LoginManger, not from the agent info.
        GlideImageUtil.loadCenterCropImage(this, LoginManger.getUserEntity().avatar, tv_photo)
        tv_uid.text = "代理商编号:" + data.agent_no
        tv_address.text = "代理区域：" + data.address

    }

    override fun setTitleTxt(): String {
        return "我是代理商"
    }
}
