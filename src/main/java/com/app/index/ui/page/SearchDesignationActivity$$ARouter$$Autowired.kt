/*
 * Sets SearchDesignationActivity.area_id from the launching intent's "id1" string extra during
 * ARouter injection. When the extra is absent, the current value (empty by default) is kept.
 */
package com.app.index.ui.page

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchDesignationActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = `object` as SearchDesignationActivity
    substitute.area_id = substitute.intent.getStringExtra("id1") ?: substitute.area_id
  }
}
