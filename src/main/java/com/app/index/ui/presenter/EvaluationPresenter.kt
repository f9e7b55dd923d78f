/*
 * Submits an order evaluation, with uploaded images when the caller gives any non-empty path. With
 * images, the files are uploaded as multipart parts first, and the evaluation request starts only
 * from the upload's success callback, with the returned upload entries attached. Without images,
 * the evaluation is sent at once with no images field set. Loading is shown once at the start and
 * hidden in whichever callback ends the chain.
 */
package com.app.index.ui.presenter

import com.app.index.IndexApp
import com.app.index.entity.EvaluationEntity
import com.app.index.entity.UploadEntity
import com.app.index.ui.contract.EvaluationContract
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class EvaluationPresenter : EvaluationContract.Presenter(){
    /**
     * Returns null only when file is null; otherwise the part uses the file's own name and a
     * multipart/form-data body.
     */
    fun getPart(paramName: String, file: File?): MultipartBody.Part? {
        return if (file != null) {
            val body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            MultipartBody.Part.createFormData(paramName, file.name, body)
        } else null
    }
    override fun getEvaluate(order_id:String?,content:String?,images:MutableList<String>?,evaluate_type:String?,order_score:String?,service_score:String?){
        mvpView?.showLoading()
        // The upload path runs only if at least one path is non-empty.
        if (images != null && images.any { it != "" }){
            // Only the first empty string is removed from the caller's list, and break stops the
            // loop at once, so later indices never shift under it; ["a","","b",""] becomes
            // ["a","b",""].
            for (i in 0 until images.size){
                if (images[i] == ""){
                    images.removeAt(i)
                    break
                }
            }
            //创建一个文件数组
            val parts = ArrayList<MultipartBody.Part>()
            var part: MultipartBody.Part?
            var file: File
            for (i in images.indices) {
                file = File(images[i])
                // Part names follow the indices after removal: files[0], files[1], and so on.
                part = getPart("files[$i]", file)
                if (part != null) {
                    parts.add(part)
                }
            }
            //发送post请求
            startTask(IndexApp.instance.service.upload1( parts,"1"), {
                val orderData = EvaluationEntity.Req()
                val orders = ArrayList<UploadEntity>()
                run {
                    // The loop runs zero times when data or list is null; each element is cast to
                    // UploadEntity.
                    for (i in 0 until (it.data?.list?.size ?: 0)){
                        orders.add(it.data!!.list!![i] as UploadEntity)
                    }
                    orderData.order_id = order_id
                    orderData.content = content
                    orderData.evaluate_type = evaluate_type
                    orderData.order_score = order_score
                    orderData.service_score = service_score
                    orderData.images = orders
                    //提交评价
                    startTask(IndexApp.instance.service.evaluate(orderData),{
                        mvpView?.hideLoading()
                        it.msg?.run {
                            mvpView?.doMsg(this)
                        }
                        mvpView?.doSuccess()
                    },{
                        mvpView?.doFail(it)
                        mvpView?.hideLoading()
                    })
                }
            },{
                mvpView?.doFail(it)
                mvpView?.hideLoading()
            })
        }else{
            val orderData = EvaluationEntity.Req()
            orderData.order_id = order_id
            orderData.content = content
            orderData.evaluate_type = evaluate_type
            orderData.order_score = order_score
            orderData.service_score = service_score
            //提交评价
            startTask(IndexApp.instance.service.evaluate(orderData),{
                mvpView?.hideLoading()
                it.msg?.run {
                    mvpView?.doMsg(this)
                }
                mvpView?.doSuccess()
            },{
                mvpView?.doFail(it)
                mvpView?.hideLoading()
            })
        }
    }
}
