/*
 * Connects `CouponInfoActivity`'s eight detail views and its bottom button to views found under a
 * root view. Only the button gets a click handler, which calls `onViewClicked`; `unbind` clears
 * every field and detaches that one listener.
 */
package com.app.washcar.ui.user.coupon;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.caltezo.widget.state_view.StateTextView;

public class CouponInfoActivity_ViewBinding implements Unbinder {
  private CouponInfoActivity target;

  /**
   * Kept only so `unbind` can remove the click listener from the bottom button.
   */
  private View view7f090617;

  public CouponInfoActivity_ViewBinding(CouponInfoActivity target) {
    // The one-argument form uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public CouponInfoActivity_ViewBinding(final CouponInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view cannot be cast to the expected
    // class, so the layout must define all nine views.
    target.itemCouponlistDiscount = Utils.findRequiredViewAsType(source, R.id.item_couponlist_discount, "field 'itemCouponlistDiscount'", TextView.class);
    target.itemCouponlistRule = Utils.findRequiredViewAsType(source, R.id.item_couponlist_rule, "field 'itemCouponlistRule'", TextView.class);
    target.itemCouponlistTitle = Utils.findRequiredViewAsType(source, R.id.item_couponlist_title, "field 'itemCouponlistTitle'", TextView.class);
    target.itemCouponlistTime = Utils.findRequiredViewAsType(source, R.id.item_couponlist_time, "field 'itemCouponlistTime'", TextView.class);
    target.itemCouponlistUse = Utils.findRequiredViewAsType(source, R.id.item_couponlist_use, "field 'itemCouponlistUse'", FrameLayout.class);
    target.itemCouponlistDesc = Utils.findRequiredViewAsType(source, R.id.item_couponlist_desc, "field 'itemCouponlistDesc'", TextView.class);
    target.itemCouponlistItem = Utils.findRequiredViewAsType(source, R.id.item_couponlist_item, "field 'itemCouponlistItem'", LinearLayout.class);
    target.itemCouponlistType = Utils.findRequiredViewAsType(source, R.id.item_couponlist_type, "field 'itemCouponlistType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_loginout, "field 'tvLoginout' and method 'onViewClicked'");
    target.tvLoginout = Utils.castView(view, R.id.tv_loginout, "field 'tvLoginout'", StateTextView.class);
    view7f090617 = view;
    // Rapid repeated taps are debounced before `onViewClicked` runs, which limits repeated
    // navigation to the main screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CouponInfoActivity target = this.target;
    // `target` is nulled on the first call, so calling `unbind` again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCouponlistDiscount = null;
    target.itemCouponlistRule = null;
    target.itemCouponlistTitle = null;
    target.itemCouponlistTime = null;
    target.itemCouponlistUse = null;
    target.itemCouponlistDesc = null;
    target.itemCouponlistItem = null;
    target.itemCouponlistType = null;
    target.tvLoginout = null;

    // The listener is detached as well as the field being cleared, so the view no longer holds a
    // reference back to the activity.
    view7f090617.setOnClickListener(null);
    view7f090617 = null;
  }
}
