/*
 * Copies the launching Intent's string extras into the matching fields of an
 * ApplyInvoicingActivity when ARouter injects it. Each extra key mirrors the name in that field's
 * Autowired annotation.
 */
package com.app.washcar.ui.user.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplyInvoicingActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ApplyInvoicingActivity substitute = (ApplyInvoicingActivity) target;
        // These keys must stay in step with the Autowired names, and getStringExtra yields null
        // for any extra the caller did not put.
        substitute.orderid = substitute.getIntent().getStringExtra("id");
        substitute.order_sno = substitute.getIntent().getStringExtra("id1");
        substitute.real_money = substitute.getIntent().getStringExtra("id2");
        substitute.shopId = substitute.getIntent().getStringExtra("id3");
        substitute.order_info = substitute.getIntent().getStringExtra("bean");
    }
}
