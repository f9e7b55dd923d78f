/*
 * Finds the eleven text and image views of the activity's profile screen in a root view, stores
 * them in its fields, and sets a click handler on the next button that calls onViewClicked. Each
 * lookup throws an exception that names the field when the id is missing or the type does not
 * match. unbind clears target first, so it can run only once, and then it nulls every field and
 * removes the button's listener.
 */
package com.app.washcar.ui.user.dl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;

public class AgentDataActivity_ViewBinding implements Unbinder {
  private AgentDataActivity target;

  /**
   * The button is kept here so unbind can remove the listener it installed.
   */
  private View clickableView;

  public AgentDataActivity_ViewBinding(AgentDataActivity target) {
    // The decor view is used as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AgentDataActivity_ViewBinding(final AgentDataActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", TextView.class);
    target.etSfz = Utils.findRequiredViewAsType(source, R.id.et_sfz, "field 'etSfz'", TextView.class);
    target.sexBoyText = Utils.findRequiredViewAsType(source, R.id.sex_boy_text, "field 'sexBoyText'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    target.imgSfz1 = Utils.findRequiredViewAsType(source, R.id.img_sfz1, "field 'imgSfz1'", ImageView.class);
    target.imgSfz2 = Utils.findRequiredViewAsType(source, R.id.img_sfz2, "field 'imgSfz2'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextView.class);
    target.etGsmc = Utils.findRequiredViewAsType(source, R.id.et_gsmc, "field 'etGsmc'", TextView.class);
    target.etYx = Utils.findRequiredViewAsType(source, R.id.et_yx, "field 'etYx'", TextView.class);
    // Looking up the button by the method name makes a layout without a next view fail when
    // binding, not when clicked.
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    clickableView = view;
    // The debouncing listener ignores a tap that comes right after the first, so one quick double
    // tap starts only one AgentOutActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AgentDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etMobile = null;
    target.etSfz = null;
    target.sexBoyText = null;
    target.tvArea = null;
    target.etAddress = null;
    target.imgSfz1 = null;
    target.imgSfz2 = null;
    target.etContent = null;
    target.etGsmc = null;
    target.etYx = null;

    // Removing the listener stops the button from keeping a reference to the activity once the
    // bindings are gone.
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
