/*
 * Worker home screen. It shows the photo, worker number and current status, and links to the
 * order, share, address, guide, team and verification screens. initView asks the presenter for
 * washerMsg. doWasherMsg fills the header, stores area_id in areCode, and switches the visibility
 * of tv_xiaban and tv_shangban according to work_status. A tv_xiaban tap goes through a check: it
 * calls location, and doLocation either offers to set a service address when number is 0 or sends
 * workStatus("1"). A tv_shangban tap sends workStatus("0") directly.
 */
package com.app.index.ui.page.worker

import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.index.R
import com.app.index.entity.WorkerInfoEntity
import com.app.index.ui.contract.WorkerContract
import com.app.index.ui.presenter.WorkerPresenter
import com.caltezo.base.MvpActivity
import com.caltezo.utils.GlideImageUtil
import com.caltezo.utils.Toa
import com.caltezo.widget.CircleImageView
import com.caltezo.widget.MyAlertDialog

@Route(path = "/index/WorkerActivity")
class WorkerActivity : MvpActivity<WorkerContract.Presenter, WorkerContract.MvpView>(), WorkerContract.MvpView {
    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun getMvpView(): WorkerContract.MvpView {
        return this
    }

    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }

    override fun createPresenter(): WorkerContract.Presenter {
        return WorkerPresenter()
    }

    override fun layoutResID(): Int {
        return R.layout.index_actity_wash_car_me

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Nothing on screen is filled until doWasherMsg arrives, including areCode.
        mvpPresenter?.washerMsg()
    }

    override fun OnClickListener() {
        findViewById<TextView>(R.id.tv_xiaban).setOnClickListener {
            mvpPresenter?.location()
        }
        findViewById<TextView>(R.id.tv_shangban).setOnClickListener {
            mvpPresenter?.workStatus("0")
        }
        findViewById<TextView>(R.id.tv_order).setOnClickListener {
            ARouter.getInstance().build("/index/WorkerOrderActivity").navigation()
        }
        findViewById<TextView>(R.id.tv_share).setOnClickListener {
            // The share screen always receives id "1".
            ARouter.getInstance().build("/index/WorkerShareActivity").withString("id","1").navigation()
        }
        findViewById<TextView>(R.id.tv_address).setOnClickListener {
            // Before doWasherMsg has run, this sends the empty default of areCode.
            ARouter.getInstance().build("/index/WorkerAddressActivity").withString("id", areCode).navigation()
        }
        findViewById<TextView>(R.id.tv_xinshou).setOnClickListener {
            ARouter.getInstance().build("/index/WorkerKnowledgeActivity").navigation()
        }
        findViewById<TextView>(R.id.tv_my_team).setOnClickListener {
            ARouter.getInstance().build("/index/WorkerTeamActivity").navigation()
        }
        findViewById<TextView>(R.id.tv_renzheng).setOnClickListener {
            ARouter.getInstance().build("/index/WorkerMyAuthenticationActivity").navigation()
        }

    }

    /**
     * A number of 0 means no service address is set. The dialog opens the address screen without
     * passing areCode, unlike tv_address. Any other value, negative included, sets the status to
     * "1".
     */
    override fun doLocation(number: Int) {
        if (number == 0) {
            MyAlertDialog(this).builder().setMsg("当前尚未设置服务地址,是否去设置?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去设置") { ARouter.getInstance().build("/index/WorkerAddressActivity").navigation() }
                    .show()
        } else {
            mvpPresenter?.workStatus("1")
        }
    }
    /**
     * Holds area_id as text for the address screen.
     */
    private var areCode:String  = ""
    override fun doWasherMsg(data: WorkerInfoEntity) {
        GlideImageUtil.loadCenterCropImage(this,data.photo,findViewById<CircleImageView>(R.id.img))
        findViewById<TextView>(R.id.worker_id).text = "洗车工编号: ${data.washer_no}"
        areCode = data.area_id.toString()
        // Any work_status other than "0", including null, is shown as taking orders.
        if (data.work_status == "0"){
            findViewById<TextView>(R.id.tv_dangqianzhuangtai).text = "当前状态:休息中"
            val  xiaban = findViewById<TextView>(R.id.tv_xiaban)
            // In each branch the two setGone calls take opposite flags, so the two buttons always
            // switch together.
            setGone(xiaban,true)

            val  shangban = findViewById<TextView>(R.id.tv_shangban)
            setGone(shangban,false)
        }else{
            // Here tv_xiaban and tv_shangban receive the opposite flags to the resting branch.
            findViewById<TextView>(R.id.tv_dangqianzhuangtai).text = "当前状态:接单中"
            val  xiaban = findViewById<TextView>(R.id.tv_xiaban)
            setGone(xiaban,false)

            val  shangban = findViewById<TextView>(R.id.tv_shangban)
            setGone(shangban,true)
        }
    }

    override fun setTitleTxt(): String {
        return "我是洗车工"
    }
}
