/*
 * Sets WashOrderDetailActivity.orderId from the "id" string extra, the key
 * WashOrderActivity.itemClick sends, and keeps the existing orderId when that extra is missing;
 * the cast needs a WashOrderDetailActivity target.
 */
package com.app.index.ui.page

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WashOrderDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WashOrderDetailActivity
        substitute.orderId = substitute.intent.getStringExtra("id") ?: substitute.orderId
    }
}
