/*
 * Binds the fields and click handlers of AddZhFragment to views found by id under a given root
 * view. The constructor fills six input and text fields, two layout rows and the code input, and
 * routes clicks on the add button and the send-code text to the fragment's onViewClicked. unbind
 * reverses this once, clearing the fragment's fields and detaching both listeners.
 */
package com.app.washcar.ui.user.me.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.caltezo.widget.PhoneEditText;

public class AddZhFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here marks the binding as already released.
   */
  private AddZhFragment target;

  /**
   * Private copies of the two clickable views, so unbind can detach their listeners after the
   * fragment's own fields have been nulled.
   */
  private View addZhBtView;
  private View tvSendCodeView;

  /**
   * There is no single-argument form, so the caller must pass the fragment's root view. Every
   * listed id must exist under source with the stated type, or the lookup throws.
   */
  public AddZhFragment_ViewBinding(final AddZhFragment target, View source) {
    this.target = target;

    View view;
    target.addZhEt1 = Utils.findRequiredViewAsType(source, R.id.add_zh_et1, "field 'addZhEt1'", EditText.class);
    target.addZhEt2 = Utils.findRequiredViewAsType(source, R.id.add_zh_et2, "field 'addZhEt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_zh_bt, "field 'addZhBt' and method 'onViewClicked'");
    target.addZhBt = Utils.castView(view, R.id.add_zh_bt, "field 'addZhBt'", TextView.class);
    addZhBtView = view;
    // The debouncing listener lets a rapid double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addZhEt3 = Utils.findRequiredViewAsType(source, R.id.add_zh_et3, "field 'addZhEt3'", EditText.class);
    target.addZhEt4 = Utils.findRequiredViewAsType(source, R.id.add_zh_et4, "field 'addZhEt4'", EditText.class);
    target.addZhItem1 = Utils.findRequiredViewAsType(source, R.id.add_zh_item1, "field 'addZhItem1'", LinearLayout.class);
    target.addZhItem2 = Utils.findRequiredViewAsType(source, R.id.add_zh_item2, "field 'addZhItem2'", LinearLayout.class);
    // The view with id et_account is stored in the field et_moblie.
    target.et_moblie = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_moblie'", PhoneEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onViewClicked'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_time_code = Utils.findRequiredViewAsType(source, R.id.tv_time_code, "field 'tv_time_code'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
  }

  @Override
  public void unbind() {
    AddZhFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addZhEt1 = null;
    target.addZhEt2 = null;
    target.addZhBt = null;
    target.addZhEt3 = null;
    target.addZhEt4 = null;
    target.addZhItem1 = null;
    target.addZhItem2 = null;
    target.et_moblie = null;
    target.tv_send_code = null;
    target.tv_time_code = null;
    target.et_code = null;

    // Uses the private copies, because the fragment fields pointing at these views were already
    // set to null above.
    addZhBtView.setOnClickListener(null);
    addZhBtView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
  }
}
