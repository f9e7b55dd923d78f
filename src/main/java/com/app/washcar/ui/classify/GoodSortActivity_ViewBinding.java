/*
 * Binds GoodSortActivity's views by id into its fields and wires the cart icon to onViewClicked,
 * then clears those fields and the click listener in unbind. The one-argument constructor binds
 * against the activity window's decor view.
 */
package com.app.washcar.ui.classify;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.app.washcar.widget.FilterLayout;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.youth.banner.Banner;

public class GoodSortActivity_ViewBinding implements Unbinder {
  private GoodSortActivity target;

  private View shopCarView;

  public GoodSortActivity_ViewBinding(GoodSortActivity target) {
    // Searches the whole window, so every id below must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public GoodSortActivity_ViewBinding(final GoodSortActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another class throws with the quoted
    // field name in the message.
    target.mLoadDataLayoutBig = Utils.findRequiredViewAsType(source, R.id.load_data_layout_big, "field 'mLoadDataLayoutBig'", LoadDataLayout.class);
    target.mLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.load_data_layout, "field 'mLoadDataLayout'", LoadDataLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRvRight = Utils.findRequiredViewAsType(source, R.id.rv_sort_right, "field 'mRvRight'", RecyclerViewWithFooter.class);
    target.topV = Utils.findRequiredView(source, R.id.top_v, "field 'topV'");
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.fileterlayout, "field 'mFilterLayout'", FilterLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_classify, "field 'mBanner'", Banner.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_good_sort_num, "field 'mTvNum'", TextView.class);
    // The cart icon is kept in shopCarView so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "method 'onViewClicked'");
    shopCarView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodSortActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadDataLayoutBig = null;
    target.mLoadDataLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mRvRight = null;
    target.topV = null;
    target.mFilterLayout = null;
    target.mBanner = null;
    target.mTvNum = null;

    // Removing the listener drops the reference back to the activity held by the click handler.
    shopCarView.setOnClickListener(null);
    shopCarView = null;
  }
}
