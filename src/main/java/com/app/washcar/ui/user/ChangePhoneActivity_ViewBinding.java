/*
 * Connects ChangePhoneActivity's two EditTexts and its two clickable views. tv_loginout and
 * textView are each found once, cast into their field, and given a debouncing listener that calls
 * onViewClicked. Those views are also kept here so unbind can detach them. unbind nulls all four
 * fields and removes both listeners, and works only once.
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

import com.app.washcar.R;
import com.caltezo.widget.state_view.StateTextView;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View view2131297815;

  private View view2131297590;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // With no explicit root, the window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.editText1, "field 'editText1'", EditText.class);
    // The view is found once and then reused for both the typed field and the listener, so the
    // cast and the click source are the same object.
    view = Utils.findRequiredView(source, R.id.tv_loginout, "field 'tvLoginout' and method 'onViewClicked'");
    // castView throws if the view is not a StateTextView.
    target.tvLoginout = Utils.castView(view, R.id.tv_loginout, "field 'tvLoginout'", StateTextView.class);
    // Stored so unbind can remove the listener.
    view2131297815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView, "field 'textView' and method 'onViewClicked'");
    target.textView = Utils.castView(view, R.id.textView, "field 'textView'", TextView.class);
    view2131297590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.editText1 = null;
    target.tvLoginout = null;
    target.textView = null;

    // Listeners are removed after the fields are nulled; the stored views stay reachable here
    // until set to null.
    view2131297815.setOnClickListener(null);
    view2131297815 = null;
    view2131297590.setOnClickListener(null);
    view2131297590 = null;
  }
}
