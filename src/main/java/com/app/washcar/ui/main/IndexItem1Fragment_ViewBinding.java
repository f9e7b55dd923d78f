/*
 * Connects an IndexItem1Fragment to its inflated layout. The constructor looks up the list, the
 * refresh layout, the load-state layout and the address frame by id, stores them in the fragment's
 * fields, and sends clicks on the frame to the fragment's onViewClicked. unbind undoes all of this
 * and may run only once per binding.
 */
package com.app.washcar.ui.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

public class IndexItem1Fragment_ViewBinding implements Unbinder {
  private IndexItem1Fragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's own field has been cleared.
   */
  private View flPleaseSelView;

  public IndexItem1Fragment_ViewBinding(final IndexItem1Fragment target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_index, "field 'mRv'", RecyclerViewWithFooter.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.load_data_layout, "field 'mLoadDataLayout'", LoadDataLayout.class);
    // The description string names both the field and the click method, so a missing view is
    // reported against both.
    view = Utils.findRequiredView(source, R.id.fl_index_please_seladdress, "field 'mFlPleaseSel' and method 'onViewClicked'");
    target.mFlPleaseSel = Utils.castView(view, R.id.fl_index_please_seladdress, "field 'mFlPleaseSel'", FrameLayout.class);
    flPleaseSelView = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread re-enables
    // clicks, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IndexItem1Fragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSwipeRefreshLayout = null;
    target.mLoadDataLayout = null;
    target.mFlPleaseSel = null;

    flPleaseSelView.setOnClickListener(null);
    flPleaseSelView = null;
  }
}
