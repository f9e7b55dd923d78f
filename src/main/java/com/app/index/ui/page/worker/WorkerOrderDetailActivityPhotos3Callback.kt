/*
 * Handles the third photo group of WorkerOrderDetailActivity. When every requested permission is
 * granted, it shows the image picker with a limit of 10 and the current selectData3. On a
 * non-empty result it replaces selectData3, recomputes photoPath3 as one path per item and
 * refreshes mAdapter3 with that list. The selection, the paths and the adapter are kept in step
 * only through this callback, so any other code that edits them must update all three.
 */
package com.app.index.ui.page.worker

import android.text.TextUtils
import com.caltezo.utils.PictureSelectorUtil
import com.caltezo.widget.getactivity.PermissionCallback
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class WorkerOrderDetailActivityPhotos3Callback(private val activity: WorkerOrderDetailActivity) : PermissionCallback() {
    override fun onGranted(granted: MutableList<String>, all: Boolean) {
        super.onGranted(granted, all)
        // Nothing happens unless all permissions were granted.
        if (all) {
            PictureSelectorUtil.showPictureSelectorPhotoAlbumOfImage(activity, 10, activity.selectData3,
                    object :OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            // Null, empty and cancelled results all keep the earlier selection.
                            if (result != null && result.size >= 1) {
                                activity.selectData3.clear();
                                activity.selectData3.addAll(result)
                                activity.photoPath3.clear()
                                for (i in 0 until activity.selectData3.size) {
                                    val path: String
                                    // The path comes from realPath when that is non-empty,
                                    // otherwise from availablePath.
                                    path = if (!TextUtils.isEmpty(activity.selectData3[i].realPath))
                                        activity.selectData3[i].realPath
                                    else
                                        activity.selectData3[i].availablePath
                                    activity.photoPath3?.add(path)
                                }
                                // The trailing empty string means the adapter always gets one
                                // entry more than the number of picked images.
                                activity.photoPath3.add("")
                                activity.mAdapter3.setNewData(activity.photoPath3)
                            }
                        }

                        override fun onCancel() {

                        }
                    })
        }
    }
}
