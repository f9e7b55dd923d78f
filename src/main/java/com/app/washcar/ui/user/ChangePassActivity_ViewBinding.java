/*
 * Connects ChangePassActivity's three password fields and its two buttons. The constructor assigns
 * the EditText fields first. It then attaches debouncing listeners on tv_equal and tv_forget, both
 * forwarding to onViewClick, and keeps those views for unbind. unbind nulls the fields and
 * detaches both listeners, and throws if called a second time.
 */
package com.app.washcar.ui.user;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;

public class ChangePassActivity_ViewBinding implements Unbinder {
  private ChangePassActivity target;

  private View view2131297893;

  private View view2131297750;

  @UiThread
  public ChangePassActivity_ViewBinding(ChangePassActivity target) {
    // With no root given, ids are searched in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassActivity_ViewBinding(final ChangePassActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not an EditText, so a layout change
    // fails at bind time, not on first use.
    target.mEtOrginPass = Utils.findRequiredViewAsType(source, R.id.et_pass_orgin, "field 'mEtOrginPass'", EditText.class);
    target.mEtNewPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'mEtNewPass'", EditText.class);
    target.mEtPassAgain = Utils.findRequiredViewAsType(source, R.id.et_pass_agagin, "field 'mEtPassAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_equal, "method 'onViewClick'");
    // Kept only so unbind can clear this listener, since the button is not a field of the
    // activity.
    view2131297893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClick'");
    view2131297750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePassActivity target = this.target;
    // Clearing target first makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOrginPass = null;
    target.mEtNewPass = null;
    target.mEtPassAgain = null;

    // Both click views lose their listeners, so later taps no longer reach the released activity.
    view2131297893.setOnClickListener(null);
    view2131297893 = null;
    view2131297750.setOnClickListener(null);
    view2131297750 = null;
  }
}
