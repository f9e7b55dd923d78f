/*
 * Connects ChangeMobileActivity's layout views to its fields and click handler, and undoes that
 * link on unbind. The constructor finds each required view under the source root, casts it, and
 * stores it in the activity. The views tv_getCode and tv_equal get debouncing click listeners that
 * forward to onViewClick, and those views are kept here so unbind can detach them. unbind may run
 * only once, because the target is cleared on the first call.
 */
package com.app.washcar.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.app.washcar.R;
import com.caltezo.widget.PhoneEditText;

public class ChangeMobileActivity_ViewBinding implements Unbinder {
  private ChangeMobileActivity target;

  private View view2131297751;

  private View view2131297893;

  @UiThread
  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
    // Without an explicit root, the activity's window decor view is used, so every id is looked up
    // in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string goes into that error
    // message; this one view serves as both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'mGetCode' and method 'onViewClick'");
    target.mGetCode = Utils.castView(view, R.id.tv_getCode, "field 'mGetCode'", TextView.class);
    // The view is kept so unbind can remove its listener after the activity's fields are nulled.
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mCountView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'mCountView'", CountdownView.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", PhoneEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_equal, "method 'onViewClick'");
    view2131297893 = view;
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
    ChangeMobileActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGetCode = null;
    target.mCountView = null;
    target.mEtMobile = null;
    target.mEtCode = null;

    // Listeners are removed so the views stop holding closures that reference the activity.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131297893.setOnClickListener(null);
    view2131297893 = null;
  }
}
