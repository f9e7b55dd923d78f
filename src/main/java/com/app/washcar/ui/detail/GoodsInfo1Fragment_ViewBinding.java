/*
 * Wires the goods detail fragment's layout into the fragment's fields and click handling, under
 * ButterKnife's Unbinder contract. The constructor looks up every view under the given root, casts
 * each one to its field's declared type and stores it on the fragment. It also attaches a
 * debounced click listener to eight of those views, each forwarding to the fragment's
 * onViewClicked. Those eight views are kept in this object's own fields as well, because unbind
 * still has to detach their listeners after it has nulled the fragment's fields. Binding happens
 * once in the constructor, and unbind may run at most once; a second call throws.
 */
package com.app.washcar.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.app.washcar.widget.DeleteTextView;
import com.app.washcar.widget.ProgressView;
import com.app.washcar.widget.SquareTextView;
import com.youth.banner.Banner;

/**
 * Holds the fragment being bound plus the clickable views whose listeners it owns. It only writes
 * the fragment's view fields and never reads them back.
 */
public class GoodsInfo1Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Setting it to null is what marks the bindings as
   * released.
   */
  private GoodsInfo1Fragment target;

  /**
   * This field and the seven like it each keep one clickable view, so unbind can remove its
   * listener even after the matching fragment field is gone. Each is paired with the bind step
   * that assigns it, not with its position in this list.
   */
  private View view7f0901bf;

  private View view7f0901c0;

  private View view7f0901df;

  private View view7f0901b5;

  private View view7f0901ba;

  private View view7f090313;

  private View view7f0901e4;

  private View view7f0901b2;

  /**
   * The source is the root view to search. Every lookup here is required, so a layout missing any
   * of these ids or holding a view of the wrong type makes construction fail instead of leaving a
   * null field.
   */
  public GoodsInfo1Fragment_ViewBinding(final GoodsInfo1Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source. The description string only
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.fragment_goods_info1_pj, "field 'fragmentGoodsInfo1Pj' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws on a mismatch, so the layout
    // must declare this id with a compatible class.
    target.fragmentGoodsInfo1Pj = Utils.castView(view, R.id.fragment_goods_info1_pj, "field 'fragmentGoodsInfo1Pj'", LinearLayout.class);
    // Kept here for unbind, since the fragment field is cleared before the listeners are removed.
    view7f0901bf = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight clickable views share this single handler, which receives the clicked view as
        // its argument.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_goods_info1_xq, "field 'fragmentGoodsInfo1Xq' and method 'onViewClicked'");
    target.fragmentGoodsInfo1Xq = Utils.castView(view, R.id.fragment_goods_info1_xq, "field 'fragmentGoodsInfo1Xq'", LinearLayout.class);
    view7f0901c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. The views bound this way
    // take no click listener, so no extra reference is kept for them.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_good_detail, "field 'mBanner'", Banner.class);
    target.goodsInfoName = Utils.findRequiredViewAsType(source, R.id.goods_info_name, "field 'goodsInfoName'", TextView.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", SquareTextView.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", SquareTextView.class);
    target.time3 = Utils.findRequiredViewAsType(source, R.id.time3, "field 'time3'", SquareTextView.class);
    // The field and method appear together in the description because this view is both stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.goods_info_share1, "field 'goods_info_share1' and method 'onViewClicked'");
    // Stored as a plain View with no cast, so any view class in the layout satisfies this binding.
    target.goods_info_share1 = view;
    view7f0901df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.goodsInfoTag = Utils.findRequiredViewAsType(source, R.id.goods_info_tag, "field 'goodsInfoTag'", LinearLayout.class);
    target.goodsInfoTag1 = Utils.findRequiredViewAsType(source, R.id.goods_info_tag1, "field 'goodsInfoTag1'", LinearLayout.class);
    target.goods_info_pd_num_line = Utils.findRequiredViewAsType(source, R.id.goods_info_pd_num_line, "field 'goods_info_pd_num_line'", LinearLayout.class);
    target.goods_info_kuaidi_line = Utils.findRequiredViewAsType(source, R.id.goods_info_kuaidi_line, "field 'goods_info_kuaidi_line'", LinearLayout.class);
    target.goodsInfoDesc = Utils.findRequiredViewAsType(source, R.id.goods_info_desc, "field 'goodsInfoDesc'", TextView.class);
    target.goods_info_pd_num = Utils.findRequiredViewAsType(source, R.id.goods_info_pd_num, "field 'goods_info_pd_num'", TextView.class);
    target.goodsInfoMarketPrice = Utils.findRequiredViewAsType(source, R.id.goods_info_market_price, "field 'goodsInfoMarketPrice'", TextView.class);
    // The field type here is DeleteTextView rather than TextView, so the layout must use that
    // widget or a subclass for this id, or the cast throws.
    target.goodsInfoSalePrice = Utils.findRequiredViewAsType(source, R.id.goods_info_sale_price, "field 'goodsInfoSalePrice'", DeleteTextView.class);
    target.goodsInfoSalePrice1 = Utils.findRequiredViewAsType(source, R.id.goods_info_sale_price1, "field 'goodsInfoSalePrice1'", TextView.class);
    target.goodsInfoMarketPlNum = Utils.findRequiredViewAsType(source, R.id.goods_info_market_pl_num, "field 'goodsInfoMarketPlNum'", TextView.class);
    target.goodsInfoMarketPlImg = Utils.findRequiredViewAsType(source, R.id.goods_info_market_pl_img, "field 'goodsInfoMarketPlImg'", ImageView.class);
    target.goodsInfoMarketPlName = Utils.findRequiredViewAsType(source, R.id.goods_info_market_pl_name, "field 'goodsInfoMarketPlName'", TextView.class);
    target.goodsInfoMarketPlTime = Utils.findRequiredViewAsType(source, R.id.goods_info_market_pl_time, "field 'goodsInfoMarketPlTime'", TextView.class);
    target.goodsInfoMarketPlContent = Utils.findRequiredViewAsType(source, R.id.goods_info_market_pl_content, "field 'goodsInfoMarketPlContent'", TextView.class);
    target.goodsInfoMarketPl = Utils.findRequiredViewAsType(source, R.id.goods_info_market_pl, "field 'goodsInfoMarketPl'", LinearLayout.class);
    target.goodsInfoTj = Utils.findRequiredViewAsType(source, R.id.goods_info_tj, "field 'goodsInfoTj'", LinearLayout.class);
    // The custom ProgressView and the SquareTextView timers above follow the same rule: the layout
    // class must match the field type.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ProgressView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.goodsInfoKuaidi = Utils.findRequiredViewAsType(source, R.id.goods_info_kuaidi, "field 'goodsInfoKuaidi'", TextView.class);
    target.goods_info_xiaol = Utils.findRequiredViewAsType(source, R.id.goods_info_xiaol, "field 'goods_info_xiaol'", TextView.class);
    // Bound like the other clickable views: required lookup, cast, kept reference, then a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.fragment_goods_info1_more, "field 'fragmentGoodsInfo1More' and method 'onViewClicked'");
    target.fragmentGoodsInfo1More = Utils.castView(view, R.id.fragment_goods_info1_more, "field 'fragmentGoodsInfo1More'", LinearLayout.class);
    view7f0901b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fragmentGoodsInfo1PintuanCount = Utils.findRequiredViewAsType(source, R.id.fragment_goods_info1_pintuan_count, "field 'fragmentGoodsInfo1PintuanCount'", TextView.class);
    target.fragmentGoodsInfo1PintuanItem1Img = Utils.findRequiredViewAsType(source, R.id.fragment_goods_info1_pintuan_item1_img, "field 'fragmentGoodsInfo1PintuanItem1Img'", ImageView.class);
    target.fragmentGoodsInfo1PintuanItem1Name = Utils.findRequiredViewAsType(source, R.id.fragment_goods_info1_pintuan_item1_name, "field 'fragmentGoodsInfo1PintuanItem1Name'", TextView.class);
    target.fragmentGoodsInfo1PintuanItem1LeftNum = Utils.findRequiredViewAsType(source, R.id.fragment_goods_info1_pintuan_item1_left_num, "field 'fragmentGoodsInfo1PintuanItem1LeftNum'", TextView.class);
    target.fragmentGoodsInfo1PintuanItem1Time = Utils.findRequiredViewAsType(source, R.id.fragment_goods_info1_pintuan_item1_time, "field 'fragmentGoodsInfo1PintuanItem1Time'", TextView.class);
    // The item container is bound after its child views. Each lookup searches source
    // independently, so this order has no effect on the result.
    view = Utils.findRequiredView(source, R.id.fragment_goods_info1_pintuan_item1, "field 'fragmentGoodsInfo1PintuanItem1' and method 'onViewClicked'");
    target.fragmentGoodsInfo1PintuanItem1 = Utils.castView(view, R.id.fragment_goods_info1_pintuan_item1, "field 'fragmentGoodsInfo1PintuanItem1'", LinearLayout.class);
    view7f0901b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fragmentGoodsInfo1PintuanItem2Img = Utils.findRequiredViewAsType(source, R.id.fragment_goods_info1_pintuan_item2_img, "field 'fragmentGoodsInfo1PintuanItem2Img'", ImageView.class);
    target.fragmentGoodsInfo1PintuanItem2Name = Utils.findRequiredViewAsType(source, R.id.fragment_goods_info1_pintuan_item2_name, "field 'fragmentGoodsInfo1PintuanItem2Name'", TextView.class);
    target.fragmentGoodsInfo1PintuanItem2LeftNum = Utils.findRequiredViewAsType(source, R.id.fragment_goods_info1_pintuan_item2_left_num, "field 'fragmentGoodsInfo1PintuanItem2LeftNum'", TextView.class);
    target.fragmentGoodsInfo1PintuanItem2Time = Utils.findRequiredViewAsType(source, R.id.fragment_goods_info1_pintuan_item2_time, "field 'fragmentGoodsInfo1PintuanItem2Time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_goods_info1_pintuan_item2, "field 'fragmentGoodsInfo1PintuanItem2' and method 'onViewClicked'");
    target.fragmentGoodsInfo1PintuanItem2 = Utils.castView(view, R.id.fragment_goods_info1_pintuan_item2, "field 'fragmentGoodsInfo1PintuanItem2'", LinearLayout.class);
    view7f0901ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fragmentGoodsInfo1Pintuan = Utils.findRequiredViewAsType(source, R.id.fragment_goods_info1_pintuan, "field 'fragmentGoodsInfo1Pintuan'", LinearLayout.class);
    // Same pattern again. This one ends up in the field that sits sixth among the eight
    // declarations, which shows the declaration order does not follow the bind order.
    view = Utils.findRequiredView(source, R.id.layout_goods_info1_timing, "field 'layoutGoodsInfo1Timing' and method 'onViewClicked'");
    target.layoutGoodsInfo1Timing = Utils.castView(view, R.id.layout_goods_info1_timing, "field 'layoutGoodsInfo1Timing'", LinearLayout.class);
    view7f090313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.svGoodsInfo = Utils.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'svGoodsInfo'", NestedScrollView.class);
    target.tvGoodsInfoRecommend = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_recommend, "field 'tvGoodsInfoRecommend'", TextView.class);
    target.tvGoodsInfoDetail = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_detail, "field 'tvGoodsInfoDetail'", TextView.class);
    target.layoutGoodsInfoPl = Utils.findRequiredViewAsType(source, R.id.layout_goods_info_pl, "field 'layoutGoodsInfoPl'", LinearLayout.class);
    target.fragmentGoodsInfo2Bar = Utils.findRequiredViewAsType(source, R.id.fragment_goods_info2_bar, "field 'fragmentGoodsInfo2Bar'", LinearLayout.class);
    // The last clickable view. After this point all eight reference fields are non-null, which
    // unbind relies on when it calls setOnClickListener on each one.
    view = Utils.findRequiredView(source, R.id.goods_info_yhq, "field 'goods_info_yhq' and method 'onViewClicked'");
    target.goods_info_yhq = Utils.castView(view, R.id.goods_info_yhq, "field 'goods_info_yhq'", LinearLayout.class);
    view7f0901e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the fragment can still be cleared after the field itself is
    // set to null.
    GoodsInfo1Fragment target = this.target;
    // The null check makes unbind one-shot: the first call nulls target, and any later call stops
    // here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view the constructor assigned, so the fragment no longer holds views after
    // unbind. A field bound above but left out here would keep its view alive.
    target.fragmentGoodsInfo1Pj = null;
    target.fragmentGoodsInfo1Xq = null;
    target.mBanner = null;
    target.goodsInfoName = null;
    target.time1 = null;
    target.time2 = null;
    target.time3 = null;
    target.goods_info_share1 = null;
    target.goodsInfoTag = null;
    target.goodsInfoTag1 = null;
    target.goods_info_pd_num_line = null;
    target.goods_info_kuaidi_line = null;
    target.goodsInfoDesc = null;
    target.goods_info_pd_num = null;
    target.goodsInfoMarketPrice = null;
    target.goodsInfoSalePrice = null;
    target.goodsInfoSalePrice1 = null;
    target.goodsInfoMarketPlNum = null;
    target.goodsInfoMarketPlImg = null;
    target.goodsInfoMarketPlName = null;
    target.goodsInfoMarketPlTime = null;
    target.goodsInfoMarketPlContent = null;
    target.goodsInfoMarketPl = null;
    target.goodsInfoTj = null;
    target.progressView = null;
    target.tvRate = null;
    target.goodsInfoKuaidi = null;
    target.goods_info_xiaol = null;
    target.fragmentGoodsInfo1More = null;
    target.fragmentGoodsInfo1PintuanCount = null;
    target.fragmentGoodsInfo1PintuanItem1Img = null;
    target.fragmentGoodsInfo1PintuanItem1Name = null;
    target.fragmentGoodsInfo1PintuanItem1LeftNum = null;
    target.fragmentGoodsInfo1PintuanItem1Time = null;
    target.fragmentGoodsInfo1PintuanItem1 = null;
    target.fragmentGoodsInfo1PintuanItem2Img = null;
    target.fragmentGoodsInfo1PintuanItem2Name = null;
    target.fragmentGoodsInfo1PintuanItem2LeftNum = null;
    target.fragmentGoodsInfo1PintuanItem2Time = null;
    target.fragmentGoodsInfo1PintuanItem2 = null;
    target.fragmentGoodsInfo1Pintuan = null;
    target.layoutGoodsInfo1Timing = null;
    target.svGoodsInfo = null;
    target.tvGoodsInfoRecommend = null;
    target.tvGoodsInfoDetail = null;
    target.layoutGoodsInfoPl = null;
    target.fragmentGoodsInfo2Bar = null;
    target.goods_info_yhq = null;

    // Listeners are removed in a different order from how they were attached. Each removal is
    // independent of the others, so the order does not matter.
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
    view7f090313.setOnClickListener(null);
    view7f090313 = null;
    view7f0901e4.setOnClickListener(null);
    view7f0901e4 = null;
  }
}
