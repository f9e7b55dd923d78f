/*
 * Fills a ChooseAddressActivity from its launch intent. It copies the "id" string into adCode and
 * the "id1" int into type, and keeps the current type when that extra is missing.
 */
package com.app.index.ui.page

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Autowired generated code
 */
class `ChooseAddressActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ChooseAddressActivity
        substitute.adCode = substitute.intent.getStringExtra("id")
        substitute.type = substitute.intent.getIntExtra("id1", substitute.type)
    }
}
