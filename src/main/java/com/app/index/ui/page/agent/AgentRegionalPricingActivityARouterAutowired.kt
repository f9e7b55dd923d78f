/*
 * Copies the "content", "id", "id1" and "id2" string extras of the launching intent into
 * AgentRegionalPricingActivity's fields when ARouter injection runs on it.
 */
package com.app.index.ui.page.agent

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `AgentRegionalPricingActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as AgentRegionalPricingActivity

    // A missing extra keeps the field's current value, which is the empty default unless it was
    // set earlier.
    substitute.address = substitute.intent.getStringExtra("content") ?: substitute.address
  
    substitute.province_id = substitute.intent.getStringExtra("id") ?: substitute.province_id
  
    substitute.city_id = substitute.intent.getStringExtra("id1") ?: substitute.city_id
  
    substitute.area_id = substitute.intent.getStringExtra("id2") ?: substitute.area_id
  }
}
