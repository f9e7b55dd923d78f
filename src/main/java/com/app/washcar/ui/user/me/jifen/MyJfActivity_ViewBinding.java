/*
 * Connects MyJfActivity to its layout. The constructor looks up each view by id and stores it in
 * the matching activity field. It gives qian_dao, left, time, right and jifen_jl click listeners
 * that forward to onViewClicked. Each clickable view is also kept in a field here so unbind can
 * detach its listener. unbind reverses all of this and may run only once.
 */
package com.app.washcar.ui.user.me.jifen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.caltezo.widget.TitleBarLayout;
import com.caltezo.widget.state_view.StateTextView;

public class MyJfActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private MyJfActivity target;

  /**
   * Kept only so unbind can remove the click listener this view was given; the other view fields
   * serve the same purpose.
   */
  private View view7f090458;

  private View view7f090542;

  private View view7f090328;

  private View view7f09047b;

  private View view7f0902f7;

  public MyJfActivity_ViewBinding(MyJfActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyJfActivity_ViewBinding(final MyJfActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.jf_titlebar, "field 'titlebar'", TitleBarLayout.class);
    target.myIntegralT1 = Utils.findRequiredViewAsType(source, R.id.my_integral_t1, "field 'myIntegralT1'", TextView.class);
    target.myIntegralT2 = Utils.findRequiredViewAsType(source, R.id.my_integral_t2, "field 'myIntegralT2'", TextView.class);
    target.timeNum = Utils.findRequiredViewAsType(source, R.id.time_num, "field 'timeNum'", TextView.class);
    // findRequiredView throws when the id is absent from source, and castView checks the type. The
    // same view is stored both in the activity field and in view7f090458.
    view = Utils.findRequiredView(source, R.id.qian_dao, "field 'qianDao' and method 'onViewClicked'");
    target.qianDao = Utils.castView(view, R.id.qian_dao, "field 'qianDao'", TextView.class);
    view7f090458 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before forwarding
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onViewClicked'");
    target.left = Utils.castView(view, R.id.left, "field 'left'", ImageView.class);
    view7f090328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    view7f090542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onViewClicked'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    view7f09047b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.jifenT1 = Utils.findRequiredViewAsType(source, R.id.jifen_t1, "field 'jifenT1'", StateTextView.class);
    target.jifenT2 = Utils.findRequiredViewAsType(source, R.id.jifen_t2, "field 'jifenT2'", StateTextView.class);
    target.jifenT3 = Utils.findRequiredViewAsType(source, R.id.jifen_t3, "field 'jifenT3'", StateTextView.class);
    target.jifenT4 = Utils.findRequiredViewAsType(source, R.id.jifen_t4, "field 'jifenT4'", StateTextView.class);
    target.jifenT5 = Utils.findRequiredViewAsType(source, R.id.jifen_t5, "field 'jifenT5'", StateTextView.class);
    // jifen_jl has no activity field; it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.jifen_jl, "method 'onViewClicked'");
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyJfActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.myIntegralT1 = null;
    target.myIntegralT2 = null;
    target.timeNum = null;
    target.qianDao = null;
    target.left = null;
    target.time = null;
    target.right = null;
    target.recyclerView = null;
    target.jifenT1 = null;
    target.jifenT2 = null;
    target.jifenT3 = null;
    target.jifenT4 = null;
    target.jifenT5 = null;

    // Removing the listeners drops the references the anonymous listeners hold back to the
    // activity.
    view7f090458.setOnClickListener(null);
    view7f090458 = null;
    view7f090328.setOnClickListener(null);
    view7f090328 = null;
    view7f090542.setOnClickListener(null);
    view7f090542 = null;
    view7f09047b.setOnClickListener(null);
    view7f09047b = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
  }
}
