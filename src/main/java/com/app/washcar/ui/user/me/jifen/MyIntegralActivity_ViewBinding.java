/*
 * Fills MyIntegralActivity's three view fields by id from a root view and clears them on unbind.
 */
package com.app.washcar.ui.user.me.jifen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    // Without an explicit source, the activity window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public MyIntegralActivity_ViewBinding(MyIntegralActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, naming the
    // quoted field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.load_data_layout, "field 'mLoadDataLayout'", LoadDataLayout.class);
    target.refreshview = Utils.findRequiredViewAsType(source, R.id.refreshview, "field 'refreshview'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyIntegralActivity target = this.target;
    // Calling unbind twice fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.recyclerView = null;
    target.mLoadDataLayout = null;
    target.refreshview = null;
  }
}
