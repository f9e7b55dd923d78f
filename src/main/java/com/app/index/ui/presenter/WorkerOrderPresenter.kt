/*
 * Drives a worker's order screens: a two-step photo upload, the photo-angle rule dialog, accepting
 * an order, loading one order, and paging the order list. Uploading sends the files as multipart
 * parts, posts the returned URLs with the order id and step, and then reloads the order through
 * getOrderByWasher. Accepting an order reloads it the same way. Every call that shows loading
 * hides it on both success and failure, and failures reach the view through doFail.
 */
package com.app.index.ui.presenter

import android.content.Context

import com.app.index.IndexApp
import com.app.index.entity.UploadEntity
import com.app.index.entity.WorkerOrderEntity
import com.app.index.ui.contract.WorkerOrderContract
import com.caltezo.widget.MyAlertDialog

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class WorkerOrderPresenter : WorkerOrderContract.Presenter() {

    /**
     * 订单上传图片
     */
    override fun getFileUpload(step: String, order_id: String, list: MutableList<String>) {

        /**
         * 去掉第一个空路径
         */
        val sizeList = list.size
        // Only the first empty path is removed, and the break right after removeAt means the
        // shifted indices are never read; for example, ["", "a.jpg"] becomes ["a.jpg"].
        if (sizeList > 0)
            for (i in 0 until sizeList) {
                if (list[i] == "") {
                    list.removeAt(i)
                    break
                }
                if (i + 1 >= sizeList)
                    break
            }


        mvpView?.showLoading()

        val templateImage_list: MutableList<MultipartBody.Part> = ArrayList()

        val sizes = list.size
        if (sizes > 0)
            // Parts are named files[0], files[1], and so on by position in the cleaned list, and
            // any null part from getPart is skipped.
            for (i in 0 until sizes) {
                getPart("files[$i]", File(list[i]))?.let {
                    templateImage_list.add(it)
                }
            }

        // The first request uploads the parts and returns stored file URLs, and those URLs feed
        // the second request below.
        startTask(IndexApp.instance.service.upload1(templateImage_list,"1"), {

            val req = UploadEntity.Req()
            val list_f: MutableList<String> = ArrayList()

            val size = it.data?.list?.size
            // When the response has no list or an empty one, only the loading is hidden: the
            // second request is not sent and the order is not reloaded.
            if (size == null || size == 0) {
                mvpView?.hideLoading()
            } else {
                val size1 = it.data?.list?.size!!
                if (size1 > 0)
                    for (i in 0 until size1) {
                        // Entries with a null url are skipped, so list_f can be shorter than the
                        // returned list.
                        it.data!!.list!![i].url?.let {
                            list_f.add(it)
                        }
                    }

                req.order_id=order_id
                req.step=step
                req.files=list_f

            // The second request ties the URLs to the order and step, and on success
            // getOrderByWasher shows and hides loading again while refreshing the view.
            startTask(IndexApp.instance.service.fileupload(req),{
                mvpView?.hideLoading()
                getOrderByWasher(order_id)
            },{
                mvpView?.doFail(it)
                mvpView?.hideLoading()
            })

            }

        }, {
            mvpView?.doFail(it)
            mvpView?.hideLoading()
        })
    }

    companion object {
        /**
         * Returns null only for a null file, and the file's existence is not checked here; the
         * part carries the file's own name and a multipart/form-data body.
         */
        internal fun getPart(paramName: String, file: File?): MultipartBody.Part? {
            var partOne: MultipartBody.Part? = null
            if (file != null) {
                /*
                * 使用Okhttp
                * */
                val photoBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                partOne = MultipartBody.Part.createFormData(paramName, file.name, photoBody)
            }
            return partOne
        }
    }



    /**
     * The rule text from the server is shown in a dialog built on the given context; no loading is
     * shown, and the confirm button's handler is empty.
     */
    override fun getPhotoRule(context: Context) {

        startTask(IndexApp.instance.service.getPhotoRule(),{
            MyAlertDialog(context).builder()
                .setTitle("拍照角度规则")
                .setMsg(it.data)
                .setPositiveButton("确定") {}
                .show()

        },{
            mvpView?.doFail(it)
        })
    }

    override fun getOrderReceiving(id: String) {
        mvpView?.showLoading()

        val req = WorkerOrderEntity.Req()
        req.order_id = id
        startTask(IndexApp.instance.service.orderreceiving(req),{
            mvpView?.hideLoading()
            // The server message is shown only when it is not null, and the accepted order is then
            // reloaded.
            it.msg?.let {
                mvpView?.doMsg(it)
            }
            getOrderByWasher(id)
        },{
            mvpView?.hideLoading()
            mvpView?.doFail(it)

        })
    }

    override fun getOrderByWasher(id: String) {
        mvpView?.showLoading()
        startTask(IndexApp.instance.service.getorderbywasher(id),{
            // When data is null the view gets no order, but loading is still hidden.
            it.data?.let { data ->
                mvpView?.doOrderByWasher(data)
            }
            mvpView?.hideLoading()
        },{
            mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }

    override fun getOrderListByWasher(status: String?, page: Int) {
        mvpView?.showLoading()
        // A null status is sent as an empty string, and the page size is fixed at 20.
        startTask(IndexApp.instance.service.getorderlistbywasher(status?:"", "20", page.toString()), {

            // dealy keeps the largest future gap in seconds. For example, at now = 1000, a
            // status-1 order with order_receiving 1300 gives 300 and a status-2 order with
            // after_sale_time 1100 gives 100, so dealy becomes 300. It stays 0 when every time is
            // past or no order has status 1 or 2.
            var dealy = 0L //到店时间或售后时间之差--秒
            if (it.data?.data?.isNotEmpty() == true) {
                val orders = it.data?.data!!
                val size = orders.size
                if (size > 0)
                    for (i in 0 until size) {
                        if (orders[i].status == 1) {
                            // A status-1 order must have order_receiving set and a status-2 order
                            // must have after_sale_time set, because !! throws on null.
                            if (orders[i].order_receiving!! - System.currentTimeMillis() / 1000 > dealy)
                                dealy = orders[i].order_receiving!! - System.currentTimeMillis() / 1000
                        } else if (orders[i].status == 2) {
                            if (orders[i].after_sale_time!! - System.currentTimeMillis() / 1000 > dealy)
                                dealy = orders[i].after_sale_time!! - System.currentTimeMillis() / 1000
                        }

                        if (i + 1 >= size)
                            break
                    }
            }

            // The list, which may be null, goes to the view together with the computed delay.
            mvpView?.doSuccess(it.data?.data,dealy)
            mvpView?.hideLoading()
        }, {
            mvpView?.hideLoading()
            mvpView?.doFail(it)
        })
    }
}
