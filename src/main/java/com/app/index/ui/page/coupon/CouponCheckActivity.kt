/*
 * Lets the user pick one usable coupon and hands the choice back through an EventBus event with
 * code 41. getData asks the presenter for coupons against price. doSuccess keeps only entries
 * whose is_useable is "1", preselects the first of them and passes the list to the base list. Row
 * taps update entity and the adapter's highlighted position. The submit button posts entity, and
 * the back button posts null.
 */
package com.app.index.ui.page.coupon

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.index.R
import com.app.index.entity.MyCouponEntity
import com.app.index.ui.adapter.CouponCheckAdapter
import com.app.index.ui.contract.CouponCheckContract
import com.app.index.ui.presenter.CouponCheckPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caltezo.base.BaseListActivity
import com.caltezo.utils.Toa
import com.caltezo.utils.eventbus.EventBusEvent
import com.caltezo.utils.eventbus.EventBusUtils
import com.caltezo.widget.EmptyView

@Route(path = "/index/CouponCheckActivity")
class CouponCheckActivity : BaseListActivity<MyCouponEntity, CouponCheckContract.Presenter, CouponCheckContract.MvpView>(), CouponCheckContract.MvpView {
    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun getMvpView(): CouponCheckContract.MvpView {
        return this
    }

    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }

    override fun createPresenter(): CouponCheckContract.Presenter {
        return CouponCheckPresenter()
    }

    override fun layoutResID(): Int {
        return R.layout.index_activity_coupon_check
    }

    override fun initView(savedInstanceState: Bundle?) {
        getInitView(findViewById(R.id.swipe_layout), findViewById(R.id.rv_list))
    }

    override fun OnClickListener() {
        findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            // 41: coupon selection result event
            EventBusUtils.sendEvent(EventBusEvent(41, entity))
            finish()
        }
    }
    /**
     * Holds the current pick. It is null until a usable coupon arrives or a row is tapped, and
     * submit then sends null.
     */
    private var entity: MyCouponEntity? = null
    /**
     * The ARouter injector writes the "id" intent extra straight into this field, so it must stay
     * a public Java field. If the extra is absent it becomes null, and getData falls back to "0".
     */
    @JvmField
    var price: String? = "0"

    override fun setLeftClick() {
        super.setLeftClick()
        EventBusUtils.sendEvent(EventBusEvent(41, null))
    }

    override fun itemClick(baseQuickAdapter: BaseQuickAdapter<*,*>?, view: View?, position: Int) {
        // The nullable cast lets a null adapter or null data give a null pick instead of throwing.
        entity = baseQuickAdapter?.data?.get(position) as MyCouponEntity?
        mAdapter.setPosition(position)
        // A full refresh is used so that the row that was highlighted before also redraws.
        mAdapter.notifyDataSetChanged()
    }

    override fun itemChildClick(baseQuickAdapter: BaseQuickAdapter<*,*>?, view: View?, position: Int) {
    }
    override fun setTitleTxt(): String {
        return "选择优惠券"
    }


    override fun getEmptyView(): EmptyView {
        return EmptyView(this, R.mipmap.home_msg_img_coupon, "当前暂无优惠券")
    }

    override fun getAdapter(): BaseQuickAdapter<MyCouponEntity, *> {
        return mAdapter
    }

    private var mAdapter = CouponCheckAdapter(null)
    override fun getData() {
        mvpPresenter?.getMyCoupon(price ?: "0")
    }

    override fun doSuccess(list: List<MyCouponEntity>?) {
        // A null or empty result returns early, so entity and the adapter's list keep whatever
        // they held before.
        if (list.isNullOrEmpty()) return
        val l = mutableListOf<MyCouponEntity>()

        for (index in 0 until list.size) {
            list[index].let { if (it.is_useable == "1") l.add(it) }
        }
        // For example, three coupons with is_useable "0", "1", "1" leave two in l, and entity
        // becomes the second coupon received. If none is usable, entity becomes null.
        entity = l.firstOrNull()
        mAdapter.setPosition(0)
        doSuc(l, 0)
    }

}
