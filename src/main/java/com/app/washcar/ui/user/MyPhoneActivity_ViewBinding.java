/*
 * Connects MyPhoneActivity's fields to views in its layout and wires the two clickable views to
 * onViewClicked. Each lookup searches the source view by id and fails if the view is missing or of
 * the wrong type. The two clickable views are kept in fields so that unbind can remove their
 * listeners and clear every bound field.
 */
package com.app.washcar.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.app.washcar.R;
import com.caltezo.widget.PhoneEditText;
import com.caltezo.widget.state_view.StateTextView;

public class MyPhoneActivity_ViewBinding implements Unbinder {
  private MyPhoneActivity target;

  private View tvGetCodeView;

  private View tvLoginView;

  public MyPhoneActivity_ViewBinding(MyPhoneActivity target) {
    // When only the activity is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public MyPhoneActivity_ViewBinding(final MyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", PhoneEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The description text names the field and method, and it appears in the error raised when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener filters rapid repeat clicks, then forwards the clicked view, whose
    // id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.layoutCodeLogin = Utils.findRequiredViewAsType(source, R.id.layout_code_login, "field 'layoutCodeLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", StateTextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPhoneActivity target = this.target;
    // target is cleared to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.countdownView = null;
    target.layoutCodeLogin = null;
    target.tvLogin = null;

    // Removing the listeners from the kept views stops them holding a reference to the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
