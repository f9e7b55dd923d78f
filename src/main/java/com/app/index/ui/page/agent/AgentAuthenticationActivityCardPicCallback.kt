/*
 * Once all requested permissions are granted, sets the activity's type to 2, opens
 * PictureSelectorUtil's album picker and uploads the first picked item through the activity's
 * presenter. The type sits on the shared activity field and is read back as a string at upload
 * time, so the upload is tagged "2" unless type changes in between.
 */
package com.app.index.ui.page.agent

import android.text.TextUtils
import com.app.index.ui.presenter.WorkerAuthenticationPresenter
import com.caltezo.utils.PictureSelectorUtil
import com.caltezo.widget.getactivity.PermissionCallback
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File

/**
 * 从相册选图 权限回调
 */
class AgentAuthenticationActivityCardPicCallback(
    private val agentAuthenticationActivity: AgentAuthenticationActivity
) : PermissionCallback() {
    override fun onGranted(granted: List<String>, all: Boolean) {
        super.onGranted(granted, all)
        // A partial grant (all false) skips the picker entirely.
        if (all) {
            //调起相册
            agentAuthenticationActivity.type = 2
            PictureSelectorUtil.showPictureSelectorPhotoAlbumOfImage(
                agentAuthenticationActivity,
                1, null,
                object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        if (result != null) {
                            if (result.size >= 1) {
                                // The whole result list is kept on the activity, though only its
                                // first item is used below.
                                agentAuthenticationActivity.selectList = result
                                if (agentAuthenticationActivity.selectList != null) {
                                    // Prefers realPath and falls back to availablePath when
                                    // realPath is null or empty, since TextUtils.isEmpty treats
                                    // both alike.
                                    var mSelectPath =
                                        if (!TextUtils.isEmpty(agentAuthenticationActivity.selectList!![0].realPath)) {
                                            agentAuthenticationActivity.selectList!![0].realPath
                                        } else {
                                            agentAuthenticationActivity.selectList!![0].availablePath
                                        }
                                    val file = File(mSelectPath)
                                    // With a null presenter the picked file is dropped without an
                                    // upload.
                                    agentAuthenticationActivity.mvpPresenter?.let {
                                        it.upload(
                                            WorkerAuthenticationPresenter.getPart("files[0]",file)!!,
                                            agentAuthenticationActivity.type.toString()
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Cancelling leaves selectList untouched, while type stays at 2.
                    override fun onCancel() {
                    }
                })
        }
    }
}
