/*
 * Connects `CouponListActivity`'s tab bar and pager to views under a root view; `unbind` clears
 * both fields and may be called only once.
 */
package com.app.washcar.ui.user.coupon;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.google.android.material.tabs.TabLayout;

public class CouponListActivity_ViewBinding implements Unbinder {
  private CouponListActivity target;

  public CouponListActivity_ViewBinding(CouponListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponListActivity_ViewBinding(CouponListActivity target, View source) {
    this.target = target;

    // Both lookups throw if their view is missing or of a different type.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CouponListActivity target = this.target;
    // A second `unbind` call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}
