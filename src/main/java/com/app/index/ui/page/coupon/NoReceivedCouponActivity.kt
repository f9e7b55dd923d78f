/*
 * Shows a paged list of coupons that can still be claimed, and lets the user claim one from a
 * child view in its row. getData requests the page held in pager, and doSuccess hands each page to
 * doSucNew in the base list. A child click sends the row's couponId to the presenter's conpon
 * call. When getNewConpon is called back, refresh is called on the base list. The right title
 * button opens the claimed-coupons screen.
 */
package com.app.index.ui.page.coupon

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.index.R
import com.app.index.entity.CouponEntity
import com.app.index.entity.NewConponEntity
import com.app.index.ui.adapter.NoReceivedCouponAdapter
import com.app.index.ui.contract.NoReceivedCouponContract
import com.app.index.ui.presenter.NoReceivedCouponPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caltezo.base.BaseListActivity
import com.caltezo.utils.Toa
import com.caltezo.widget.EmptyView

@Route(path = "/index/NoReceivedCouponActivity")
class NoReceivedCouponActivity : BaseListActivity<CouponEntity, NoReceivedCouponContract.Presenter, NoReceivedCouponContract.MvpView>(), NoReceivedCouponContract.MvpView {
    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun getMvpView(): NoReceivedCouponContract.MvpView {
        return this
    }

    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }

    override fun createPresenter(): NoReceivedCouponContract.Presenter {
        return NoReceivedCouponPresenter()
    }

    override fun layoutResID(): Int {
        return R.layout.index_activity_coupon_no_received
    }

    override fun initView(savedInstanceState: Bundle?) {
        getInitView(findViewById(R.id.swipe_layout), findViewById(R.id.rv_list))
    }

    /**
     * Registers nothing itself. Row input arrives through itemClick and itemChildClick instead.
     */
    override fun OnClickListener() {

    }

    override fun setRightTxt(): String {
        return "已领优惠券"
    }

    override fun setTitleTxt(): String {
        return "领券中心"
    }

    override fun setRightClick() {
        super.setRightClick()
        // The target path sits in the /app group, not this module's /index group.
        ARouter.getInstance().build("/app/CouponListActivity").navigation()
    }

    /**
     * Tapping the row body does nothing. Only child views act.
     */
    override fun itemClick(baseQuickAdapter: BaseQuickAdapter<*,*>?, view: View?, position: Int) {
    }

    override fun itemChildClick(baseQuickAdapter: BaseQuickAdapter<*,*>?, view: View?, position: Int) {
        // The clicked view is not checked, so any child view that the adapter registers for clicks
        // triggers a claim.
        val entity = baseQuickAdapter?.data?.get(position) as CouponEntity
        mvpPresenter?.conpon(entity.couponId.toString())
    }

    override fun getEmptyView(): EmptyView {
        return EmptyView(this, R.mipmap.home_msg_img_coupon, "当前暂无优惠券")
    }

    override fun getAdapter(): BaseQuickAdapter<CouponEntity, *> {
        return mAdapter
    }

    private var mAdapter = NoReceivedCouponAdapter(null)
    override fun getData() {
        // pager is not declared in this class. It is the page counter the base list passes along.
        mvpPresenter?.getCouponsByUid(pager)
    }

    override fun doSuccess(list: List<CouponEntity>?) {
        doSucNew(list)
    }

    /**
     * The returned entity is not read. Only the reload is needed.
     */
    override fun getNewConpon(data: NewConponEntity) {
        refresh()
    }
}
