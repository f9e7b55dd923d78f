package com.app.mine.ui.page

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the route extras into the fields of [AgreementActivity].
 */
class `AgreementActivity$$ARouter$$Autowired` : ISyringe{

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AgreementActivity
        substitute.type = substitute.intent.getIntExtra("id", substitute.type)
        substitute.title = substitute.intent.getStringExtra("title") ?: substitute.title
    }
}
