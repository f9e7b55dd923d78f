package com.app.index.ui.page.coupon

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name to inject the "id" extra into CouponCheckActivity.price
class `CouponCheckActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CouponCheckActivity
        // getStringExtra gives null when "id" is absent. getData then queries with "0".
        substitute.price = substitute.intent.getStringExtra("id")
    }
}
