/*
 * Fills OrderOkActivity's four view fields from the layout and sends taps on the two share icons
 * to onViewClicked. unbind undoes all of it: it clears the fields and detaches both click
 * listeners.
 */
package com.app.washcar.ui.user.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;

public class OrderOkActivity_ViewBinding implements Unbinder {
  private OrderOkActivity target;

  /**
   * Keeps the wechat_iv view so unbind can still remove its listener after the activity's field
   * has been cleared.
   */
  private View view7f0906d5;

  private View view7f0906d6;

  public OrderOkActivity_ViewBinding(OrderOkActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public OrderOkActivity_ViewBinding(final OrderOkActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a layout without this id stops binding with an exception that names the
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.wechat_iv, "field 'wechatIv' and method 'onViewClicked'");
    target.wechatIv = Utils.castView(view, R.id.wechat_iv, "field 'wechatIv'", ImageView.class);
    view7f0906d5 = view;
    // The debouncing listener ignores further taps until the main thread has moved on, so a quick
    // double tap does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatcircle_iv, "field 'wechatcircleIv' and method 'onViewClicked'");
    target.wechatcircleIv = Utils.castView(view, R.id.wechatcircle_iv, "field 'wechatcircleIv'", ImageView.class);
    view7f0906d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderOkT1 = Utils.findRequiredViewAsType(source, R.id.order_ok_t1, "field 'orderOkT1'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderOkActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.wechatIv = null;
    target.wechatcircleIv = null;
    target.orderOkT1 = null;

    // Listeners are removed through the kept view references, because the activity's fields were
    // nulled just above.
    view7f0906d5.setOnClickListener(null);
    view7f0906d5 = null;
    view7f0906d6.setOnClickListener(null);
    view7f0906d6 = null;
  }
}
