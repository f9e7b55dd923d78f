/*
 * Binds SearchLocateActivity's search box and result list, and sends clicks on the search button
 * to onViewClicked; unbind undoes all three.
 */
package com.app.washcar.ui.map;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;

public class SearchLocateActivity_ViewBinding implements Unbinder {
  private SearchLocateActivity target;

  /**
   * Kept only so unbind can remove the click listener from the button.
   */
  private View tvSearchView;

  public SearchLocateActivity_ViewBinding(SearchLocateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchLocateActivity_ViewBinding(final SearchLocateActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_near_address, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    // DebouncingOnClickListener drops a second click that comes before clicks are enabled again,
    // so a fast double tap starts a single search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchLocateActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mRv = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
