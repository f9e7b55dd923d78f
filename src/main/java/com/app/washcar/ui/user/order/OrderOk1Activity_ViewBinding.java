/*
 * Binds OrderOk1Activity's views for ButterKnife. The constructor finds the grid and the look
 * button in the given root, stores the grid in the activity's field and routes debounced button
 * clicks to onViewClicked. unbind reverses both and may run only once.
 */
package com.app.washcar.ui.user.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;

public class OrderOk1Activity_ViewBinding implements Unbinder {
  private OrderOk1Activity target;

  private View viewSource;

  public OrderOk1Activity_ViewBinding(OrderOk1Activity target) {
    // Uses the activity's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderOk1Activity_ViewBinding(final OrderOk1Activity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.order_ok_look, "method 'onViewClicked'");
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderOk1Activity target = this.target;
    // target is cleared below, so a second unbind throws here instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
