/*
 * Ties MyOrderInfoOtherActivity's fields to views in its layout through ButterKnife helpers. It
 * routes nine clickable views, including three evaluation images, to the activity's single
 * onViewClicked(View) handler, which receives the clicked view. The constructor finds every view
 * by id, stores each on the target, and keeps the clickable ones in viewSource fields in lookup
 * order. unbind runs once: it nulls the target and its view fields, then removes each of the nine
 * listeners.
 */
package com.app.washcar.ui.user.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.app.washcar.widget.SquareImageView;
import com.caltezo.widget.state_view.StateTextView;

public class MyOrderInfoOtherActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, and a second unbind throws.
   */
  private MyOrderInfoOtherActivity target;

  /**
   * Message-cancel text; viewSource through viewSource8 hold the click targets in the order they
   * are looked up, so unbind can detach them.
   */
  private View viewSource;

  /**
   * Message-change text.
   */
  private View viewSource1;

  /**
   * myOrderInfoMessageBar2, a StateTextView.
   */
  private View viewSource2;

  /**
   * Copy text.
   */
  private View viewSource3;

  /**
   * myOrderInfoWuliu.
   */
  private View viewSource4;

  /**
   * First of the three evaluation image slots.
   */
  private View viewSource5;

  /**
   * Second evaluation image slot.
   */
  private View viewSource6;

  /**
   * Third evaluation image slot.
   */
  private View viewSource7;

  /**
   * Choose area, the ninth and last click target.
   */
  private View viewSource8;

  /**
   * Uses the window's decor view as the root, so the content view must be set before this runs.
   */
  public MyOrderInfoOtherActivity_ViewBinding(MyOrderInfoOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each click listener captures it.
   */
  public MyOrderInfoOtherActivity_ViewBinding(final MyOrderInfoOtherActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view has another type, so the layout
    // must contain every id used here.
    target.myOrderInfoOrderSno = Utils.findRequiredViewAsType(source, R.id.my_order_info_order_sno, "field 'myOrderInfoOrderSno'", TextView.class);
    target.myOrderInfoType = Utils.findRequiredViewAsType(source, R.id.my_order_info_type, "field 'myOrderInfoType'", TextView.class);
    target.myOrderInfoTypeMessage = Utils.findRequiredViewAsType(source, R.id.my_order_info_type_message, "field 'myOrderInfoTypeMessage'", TextView.class);
    target.myOrderInfoItem = Utils.findRequiredViewAsType(source, R.id.my_order_info_item, "field 'myOrderInfoItem'", LinearLayout.class);
    target.myOrderInfoMessage = Utils.findRequiredViewAsType(source, R.id.my_order_info_message, "field 'myOrderInfoMessage'", TextView.class);
    target.myOrderInfoDeliverMoney = Utils.findRequiredViewAsType(source, R.id.my_order_info_deliver_money, "field 'myOrderInfoDeliverMoney'", TextView.class);
    target.myOrderInfoTotalPrice = Utils.findRequiredViewAsType(source, R.id.my_order_info_total_price, "field 'myOrderInfoTotalPrice'", TextView.class);
    // myOrderInfoTotalPriceT is a TextView separate from myOrderInfoTotalPrice, and both are plain
    // fields.
    target.myOrderInfoTotalPriceT = Utils.findRequiredViewAsType(source, R.id.my_order_info_total_price_t, "field 'myOrderInfoTotalPriceT'", TextView.class);
    // A clickable field is found once, cast, stored on the target and in viewSource, then given
    // its listener.
    view = Utils.findRequiredView(source, R.id.my_order_info_message_cancel, "field 'myOrderInfoMessageCancel' and method 'onViewClicked'");
    target.myOrderInfoMessageCancel = Utils.castView(view, R.id.my_order_info_message_cancel, "field 'myOrderInfoMessageCancel'", TextView.class);
    viewSource = view;
    // Debounced: a second tap on any debounced view before the first has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the shared handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_info_message_change, "field 'myOrderInfoMessageChange' and method 'onViewClicked'");
    target.myOrderInfoMessageChange = Utils.castView(view, R.id.my_order_info_message_change, "field 'myOrderInfoMessageChange'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // myOrderInfoMessageBar1 is a plain container; only Bar2, a StateTextView from the caltezo
    // widget package, gets a listener.
    target.myOrderInfoMessageBar1 = Utils.findRequiredViewAsType(source, R.id.my_order_info_message_bar1, "field 'myOrderInfoMessageBar1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_order_info_message_bar2, "field 'myOrderInfoMessageBar2' and method 'onViewClicked'");
    target.myOrderInfoMessageBar2 = Utils.castView(view, R.id.my_order_info_message_bar2, "field 'myOrderInfoMessageBar2'", StateTextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // myOrderInfoSno is bound as an EditText, unlike the TextViews around it.
    target.myOrderInfoWl = Utils.findRequiredViewAsType(source, R.id.my_order_info_wl, "field 'myOrderInfoWl'", LinearLayout.class);
    target.myOrderInfoGs = Utils.findRequiredViewAsType(source, R.id.my_order_info_gs, "field 'myOrderInfoGs'", TextView.class);
    target.myOrderInfoSno = Utils.findRequiredViewAsType(source, R.id.my_order_info_sno, "field 'myOrderInfoSno'", EditText.class);
    // Copy text, the fourth click target.
    view = Utils.findRequiredView(source, R.id.my_order_info_copy, "field 'myOrderInfoCopy' and method 'onViewClicked'");
    target.myOrderInfoCopy = Utils.castView(view, R.id.my_order_info_copy, "field 'myOrderInfoCopy'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // myOrderInfoInto is a plain image with no listener; the click goes to myOrderInfoWuliu, bound
    // next.
    target.myOrderInfoInto = Utils.findRequiredViewAsType(source, R.id.my_order_info_into, "field 'myOrderInfoInto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_order_info_wuliu, "field 'myOrderInfoWuliu' and method 'onViewClicked'");
    target.myOrderInfoWuliu = Utils.castView(view, R.id.my_order_info_wuliu, "field 'myOrderInfoWuliu'", TextView.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image bar container has no listener. The three SquareImageView images bound after it
    // each get their own listener, and all three reach the same handler.
    target.myOrderInfoImgBar = Utils.findRequiredViewAsType(source, R.id.my_order_info_img_bar, "field 'myOrderInfoImgBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_my_evaluate_img1, "field 'itemMyEvaluateImg1' and method 'onViewClicked'");
    target.itemMyEvaluateImg1 = Utils.castView(view, R.id.item_my_evaluate_img1, "field 'itemMyEvaluateImg1'", SquareImageView.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_evaluate_img2, "field 'itemMyEvaluateImg2' and method 'onViewClicked'");
    target.itemMyEvaluateImg2 = Utils.castView(view, R.id.item_my_evaluate_img2, "field 'itemMyEvaluateImg2'", SquareImageView.class);
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_evaluate_img3, "field 'itemMyEvaluateImg3' and method 'onViewClicked'");
    target.itemMyEvaluateImg3 = Utils.castView(view, R.id.item_my_evaluate_img3, "field 'itemMyEvaluateImg3'", SquareImageView.class);
    viewSource7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The myOrderInfoIsAddress container, address text and phone text are plain fields; only
    // myOrderInfoChoose is clickable.
    target.myOrderInfoIsAddress = Utils.findRequiredViewAsType(source, R.id.my_order_info_isAddress, "field 'myOrderInfoIsAddress'", LinearLayout.class);
    target.myOrderInfoAddress = Utils.findRequiredViewAsType(source, R.id.my_order_info_address, "field 'myOrderInfoAddress'", TextView.class);
    target.myOrderInfoPhone = Utils.findRequiredViewAsType(source, R.id.my_order_info_phone, "field 'myOrderInfoPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_order_info_choose, "field 'myOrderInfoChoose' and method 'onViewClicked'");
    target.myOrderInfoChoose = Utils.castView(view, R.id.my_order_info_choose, "field 'myOrderInfoChoose'", LinearLayout.class);
    viewSource8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it clears target, nulls the 26 bound fields, then detaches and drops
   * the nine listeners.
   */
  @Override
  public void unbind() {
    MyOrderInfoOtherActivity target = this.target;
    // target is null only after an earlier unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later call trips the guard above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.myOrderInfoOrderSno = null;
    target.myOrderInfoType = null;
    target.myOrderInfoTypeMessage = null;
    target.myOrderInfoItem = null;
    target.myOrderInfoMessage = null;
    target.myOrderInfoDeliverMoney = null;
    target.myOrderInfoTotalPrice = null;
    target.myOrderInfoTotalPriceT = null;
    target.myOrderInfoMessageCancel = null;
    target.myOrderInfoMessageChange = null;
    target.myOrderInfoMessageBar1 = null;
    target.myOrderInfoMessageBar2 = null;
    target.myOrderInfoWl = null;
    target.myOrderInfoGs = null;
    target.myOrderInfoSno = null;
    target.myOrderInfoCopy = null;
    target.myOrderInfoInto = null;
    target.myOrderInfoWuliu = null;
    target.myOrderInfoImgBar = null;
    target.itemMyEvaluateImg1 = null;
    target.itemMyEvaluateImg2 = null;
    target.itemMyEvaluateImg3 = null;
    target.myOrderInfoIsAddress = null;
    target.myOrderInfoAddress = null;
    target.myOrderInfoPhone = null;
    target.myOrderInfoChoose = null;

    // Each listener captures the activity, so it is removed from its view before the stored
    // reference is dropped, in the same order the constructor set them.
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
    viewSource7.setOnClickListener(null);
    viewSource7 = null;
    viewSource8.setOnClickListener(null);
    viewSource8 = null;
  }
}
