/*
 * Connects `AddressListActivity`'s annotated fields to views found under a root view and sends
 * clicks on the map entry and the footer button to `onViewClick`. `unbind` reverses the process:
 * it clears the fields and detaches both listeners, and it may be called only once.
 */
package com.app.washcar.ui.user.address;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.state_view.StateTextView;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  /**
   * The two clickable views are kept so `unbind` can remove their listeners later.
   */
  private View view7f0905a5;

  private View view7f0901a5;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so the
    // layout must contain every bound view.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_from_map, "field 'tvChooseFromMap' and method 'onViewClick'");
    target.tvChooseFromMap = Utils.castView(view, R.id.tv_choose_from_map, "field 'tvChooseFromMap'", TextView.class);
    view7f0905a5 = view;
    // The debouncing listener drops clicks that arrive in quick succession and passes the clicked
    // view on, so `onViewClick` can choose the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvAddressListNothing = Utils.findRequiredViewAsType(source, R.id.tv_address_list_nothing, "field 'tvAddressListNothing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.footer_addresslist_bt, "field 'footerAddresslistBt' and method 'onViewClick'");
    target.footerAddresslistBt = Utils.castView(view, R.id.footer_addresslist_bt, "field 'footerAddresslistBt'", StateTextView.class);
    view7f0901a5 = view;
    // Same forwarding for the footer button, which opens the add-address screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.load_data_layout, "field 'mLoadDataLayout'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // A second call fails because the target reference was already cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.tvChooseFromMap = null;
    target.tvAddressListNothing = null;
    target.footerAddresslistBt = null;
    target.mLoadDataLayout = null;

    view7f0905a5.setOnClickListener(null);
    view7f0905a5 = null;
    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
  }
}
