/*
 * Connects ShopActivity's view fields to views found by id and routes clicks on the description
 * row to onViewClicked; unbind clears the fields and removes that click listener.
 */
package com.app.washcar.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.google.android.material.tabs.TabLayout;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View activityShopeDesView;

  public ShopActivity_ViewBinding(ShopActivity target) {
    // With no explicit root, the activity window's decor view is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.activityShopImg = Utils.findRequiredViewAsType(source, R.id.activity_shop_img, "field 'activityShopImg'", ImageView.class);
    target.activityShopName = Utils.findRequiredViewAsType(source, R.id.activity_shop_name, "field 'activityShopName'", TextView.class);
    // The description row is looked up once and used both as the field value and as the click
    // source.
    View view = Utils.findRequiredView(source, R.id.activity_shope_des, "field 'activityShopeDes' and method 'onViewClicked'");
    target.activityShopeDes = Utils.castView(view, R.id.activity_shope_des, "field 'activityShopeDes'", LinearLayout.class);
    activityShopeDesView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens ShopDesActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShopActivity target = this.target;
    // Only one unbind is allowed; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.activityShopImg = null;
    target.activityShopName = null;
    target.activityShopeDes = null;

    // Removing the listener releases the view's reference to the activity before the stored view
    // is cleared.
    activityShopeDesView.setOnClickListener(null);
    activityShopeDesView = null;
  }
}
