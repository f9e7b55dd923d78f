/*
 * Copies the "id" string extra from the launching Intent of an EvaluationDetailActivity into its
 * id_2 field when ARouter calls inject, after first fetching a SerializationService from ARouter.
 */
package com.app.index.ui.page;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EvaluationDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast means inject only works for EvaluationDetailActivity targets; any other object
    // throws ClassCastException.
    com.app.index.ui.page.EvaluationDetailActivity substitute = (com.app.index.ui.page.EvaluationDetailActivity)target;
    substitute.id_2 = substitute.getIntent().getStringExtra("id");
  }
}
