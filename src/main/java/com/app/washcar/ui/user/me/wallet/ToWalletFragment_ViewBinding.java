/*
 * Injects ToWalletFragment's four display and input views and routes taps on three other views to
 * its onViewClicked, then undoes both on unbind.
 */
package com.app.washcar.ui.user.me.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;

public class ToWalletFragment_ViewBinding implements Unbinder {
  private ToWalletFragment target;

  /**
   * The three clickable views are held only here, not on the fragment, so unbind can detach their
   * listeners.
   */
  private View toWalletChooseView;

  private View toWalletAllView;

  private View toWalletSubmitView;

  /**
   * The caller passes the fragment's inflated root; all lookups search under it and throw if an id
   * is missing or a view has the wrong type.
   */
  public ToWalletFragment_ViewBinding(final ToWalletFragment target, View source) {
    this.target = target;

    View view;
    target.toWalletName = Utils.findRequiredViewAsType(source, R.id.to_wallet_name, "field 'toWalletName'", TextView.class);
    target.toWalletCode = Utils.findRequiredViewAsType(source, R.id.to_wallet_code, "field 'toWalletCode'", TextView.class);
    target.toWalletMoney = Utils.findRequiredViewAsType(source, R.id.to_wallet_money, "field 'toWalletMoney'", EditText.class);
    target.toWalletBalance = Utils.findRequiredViewAsType(source, R.id.to_wallet_balance, "field 'toWalletBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_wallet_choose, "method 'onViewClicked'");
    toWalletChooseView = view;
    // Each debouncing listener forwards the tapped view, and the fragment's switch on its id picks
    // choose, fill-all or submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_wallet_all, "method 'onViewClicked'");
    toWalletAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_wallet_submit, "method 'onViewClicked'");
    toWalletSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ToWalletFragment target = this.target;
    // Throws if unbind runs twice; the first call drops target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toWalletName = null;
    target.toWalletCode = null;
    target.toWalletMoney = null;
    target.toWalletBalance = null;

    // Listeners hold the fragment, so they are removed before the view references are dropped.
    toWalletChooseView.setOnClickListener(null);
    toWalletChooseView = null;
    toWalletAllView.setOnClickListener(null);
    toWalletAllView = null;
    toWalletSubmitView.setOnClickListener(null);
    toWalletSubmitView = null;
  }
}
