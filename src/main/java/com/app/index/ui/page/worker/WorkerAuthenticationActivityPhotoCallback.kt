/*
 * Once every requested permission is granted, the callback sets the activity's upload type to 1
 * and opens the album image picker. The first chosen file is then uploaded through the activity's
 * presenter. The activity's type and selectList fields are shared state. type must be set before
 * the picker returns, because upload reads activity.type when the result arrives, not when
 * permission was granted.
 */
package com.app.index.ui.page.worker

import android.text.TextUtils
import com.app.index.ui.presenter.WorkerAuthenticationPresenter
import com.caltezo.utils.PictureSelectorUtil
import com.caltezo.widget.getactivity.PermissionCallback
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File

class WorkerAuthenticationActivityPhotoCallback(private val activity: WorkerAuthenticationActivity) : PermissionCallback() {
       override fun onGranted(granted: MutableList<String>, all: Boolean) {
           super.onGranted(granted, all)
           // A partial grant (all false) does nothing, and the picker is not opened.
           if (all) {
               activity.type = 1
               /**
                * create an action OnResultCallbackListener to handle image selection results
                */
               PictureSelectorUtil.showPictureSelectorPhotoAlbumOfImage(activity, 1, null, object : OnResultCallbackListener<LocalMedia> {
                   override fun onResult(result: ArrayList<LocalMedia>?) {
                       if (result != null) {
                           // A null or empty result leaves selectList and every other field
                           // unchanged.
                           if (result.size >= 1) {
                               activity.selectList = result
                               activity.selectList?.let {
                                   // realPath is used unless it is null or empty; in that case
                                   // availablePath is used.
                                   val phone = if (!TextUtils.isEmpty(it[0].realPath)) {
                                       it[0].realPath
                                   } else {
                                       it[0].availablePath
                                   }
                                   val imgFile = File(phone)
                                   activity.getMvpPresenter()?.let {
                                       // The file is sent as the multipart part "files[0]", along
                                       // with type 1 as text.
                                       val pat = WorkerAuthenticationPresenter.getPart("files[0]", imgFile)!!
                                       it.upload(pat, activity.type.toString())
                                   }

                               }

                           }
                       }
                   }

                   // Cancelling keeps type at 1 and does not touch selectList.
                   override fun onCancel() {

                   }
               })
           }
       }
   }
