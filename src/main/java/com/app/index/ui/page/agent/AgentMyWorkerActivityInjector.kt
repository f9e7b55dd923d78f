/*
 * Fills AgentMyWorkerActivity.agent_id from the intent's "id" string extra, falling back to an
 * empty string when the extra is absent.
 */
package com.app.index.ui.page.agent

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * @desc：ARouter注入
 */
class `AgentMyWorkerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target type.
        val substitute = target as AgentMyWorkerActivity
        substitute.agent_id = substitute.intent.getStringExtra("id") ?: ""
    }
}
