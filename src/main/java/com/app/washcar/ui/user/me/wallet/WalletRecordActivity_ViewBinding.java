/*
 * Binds the recycler list, the load-status layout and the pull-to-refresh layout of
 * WalletRecordActivity into its package-visible fields by looking up ids under a root view.
 * unbind() clears them once. The activity's @BindView fields hold these views only from binding
 * until unbind.
 */
package com.app.washcar.ui.user.me.wallet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;

public class WalletRecordActivity_ViewBinding implements Unbinder {
  private WalletRecordActivity target;

  public WalletRecordActivity_ViewBinding(WalletRecordActivity target) {
    // Using the window's decor view lets the lookups reach every view in the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WalletRecordActivity_ViewBinding(WalletRecordActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is missing or the view is not of
    // the given class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.load_data_layout, "field 'mLoadDataLayout'", LoadDataLayout.class);
    target.refreshview = Utils.findRequiredViewAsType(source, R.id.refreshview, "field 'refreshview'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WalletRecordActivity target = this.target;
    // This guard makes unbind() usable only once, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mLoadDataLayout = null;
    target.refreshview = null;
  }
}
