/*
 * Handles the picker result for the back ID photo. It stores the chosen list on the activity,
 * turns the first item into a file, and asks the activity's presenter to upload it as the
 * multipart part files[0].
 */
package com.app.index.ui.page.agent

import android.text.TextUtils

import com.app.index.ui.presenter.WorkerAuthenticationPresenter
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.io.File

class AgentAuthenticationActivityCardPicBackResult: OnResultCallbackListener<LocalMedia> {

    private val activity: AgentAuthenticationActivity

    constructor(activity: AgentAuthenticationActivity) {
        this.activity = activity
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (result != null && result.size >= 1) {
                activity.selectList = result
            if (activity.selectList != null) {
                // Prefers realPath and falls back to availablePath when realPath is empty.
                val path =
                    if (!TextUtils.isEmpty(activity.selectList!![0].realPath)) activity.selectList!![0].realPath else activity.selectList!![0].availablePath
                    val file = File(path)
                    // Sends the activity's type, 2 unless changed, as the upload kind that
                    // doUpload later matches.
                    activity.authenticationPresenter?.upload(WorkerAuthenticationPresenter.getPart("files[0]",file)!!,activity.type.toString())

            }

        }
    }

    /**
     * Cancelling the picker leaves the current photo and req unchanged.
     */
    override fun onCancel() {}
}
