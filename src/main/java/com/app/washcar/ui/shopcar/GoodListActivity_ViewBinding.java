/*
 * Looks up six views of the goods-list layout and stores them in GoodListActivity's fields, with
 * no click handling, then nulls those fields when unbound. Each lookup throws if its id is absent
 * under the root or the view is not of the expected type, so a layout change surfaces at bind
 * time.
 */
package com.app.washcar.ui.shopcar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;

public class GoodListActivity_ViewBinding implements Unbinder {
  private GoodListActivity target;

  @UiThread
  public GoodListActivity_ViewBinding(GoodListActivity target) {
    // The single-argument form binds against the window's decor view, which requires the content
    // view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodListActivity_ViewBinding(GoodListActivity target, View source) {
    this.target = target;

    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestscrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLoadDataView = Utils.findRequiredViewAsType(source, R.id.loadDataView, "field 'mLoadDataView'", LoadDataLayout.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_good_list_money, "field 'mTvMoney'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_good_list_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodListActivity target = this.target;
    // Unbinding is one-shot: the target is cleared next, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestedScrollView = null;
    target.mRv = null;
    target.mSwipeRefreshLayout = null;
    target.mLoadDataView = null;
    target.mTvMoney = null;
    target.mTvNum = null;
  }
}
