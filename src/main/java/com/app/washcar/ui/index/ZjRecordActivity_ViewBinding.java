/*
 * Binds ZjRecordActivity's RecyclerView and LoadDataLayout fields from its layout, and clears them
 * again on unbind, following ButterKnife's Unbinder contract.
 */
package com.app.washcar.ui.index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;

public class ZjRecordActivity_ViewBinding implements Unbinder {
  private ZjRecordActivity target;

  public ZjRecordActivity_ViewBinding(ZjRecordActivity target) {
    // Searches from the window's decor view, so both ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ZjRecordActivity_ViewBinding(ZjRecordActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.load_data_layout, "field 'mLoadDataLayout'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    ZjRecordActivity target = this.target;
    // A second call to unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mLoadDataLayout = null;
  }
}
