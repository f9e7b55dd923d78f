/*
 * Binds ForgetPayPassActivity's fields to its layout views and routes clicks on the send-code and
 * next views to onViewClicked. onViewClicked then tells the two apart by view id. The two
 * clickable views are also kept in private fields, so unbind can remove their listeners after
 * clearing every bound field on the activity. Both constructors end in the same lookup, and the
 * one-argument form uses the window's decor view as the source.
 */
package com.app.washcar.ui.user.me.paypass;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.app.washcar.R;
import com.caltezo.widget.state_view.StateTextView;

public class ForgetPayPassActivity_ViewBinding implements Unbinder {
  private ForgetPayPassActivity target;

  /**
   * Holds the send-code view so unbind can take its listener off.
   */
  private View view7f09064a;

  /**
   * Holds the next view for the same reason.
   */
  private View view7f0901a8;

  public ForgetPayPassActivity_ViewBinding(ForgetPayPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPayPassActivity_ViewBinding(final ForgetPayPassActivity target, View source) {
    this.target = target;

    View view;
    target.forgetPayPassPhone = Utils.findRequiredViewAsType(source, R.id.forget_pay_pass_phone, "field 'forgetPayPassPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.et_card = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'et_card'", EditText.class);
    // This view is both stored in a field and wired for clicks, so it is found first and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onViewClicked'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    view7f09064a = view;
    // The click is passed on with the clicked view, so the activity's switch on view id picks the
    // send-code branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_time_code = Utils.findRequiredViewAsType(source, R.id.tv_time_code, "field 'tv_time_code'", TextView.class);
    target.ll_card = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'll_card'", LinearLayout.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    view = Utils.findRequiredView(source, R.id.forget_pay_pass_next, "field 'forgetPayPassNext' and method 'onViewClicked'");
    target.forgetPayPassNext = Utils.castView(view, R.id.forget_pay_pass_next, "field 'forgetPayPassNext'", StateTextView.class);
    view7f0901a8 = view;
    // The next button uses the same handler, and its id selects the submit branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPayPassActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetPayPassPhone = null;
    target.etCode = null;
    target.et_card = null;
    target.tv_send_code = null;
    target.tv_time_code = null;
    target.ll_card = null;
    target.countdownView = null;
    target.forgetPayPassNext = null;

    // Removing the listeners drops the anonymous classes' hold on the activity along with the view
    // references.
    view7f09064a.setOnClickListener(null);
    view7f09064a = null;
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
  }
}
