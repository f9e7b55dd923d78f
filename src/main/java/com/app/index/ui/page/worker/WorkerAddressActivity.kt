/*
 * Shows the worker's service addresses in a list and lets the user set a default, edit or delete
 * an entry, or add a new one. initView asks the presenter for the addresses, and the presenter
 * replies through doLocation. Both the add and edit actions open the address chooser route. The
 * chosen PoiItem comes back as an EventBus event, which is forwarded to editLocation. The id field
 * links the two halves: the click handler must set it before the chooser's event arrives, and the
 * event handler reads it.
 */
package com.app.index.ui.page.worker

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.PoiItem
import com.app.index.R
import com.app.index.entity.WorkerAddressEntity
import com.app.index.ui.adapter.WorkerAddressAdapter
import com.app.index.ui.contract.WorkerAddressContract
import com.app.index.ui.presenter.WorkerAddressPresenter
import com.caltezo.base.MvpActivity
import com.caltezo.utils.Toa
import com.caltezo.utils.eventbus.EventBusEvent
import kotlinx.android.synthetic.main.index_actity_worker_address.*
import org.greenrobot.eventbus.Subscribe

class WorkerAddressActivity : MvpActivity<WorkerAddressContract.Presenter, WorkerAddressContract.MvpView>(), WorkerAddressContract.MvpView {

    /**
     * These MVP view callbacks send the presenter's loading, failure and message signals to the
     * base activity's running dialog, its default error handler and a toast.
     */
    override fun showLoading() = showRunningDialog()

    override fun hideLoading() = dismissRunningDialog()

    override fun getMvpView(): WorkerAddressContract.MvpView = this

    override fun doFail(throwable: Throwable) = defOnError(throwable)

    override fun doMsg(msg: String) = Toa.showToast(msg)

    override fun createPresenter(): WorkerAddressContract.Presenter = WorkerAddressPresenter()
    /**
     * Filled by the ARouter injector from the "id" intent extra, and passed on unchanged as "id"
     * to the chooser in both the add and edit flows.
     */
    @JvmField
    var areCode: String? = ""//地区id

    override fun layoutResID(): Int = R.layout.index_actity_worker_address

    /**
     * The adapter starts with no data; rows only arrive through doLocation.
     */
    private var mAdapter = WorkerAddressAdapter(null)
    /**
     * Address id for the current chooser flow: "" after an add click, the row's id after an edit
     * click. It stays until the next click overwrites it.
     */
    private var id = ""
    override fun initView(savedInstanceState: Bundle?) {
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        // The address list comes back asynchronously in doLocation.
        getMvpPresenter()?.location()
    }

    override fun OnClickListener() {
        tv_add_address.setOnClickListener {
            id = ""
            ARouter.getInstance().build("/index/ChooseAddressActivity").withString("id", areCode)
                    .withInt("id1", 2).navigation()
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as WorkerAddressEntity
            when (view.id) {
                // A presenter request is sent only when the row has an id, but the row's
                // highlighting changes locally in any case and does not wait for the request's
                // result.
                R.id.tv_check2 -> {
                    item.id?.let {
                        getMvpPresenter()?.defaultLocation(it)
                    }

                    mAdapter.setShowType(position)
                    mAdapter.notifyDataSetChanged()
                }
                R.id.tv_edit -> {
                    // A row with a null id is edited with "", the same id the add flow sends.
                    id = item.id ?: ""
                    ARouter.getInstance().build("/index/ChooseAddressActivity").withString("id", areCode)
                            .withInt("id1", 2).navigation()
                }
                R.id.tv_del -> {
                    // Rows without an id are ignored, and no row is removed from the adapter here.
                    item.id?.let {
                        getMvpPresenter()?.delLocation(it)
                    }
                }
            }
        }
    }

    override fun doLocation(list: List<WorkerAddressEntity>?) {
        // The list is replaced as a whole, not appended.
        mAdapter.setNewData(list)
    }


    override fun getNeedEvenBus(): Boolean {
        return true
    }

    //接收消息处理
    @Subscribe
    fun onEventMainThread(event: EventBusEvent<*>) {
        // Only events whose code is 42 are handled; all others are ignored.
        if (event.code == 42) {
            val info = event.data as PoiItem?
            val location = "${info?.cityName}${info?.adName}${info?.snippet}"
            // Longitude and latitude are sent as strings, and a missing city code, ad code or
            // title becomes "". The id is the one stored by the last add or edit click.
            getMvpPresenter()?.editLocation(id, info?.latLonPoint?.longitude.toString(), info?.latLonPoint?.latitude.toString(), info?.cityCode
                    ?: "", info?.adCode ?: "", location, info?.title ?: "")
        }
    }

    /**
     * The title text is fixed.
     */
    override fun setTitleTxt(): String = "服务地址"
}
