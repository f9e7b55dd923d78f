/*
 * Connects SystemMsgActivity's list, swipe layout and status layout fields to their views, and
 * later clears them. The one-argument constructor searches the activity window's decor view; the
 * other searches the root it is given. unbind sets the fields back to null and may run only once.
 */
package com.app.washcar.ui.msg;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

public class SystemMsgActivity_ViewBinding implements Unbinder {
  private SystemMsgActivity target;

  public SystemMsgActivity_ViewBinding(SystemMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemMsgActivity_ViewBinding(SystemMsgActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the named class; the quoted
    // text names the field in that error.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRv'", RecyclerViewWithFooter.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLoadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'mLoadDataView'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    SystemMsgActivity target = this.target;
    // Because target was set to null on the first call, a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSwipeRefreshLayout = null;
    target.mLoadDataView = null;
  }
}
