/*
 * Connects ShopDesActivity's five text fields to views found by id and clears them in unbind.
 */
package com.app.washcar.ui.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.washcar.R;

public class ShopDesActivity_ViewBinding implements Unbinder {
  private ShopDesActivity target;

  public ShopDesActivity_ViewBinding(ShopDesActivity target) {
    // With no explicit root, the activity window's decor view is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  public ShopDesActivity_ViewBinding(ShopDesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or is not a TextView, so binding fails before
    // initView uses the fields.
    target.shopDesT1 = Utils.findRequiredViewAsType(source, R.id.shop_des_t1, "field 'shopDesT1'", TextView.class);
    target.shopDesT2 = Utils.findRequiredViewAsType(source, R.id.shop_des_t2, "field 'shopDesT2'", TextView.class);
    target.shopDesT3 = Utils.findRequiredViewAsType(source, R.id.shop_des_t3, "field 'shopDesT3'", TextView.class);
    target.shopDesT4 = Utils.findRequiredViewAsType(source, R.id.shop_des_t4, "field 'shopDesT4'", TextView.class);
    target.shopDesT5 = Utils.findRequiredViewAsType(source, R.id.shop_des_t5, "field 'shopDesT5'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopDesActivity target = this.target;
    // unbind may run only once; target is nulled first so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopDesT1 = null;
    target.shopDesT2 = null;
    target.shopDesT3 = null;
    target.shopDesT4 = null;
    target.shopDesT5 = null;
  }
}
