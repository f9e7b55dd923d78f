/*
 * Fills the activity's ViewPager field from its layout and clears it again on unbind.
 */
package com.app.washcar.ui.index;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.washcar.R;

public class FenLeiActivity_ViewBinding implements Unbinder {
  private FenLeiActivity target;

  /**
   * Without an explicit root view, lookups run under the activity window's decor view, which
   * contains the whole layout.
   */
  public FenLeiActivity_ViewBinding(FenLeiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FenLeiActivity_ViewBinding(FenLeiActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FenLeiActivity target = this.target;
    // Unbinding twice throws, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
  }
}
