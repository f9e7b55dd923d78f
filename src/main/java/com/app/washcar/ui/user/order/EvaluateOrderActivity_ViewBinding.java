/*
 * Attaches EvaluateOrderActivity's image, text field and grid to their layout views, and sends
 * submit-button clicks to onViewClicked through a debouncing listener; unbind undoes all of it and
 * may run only once.
 */
package com.app.washcar.ui.user.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;

public class EvaluateOrderActivity_ViewBinding implements Unbinder {
  private EvaluateOrderActivity target;

  private View viewSource;

  /**
   * Searches from the activity's window decor view, so the content view must already be set or the
   * required lookups fail.
   */
  public EvaluateOrderActivity_ViewBinding(EvaluateOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateOrderActivity_ViewBinding(final EvaluateOrderActivity target, View source) {
    this.target = target;

    View view;
    target.evaluateOrderImg = Utils.findRequiredViewAsType(source, R.id.evaluate_order_img, "field 'evaluateOrderImg'", ImageView.class);
    target.evaluateOrderEt = Utils.findRequiredViewAsType(source, R.id.evaluate_order_et, "field 'evaluateOrderEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The submit view is kept so unbind can remove its listener, which captures the activity.
    view = Utils.findRequiredView(source, R.id.evaluate_order_submit, "method 'onViewClicked'");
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
    EvaluateOrderActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluateOrderImg = null;
    target.evaluateOrderEt = null;
    target.recyclerView = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
