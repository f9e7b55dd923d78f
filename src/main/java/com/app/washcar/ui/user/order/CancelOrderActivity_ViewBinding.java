/*
 * Binds CancelOrderActivity's views: thirteen fields are injected from the layout, and four of
 * them also send taps to onViewClicked. Those four clickable views are also kept in viewSource
 * through viewSource3. This lets unbind detach their listeners after nulling every injected field.
 * Construction throws as soon as any id is missing or a view has an unexpected type.
 */
package com.app.washcar.ui.user.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.caltezo.widget.state_view.StateTextView;

public class CancelOrderActivity_ViewBinding implements Unbinder {
  private CancelOrderActivity target;

  /**
   * viewSource pairs with personal_info_outLogin, and viewSource1 to viewSource3 pair with the
   * three cancel_order_tag views in that order.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    // Defaults the lookup root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
    this.target = target;

    View view;
    // The button field is named personalInfoOutLogin with id personal_info_outLogin, and that id
    // must exist in this activity's layout or the lookup throws.
    view = Utils.findRequiredView(source, R.id.personal_info_outLogin, "field 'personalInfoOutLogin' and method 'onViewClicked'");
    target.personalInfoOutLogin = Utils.castView(view, R.id.personal_info_outLogin, "field 'personalInfoOutLogin'", StateTextView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView and the layouts after it are display-only: found and cast, with no
    // listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.myOrderInfoItem = Utils.findRequiredViewAsType(source, R.id.my_order_info_item, "field 'myOrderInfoItem'", LinearLayout.class);
    target.cancelOrderEt = Utils.findRequiredViewAsType(source, R.id.cancel_order_et, "field 'cancelOrderEt'", EditText.class);
    // The three tag views use the same handler as the button and pass themselves as the argument.
    view = Utils.findRequiredView(source, R.id.cancel_order_tag_1, "field 'cancelOrderTag1' and method 'onViewClicked'");
    target.cancelOrderTag1 = Utils.castView(view, R.id.cancel_order_tag_1, "field 'cancelOrderTag1'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_order_tag_2, "field 'cancelOrderTag2' and method 'onViewClicked'");
    target.cancelOrderTag2 = Utils.castView(view, R.id.cancel_order_tag_2, "field 'cancelOrderTag2'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_order_tag_3, "field 'cancelOrderTag3' and method 'onViewClicked'");
    target.cancelOrderTag3 = Utils.castView(view, R.id.cancel_order_tag_3, "field 'cancelOrderTag3'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining input, money labels and layouts are injected without click handling,
    // completing the thirteen fields that unbind later clears.
    target.cancelOrderCm = Utils.findRequiredViewAsType(source, R.id.cancel_order_cm, "field 'cancelOrderCm'", EditText.class);
    target.cancelOrderMoney = Utils.findRequiredViewAsType(source, R.id.cancel_order_money, "field 'cancelOrderMoney'", TextView.class);
    target.cancelOrderMoney1 = Utils.findRequiredViewAsType(source, R.id.cancel_order_money1, "field 'cancelOrderMoney1'", TextView.class);
    target.cancelOrderQian = Utils.findRequiredViewAsType(source, R.id.cancel_order_qian, "field 'cancelOrderQian'", LinearLayout.class);
    target.cancelOrderSm1 = Utils.findRequiredViewAsType(source, R.id.cancel_order_sm1, "field 'cancelOrderSm1'", LinearLayout.class);
    target.cancelOrderSm = Utils.findRequiredViewAsType(source, R.id.cancel_order_sm, "field 'cancelOrderSm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CancelOrderActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every injected field is nulled first, then each of the four listeners is removed before its
    // reference is dropped.
    target.personalInfoOutLogin = null;
    target.recyclerView = null;
    target.myOrderInfoItem = null;
    target.cancelOrderEt = null;
    target.cancelOrderTag1 = null;
    target.cancelOrderTag2 = null;
    target.cancelOrderTag3 = null;
    target.cancelOrderCm = null;
    target.cancelOrderMoney = null;
    target.cancelOrderMoney1 = null;
    target.cancelOrderQian = null;
    target.cancelOrderSm1 = null;
    target.cancelOrderSm = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
