/*
 * Ties MyOrderInfoActivity's fields to views in its layout using ButterKnife helpers. It routes
 * seven clickable views to the activity's single onViewClicked(View) handler, passing the clicked
 * view so the handler can tell them apart. The constructor looks up every view by id in one pass,
 * and each clickable view is both stored on the target and kept in a viewSource field. unbind must
 * be called once, after which the activity's view fields are null and none of the seven views
 * holds a listener.
 */
package com.app.washcar.ui.user.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.app.washcar.R;
import com.app.washcar.widget.PersonLayout;

public class MyOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks the bindings as cleared.
   */
  private MyOrderInfoActivity target;

  /**
   * Cancel-order button, kept so unbind can detach its click listener.
   */
  private View viewSource;

  /**
   * Pay-order button, kept for unbind.
   */
  private View viewSource1;

  /**
   * Order-copy text, kept for unbind.
   */
  private View viewSource2;

  /**
   * Close-time click area, kept for unbind.
   */
  private View viewSource3;

  /**
   * Refund text, kept for unbind.
   */
  private View viewSource4;

  /**
   * tvWuliuLook, kept for unbind.
   */
  private View viewSource5;

  /**
   * dialogAssembleNextBar, the seventh click target, kept for unbind.
   */
  private View viewSource6;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run before this
   * constructor.
   */
  public MyOrderInfoActivity_ViewBinding(MyOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every click listener below captures it.
   */
  public MyOrderInfoActivity_ViewBinding(final MyOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each plain lookup both finds the view and casts it, and fails at once if the id is absent or
    // the view is of another type.
    target.myOrderInfoType = Utils.findRequiredViewAsType(source, R.id.my_order_info_type, "field 'myOrderInfoType'", TextView.class);
    target.myOrderInfoShop = Utils.findRequiredViewAsType(source, R.id.my_order_info_shop, "field 'myOrderInfoShop'", TextView.class);
    target.myOrderInfoUsername = Utils.findRequiredViewAsType(source, R.id.my_order_info_username, "field 'myOrderInfoUsername'", TextView.class);
    target.myOrderInfoMobile = Utils.findRequiredViewAsType(source, R.id.my_order_info_mobile, "field 'myOrderInfoMobile'", TextView.class);
    target.myOrderInfoAddress = Utils.findRequiredViewAsType(source, R.id.my_order_info_address, "field 'myOrderInfoAddress'", TextView.class);
    target.myOrderInfoShopAddress = Utils.findRequiredViewAsType(source, R.id.my_order_info_shop_address, "field 'myOrderInfoShopAddress'", TextView.class);
    target.myOrderInfoItem = Utils.findRequiredViewAsType(source, R.id.my_order_info_item, "field 'myOrderInfoItem'", LinearLayout.class);
    target.myOrderInfoCloseTime = Utils.findRequiredViewAsType(source, R.id.my_order_info_close_time, "field 'myOrderInfoCloseTime'", TextView.class);
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener refer to the same View; the description string names both for the error
    // message.
    view = Utils.findRequiredView(source, R.id.my_order_info_cancel_order, "field 'myOrderInfoCancelOrder' and method 'onViewClicked'");
    target.myOrderInfoCancelOrder = Utils.castView(view, R.id.my_order_info_cancel_order, "field 'myOrderInfoCancelOrder'", Button.class);
    // Stored before the listener is set, so unbind can reach the view again.
    viewSource = view;
    // The debouncing listener drops further taps on any debounced view until the current click has
    // been handled and the main loop has moved on, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one handler can serve all seven views by checking its
        // id.
        target.onViewClicked(p0);
      }
    });
    // Pay-order button, bound with the same find, cast, store and listen steps as the cancel
    // button.
    view = Utils.findRequiredView(source, R.id.my_order_info_pay_order, "field 'myOrderInfoPayOrder' and method 'onViewClicked'");
    target.myOrderInfoPayOrder = Utils.castView(view, R.id.my_order_info_pay_order, "field 'myOrderInfoPayOrder'", Button.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Countdown widget from the cn.iwgang countdownview library, bound as a plain field with no
    // listener.
    target.mCountView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'mCountView'", CountdownView.class);
    target.myOrderInfoTime = Utils.findRequiredViewAsType(source, R.id.my_order_info_time, "field 'myOrderInfoTime'", TextView.class);
    target.myOrderInfoCloseTimeImg = Utils.findRequiredViewAsType(source, R.id.my_order_info_close_time_img, "field 'myOrderInfoCloseTimeImg'", ImageView.class);
    target.myOrderInfoTotalPrice = Utils.findRequiredViewAsType(source, R.id.my_order_info_total_price, "field 'myOrderInfoTotalPrice'", TextView.class);
    target.myOrderInfoCouponMoney = Utils.findRequiredViewAsType(source, R.id.my_order_info_coupon_money, "field 'myOrderInfoCouponMoney'", TextView.class);
    target.myOrderInfoDeliverMoney = Utils.findRequiredViewAsType(source, R.id.my_order_info_deliver_money, "field 'myOrderInfoDeliverMoney'", TextView.class);
    target.myOrderInfoRealMoney = Utils.findRequiredViewAsType(source, R.id.my_order_info_real_money, "field 'myOrderInfoRealMoney'", TextView.class);
    target.myOrderInfoOrderSno = Utils.findRequiredViewAsType(source, R.id.my_order_info_order_sno, "field 'myOrderInfoOrderSno'", TextView.class);
    // Order-number copy text, the third click target.
    view = Utils.findRequiredView(source, R.id.my_order_info_order_copy, "field 'myOrderInfoOrderCopy' and method 'onViewClicked'");
    target.myOrderInfoOrderCopy = Utils.castView(view, R.id.my_order_info_order_copy, "field 'myOrderInfoOrderCopy'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close-time click target is a LinearLayout, separate from the close-time text and image
    // bound as plain fields.
    view = Utils.findRequiredView(source, R.id.my_order_info_close_time_click, "field 'myOrderInfoCloseTimeClick' and method 'onViewClicked'");
    target.myOrderInfoCloseTimeClick = Utils.castView(view, R.id.my_order_info_close_time_click, "field 'myOrderInfoCloseTimeClick'", LinearLayout.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myOrderInfoOrderTime = Utils.findRequiredViewAsType(source, R.id.my_order_info_order_time, "field 'myOrderInfoOrderTime'", TextView.class);
    target.myOrderInfoOrderJf = Utils.findRequiredViewAsType(source, R.id.my_order_info_order_jf, "field 'myOrderInfoOrderJf'", TextView.class);
    target.myOrderInfoOrderMsg = Utils.findRequiredViewAsType(source, R.id.my_order_info_order_msg, "field 'myOrderInfoOrderMsg'", TextView.class);
    // Refund text, the fifth click target.
    view = Utils.findRequiredView(source, R.id.my_order_info_order_refund, "field 'myOrderInfoOrderRefund' and method 'onViewClicked'");
    target.myOrderInfoOrderRefund = Utils.castView(view, R.id.my_order_info_order_refund, "field 'myOrderInfoOrderRefund'", TextView.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Six item containers are bound. Only items 1, 2, 3 and 5 have a bound TextView, so items 4
    // and 6 expose only their container.
    target.myOrderInfoOrderItem1 = Utils.findRequiredViewAsType(source, R.id.my_order_info_order_item1, "field 'myOrderInfoOrderItem1'", LinearLayout.class);
    target.myOrderInfoOrderItem2 = Utils.findRequiredViewAsType(source, R.id.my_order_info_order_item2, "field 'myOrderInfoOrderItem2'", LinearLayout.class);
    target.myOrderInfoOrderItem3 = Utils.findRequiredViewAsType(source, R.id.my_order_info_order_item3, "field 'myOrderInfoOrderItem3'", LinearLayout.class);
    target.myOrderInfoOrderItem4 = Utils.findRequiredViewAsType(source, R.id.my_order_info_order_item4, "field 'myOrderInfoOrderItem4'", LinearLayout.class);
    target.myOrderInfoOrderItem5 = Utils.findRequiredViewAsType(source, R.id.my_order_info_order_item5, "field 'myOrderInfoOrderItem5'", LinearLayout.class);
    target.myOrderInfoOrderItem6 = Utils.findRequiredViewAsType(source, R.id.my_order_info_order_item6, "field 'myOrderInfoOrderItem6'", LinearLayout.class);
    target.myOrderInfoOrderItem1T = Utils.findRequiredViewAsType(source, R.id.my_order_info_order_item1_t, "field 'myOrderInfoOrderItem1T'", TextView.class);
    target.myOrderInfoOrderItem2T = Utils.findRequiredViewAsType(source, R.id.my_order_info_order_item2_t, "field 'myOrderInfoOrderItem2T'", TextView.class);
    target.myOrderInfoOrderItem3T = Utils.findRequiredViewAsType(source, R.id.my_order_info_order_item3_t, "field 'myOrderInfoOrderItem3T'", TextView.class);
    target.myOrderInfoOrderItem5T = Utils.findRequiredViewAsType(source, R.id.my_order_info_order_item5_t, "field 'myOrderInfoOrderItem5T'", TextView.class);
    target.myOrderInfoImg = Utils.findRequiredViewAsType(source, R.id.my_order_info_img, "field 'myOrderInfoImg'", ImageView.class);
    target.myOrderInfoExpectedDeliveryTime = Utils.findRequiredViewAsType(source, R.id.my_order_info_expected_delivery_time, "field 'myOrderInfoExpectedDeliveryTime'", TextView.class);
    // tvWuliu is bound as a LinearLayout despite its prefix; tvWuliuSno is a TextView, and
    // tvWuliuLook is the clickable one.
    target.tvWuliu = Utils.findRequiredViewAsType(source, R.id.tv_wuliu, "field 'tvWuliu'", LinearLayout.class);
    target.tvWuliuSno = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_sno, "field 'tvWuliuSno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wuliu_look, "field 'tvWuliuLook' and method 'onViewClicked'");
    target.tvWuliuLook = Utils.castView(view, R.id.tv_wuliu_look, "field 'tvWuliuLook'", TextView.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These dialogAssembleNext views are found in this activity's layout from the same source
    // root; PersonLayout is the app's own widget class.
    target.dialogAssembleNextImg = Utils.findRequiredViewAsType(source, R.id.dialog_assemble_next_img, "field 'dialogAssembleNextImg'", ImageView.class);
    target.dialogAssembleNextPerson = Utils.findRequiredViewAsType(source, R.id.dialog_assemble_next_person, "field 'dialogAssembleNextPerson'", PersonLayout.class);
    target.dialogAssembleNextT1 = Utils.findRequiredViewAsType(source, R.id.dialog_assemble_next_t1, "field 'dialogAssembleNextT1'", TextView.class);
    target.dialogAssembleNextT2 = Utils.findRequiredViewAsType(source, R.id.dialog_assemble_next_t2, "field 'dialogAssembleNextT2'", TextView.class);
    target.dialogAssembleNextT3 = Utils.findRequiredViewAsType(source, R.id.dialog_assemble_next_t3, "field 'dialogAssembleNextT3'", TextView.class);
    // The bar is the seventh and last click target.
    view = Utils.findRequiredView(source, R.id.dialog_assemble_next_bar, "field 'dialogAssembleNextBar' and method 'onViewClicked'");
    target.dialogAssembleNextBar = Utils.castView(view, R.id.dialog_assemble_next_bar, "field 'dialogAssembleNextBar'", LinearLayout.class);
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it clears target, nulls every bound field, then detaches and drops
   * the seven listeners.
   */
  @Override
  public void unbind() {
    MyOrderInfoActivity target = this.target;
    // target is null only after a previous unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call trips the guard above.
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.myOrderInfoType = null;
    target.myOrderInfoShop = null;
    target.myOrderInfoUsername = null;
    target.myOrderInfoMobile = null;
    target.myOrderInfoAddress = null;
    target.myOrderInfoShopAddress = null;
    target.myOrderInfoItem = null;
    target.myOrderInfoCloseTime = null;
    target.myOrderInfoCancelOrder = null;
    target.myOrderInfoPayOrder = null;
    target.mCountView = null;
    target.myOrderInfoTime = null;
    target.myOrderInfoCloseTimeImg = null;
    target.myOrderInfoTotalPrice = null;
    target.myOrderInfoCouponMoney = null;
    target.myOrderInfoDeliverMoney = null;
    target.myOrderInfoRealMoney = null;
    target.myOrderInfoOrderSno = null;
    target.myOrderInfoOrderCopy = null;
    target.myOrderInfoCloseTimeClick = null;
    target.myOrderInfoOrderTime = null;
    target.myOrderInfoOrderJf = null;
    target.myOrderInfoOrderMsg = null;
    target.myOrderInfoOrderRefund = null;
    target.myOrderInfoOrderItem1 = null;
    target.myOrderInfoOrderItem2 = null;
    target.myOrderInfoOrderItem3 = null;
    target.myOrderInfoOrderItem4 = null;
    target.myOrderInfoOrderItem5 = null;
    target.myOrderInfoOrderItem6 = null;
    target.myOrderInfoOrderItem1T = null;
    target.myOrderInfoOrderItem2T = null;
    target.myOrderInfoOrderItem3T = null;
    target.myOrderInfoOrderItem5T = null;
    target.myOrderInfoImg = null;
    target.myOrderInfoExpectedDeliveryTime = null;
    target.tvWuliu = null;
    target.tvWuliuSno = null;
    target.tvWuliuLook = null;
    target.dialogAssembleNextImg = null;
    target.dialogAssembleNextPerson = null;
    target.dialogAssembleNextT1 = null;
    target.dialogAssembleNextT2 = null;
    target.dialogAssembleNextT3 = null;
    target.dialogAssembleNextBar = null;

    // Each view still holds a listener that captures the activity, so the listener is removed
    // before the reference to the view is dropped.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
  }
}
