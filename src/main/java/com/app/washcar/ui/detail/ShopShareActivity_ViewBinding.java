/*
 * Connects ShopShareActivity's annotated fields and click handler to its layout, and undoes that
 * on unbind. The constructor finds each view by id and assigns the image and text fields. For the
 * four share and save rows it also sets a click listener that forwards to onViewClicked. Those
 * rows are also kept in private fields so unbind can remove their listeners after nulling the
 * activity's fields; a second unbind throws IllegalStateException.
 */
package com.app.washcar.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;

public class ShopShareActivity_ViewBinding implements Unbinder {
  private ShopShareActivity target;

  private View wechatIvView;
  private View wechatcircleIvView;
  private View qqIvView;
  private View bendiIvView;

  /**
   * The one-argument form binds against the activity window's decor view, so it works once the
   * content view is set.
   */
  public ShopShareActivity_ViewBinding(ShopShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopShareActivity_ViewBinding(final ShopShareActivity target, View source) {
    this.target = target;

    // Required lookups: a missing id or wrong view type fails at once, naming the field in the
    // message.
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopDex = Utils.findRequiredViewAsType(source, R.id.shop_dex, "field 'shopDex'", TextView.class);
    // view is reused for each clickable row: it is found as a plain View, cast to LinearLayout for
    // the field, and kept for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.wechat_iv, "field 'wechatIv' and method 'onViewClicked'");
    target.wechatIv = Utils.castView(view, R.id.wechat_iv, "field 'wechatIv'", LinearLayout.class);
    wechatIvView = view;
    // ButterKnife's debouncing listener calls doClick, which passes the clicked view to
    // onViewClicked, where its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatcircle_iv, "field 'wechatcircleIv' and method 'onViewClicked'");
    target.wechatcircleIv = Utils.castView(view, R.id.wechatcircle_iv, "field 'wechatcircleIv'", LinearLayout.class);
    wechatcircleIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_iv, "field 'qqIv' and method 'onViewClicked'");
    target.qqIv = Utils.castView(view, R.id.qq_iv, "field 'qqIv'", LinearLayout.class);
    qqIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bendi_iv, "field 'bendiIv' and method 'onViewClicked'");
    target.bendiIv = Utils.castView(view, R.id.bendi_iv, "field 'bendiIv'", LinearLayout.class);
    bendiIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emcode = Utils.findRequiredViewAsType(source, R.id.emcode, "field 'emcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared before the fields, so any later call hits the check above
    // and throws.
    this.target = null;

    target.shopImg = null;
    target.shopName = null;
    target.shopDex = null;
    target.wechatIv = null;
    target.wechatcircleIv = null;
    target.qqIv = null;
    target.bendiIv = null;
    target.emcode = null;

    // Each listener is removed as well as the reference dropped, so the rows no longer call into
    // the activity.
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
