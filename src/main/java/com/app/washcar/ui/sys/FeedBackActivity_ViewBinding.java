/*
 * Binds FeedBackActivity's check boxes, text field and submit view, and routes submit clicks to
 * onViewClicked. The submit view is kept in a field so unbind can remove its listener. The
 * listener is a DebouncingOnClickListener, which ignores rapid repeated clicks.
 */
package com.app.washcar.ui.sys;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.caltezo.widget.state_view.StateTextView;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View submitView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    target.mCbSys = Utils.findRequiredViewAsType(source, R.id.cb_sys, "field 'mCbSys'", CheckBox.class);
    target.mCbOther = Utils.findRequiredViewAsType(source, R.id.cb_other, "field 'mCbOther'", CheckBox.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // Looked up once as a plain View, so the same reference serves both the cast field and the
    // click listener.
    View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", StateTextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbSys = null;
    target.mCbOther = null;
    target.mEtContent = null;
    target.tvSubmit = null;

    // Removing the listener stops clicks made after unbind from reaching a target whose fields are
    // now null.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
