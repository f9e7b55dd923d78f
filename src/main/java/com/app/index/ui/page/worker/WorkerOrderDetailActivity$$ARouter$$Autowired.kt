/*
 * Injects route arguments into WorkerOrderDetailActivity for ARouter. inject casts the target and
 * copies the intent's "id" string extra into id_2. When the extra is absent, id_2 keeps the value
 * it already holds.
 */
package com.app.index.ui.page.worker

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WorkerOrderDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WorkerOrderDetailActivity
        substitute.id_2 = substitute.intent.getStringExtra("id") ?: substitute.id_2
    }
}
