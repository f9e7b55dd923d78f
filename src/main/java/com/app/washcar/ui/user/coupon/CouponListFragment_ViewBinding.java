/*
 * Finds the fragment's list, refresh layout and status overlay in the given root view and stores
 * them in its fields, and clears those fields again on unbind. Each lookup fails with an exception
 * naming the field when the id is missing or the view has another type. unbind works once: it
 * nulls target first, so a second call throws IllegalStateException.
 */
package com.app.washcar.ui.user.coupon;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

public class CouponListFragment_ViewBinding implements Unbinder {
  private CouponListFragment target;

  public CouponListFragment_ViewBinding(CouponListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerViewWithFooter.class);
    target.refreshview = Utils.findRequiredViewAsType(source, R.id.refreshview, "field 'refreshview'", SwipeRefreshLayout.class);
    target.mLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.load_data_layout, "field 'mLoadDataLayout'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    CouponListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshview = null;
    target.mLoadDataLayout = null;
  }
}
