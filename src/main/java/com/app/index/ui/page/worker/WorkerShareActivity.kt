/*
 * Shows an invitation poster with a QR code for a share link, and lets the user share the link or
 * save the poster as a JPEG. initView asks the presenter for the poster data. doSuccess, the
 * presenter's success callback, loads the poster, stores the link in url, draws the QR code and
 * only then wires up the save button. Saving draws the ScrollView into a bitmap, writes it under
 * SDCardPaths.IMAGE_PATH and asks the media scanner to index the file. The right-hand title button
 * shares url, which stays empty until doSuccess has run.
 */
package com.app.index.ui.page.worker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.widget.ImageView
import android.widget.ScrollView
import com.app.index.R
import com.app.index.entity.ShareEntity
import com.app.index.ui.contract.WorkerShareContract
import com.app.index.ui.presenter.WorkerSharePresenter
import com.caltezo.base.MvpActivity
import com.caltezo.ui.ShareDialog
import com.caltezo.utils.GlideImageUtil
import com.caltezo.utils.SDCardPaths
import com.caltezo.utils.SDCardUtil
import com.caltezo.utils.Toa
import com.uuzuche.lib_zxing.activity.CodeUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class WorkerShareActivity : MvpActivity<WorkerShareContract.Presenter, WorkerShareContract.MvpView>(), WorkerShareContract.MvpView {
    /**
     * "1" selects washer_invite_poster in doSuccess; any other value, including null, selects
     * agent_invite_poster.
     */
    @JvmField
    var id_2: String? = "1"
    private var url = ""

    override fun showLoading() {
        showRunningDialog()
    }

    override fun hideLoading() {
        dismissRunningDialog()
    }

    override fun getMvpView(): WorkerShareContract.MvpView {
        return this
    }

    override fun doFail(throwable: Throwable) {
        defOnError(throwable)
    }

    override fun doMsg(msg: String) {
        Toa.showToast(msg)
    }

    override fun createPresenter(): WorkerShareContract.Presenter {
        return WorkerSharePresenter()
    }

    override fun layoutResID(): Int {
        return R.layout.index_actity_worker_share
    }

    override fun OnClickListener() {
    }

    override fun setRightDrawable(): Int? {
        return R.mipmap.home_worker_invite_share
    }

    override fun initView(savedInstanceState: Bundle?) {

        getMvpPresenter()?.getInvitePoster()
    }

    override fun setRightClick() {
        super.setRightClick()
        // Shares the current url, so tapping before the poster data arrives shares an empty link.
        ShareDialog(this,"蓝鲸车服","我发现了一个不错的在线下单洗车的APP，快去下载吧！","",url).show()
    }


    override fun doSuccess(data: ShareEntity) {
        // For example, an id_2 of "2" picks agent_invite_poster.
        val img = if (id_2 == "1") {
            data.washer_invite_poster
        } else {
            data.agent_invite_poster
        }
        // The !! makes this throw if the chosen poster field is null.
        GlideImageUtil.loadImage(this, img!!, findViewById<ImageView>(R.id.img_back))
        url = data.share_url.toString()
        // Encodes share_url as a 400 by 400 pixel QR bitmap.
        val qrcode = CodeUtils.createImage(data.share_url, 400, 400, null)
        findViewById<ImageView>(R.id.erweima).setImageBitmap(qrcode)

        // The listener is set only here, so the save button does nothing until the poster data has
        // arrived.
        findViewById<ImageView>(R.id.tv_baocun).setOnClickListener {
            val scroll = findViewById<ScrollView>(R.id.scroll)
            saveBitmap(getBitmapByView(scroll))
        }
    }

    private fun saveBitmap(mBitmap: Bitmap) {
        val savePath = SDCardPaths.IMAGE_PATH
        var file: File? = null
        try {
            // The name is the current time in milliseconds plus .jpg, so saves made in different
            // milliseconds get different files.
            file = File("" + savePath + "" + System.currentTimeMillis() + ".jpg")
            if (!file.exists()) {
                file.getParentFile().mkdirs()
                file.createNewFile()
            }
            // JPEG quality 100 is the highest setting the compressor accepts.
            val fos = FileOutputStream(file)
            mBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()

        } catch (e: IOException) {
            e.printStackTrace();
            Toa.showToast("保存失败")
            // Returning here skips both the success toast and the media scan.
            return
        }
        Toa.showToast("已保存至SD卡：" + file!!.getAbsolutePath() + "")
        //通知相册
        SDCardUtil.scanPhoto(this, File(file.getAbsolutePath()))
    }

    /**
     * 截取scrollview的屏幕
     */
    fun getBitmapByView(scrollView: ScrollView): Bitmap {
        var bitmap: Bitmap? = null
        // 获取scrollView实际高度
        var h = 0
        var i = 0
        val childCount = scrollView.childCount
        while (i < childCount) {
            // The bitmap height is the sum of the children's heights. A ScrollView holding one
            // 2400-pixel child gives a 2400-pixel bitmap, even when the screen is shorter.
            h += scrollView.getChildAt(i).height
            i++
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.width, h,
                Bitmap.Config.RGB_565)
        // RGB_565 stores 2 bytes per pixel and no alpha, so a 1080 by 2400 capture takes about 5.2
        // MB.
        val canvas = Canvas(bitmap!!)
        scrollView.draw(canvas)
        return bitmap
    }

    override fun setTitleTxt(): String {
        return "我的邀请二维码"
    }
}
