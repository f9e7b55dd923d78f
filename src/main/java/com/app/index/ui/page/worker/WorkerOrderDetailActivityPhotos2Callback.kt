/*
 * Does the same job as the first photo callback, but for the second photo group of
 * WorkerOrderDetailActivity. Once every requested permission is granted, it opens the image picker
 * with selectData2 and a limit of 10. onResult then replaces selectData2 with the picked media,
 * rebuilds photoPath2 from it and passes photoPath2 to mAdapter2. Those three activity members
 * hold one selection between them, so changing one without the others leaves the list and the
 * adapter out of step.
 */
package com.app.index.ui.page.worker

import android.text.TextUtils
import com.caltezo.utils.PictureSelectorUtil
import com.caltezo.widget.getactivity.PermissionCallback
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class WorkerOrderDetailActivityPhotos2Callback(private val activity: WorkerOrderDetailActivity) : PermissionCallback() {
    override fun onGranted(granted: MutableList<String>, all: Boolean) {
        super.onGranted(granted, all)
        // A partial grant skips the picker entirely.
        if (all) {
            PictureSelectorUtil.showPictureSelectorPhotoAlbumOfImage(activity, 10, activity.selectData2,
                    object :OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            // On a null or empty result, and on cancel, the previous selection and
                            // adapter contents stay as they were.
                            if (result != null && result.size >= 1) {
                                activity.selectData2.clear();
                                activity.selectData2.addAll(result)
                                activity.photoPath2.clear()
                                for (i in 0 until activity.selectData2.size) {
                                    val path: String
                                    // A media item with an empty or null realPath contributes its
                                    // availablePath instead.
                                    path = if (!TextUtils.isEmpty(activity.selectData2[i].realPath))
                                        activity.selectData2[i].realPath
                                    else
                                        activity.selectData2[i].availablePath
                                    activity.photoPath2?.add(path)
                                }
                                // An empty string is always appended after the paths; for example,
                                // two picks produce a three-entry list.
                                activity.photoPath2.add("")
                                activity.mAdapter2.setNewData(activity.photoPath2)
                            }
                        }

                        override fun onCancel() {

                        }
                    })
        }
    }
}
