/*
 * Connects an IndexItemFragment to the views of its inflated layout. The constructor finds each
 * required view by id, casts it and stores it in the fragment's matching field. It also routes
 * clicks on the three card containers to onViewClicked. unbind reverses this, clearing every field
 * and listener so the fragment no longer holds views after teardown.
 */
package com.app.washcar.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.app.washcar.widget.SquareImageView;

/**
 * Provides unbinding for {@link IndexItemFragment} instances.
 *
 */
public class IndexItemFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null once unbind has run, which marks the bindings as cleared.
   */
  private IndexItemFragment target;

  /**
   * Kept apart from target.item1 so unbind can still remove the listener after the fragment's
   * fields are nulled.
   */
  private View boundItem1;

  private View boundItem2;

  private View boundItem3;

  public IndexItemFragment_ViewBinding(final IndexItemFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout mismatch shows up at bind time.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", SquareImageView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item1, "field 'item1' and method 'onViewClicked'");
    target.item1 = Utils.castView(view, R.id.item1, "field 'item1'", LinearLayout.class);
    boundItem1 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a double tap does not open the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", SquareImageView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 't4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item2, "field 'item2' and method 'onViewClicked'");
    target.item2 = Utils.castView(view, R.id.item2, "field 'item2'", LinearLayout.class);
    boundItem2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", SquareImageView.class);
    target.t5 = Utils.findRequiredViewAsType(source, R.id.t5, "field 't5'", TextView.class);
    target.t6 = Utils.findRequiredViewAsType(source, R.id.t6, "field 't6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item3, "field 'item3' and method 'onViewClicked'");
    target.item3 = Utils.castView(view, R.id.item3, "field 'item3'", LinearLayout.class);
    boundItem3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IndexItemFragment target = this.target;
    // A second unbind call is rejected rather than silently repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding counts as released even while the fields below are
    // still being nulled.
    this.target = null;

    target.img1 = null;
    target.t1 = null;
    target.t2 = null;
    target.item1 = null;
    target.img2 = null;
    target.t3 = null;
    target.t4 = null;
    target.item2 = null;
    target.img3 = null;
    target.t5 = null;
    target.t6 = null;
    target.item3 = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, which they reach
    // through the captured target.
    boundItem1.setOnClickListener(null);
    boundItem1 = null;
    boundItem2.setOnClickListener(null);
    boundItem2 = null;
    boundItem3.setOnClickListener(null);
    boundItem3 = null;
  }
}
