/*
 * When every requested permission is granted, sets the activity's type to 3 and opens
 * PictureSelectorUtil's album picker with an AgentAuthenticationActivityCardPicBackResult built on
 * the same activity; a partial grant only runs the superclass handling.
 */
package com.app.index.ui.page.agent

import com.caltezo.utils.PictureSelectorUtil
import com.caltezo.widget.getactivity.PermissionCallback

/**
 * 从相册选图 权限回调
 */
class AgentAuthenticationActivityCardPicBackCallback(
    private val agentAuthenticationActivity: AgentAuthenticationActivity
) : PermissionCallback() {
    override fun onGranted(granted: List<String>, all: Boolean) {
        super.onGranted(granted, all)
        if (all) {
            //调起相册
            agentAuthenticationActivity.type = 3
            PictureSelectorUtil.showPictureSelectorPhotoAlbumOfImage(
                agentAuthenticationActivity,
                1, null,
                AgentAuthenticationActivityCardPicBackResult(agentAuthenticationActivity)
            )
        }
    }
}
