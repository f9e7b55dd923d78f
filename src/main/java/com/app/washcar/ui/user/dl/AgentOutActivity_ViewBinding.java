/*
 * Connects AgentOutActivity's annotated fields to views in its layout. Clicks on three of those
 * views are sent to onViewClicked. unbind undoes both the field assignments and the click
 * listeners. Each lookup throws if the id is missing or the view has the wrong type, and the
 * quoted description names the field involved. Listeners are debounced, so rapid repeated taps
 * collapse into one call.
 */
package com.app.washcar.ui.user.dl;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.caltezo.widget.state_view.StateTextView;

public class AgentOutActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings have already been cleared.
   */
  private AgentOutActivity target;

  /**
   * The clickable views are kept separately so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View cancelAccoutCancelView;

  private View cancelAccoutOkView;

  private View toWalletChooseView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public AgentOutActivity_ViewBinding(AgentOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentOutActivity_ViewBinding(final AgentOutActivity target, View source) {
    this.target = target;

    View view;
    target.cancelAccoutEt = Utils.findRequiredViewAsType(source, R.id.cancel_accout_et, "field 'cancelAccoutEt'", EditText.class);
    // The view is found as a plain View and then cast, so the same reference can be stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.cancel_accout_cancel, "field 'cancelAccoutCancel' and method 'onViewClicked'");
    target.cancelAccoutCancel = Utils.castView(view, R.id.cancel_accout_cancel, "field 'cancelAccoutCancel'", StateTextView.class);
    cancelAccoutCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, which tells the clicks apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_accout_ok, "field 'cancelAccoutOk' and method 'onViewClicked'");
    target.cancelAccoutOk = Utils.castView(view, R.id.cancel_accout_ok, "field 'cancelAccoutOk'", StateTextView.class);
    cancelAccoutOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_wallet_choose, "field 'toWalletChoose' and method 'onViewClicked'");
    target.toWalletChoose = Utils.castView(view, R.id.to_wallet_choose, "field 'toWalletChoose'", LinearLayout.class);
    toWalletChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toWalletName = Utils.findRequiredViewAsType(source, R.id.to_wallet_name, "field 'toWalletName'", TextView.class);
    target.toWalletCode = Utils.findRequiredViewAsType(source, R.id.to_wallet_code, "field 'toWalletCode'", TextView.class);
  }

  @Override
  public void unbind() {
    AgentOutActivity target = this.target;
    // A second call to unbind fails here instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelAccoutEt = null;
    target.cancelAccoutCancel = null;
    target.cancelAccoutOk = null;
    target.toWalletChoose = null;
    target.toWalletName = null;
    target.toWalletCode = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    cancelAccoutCancelView.setOnClickListener(null);
    cancelAccoutCancelView = null;
    cancelAccoutOkView.setOnClickListener(null);
    cancelAccoutOkView = null;
    toWalletChooseView.setOnClickListener(null);
    toWalletChooseView = null;
  }
}
