/*
 * Binds ZhListActivity's recycler list, refresh layout and footer button from a root view, and
 * routes footer clicks to onViewClicked() through a debouncing listener. unbind() clears the three
 * fields, detaches that listener and then drops the stored footer view. It throws if called twice.
 */
package com.app.washcar.ui.user.me.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;

public class ZhListActivity_ViewBinding implements Unbinder {
  private ZhListActivity target;

  /**
   * The footer view is kept so unbind() can remove its click listener after the activity's own
   * field is cleared.
   */
  private View footerAddresslistBtView;

  public ZhListActivity_ViewBinding(ZhListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhListActivity_ViewBinding(final ZhListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.footer_addresslist_bt, "field 'footerAddresslistBt' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is stored in the field.
    target.footerAddresslistBt = Utils.castView(view, R.id.footer_addresslist_bt, "field 'footerAddresslistBt'", TextView.class);
    footerAddresslistBtView = view;
    // The debouncing listener lets one tap through and drops repeated taps that arrive right after
    // it, so onViewClicked is not run several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ZhListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() call throw.
    this.target = null;

    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.footerAddresslistBt = null;

    // The listener captures the activity, so it is removed here before the reference to the view
    // is dropped.
    footerAddresslistBtView.setOnClickListener(null);
    footerAddresslistBtView = null;
  }
}
