/*
 * Binds NickNameActivity's text field and confirm button by id, and routes the button's clicks to
 * onViewClicked. The button is kept in a field so that unbind can remove its listener after
 * clearing both bound fields.
 */
package com.app.washcar.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.caltezo.widget.ClearEditText;
import com.caltezo.widget.state_view.StateTextView;

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  private View nickNameOkView;

  public NickNameActivity_ViewBinding(NickNameActivity target) {
    // When only the activity is given, the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    target.nickNameEt = Utils.findRequiredViewAsType(source, R.id.nick_name_et, "field 'nickNameEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.nick_name_ok, "field 'nickNameOk' and method 'onViewClicked'");
    target.nickNameOk = Utils.castView(view, R.id.nick_name_ok, "field 'nickNameOk'", StateTextView.class);
    nickNameOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NickNameActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickNameEt = null;
    target.nickNameOk = null;

    nickNameOkView.setOnClickListener(null);
    nickNameOkView = null;
  }
}
