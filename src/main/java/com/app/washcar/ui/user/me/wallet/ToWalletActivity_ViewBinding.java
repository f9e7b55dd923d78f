/*
 * Stores the tab layout and the view pager of ToWalletActivity from its layout and clears both on
 * unbind. No click listeners are involved.
 */
package com.app.washcar.ui.user.me.wallet;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.google.android.material.tabs.TabLayout;

public class ToWalletActivity_ViewBinding implements Unbinder {
  private ToWalletActivity target;

  /**
   * Roots the lookup at the decor view, so the content view must already be set.
   */
  public ToWalletActivity_ViewBinding(ToWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToWalletActivity_ViewBinding(ToWalletActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ToWalletActivity target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}
