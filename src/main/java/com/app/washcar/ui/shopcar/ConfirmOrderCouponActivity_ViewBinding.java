/*
 * Assigns the coupon screen's recycler view to the activity's mRv when constructed and clears it
 * on unbind; calling unbind twice throws.
 */
package com.app.washcar.ui.shopcar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.washcar.R;

public class ConfirmOrderCouponActivity_ViewBinding implements Unbinder {
  private ConfirmOrderCouponActivity target;

  @UiThread
  public ConfirmOrderCouponActivity_ViewBinding(ConfirmOrderCouponActivity target) {
    // Looks views up from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderCouponActivity_ViewBinding(ConfirmOrderCouponActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind hits the check above.
    this.target = null;

    target.mRv = null;
  }
}
