/*
 * Connects the views of a confirm-order layout to fields of ConfirmOrderActivity and routes clicks
 * from nine of them to its one onViewClicked method. The constructor resolves each view by id
 * under the given root, failing at once if one is absent or of the wrong type, and remembers every
 * clickable view in a private field. unbind undoes this in two passes: it nulls the activity's
 * view fields, then removes and drops each listener. A binding serves one lifetime: once unbound
 * its target is null and another unbind throws.
 */
package com.app.washcar.ui.shopcar;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.state_view.StateTextView;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * Held only so unbind can detach listeners after the activity's fields are cleared; for the
   * layout_* rows these fields are the sole reference, since the activity has no field for them.
   */
  private View tvSettledView;

  private View llConfirmOrderAddressView;

  private View cbWxView;

  private View cbAliView;

  private View cbBalanceView;

  private View tvChooseAddressView;

  private View layoutWxView;

  private View layoutAliView;

  private View layoutBalanceView;

  /**
   * Binds against the window's decor view, so setContentView must already have run on the activity
   * or each required lookup fails.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // Looked up as a plain View first, then cast for the activity field and given a listener, so
    // one instance is shared by the field, the click and unbind.
    view = Utils.findRequiredView(source, R.id.tv_settled, "field 'tvSettled' and method 'onViewClicked'");
    target.tvSettled = Utils.castView(view, R.id.tv_settled, "field 'tvSettled'", StateTextView.class);
    tvSettledView = view;
    // The debouncing gate is shared by all ButterKnife debounced listeners, so a second tap on any
    // of these views before the main thread runs again is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine sources reach this one handler; the tapped view passed here is its only way to
        // distinguish them.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_order_address, "field 'llConfirmOrderAddress' and method 'onViewClicked'");
    target.llConfirmOrderAddress = Utils.castView(view, R.id.ll_confirm_order_address, "field 'llConfirmOrderAddress'", LinearLayout.class);
    llConfirmOrderAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.load_data_layout, "field 'mLoadDataLayout'", LoadDataLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_wx, "field 'mCbWx' and method 'onViewClicked'");
    target.mCbWx = Utils.castView(view, R.id.cb_wx, "field 'mCbWx'", CheckBox.class);
    cbWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_ali, "field 'mCbAli' and method 'onViewClicked'");
    target.mCbAli = Utils.castView(view, R.id.cb_ali, "field 'mCbAli'", CheckBox.class);
    cbAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_balance, "field 'mCbBalance' and method 'onViewClicked'");
    target.mCbBalance = Utils.castView(view, R.id.cb_balance, "field 'mCbBalance'", CheckBox.class);
    cbBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'mTvNoSelAddress' and method 'onViewClicked'");
    target.mTvNoSelAddress = Utils.castView(view, R.id.tv_choose_address, "field 'mTvNoSelAddress'", TextView.class);
    tvChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_name_phone, "field 'mTvNamePhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_address, "field 'mTvAddress'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Click-only binding: the layout_* rows wire a listener but fill no activity field.
    view = Utils.findRequiredView(source, R.id.layout_wx, "method 'onViewClicked'");
    layoutWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ali, "method 'onViewClicked'");
    layoutAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_balance, "method 'onViewClicked'");
    layoutBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Calling unbind a second time stops here instead of failing later on the already nulled View
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so this binding no longer holds the activity whatever happens below.
    this.target = null;

    target.tvAmount = null;
    target.tvSettled = null;
    target.llConfirmOrderAddress = null;
    target.mLoadDataLayout = null;
    target.mCbWx = null;
    target.mCbAli = null;
    target.mCbBalance = null;
    target.mTvNoSelAddress = null;
    target.mTvNamePhone = null;
    target.mTvAddress = null;
    target.mTvPayMoney = null;
    target.recyclerView = null;

    // Each anonymous listener captures the activity, so clearing it removes that path from the
    // view back to the activity.
    tvSettledView.setOnClickListener(null);
    tvSettledView = null;
    llConfirmOrderAddressView.setOnClickListener(null);
    llConfirmOrderAddressView = null;
    cbWxView.setOnClickListener(null);
    cbWxView = null;
    cbAliView.setOnClickListener(null);
    cbAliView = null;
    cbBalanceView.setOnClickListener(null);
    cbBalanceView = null;
    tvChooseAddressView.setOnClickListener(null);
    tvChooseAddressView = null;
    layoutWxView.setOnClickListener(null);
    layoutWxView = null;
    layoutAliView.setOnClickListener(null);
    layoutAliView = null;
    layoutBalanceView.setOnClickListener(null);
    layoutBalanceView = null;
  }
}
