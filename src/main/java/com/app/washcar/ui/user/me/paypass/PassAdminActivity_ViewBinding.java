/*
 * Wires two required LinearLayout rows of a PassAdminActivity to its fields and sends clicks on
 * both rows to its single onViewClicked handler, which tells them apart by the clicked view.
 * unbind undoes this wiring.
 */
package com.app.washcar.ui.user.me.paypass;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;

public class PassAdminActivity_ViewBinding implements Unbinder {
  private PassAdminActivity target;

  /**
   * Kept apart from the target's field so unbind can still detach the listener after it has
   * cleared that field.
   */
  private View passAdminItem1View;

  private View passAdminItem2View;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookups fail.
   */
  public PassAdminActivity_ViewBinding(PassAdminActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PassAdminActivity_ViewBinding(final PassAdminActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source hierarchy, so a layout without
    // this row fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.pass_admin_item1, "field 'passAdminItem1' and method 'onViewClicked'");
    target.passAdminItem1 = Utils.castView(view, R.id.pass_admin_item1, "field 'passAdminItem1'", LinearLayout.class);
    passAdminItem1View = view;
    // The debouncing listener drops rapid repeat clicks before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_admin_item2, "field 'passAdminItem2' and method 'onViewClicked'");
    target.passAdminItem2 = Utils.castView(view, R.id.pass_admin_item2, "field 'passAdminItem2'", LinearLayout.class);
    passAdminItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PassAdminActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passAdminItem1 = null;
    target.passAdminItem2 = null;

    passAdminItem1View.setOnClickListener(null);
    passAdminItem1View = null;
    passAdminItem2View.setOnClickListener(null);
    passAdminItem2View = null;
  }
}
