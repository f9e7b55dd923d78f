/*
 * Binds and releases the two views of EvsluateListActivity for ButterKnife. The one-argument
 * constructor searches the activity's decor view, and findRequiredViewAsType fails if an id is
 * missing or has the wrong type. unbind clears both fields and the stored target, so a second call
 * throws IllegalStateException.
 */
package com.app.washcar.ui.user.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;

public class EvsluateListActivity_ViewBinding implements Unbinder {
  private EvsluateListActivity target;

  public EvsluateListActivity_ViewBinding(EvsluateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvsluateListActivity_ViewBinding(EvsluateListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    EvsluateListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadDataLayout = null;
  }
}
