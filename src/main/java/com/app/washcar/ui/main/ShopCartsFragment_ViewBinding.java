/*
 * Fills ShopCartsFragment's annotated fields with the views found by id in the given root view. It
 * routes clicks on the settle text and the select-all checkbox to onViewClicked through debouncing
 * listeners. unbind clears those fields and listeners; a second call throws IllegalStateException.
 */
package com.app.washcar.ui.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.caltezo.widget.TitleBarLayout;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;

public class ShopCartsFragment_ViewBinding implements Unbinder {
  private ShopCartsFragment target;

  /**
   * Kept only so unbind can remove the click listener from the checkbox.
   */
  private View view2131296463;

  /**
   * Kept only so unbind can remove the click listener from the settle text.
   */
  private View view2131297887;

  public ShopCartsFragment_ViewBinding(final ShopCartsFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a layout without one of these ids fails here instead of leaving
    // a null field.
    target.topV = Utils.findRequiredView(source, R.id.top_v, "field 'topV'");
    target.mLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.load_data_layout, "field 'mLoadDataLayout'", LoadDataLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_shopcar, "field 'mRv'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mToolBar'", TitleBarLayout.class);
    // The settle view is looked up once, cast to its field type, stored for unbind and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_shopcar_settle, "field 'mTvSettle' and method 'onViewClicked'");
    target.mTvSettle = Utils.castView(view, R.id.tv_shopcar_settle, "field 'mTvSettle'", TextView.class);
    view2131297887 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on settle
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_prompt, "field 'mTvPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_shopcar_all, "field 'mCbAll' and method 'onViewClicked'");
    target.mCbAll = Utils.castView(view, R.id.cb_shopcar_all, "field 'mCbAll'", CheckBox.class);
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_money, "field 'mTvMoney'", TextView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopCartsFragment target = this.target;
    // A null target shows that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topV = null;
    target.mLoadDataLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mRv = null;
    target.mToolBar = null;
    target.mTvSettle = null;
    target.mTvPrompt = null;
    target.mCbAll = null;
    target.mTvMoney = null;
    target.mLl = null;

    // Listeners are detached so the views no longer call into the fragment after unbinding.
    view2131297887.setOnClickListener(null);
    view2131297887 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
  }
}
