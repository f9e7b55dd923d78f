package com.app.mine

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.app.mine.ui.contract.MineContract
import com.app.mine.ui.presenter.MinePresenter
import com.caltezo.base.MvpFragment
import com.caltezo.entity.UserEntity
import com.caltezo.utils.GlideImageUtil
import com.caltezo.utils.Toa
import com.caltezo.utils.eventbus.EventBusEvent
import com.caltezo.widget.CircleImageView
import com.caltezo.widget.MyAlertDialog
import org.greenrobot.eventbus.Subscribe

class MineFragment : MvpFragment<MineContract.Presenter, MineContract.MvpView>(),MineContract.MvpView{
    private var tel:String=""

    private var entity: UserEntity? = null

    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun getMvpView(): MineContract.MvpView {
        return this
    }

    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }

    override fun createPresenter(): MineContract.Presenter {
        return MinePresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_fragment_mine
    }


    override fun initView(contentView: View) {
        OnClickListener()
        getMvpPresenter()?.getUnReadCount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getMvpPresenter()?.getUserInfo()
    }

    fun OnClickListener(){
        //消息
        requireView().findViewById<FrameLayout>(R.id.fl_message).setOnClickListener { ARouter.getInstance().build("/mine/MessageManagementActivity").navigation() }
        //拆洗
        requireView().findViewById<FrameLayout>(R.id.fl_wash_order).setOnClickListener { ARouter.getInstance().build("/index/WashOrderActivity").navigation() }
        //商城订单
        requireView().findViewById<TextView>(R.id.tv_shop_order).setOnClickListener { ARouter.getInstance().build("/app/MyOrderActivity").navigation() }
        //设置
        requireView().findViewById<ImageView>(R.id.img_setting).setOnClickListener { ARouter.getInstance().build("/app/SettingActivity").navigation() }
        //个人信息
        requireView().findViewById<TextView>(R.id.tv_name).setOnClickListener { ARouter.getInstance().build("/app/PersonalInfoActivity").navigation() }
        requireView().findViewById<CircleImageView>(R.id.img_avatar).setOnClickListener { ARouter.getInstance().build("/app/PersonalInfoActivity").navigation() }
        //地址
        requireView().findViewById<TextView>(R.id.tv_address).setOnClickListener { ARouter.getInstance().build("/app/AddressListActivity").navigation() }
        //增值服务
        requireView().findViewById<TextView>(R.id.tv_zengzhifuwu).setOnClickListener { ARouter.getInstance().build("/index/NoReceivedCouponActivity").navigation() }
        //钱包管理
        requireView().findViewById<TextView>(R.id.tv_wallet).setOnClickListener { ARouter.getInstance().build("/app/MyWalletActivity").navigation() }
        //收藏
        requireView().findViewById<TextView>(R.id.tv_account_management).setOnClickListener { ARouter.getInstance().build("/app/CollectionActivity").navigation() }
        //意见反馈
        requireView().findViewById<TextView>(R.id.tv_suggest).setOnClickListener { ARouter.getInstance().build("/app/FeedBackActivity").navigation() }
        //打电话
        requireView().findViewById<TextView>(R.id.tv_tel).setOnClickListener {
            MyAlertDialog(context).builder().setMsg("是否拨打$tel?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") {
                    val intent = Intent(Intent.ACTION_DIAL)
                    val data = Uri.parse("tel:" + tel)
                    intent.data = data
                    startActivity(intent)
                }.show()
        }
        //联系客服
        requireView().findViewById<TextView>(R.id.tv_im).setOnClickListener {

        }
        //洗车工
        requireView().findViewById<TextView>(R.id.tv_xichegong).setOnClickListener {
            if (entity?.agent?.status == 2 || entity?.agent?.status == 4 || entity?.agent?.status == 6) {
                MyAlertDialog(context).builder().setTitle("温馨提示")
                    .setMsg("您已经是代理商身份,不可申请洗车工")
                    .setPositiveButton("确定") {
                    }.show()
            } else if (entity?.washer?.status == 7) {
                MyAlertDialog(context).builder().setTitle("温馨提示")
                    .setMsg("该账号已经被禁用,请联系管理员")
                    .setPositiveButton("确定") {
                    }.show()
            } else if (entity?.washer?.status == 2 || entity?.washer?.status == 4 || entity?.washer?.status == 6){
                ARouter.getInstance().build("/index/WorkerActivity").navigation()
            } else {
                MyAlertDialog(context).builder().setTitle("温馨提示")
                    .setMsg("您尚未通过洗车工认证，需通过认证\n后方可查看该栏目页面！")
                    .setNegativeButton("返回", null)
                    .setPositiveButton("去认证") {
                        ARouter.getInstance().build("/index/WorkerAuthenticationActivity").navigation()
                    }.show()
            }
        }
        //代理商
        requireView().findViewById<TextView>(R.id.tv_dailishang).setOnClickListener {
            if (entity?.washer?.status == 2 || entity?.washer?.status == 4 || entity?.washer?.status == 6) {
                MyAlertDialog(context).builder().setTitle("温馨提示")
                    .setMsg("您已经是洗车工身份,不可申请代理商")
                    .setPositiveButton("确定") {
                    }.show()
            } else if (entity?.agent?.status == 7) {
                MyAlertDialog(context).builder().setTitle("温馨提示")
                    .setMsg("该账号已经被禁用,请联系管理员")
                    .setPositiveButton("确定") {
                    }.show()
            } else if (entity?.agent?.status == 2 || entity?.agent?.status == 4 || entity?.agent?.status == 6) {
                ARouter.getInstance().build("/index/AgentActivity").navigation()
            } else {
                MyAlertDialog(context).builder().setTitle("温馨提示")
                    .setMsg("您尚未通过代理商认证，需通过认证\n后方可查看该栏目页面！")
                    .setNegativeButton("返回", null)
                    .setPositiveButton("去认证") {
                        ARouter.getInstance().build("/index/AgentAuthenticationActivity").navigation()
                    }.show()
            }
        }
    }

    override fun doUserInfo(data: UserEntity?,t:String) {
        tel=t
        entity=data

        view?.findViewById<TextView>(R.id.tv_name)?.text =data?.username
        view?.findViewById<CircleImageView>(R.id.img_avatar)?.let {
            GlideImageUtil.loadCenterCropImage(context, data?.avatar, it)
        }
        if (data!=null) {
            val role= data.role
            setGone(view?.findViewById<View>(R.id.tv_stauts),false)

            when (role) {
                1 -> view?.findViewById<TextView>(R.id.tv_stauts)?.text = "用户"
                2 -> view?.findViewById<TextView>(R.id.tv_stauts)?.text = "代理商"
                3 -> view?.findViewById<TextView>(R.id.tv_stauts)?.text = "洗车工"
                4 -> view?.findViewById<TextView>(R.id.tv_stauts)?.text = "分公司"
                5 -> view?.findViewById<TextView>(R.id.tv_stauts)?.text = "业务员"
                6 -> view?.findViewById<TextView>(R.id.tv_stauts)?.text = "省代"
                7 -> view?.findViewById<TextView>(R.id.tv_stauts)?.text = "市代"
            }
        }
    }

    override fun doUnReadCount(number: Int) {
        setGone(view?.findViewById<View>(R.id.tv_number),number>0)
        view?.findViewById<TextView>(R.id.tv_number)?.text =if (number<=99) number.toString() else "99"
    }

    @Subscribe()
    fun onEventThread(eventBusEvent: EventBusEvent<*>) {
        when (eventBusEvent.code) {
            8, 10,21 -> {
                getMvpPresenter()?.getUserInfo()
            }
            45->{
                getMvpPresenter()?.getUnReadCount()
            }
        }
    }

    override fun getNeedEventBus(): Boolean {
        return true
    }

}
