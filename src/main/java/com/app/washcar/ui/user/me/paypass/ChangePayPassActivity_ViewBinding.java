/*
 * Connects ChangePayPassActivity's fields to the views in its layout. It looks up the password
 * field, both title labels and the six display boxes by id. It also clears those fields again in
 * unbind. The activity reads textViewList by index, so its order matters.
 */
package com.app.washcar.ui.user.me.paypass;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.app.washcar.widget.SquareTextView;

public class ChangePayPassActivity_ViewBinding implements Unbinder {
  private ChangePayPassActivity target;

  public ChangePayPassActivity_ViewBinding(ChangePayPassActivity target) {
    // With no source view given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePayPassActivity_ViewBinding(ChangePayPassActivity target, View source) {
    this.target = target;

    target.changePayPassEt = Utils.findRequiredViewAsType(source, R.id.change_pay_pass_et, "field 'changePayPassEt'", EditText.class);
    target.changePayPassTitle1 = Utils.findRequiredViewAsType(source, R.id.change_pay_pass_title1, "field 'changePayPassTitle1'", TextView.class);
    target.changePayPassTitle2 = Utils.findRequiredViewAsType(source, R.id.change_pay_pass_title2, "field 'changePayPassTitle2'", TextView.class);
    // The list follows the ids t1 to t6 in order, so index i shows the (i+1)th typed character.
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.change_pay_pass_t1, "field 'textViewList'", SquareTextView.class),
        Utils.findRequiredViewAsType(source, R.id.change_pay_pass_t2, "field 'textViewList'", SquareTextView.class),
        Utils.findRequiredViewAsType(source, R.id.change_pay_pass_t3, "field 'textViewList'", SquareTextView.class),
        Utils.findRequiredViewAsType(source, R.id.change_pay_pass_t4, "field 'textViewList'", SquareTextView.class),
        Utils.findRequiredViewAsType(source, R.id.change_pay_pass_t5, "field 'textViewList'", SquareTextView.class),
        Utils.findRequiredViewAsType(source, R.id.change_pay_pass_t6, "field 'textViewList'", SquareTextView.class));
  }

  @Override
  public void unbind() {
    ChangePayPassActivity target = this.target;
    // unbind may run once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePayPassEt = null;
    target.changePayPassTitle1 = null;
    target.changePayPassTitle2 = null;
    target.textViewList = null;
  }
}
