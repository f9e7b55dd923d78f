/*
 * Binds HelpActivity's RecyclerView and LoadDataLayout by id, searching the window's decor view
 * unless another root is given. Each lookup requires the view to exist with the stated type.
 * Unbind nulls both fields and the target, and it throws if called a second time.
 */
package com.app.washcar.ui.sys;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadDataLayout = null;
  }
}
