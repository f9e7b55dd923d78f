/*
 * Stores one WorkerInfoEntity.Req as Gson JSON through SPUtils under a fixed key, and the getter
 * reads it back; each save replaces the earlier value.
 */
package com.app.index.entity

import android.text.TextUtils
import com.caltezo.utils.SPUtils
import com.google.gson.Gson

object WorkerInfoManger {

    fun saveWorkerInfoEntity(userEntity: WorkerInfoEntity.Req?) {
        // A null argument is ignored, leaving any earlier saved value in place.
        if (userEntity == null) {
            return
        }
        val s = Gson().toJson(userEntity)
        SPUtils.setParam("WorkerInfoEntity_Req_json", s)
    }
    fun getGetWorkerInfoEntity(): WorkerInfoEntity.Req? {
        val s = SPUtils.getParam("WorkerInfoEntity_Req_json", "") as String
        // An empty string means nothing was saved, so null is returned.
        return if (TextUtils.isEmpty(s)) {
            null
        } else Gson().fromJson(s, WorkerInfoEntity.Req::class.java)
    }
}
