/*
 * Connects IndexItem6Fragment's seven annotated view fields, namely the three countdown fields,
 * the tab row, the pager, the load layout and the status label, to the views in its inflated
 * layout by id, and clears them on unbind.
 */
package com.app.washcar.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.app.washcar.widget.SquareTextView;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;

public class IndexItem6Fragment_ViewBinding implements Unbinder {
  private IndexItem6Fragment target;

  public IndexItem6Fragment_ViewBinding(IndexItem6Fragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view has another type.
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", SquareTextView.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", SquareTextView.class);
    target.time3 = Utils.findRequiredViewAsType(source, R.id.time3, "field 'time3'", SquareTextView.class);
    target.discountLine = Utils.findRequiredViewAsType(source, R.id.discount_line, "field 'discountLine'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.load_data_layout, "field 'mLoadDataLayout'", LoadDataLayout.class);
    target.timeTs = Utils.findRequiredViewAsType(source, R.id.time_ts, "field 'timeTs'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexItem6Fragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing time1 also ends the fragment's one-second countdown loop, which reposts itself only
    // while time1 is non-null. setTime checks all three fields before drawing.
    target.time1 = null;
    target.time2 = null;
    target.time3 = null;
    target.discountLine = null;
    target.viewpager = null;
    target.mLoadDataLayout = null;
    target.timeTs = null;
  }
}
