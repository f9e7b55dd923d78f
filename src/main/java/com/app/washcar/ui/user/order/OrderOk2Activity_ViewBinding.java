/*
 * Wires OrderOk2Activity's two buttons for ButterKnife. Each found view is kept in its own field
 * and given a debouncing listener that passes the clicked view to onViewClicked, which tells the
 * buttons apart by id. unbind removes both listeners and clears target, so it works only once.
 */
package com.app.washcar.ui.user.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;

public class OrderOk2Activity_ViewBinding implements Unbinder {
  private OrderOk2Activity target;

  private View viewSource;

  private View viewSource1;

  public OrderOk2Activity_ViewBinding(OrderOk2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderOk2Activity_ViewBinding(final OrderOk2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so the layout must contain both
    // buttons.
    view = Utils.findRequiredView(source, R.id.order_ok_look, "method 'onViewClicked'");
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the clicked view, lets the shared handler switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_ok_home, "method 'onViewClicked'");
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderOk2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
