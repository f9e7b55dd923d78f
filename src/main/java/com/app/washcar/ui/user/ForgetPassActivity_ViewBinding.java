/*
 * Connects the six view fields of ForgetPassActivity and the click handling for the get-code text
 * and the confirm button. Both clicks go to onViewClick through debouncing listeners. The
 * one-argument constructor uses the activity window's decor view as the root. unbind clears the
 * fields, detaches both listeners and can run only once.
 */
package com.app.washcar.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.app.washcar.R;
import com.caltezo.widget.PhoneEditText;

public class ForgetPassActivity_ViewBinding implements Unbinder {
  private ForgetPassActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View tvGetCodeView;

  private View confirmView;

  public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassActivity_ViewBinding(final ForgetPassActivity target, View source) {
    this.target = target;

    View view;
    // tv_getCode is both a field and a click target, so it is looked up once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'mTvGetCode' and method 'onViewClick'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'mTvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap from sending two
    // code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mCountView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'mCountView'", CountdownView.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", PhoneEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'mEtPass'", EditText.class);
    target.mEtPassAgain = Utils.findRequiredViewAsType(source, R.id.et_pass_agagin, "field 'mEtPassAgain'", EditText.class);
    // confirm has no field in the activity; the view is kept in confirmView only so that its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGetCode = null;
    target.mCountView = null;
    target.mEtMobile = null;
    target.mEtCode = null;
    target.mEtPass = null;
    target.mEtPassAgain = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
