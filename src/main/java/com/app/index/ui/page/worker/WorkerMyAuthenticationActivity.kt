/*
 * Shows the signed-in worker's authentication details and lets the worker apply to quit. On view
 * creation the presenter is asked to load the data, and doSuccess fills the photo, both card
 * images and the text fields from the returned WorkerInfoEntity. Tapping submit opens a
 * RetreatApplicationFragment, whose success callback hands the entered text to the presenter's
 * quitApply. The status field decides the submit button's visibility flag and the right-hand title
 * text.
 */
package com.app.index.ui.page.worker

import android.os.Bundle
import com.app.index.R
import com.app.index.entity.WorkerInfoEntity
import com.app.index.ui.contract.WorkerMYAuthenticationContract
import com.app.index.ui.fragment.RetreatApplicationFragment
import com.app.index.ui.presenter.WorkerMyAuthenticationPresenter
import com.caltezo.base.MvpActivity
import com.caltezo.utils.GlideImageUtil
import com.caltezo.utils.Toa
import kotlinx.android.synthetic.main.index_actity_worker_authentication_my.*

class WorkerMyAuthenticationActivity : MvpActivity<WorkerMYAuthenticationContract.Presenter, WorkerMYAuthenticationContract.MvpView>(), WorkerMYAuthenticationContract.MvpView {
    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun getMvpView() = this
    override fun doFail(throwable: Throwable) = defOnError(throwable)
    override fun doMsg(msg: String) = Toa.showToast(msg)
    override fun createPresenter(): WorkerMYAuthenticationContract.Presenter = WorkerMyAuthenticationPresenter()
    override fun layoutResID(): Int = R.layout.index_actity_worker_authentication_my
    override fun setTitleTxt(): String = "我的认证"
    override fun initView(savedInstanceState: Bundle?) {
        // The load starts only if mvpPresenter is non-null; otherwise the screen stays empty.
        mvpPresenter?.washering()
    }

    override fun OnClickListener() {

        tv_submit.setOnClickListener {
            // A fresh fragment and listener are created on every tap, so earlier dialogs keep no
            // callback state.
            val fragment = RetreatApplicationFragment()
            fragment.setOnSuccessClickListener(object : RetreatApplicationFragment.OnSuccessClickListener {
                override fun OnSuccess(content: String) {
                    // The text the worker confirmed in the dialog is passed unchanged as the quit
                    // reason.
                    mvpPresenter?.quitApply(content)
                }
            })
            fragment.show(supportFragmentManager, "")
        }
    }


    override fun doSuccess(data: WorkerInfoEntity?) {
        GlideImageUtil.loadCenterCropImage(this, data?.photo, img_photo)
        GlideImageUtil.loadFitCenterImage(this, data?.card_pic, img1)
        GlideImageUtil.loadFitCenterImage(this, data?.card_pic_back, img2)
        worker_name.text = data?.realname
        tv_tel.text = data?.mobile
        tv_id_card.text =data?.id_card
        // Any value other than "1", including a null entity or null sex, shows 女.
        tv_sex.text=if(data?.sex=="1") "男" else "女"
        tv_address.text=data?.address
        // With a null entity or deposit, string concatenation displays "￥null".
        tv_money.text="￥"+ data?.deposit_money
        // The flag passed is false only when status is exactly "4"; every other status, and null
        // data, passes true.
        setGone(tv_submit, data?.status!="4")
        // Only statuses "4" and "6" change the right-hand text; any other status leaves it as it
        // was.
        if (data?.status == "4") setRightTxt("退出审核中")
        else if(data?.status == "6") setRightTxt("退出审核失败")
    }
}
