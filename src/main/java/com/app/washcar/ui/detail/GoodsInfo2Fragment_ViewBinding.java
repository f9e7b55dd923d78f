/*
 * Binds the single description bar of GoodsInfo2Fragment and clears it on unbind. The lookup
 * throws if the layout lacks that id or uses a class that is not a LinearLayout.
 */
package com.app.washcar.ui.detail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.washcar.R;

public class GoodsInfo2Fragment_ViewBinding implements Unbinder {
  private GoodsInfo2Fragment target;

  public GoodsInfo2Fragment_ViewBinding(GoodsInfo2Fragment target, View source) {
    this.target = target;

    target.fragmentGoodsInfo2Bar = Utils.findRequiredViewAsType(source, R.id.fragment_goods_info2_bar, "field 'fragmentGoodsInfo2Bar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsInfo2Fragment target = this.target;
    // The first unbind nulls target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentGoodsInfo2Bar = null;
  }
}
