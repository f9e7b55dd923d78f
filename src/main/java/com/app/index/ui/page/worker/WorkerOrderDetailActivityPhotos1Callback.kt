/*
 * Opens the image picker for the first photo group of WorkerOrderDetailActivity, but only after
 * every requested permission is granted, and copies the result back into that activity. The
 * activity owns three related members: selectData1 (the picked media), photoPath1 (their file
 * paths) and mAdapter1. onResult rebuilds photoPath1 from selectData1 and then hands it to
 * mAdapter1, so these three must change together. The current selectData1 and a limit of 10 are
 * passed to the picker.
 */
package com.app.index.ui.page.worker

import android.text.TextUtils
import com.caltezo.utils.PictureSelectorUtil
import com.caltezo.widget.getactivity.PermissionCallback
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class WorkerOrderDetailActivityPhotos1Callback(private val activity: WorkerOrderDetailActivity) : PermissionCallback() {
    override fun onGranted(granted: MutableList<String>, all: Boolean) {
        super.onGranted(granted, all)
        // If only some permissions were granted, the picker is not shown.
        if (all) {
            PictureSelectorUtil.showPictureSelectorPhotoAlbumOfImage(activity, 10, activity.selectData1,
                    object :OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            // A null or empty result leaves the earlier selection, paths and
                            // adapter untouched, just as onCancel does.
                            if (result != null && result.size >= 1) {
                                activity.selectData1.clear();
                                activity.selectData1.addAll(result)
                                activity.photoPath1.clear()
                                for (i in 0 until activity.selectData1.size) {
                                    val path: String
                                    // Uses realPath first and falls back to availablePath when
                                    // realPath is null or empty.
                                    path = if (!TextUtils.isEmpty(activity.selectData1[i].realPath))
                                        activity.selectData1[i].realPath
                                    else
                                        activity.selectData1[i].availablePath
                                    activity.photoPath1?.add(path)
                                }
                                // The path list always ends with one empty string, so three picked
                                // images give the adapter four entries.
                                activity.photoPath1.add("")
                                activity.mAdapter1.setNewData(activity.photoPath1)
                            }
                        }

                        override fun onCancel() {
                        }

                    })
        }
    }
}
