package com.app.mine.ui.page.message

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.app.mine.entity.MessageEntity

/**
 * Copies the route extras into the fields of [MessageSysDetailActivity].
 */
class `MessageSysDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService : SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MessageSysDetailActivity
        substitute.entity = substitute.intent
                .getSerializableExtra("bean") as MessageEntity?
    }

}
