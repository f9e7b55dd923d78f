/*
 * Screen for posting an evaluation with two star ratings, a text and up to a set number of photos.
 * initView binds a grid adapter to a photo-path list that always ends in an empty-string entry.
 * OnClickListener then wires photo picking and removal through that adapter, live score labels for
 * both star bars, and submission through the presenter. When the presenter reports success,
 * doSuccess closes the screen and broadcasts an event bus event.
 */
package com.app.index.ui.page

import android.Manifest
import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.GridLayoutManager

import com.app.index.R
import com.app.index.ui.adapter.ImgAdapter
import com.app.index.ui.contract.EvaluationContract
import com.app.index.ui.presenter.EvaluationPresenter
import com.caltezo.base.MvpActivity
import com.caltezo.utils.PictureSelectorUtil
import com.caltezo.utils.Toa
import com.caltezo.utils.eventbus.EventBusEvent
import com.caltezo.utils.eventbus.EventBusUtils
import com.caltezo.widget.StarBar
import com.caltezo.widget.getactivity.PermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.android.synthetic.main.index_activity_order_evaluation.*

class EvaluationDetailActivity : MvpActivity<EvaluationContract.Presenter, EvaluationContract.MvpView>(), EvaluationContract.MvpView {

    companion object{
        /**
         * Passed to the picture selector together with the current selection each time the album
         * is opened.
         */
        private const val PHOTO_NUM = 10
    }
    // Picked media, kept in the same order as the leading entries of photoPath, so index i in both
    // lists refers to the same photo.
    var selectData = arrayListOf<LocalMedia>()

    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun getMvpView(): EvaluationContract.MvpView {
        return this
    }

    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }

    override fun createPresenter(): EvaluationContract.Presenter {
        return EvaluationPresenter()
    }

    override fun layoutResID(): Int {
        return R.layout.index_activity_order_evaluation
    }

    // 由 EvaluationDetailActivity$$ARouter$$Autowired 从 Intent 的 "id" 注入
    @JvmField
    var id_2:String? = ""
    /**
     * 视图初始化
     *
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Shows the photos four to a row.
        rv_list.layoutManager = GridLayoutManager(this,4)
        rv_list.adapter = mAdapter
        mAdapter.setShowClose(true)
        // The empty-string entry sits after all real paths, so photoPath always has one more entry
        // than selectData.
        photoPath.add("")
        mAdapter.setNewData(photoPath)
        starBar.setCanCheckMark(true)
        starBar.setIntegerMark(true)
        starBar.setStarMark(0f)
        starBar1.setCanCheckMark(true)
        starBar1.setIntegerMark(true)
        starBar1.setStarMark(0f)
        // Both bars start at 0f, so both labels first read "0.0分".
        fenshu.text = starBar.getStarMark().toString() + "分"
        fenshu1.text = starBar1.getStarMark().toString() + "分"
    }

    private var photoPath = mutableListOf<String>()
    // The adapter is built on the same photoPath list, and setNewData is always given that same
    // list after it changes.
    private val mAdapter: ImgAdapter = ImgAdapter(photoPath)

    /**
     * 添加监听器
     *
     */
    override fun OnClickListener() {
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.ll_check -> {
                    XXPermissions.with(this)
                            .permission(Manifest.permission.CAMERA)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .request(object : PermissionCallback(){
                                override fun onGranted(granted: MutableList<String>, all: Boolean) {
                                    super.onGranted(granted, all)
                                    // The album opens only when every requested permission was
                                    // granted; a partial grant does nothing here.
                                    if (all) {
                                        PictureSelectorUtil.showPictureSelectorPhotoAlbumOfImage(this@EvaluationDetailActivity, PHOTO_NUM, selectData, object :
                                                OnResultCallbackListener<LocalMedia> {
                                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                                //结果回调
                                                if (result != null && result.size >= 1) {
                                                    selectData.clear()
                                                    selectData.addAll(result)
                                                    // photoPath is rebuilt from selectData so its order
                                                    // matches the selection again.
                                                    photoPath.clear()
                                                    selectData.forEach {
                                                        // TextUtils.isEmpty also covers null, so a missing
                                                        // realPath falls back to availablePath.
                                                        photoPath.add(if (!TextUtils.isEmpty(it.realPath)) it.realPath else it.availablePath)
                                                    }
                                                    // Restores the trailing empty entry after the
                                                    // rebuild.
                                                    photoPath.add("")
                                                    mAdapter.setNewData(photoPath)
                                                }
                                            }

                                            override fun onCancel() {
                                            }
                                        })
                                    }
                                }
                            })
                }
                R.id.img_close -> {
                    // Removes from photoPath first; selectData is only trimmed when the position
                    // lies within it, e.g. with 3 photos (4 entries), position 3 is past
                    // selectData and touches only photoPath.
                    photoPath.removeAt(position)
                    if (position < selectData.size) selectData.removeAt(position)
                    mAdapter.setNewData(photoPath)
                }
            }
        }

        starBar.setOnStarChangeListener(object : StarBar.OnStarChangeListener {
            override fun onStarChange(mark: Float) {
                // The label shows the raw float, e.g. a mark of 4 reads "4.0分".
                fenshu.text = mark.toString() + "分"
            }
        })
        starBar1.setOnStarChangeListener(object : StarBar.OnStarChangeListener {
            override fun onStarChange(mark: Float) {
                fenshu1.text = mark.toString() + "分"
            }
        })

        // 评分文本截掉末尾两个字符后提交
        tv_submit.setOnClickListener {
            // Sends the path list including its trailing empty entry, and each star mark cut to a
            // whole number as text, e.g. 4.0 becomes "4".
            mvpPresenter?.getEvaluate(id_2,et_content.text.toString(),photoPath,"carwashOrder",starBar.getStarMark().toInt().toString(),starBar1.getStarMark().toInt().toString())
        }
    }

    override fun doSuccess() {
        // The activity finishes before event 43 is sent on the event bus.
        finish()
        EventBusUtils.sendEvent(EventBusEvent<Any>(43))
    }

    override fun setTitleTxt(): String {
        return "发表评价"
    }


}
