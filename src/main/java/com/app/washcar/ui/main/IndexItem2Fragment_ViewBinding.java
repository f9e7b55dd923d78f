/*
 * Binds an IndexItem2Fragment to its layout by looking up the list, the refresh layout, the
 * load-state layout and the banner by id and storing them in the fragment's fields; unbind clears
 * those fields.
 */
package com.app.washcar.ui.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.youth.banner.Banner;

public class IndexItem2Fragment_ViewBinding implements Unbinder {
  private IndexItem2Fragment target;

  public IndexItem2Fragment_ViewBinding(IndexItem2Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshview = Utils.findRequiredViewAsType(source, R.id.refreshview, "field 'refreshview'", SwipeRefreshLayout.class);
    target.mLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.load_data_layout, "field 'mLoadDataLayout'", LoadDataLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_classify, "field 'mBanner'", Banner.class);
  }

  @Override
  public void unbind() {
    IndexItem2Fragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshview = null;
    target.mLoadDataLayout = null;
    target.mBanner = null;
  }
}
