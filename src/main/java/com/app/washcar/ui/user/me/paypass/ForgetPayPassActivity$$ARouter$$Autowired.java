/*
 * Fills ForgetPayPassActivity.type from the intent's "id" string extra. getStringExtra returns
 * null when that extra is absent, which replaces the field's "0" default with null.
 */
package com.app.washcar.ui.user.me.paypass;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ForgetPayPassActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForgetPayPassActivity substitute = (ForgetPayPassActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("id");
  }
}
