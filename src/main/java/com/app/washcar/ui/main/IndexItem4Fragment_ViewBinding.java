/*
 * Connects IndexItem4Fragment's four annotated view fields to the views in its inflated layout by
 * id, and clears them again on unbind.
 */
package com.app.washcar.ui.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.caltezo.widget.glideimageview.GlideImageView;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;

public class IndexItem4Fragment_ViewBinding implements Unbinder {
  private IndexItem4Fragment target;

  public IndexItem4Fragment_ViewBinding(IndexItem4Fragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view has another type, so a layout change surfaces here rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshview = Utils.findRequiredViewAsType(source, R.id.refreshview, "field 'refreshview'", SwipeRefreshLayout.class);
    target.mLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.load_data_layout, "field 'mLoadDataLayout'", LoadDataLayout.class);
    target.imageItemIndex = Utils.findRequiredViewAsType(source, R.id.image_item_index, "field 'imageItemIndex'", GlideImageView.class);
  }

  @Override
  public void unbind() {
    IndexItem4Fragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so callbacks that still run must not touch
    // them.
    target.recyclerView = null;
    target.refreshview = null;
    target.mLoadDataLayout = null;
    target.imageItemIndex = null;
  }
}
