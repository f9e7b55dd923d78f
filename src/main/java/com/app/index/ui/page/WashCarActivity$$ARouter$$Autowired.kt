/*
 * Copies four launching-intent extras into WashCarActivity during ARouter injection: "id" to id_2,
 * "id1" to area_id, "name" to address and "isBusy" to isBusy. Any absent extra leaves its field's
 * current value.
 */
package com.app.index.ui.page

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WashCarActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = `object` as WashCarActivity
    substitute.id_2 = substitute.intent.getIntExtra("id", substitute.id_2)
    substitute.area_id = substitute.intent.getStringExtra("id1") ?: substitute.area_id
    substitute.address = substitute.intent.getStringExtra("name") ?: substitute.address
    substitute.isBusy = substitute.intent.getBooleanExtra("isBusy", substitute.isBusy)
  }
}
