/*
 * Finds the twelve text and image views of the activity's profile screen in a root view and
 * assigns them to its fields. It also sets a click handler on the next button that calls
 * onViewClicked. unbind nulls target first, so a second call throws IllegalStateException, and
 * then it clears every field and removes the click listener. A missing id or a view of the wrong
 * type throws an exception that names the field or method.
 */
package com.app.washcar.ui.user.dl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;

public class AgentData1Activity_ViewBinding implements Unbinder {
  private AgentData1Activity target;

  /**
   * The button is kept so unbind can remove the click listener it installed.
   */
  private View clickableView;

  public AgentData1Activity_ViewBinding(AgentData1Activity target) {
    // With no root given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AgentData1Activity_ViewBinding(final AgentData1Activity target, View source) {
    this.target = target;

    View view;
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.etDes1 = Utils.findRequiredViewAsType(source, R.id.et_des1, "field 'etDes1'", EditText.class);
    target.etDes2 = Utils.findRequiredViewAsType(source, R.id.et_des2, "field 'etDes2'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", TextView.class);
    target.etKefu = Utils.findRequiredViewAsType(source, R.id.et_kefu, "field 'etKefu'", TextView.class);
    target.etYx = Utils.findRequiredViewAsType(source, R.id.et_yx, "field 'etYx'", TextView.class);
    target.imgYyzz = Utils.findRequiredViewAsType(source, R.id.img_yyzz, "field 'imgYyzz'", ImageView.class);
    target.imgSfz1 = Utils.findRequiredViewAsType(source, R.id.img_sfz1, "field 'imgSfz1'", ImageView.class);
    target.imgSfz2 = Utils.findRequiredViewAsType(source, R.id.img_sfz2, "field 'imgSfz2'", ImageView.class);
    // The message names the method, so a layout without a next view fails at bind time instead of
    // on the first click.
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    clickableView = view;
    // The debouncing listener drops a second tap that arrives right after the first, so one double
    // tap does not open AgentOutActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AgentData1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopName = null;
    target.tvArea = null;
    target.etDes1 = null;
    target.etDes2 = null;
    target.etName = null;
    target.etMobile = null;
    target.etCode = null;
    target.etKefu = null;
    target.etYx = null;
    target.imgYyzz = null;
    target.imgSfz1 = null;
    target.imgSfz2 = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
