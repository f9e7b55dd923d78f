/*
 * When ARouter injects a MyOrderInfoActivity, copies its intent extras into fields: key "id" as an
 * int into orderid, and key "id1" as a string into typeid.
 */
package com.app.washcar.ui.user.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyOrderInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyOrderInfoActivity substitute = (MyOrderInfoActivity)target;
    // If the "id" extra is absent, orderid keeps its current value, whereas typeid becomes null.
    substitute.orderid = substitute.getIntent().getIntExtra("id", substitute.orderid);
    substitute.typeid = substitute.getIntent().getStringExtra("id1");
  }
}
