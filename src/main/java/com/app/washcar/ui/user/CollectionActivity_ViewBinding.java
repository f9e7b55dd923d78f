/*
 * Connects CollectionActivity's TabLayout and ViewPager to its fields. The one-argument
 * constructor uses the window decor view as the search root. unbind nulls both fields and, because
 * it clears the target first, throws if it is called again.
 */
package com.app.washcar.ui.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.google.android.material.tabs.TabLayout;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // This check makes a repeated unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}
