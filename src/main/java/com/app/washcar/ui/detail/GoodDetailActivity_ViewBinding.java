/*
 * Connects GoodDetailActivity to its layout. The constructor looks up each view by id, stores most
 * of them in the activity's fields, and gives thirteen of them a click listener that forwards to
 * the activity's single onViewClicked method. The views with a listener are also kept in the
 * viewSource fields, because unbind has to reach them again to remove it. unbind reverses the
 * constructor: it nulls the eighteen activity fields, detaches all thirteen listeners, and may run
 * only once per binding.
 */
package com.app.washcar.ui.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.caltezo.widget.state_view.StateTextView;

public class GoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks bindings that were already cleared.
   */
  private GoodDetailActivity target;

  /**
   * Each viewSource field keeps one clickable view so unbind can detach its listener; viewSource11
   * and viewSource12 are the only references to their views, since the activity has no field for
   * them.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  private View viewSource6;

  private View viewSource7;

  private View viewSource8;

  private View viewSource9;

  private View viewSource10;

  private View viewSource11;

  private View viewSource12;

  /**
   * Uses the whole window as the search root, so the content view must already be set.
   */
  public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each click listener below refers to it.
   */
  public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
    this.target = target;

    View view;
    // Views bound with findRequiredViewAsType get no listener; these are viewpager,
    // tvGoodDetailCollect, tvGoodDetailNum and the four tvAddShoppingcart Price and Tx labels.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Lookup and cast are separate steps here because the same view is both stored in a field and
    // given a listener; either call throws, quoting the description, if the id is absent or the
    // view is not a FrameLayout.
    view = Utils.findRequiredView(source, R.id.goods_info_back, "field 'goodsInfoBack' and method 'onViewClicked'");
    target.goodsInfoBack = Utils.castView(view, R.id.goods_info_back, "field 'goodsInfoBack'", FrameLayout.class);
    viewSource = view;
    // ButterKnife's debouncing wrapper ignores a click that arrives while an earlier one on any
    // debounced view is still pending, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method, so onViewClicked has to tell the views apart by
        // the View it is passed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_info_item1, "field 'goodsInfoItem1' and method 'onViewClicked'");
    target.goodsInfoItem1 = Utils.castView(view, R.id.goods_info_item1, "field 'goodsInfoItem1'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_info_item2, "field 'goodsInfoItem2' and method 'onViewClicked'");
    target.goodsInfoItem2 = Utils.castView(view, R.id.goods_info_item2, "field 'goodsInfoItem2'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_info_item3, "field 'goodsInfoItem3' and method 'onViewClicked'");
    target.goodsInfoItem3 = Utils.castView(view, R.id.goods_info_item3, "field 'goodsInfoItem3'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_info_item_recommend, "field 'goodsInfoItemRecommend' and method 'onViewClicked'");
    target.goodsInfoItemRecommend = Utils.castView(view, R.id.goods_info_item_recommend, "field 'goodsInfoItemRecommend'", TextView.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so the activity only reads or updates it.
    target.tvGoodDetailCollect = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_collect, "field 'tvGoodDetailCollect'", ImageView.class);
    target.tvGoodDetailNum = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_num, "field 'tvGoodDetailNum'", StateTextView.class);
    // The cast checks the real view type, here FrameLayout, whatever the field's name suggests.
    view = Utils.findRequiredView(source, R.id.tv_good_detail_shopcar, "field 'tvGoodDetailShopcar' and method 'onViewClicked'");
    target.tvGoodDetailShopcar = Utils.castView(view, R.id.tv_good_detail_shopcar, "field 'tvGoodDetailShopcar'", FrameLayout.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shoppingcart, "field 'tvAddShoppingcart' and method 'onViewClicked'");
    target.tvAddShoppingcart = Utils.castView(view, R.id.tv_add_shoppingcart, "field 'tvAddShoppingcart'", StateTextView.class);
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shoppingcart_go, "field 'tvAddShoppingcartGo' and method 'onViewClicked'");
    target.tvAddShoppingcartGo = Utils.castView(view, R.id.tv_add_shoppingcart_go, "field 'tvAddShoppingcartGo'", StateTextView.class);
    viewSource7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_good_detail_collect, "field 'layoutGoodDetailCollect' and method 'onViewClicked'");
    target.layoutGoodDetailCollect = Utils.castView(view, R.id.layout_good_detail_collect, "field 'layoutGoodDetailCollect'", LinearLayout.class);
    viewSource8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Price and Tx labels get no listeners; among the tvAddShoppingcart views, only the
    // LinearLayouts tvAddShoppingcart1 and tvAddShoppingcart2 forward clicks.
    target.tvAddShoppingcart1Price = Utils.findRequiredViewAsType(source, R.id.tv_add_shoppingcart1_price, "field 'tvAddShoppingcart1Price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_shoppingcart1, "field 'tvAddShoppingcart1' and method 'onViewClicked'");
    target.tvAddShoppingcart1 = Utils.castView(view, R.id.tv_add_shoppingcart1, "field 'tvAddShoppingcart1'", LinearLayout.class);
    viewSource9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddShoppingcart2Price = Utils.findRequiredViewAsType(source, R.id.tv_add_shoppingcart2_price, "field 'tvAddShoppingcart2Price'", TextView.class);
    target.tvAddShoppingcart1Tx = Utils.findRequiredViewAsType(source, R.id.tv_add_shoppingcart1_tx, "field 'tvAddShoppingcart1Tx'", TextView.class);
    target.tvAddShoppingcart2Tx = Utils.findRequiredViewAsType(source, R.id.tv_add_shoppingcart2_tx, "field 'tvAddShoppingcart2Tx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_shoppingcart2, "field 'tvAddShoppingcart2' and method 'onViewClicked'");
    target.tvAddShoppingcart2 = Utils.castView(view, R.id.tv_add_shoppingcart2, "field 'tvAddShoppingcart2'", LinearLayout.class);
    viewSource10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only: the description names just the method, and the view is kept solely
    // in viewSource11.
    view = Utils.findRequiredView(source, R.id.layout_good_detail_kefu, "method 'onViewClicked'");
    viewSource11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the previous binding, for layout_good_detail_dianpu and viewSource12.
    view = Utils.findRequiredView(source, R.id.layout_good_detail_dianpu, "method 'onViewClicked'");
    viewSource12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodDetailActivity target = this.target;
    // Checking before clearing makes a second unbind throw this clear error instead of failing on
    // a null viewSource below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds the views, and any code that still uses these fields
    // sees null.
    target.viewpager = null;
    target.goodsInfoBack = null;
    target.goodsInfoItem1 = null;
    target.goodsInfoItem2 = null;
    target.goodsInfoItem3 = null;
    target.goodsInfoItemRecommend = null;
    target.tvGoodDetailCollect = null;
    target.tvGoodDetailNum = null;
    target.tvGoodDetailShopcar = null;
    target.tvAddShoppingcart = null;
    target.tvAddShoppingcartGo = null;
    target.layoutGoodDetailCollect = null;
    target.tvAddShoppingcart1Price = null;
    target.tvAddShoppingcart1 = null;
    target.tvAddShoppingcart2Price = null;
    target.tvAddShoppingcart1Tx = null;
    target.tvAddShoppingcart2Tx = null;
    target.tvAddShoppingcart2 = null;

    // Removing each listener also drops that listener's reference to the activity, which the view
    // would otherwise keep alive.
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
    viewSource9.setOnClickListener(null);
    viewSource9 = null;
    viewSource10.setOnClickListener(null);
    viewSource10 = null;
    viewSource11.setOnClickListener(null);
    viewSource11 = null;
    // Any view given a listener in the constructor needs its own viewSource field, a removal here
    // and a reset to null.
    viewSource12.setOnClickListener(null);
    viewSource12 = null;
  }
}
