/*
 * Binds CancelAccoutActivity's reason box and its cancel and confirm buttons, and wires both
 * buttons to the one onViewClicked handler, which switches on the clicked view's id. unbind nulls
 * the three fields and detaches both listeners.
 */
package com.app.washcar.ui.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.caltezo.widget.state_view.StateTextView;

public class CancelAccoutActivity_ViewBinding implements Unbinder {
  private CancelAccoutActivity target;

  /**
   * These two fields keep plain View references, so unbind can detach listeners even after the
   * activity's fields are nulled.
   */
  private View cancelAccoutCancelView;

  private View cancelAccoutOkView;

  public CancelAccoutActivity_ViewBinding(CancelAccoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelAccoutActivity_ViewBinding(final CancelAccoutActivity target, View source) {
    this.target = target;

    View view;
    target.cancelAccoutEt = Utils.findRequiredViewAsType(source, R.id.cancel_accout_et, "field 'cancelAccoutEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_accout_cancel, "field 'cancelAccoutCancel' and method 'onViewClicked'");
    // castView checks that the found view is a StateTextView; the same view object then gets the
    // listener.
    target.cancelAccoutCancel = Utils.castView(view, R.id.cancel_accout_cancel, "field 'cancelAccoutCancel'", StateTextView.class);
    cancelAccoutCancelView = view;
    // Debounced, so a second tap before clicks are enabled again does not run the handler twice,
    // which on confirm would post the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
  }

  @Override
  public void unbind() {
    CancelAccoutActivity target = this.target;
    // A repeated unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelAccoutEt = null;
    target.cancelAccoutCancel = null;
    target.cancelAccoutOk = null;

    cancelAccoutCancelView.setOnClickListener(null);
    cancelAccoutCancelView = null;
    cancelAccoutOkView.setOnClickListener(null);
    cancelAccoutOkView = null;
  }
}
