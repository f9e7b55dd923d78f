/*
 * Copies the id intent extra into AddMoneySuccessActivity.recharge_id when ARouter injection runs
 * for that activity. The key must match the one AddMoneyActivity passes to withString.
 */
package com.app.washcar.ui.user.me.wallet

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddMoneySuccessActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives any other object.
        val substitute = `object` as AddMoneySuccessActivity
        substitute.recharge_id = substitute.intent.getStringExtra("id")
    }
}
