/*
 * Wires MyWalletActivity to its layout. It stores ten views into the activity's fields, and it
 * attaches debouncing click listeners to eleven views, all of which call onViewClicked. Some views
 * are stored only as fields (the amount labels and the section rows), some only get a listener,
 * and a few get both. unbind can run only once: it nulls the activity's fields and detaches every
 * listener.
 */
package com.app.washcar.ui.user.me.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. Its null state is what blocks a second unbind.
   */
  private MyWalletActivity target;

  /**
   * One private reference per clickable view. Most of these have no matching activity field, so
   * this is the only place from which unbind can reach them to detach their listeners.
   */
  private View myWalletT4View;
  private View tvChongzhiView;
  private View tvYongjinView;
  private View myOrderInfoPayOrderView;
  private View myWalletAllView;
  private View myWalletItem1View;
  private View myOrderInfoCancelOrderView;
  private View myWalletItem2View;
  private View myWalletItem3View;
  private View myWalletYueView;
  private View tvTixianView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set on the activity.
   */
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view has the wrong type. The descriptive string
   * names the field or method in that error.
   */
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.myWalletT1 = Utils.findRequiredViewAsType(source, R.id.my_wallet_t1, "field 'myWalletT1'", TextView.class);
    target.myWalletT2 = Utils.findRequiredViewAsType(source, R.id.my_wallet_t2, "field 'myWalletT2'", TextView.class);
    target.myWalletT3 = Utils.findRequiredViewAsType(source, R.id.my_wallet_t3, "field 'myWalletT3'", TextView.class);
    // my_wallet_t4 is both stored as a field and made clickable, so tapping the balance label
    // opens the wallet detail.
    view = Utils.findRequiredView(source, R.id.my_wallet_t4, "field 'myWalletT4' and method 'onViewClicked'");
    target.myWalletT4 = Utils.castView(view, R.id.my_wallet_t4, "field 'myWalletT4'", TextView.class);
    myWalletT4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myWalletT4_1 = Utils.findRequiredViewAsType(source, R.id.my_wallet_t4_1, "field 'myWalletT4_1'", TextView.class);
    // The section rows are stored without listeners, because the activity only toggles their
    // visibility.
    target.ll_putongyonghu = Utils.findRequiredViewAsType(source, R.id.ll_putongyonghu, "field 'll_putongyonghu'", LinearLayout.class);
    target.ll_dailishang = Utils.findRequiredViewAsType(source, R.id.ll_dailishang, "field 'll_dailishang'", LinearLayout.class);
    target.my_order_info_order_item6 = Utils.findRequiredViewAsType(source, R.id.my_order_info_order_item6, "field 'my_order_info_order_item6'", LinearLayout.class);
    // tv_chongzhi is bound as a LinearLayout despite its name, and it matches the LinearLayout
    // type declared in the activity.
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "field 'tv_chongzhi' and method 'onViewClicked'");
    target.tv_chongzhi = Utils.castView(view, R.id.tv_chongzhi, "field 'tv_chongzhi'", LinearLayout.class);
    tvChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yongjin, "field 'tv_yongjin' and method 'onViewClicked'");
    target.tv_yongjin = Utils.castView(view, R.id.tv_yongjin, "field 'tv_yongjin'", LinearLayout.class);
    tvYongjinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the ones after it get only a listener and no activity field, so the activity
    // cannot reach them except through onViewClicked's argument.
    view = Utils.findRequiredView(source, R.id.my_order_info_pay_order, "method 'onViewClicked'");
    myOrderInfoPayOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet_all, "method 'onViewClicked'");
    myWalletAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet_item1, "method 'onViewClicked'");
    myWalletItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_info_cancel_order, "method 'onViewClicked'");
    myOrderInfoCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet_item2, "method 'onViewClicked'");
    myWalletItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet_item3, "method 'onViewClicked'");
    myWalletItem3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_wallet_yue is wired to onViewClicked like the others. What happens on a tap depends only
    // on the cases in that method's switch.
    view = Utils.findRequiredView(source, R.id.my_wallet_yue, "method 'onViewClicked'");
    myWalletYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'onViewClicked'");
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // Throws on a second call, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the field references first. The listener views below are reached through this class's
    // own copies, not through these fields.
    target.myWalletT1 = null;
    target.myWalletT2 = null;
    target.myWalletT3 = null;
    target.myWalletT4 = null;
    target.myWalletT4_1 = null;
    target.ll_putongyonghu = null;
    target.ll_dailishang = null;
    target.my_order_info_order_item6 = null;
    target.tv_chongzhi = null;
    target.tv_yongjin = null;

    // Each listener is removed before its reference is dropped, so the detached views no longer
    // call back into the released activity.
    myWalletT4View.setOnClickListener(null);
    myWalletT4View = null;
    tvChongzhiView.setOnClickListener(null);
    tvChongzhiView = null;
    tvYongjinView.setOnClickListener(null);
    tvYongjinView = null;
    myOrderInfoPayOrderView.setOnClickListener(null);
    myOrderInfoPayOrderView = null;
    myWalletAllView.setOnClickListener(null);
    myWalletAllView = null;
    myWalletItem1View.setOnClickListener(null);
    myWalletItem1View = null;
    myOrderInfoCancelOrderView.setOnClickListener(null);
    myOrderInfoCancelOrderView = null;
    myWalletItem2View.setOnClickListener(null);
    myWalletItem2View = null;
    myWalletItem3View.setOnClickListener(null);
    myWalletItem3View = null;
    myWalletYueView.setOnClickListener(null);
    myWalletYueView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
  }
}
