/*
 * Lists the user's vehicles, with pull-to-refresh and paging handled by BaseListActivity and pages
 * loaded through the presenter's userCarsIndex. Loaded lists arrive in getCarsList and go to
 * doSucNew. Both doSuccess and an EventBus event with code 38 trigger refresh. Tapping a row's
 * content posts its CarsIndexEntity with code 37 and finishes. A row's menu asks for confirmation
 * before calling delCarsIndex with that row's id.
 */
package com.app.index.ui.page

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.app.index.R
import com.app.index.entity.CarsIndexEntity
import com.app.index.ui.adapter.VehicleInfoAdapter
import com.app.index.ui.contract.VehiclInfoListContract
import com.app.index.ui.presenter.VehicleInfoListPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caltezo.base.BaseListActivity
import com.caltezo.utils.Toa
import com.caltezo.utils.eventbus.EventBusEvent
import com.caltezo.utils.eventbus.EventBusUtils
import com.caltezo.widget.EmptyView
import com.caltezo.widget.MyAlertDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VehicleInfoListActivity :
        BaseListActivity<CarsIndexEntity, VehiclInfoListContract.Presenter, VehiclInfoListContract.MvpView>(),
        VehiclInfoListContract.MvpView {


    private var mAdapter = VehicleInfoAdapter(null)
    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun getMvpView(): VehiclInfoListContract.MvpView = this

    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }

    override fun createPresenter(): VehiclInfoListContract.Presenter {
        return VehicleInfoListPresenter()
    }

    override fun layoutResID(): Int {
        return R.layout.index_actity_search_vehicle_infomercial
    }

    override fun initView(savedInstanceState: Bundle?) {
        getInitView(findViewById<SwipeRefreshLayout>(R.id.swipe_layout), findViewById<RecyclerView>(R.id.rv_list))
    }

    override fun getEmptyView(): EmptyView? = EmptyView(this, R.mipmap.home_img_novehicle, "暂无车辆信息")

    override fun getAdapter(): BaseQuickAdapter<CarsIndexEntity, *> = mAdapter

    override fun getData() {
        // pager is inherited from BaseListActivity and forwarded unchanged.
        mvpPresenter?.userCarsIndex(pager)
    }

    override fun getCarsList(list: List<CarsIndexEntity>?) {
        doSucNew(list)
    }

    /**
     * Reloads the list through refresh instead of editing the adapter in place.
     */
    override fun doSuccess() {
        refresh()
    }

    override fun OnClickListener() {
        mAdapter.onClickListener = object : VehicleInfoAdapter.OnClickListener {
            override fun onContentClick(item: CarsIndexEntity) {
                EventBusUtils.sendEvent(EventBusEvent(37, item))
                finish()
            }

            // position is captured when the menu is tapped and read again only when the user
            // confirms.
            override fun onMenuClick(position: Int) {
                MyAlertDialog(this@VehicleInfoListActivity).builder()
                        .setMsg("确定删除该车辆吗？")
                        .setNegativeButton("取消") {
                            // Both buttons close the open swipe menu so the row returns to its
                            // normal state.
                            mAdapter.closeOpenMenu()
                        }
                        .setPositiveButton("确定") {
                            mAdapter.closeOpenMenu()
                            // The !! throws if the entity has no id. The row is not removed
                            // locally, so the list changes only when a later refresh runs.
                            mvpPresenter?.delCarsIndex(mAdapter.data[position].id!!)
                        }.show()

            }
        }



        // Opens the add-vehicle route. The list is not reloaded here; it reloads on a code 38
        // event.
        findViewById<TextView>(R.id.tv_add_vehicle).setOnClickListener {
            ARouter.getInstance().build("/index/AddVehicleInfoActivity")
                    .navigation()

        }
    }

    /**
     * Left empty because row taps go through the adapter's onClickListener set above.
     */
    override fun itemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }

    override fun itemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }

    /**
     * ThreadMode.MAIN makes refresh run on the UI thread, whichever thread posts code 38. Other
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainThread(eventBusEvent: EventBusEvent<*>) {
        when (eventBusEvent.code) {
            38 -> {
                refresh()
            }
        }
    }

    override fun getNeedEvenBus(): Boolean = true

    override fun setTitleTxt(): String = "车辆信息列表"
}
