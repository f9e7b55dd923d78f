/*
 * Binds SearchActivity's annotated view fields and click handler. The constructor looks up each
 * required view by id under a source view, which defaults to the window's decor view, casts it to
 * the field's type, and routes clicks from four views to onViewClicked through debouncing
 * listeners. It keeps those four clickable views so unbind can detach their listeners, then nulls
 * every bound field on the activity. Unbinding is allowed only once.
 */
package com.app.washcar.ui.index;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.app.washcar.widget.FilterLayout;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SearchActivity target;

  private View tvSearchView;

  private View ivSearchBackView;

  private View ivSearchClearView;

  private View ivShopCarView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // An activity binds against its window's decor view, so every id below must exist somewhere in
    // that window.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'mRvHistory'", RecyclerView.class);
    target.mRvHot = Utils.findRequiredViewAsType(source, R.id.rv_search_hot, "field 'mRvHot'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // tv_search is both a bound field and a click target, so one lookup serves both; the
    // description text is used in the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    tvSearchView = view;
    // A debouncing listener drops a click that follows another too quickly, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'mLoadDataLayout'", LoadDataLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRv'", RecyclerViewWithFooter.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.fileterlayout, "field 'mFilterLayout'", FilterLayout.class);
    target.mTvShopCarNum = Utils.findRequiredViewAsType(source, R.id.tv_good_sort_num, "field 'mTvShopCarNum'", TextView.class);
    // The back, clear and cart views only have click bindings and no fields, so they are kept here
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.iv_search_back, "method 'onViewClicked'");
    ivSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "method 'onViewClicked'");
    ivSearchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "method 'onViewClicked'");
    ivShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Calling unbind a second time throws instead of acting on cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHistory = null;
    target.mRvHot = null;
    target.mEtSearch = null;
    target.mTvSearch = null;
    target.mLoadDataLayout = null;
    target.mRv = null;
    target.mSwipeRefreshLayout = null;
    target.mFilterLayout = null;
    target.mTvShopCarNum = null;

    // Detaching the listeners stops these views from keeping references to the activity after
    // unbind.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivSearchBackView.setOnClickListener(null);
    ivSearchBackView = null;
    ivSearchClearView.setOnClickListener(null);
    ivSearchClearView = null;
    ivShopCarView.setOnClickListener(null);
    ivShopCarView = null;
  }
}
