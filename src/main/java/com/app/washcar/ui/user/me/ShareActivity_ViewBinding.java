/*
 * Binds ShareActivity's three share views, the save view and the QR image by id. It routes clicks
 * on the four action views to onViewClicked. The one-argument constructor looks the views up under
 * the activity's decor view. Each clickable view is also kept in a field so unbind can detach its
 * listener. emcode gets no listener, so no reference to it is kept.
 */
package com.app.washcar.ui.user.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * These references exist only so unbind can remove the click listeners.
   */
  private View wechatIvView;
  private View wechatcircleIvView;
  private View qqIvView;
  private View bendiIvView;

  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, because the same view needs both a typed field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.wechat_iv, "field 'wechatIv' and method 'onViewClicked'");
    target.wechatIv = Utils.castView(view, R.id.wechat_iv, "field 'wechatIv'", ImageView.class);
    wechatIvView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so one tap starts only one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatcircle_iv, "field 'wechatcircleIv' and method 'onViewClicked'");
    target.wechatcircleIv = Utils.castView(view, R.id.wechatcircle_iv, "field 'wechatcircleIv'", ImageView.class);
    wechatcircleIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_iv, "field 'qqIv' and method 'onViewClicked'");
    target.qqIv = Utils.castView(view, R.id.qq_iv, "field 'qqIv'", ImageView.class);
    qqIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bendi_iv, "field 'bendiIv' and method 'onViewClicked'");
    // This action is cast to LinearLayout, not ImageView, to match the field's type.
    target.bendiIv = Utils.castView(view, R.id.bendi_iv, "field 'bendiIv'", LinearLayout.class);
    bendiIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display only, so a single typed lookup is enough.
    target.emcode = Utils.findRequiredViewAsType(source, R.id.emcode, "field 'emcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so calling unbind again throws instead of clearing views that are already
    // null.
    this.target = null;

    target.wechatIv = null;
    target.wechatcircleIv = null;
    target.qqIv = null;
    target.bendiIv = null;
    target.emcode = null;

    // Detaching the listeners stops these views from calling into the activity after unbind.
    wechatIvView.setOnClickListener(null);
    wechatIvView = null;
    wechatcircleIvView.setOnClickListener(null);
    wechatcircleIvView = null;
    qqIvView.setOnClickListener(null);
    qqIvView = null;
    bendiIvView.setOnClickListener(null);
    bendiIvView = null;
  }
}
