/*
 * Fills one order-list row with the order number, item count and paid total. It then picks the
 * status label and the action buttons from the review flag, the group-buy info and the order
 * status, and finally shows the goods line with its image. Button visibility and the cancel
 * button's colours are reset early in every bind because views are recycled, so each branch only
 * overrides what differs from those defaults. Taps on the row and its three buttons reach the
 * owner through the adapter's child-click callback, which tells them apart by view id.
 */
package com.app.washcar.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.OrderInfoEntity;
import com.app.washcar.entity.OrderListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.utils.GlideImageUtil;

import java.util.List;

public class MyOrderFragmentAdapter extends BaseQuickAdapter<OrderListEntity.ListBean, BaseViewHolder> {


    public MyOrderFragmentAdapter(int layoutResId, List<OrderListEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListEntity.ListBean item) {


        // The row and every button are registered on each bind, so the owner's item-child click
        // listener receives taps on them whatever labels the branches below assign.
        helper.addOnClickListener(R.id.item_myorderfragment_item);
        helper.addOnClickListener(R.id.item_myorderfragment_btn);
        helper.addOnClickListener(R.id.item_myorderfragment_btn1);
        helper.addOnClickListener(R.id.item_myorderfragment_btn_cancel);

        // The cancel button is reset to white text on grey every time, since only the
        // awaiting-receipt branches restyle it blue and a recycled view would otherwise keep that
        // style.
        TextView btn = helper.getView(R.id.item_myorderfragment_btn_cancel);
        btn.setTextColor(mContext.getResources().getColor(R.color.text_color_white));
        btn.setBackgroundResource(R.drawable.shape_bg_gray_fillet);

        int is_comment = item.getIs_comment();  // 0:未评价，    1：已评价
        int refund_id = item.getRefund_id();  // 退款id，有的话不显示“提醒发货”
        item.getRefund_status();
        // The goods count appears twice: in the summary text, where 3 items gives 共3件，实付：, and in
        // the quantity badge as x3.
        helper.setText(R.id.item_myorderfragment_order_sno, item.getOrder_sno())
                .setText(R.id.item_myorderfragment_goods_count, "共" + item.getGoods_count() + "件，实付：")
                .setText(R.id.item_myorderfragment_num, "x" + item.getGoods_count())
                .setText(R.id.item_myorderfragment_real_money, "¥" + item.getReal_money());
        // 根据订单状态，按钮状态
        helper.setGone(R.id.item_myorderfragment_btn1, false);

        // A reviewed order skips every other check. Whatever its status or group-buy state, it
        // shows the reviewed label with the main and cancel buttons hidden, and the second button
        // stays hidden from the default just above.
        if (is_comment == 1) {
            helper.setText(R.id.item_myorderfragment_order_status, "已评价");
            helper.setGone(R.id.item_myorderfragment_btn, false);
            helper.setGone(R.id.item_myorderfragment_btn_cancel, false);
        } else {
            int status = item.getStatus();

            // 是否为拼单
            OrderInfoEntity.GrouponInfoBean groupon_info = item.getGroupon_info();
            // An order counts as a group buy only when the group info exists and has a non-zero
            // id; a null group or a zero id falls through to the plain order states below.
            if (groupon_info != null && groupon_info.getId() != 0) {
                int groupon_status = groupon_info.getStatus();
                if (groupon_status == 0) {       // 待分享
                    helper.setText(R.id.item_myorderfragment_order_status, "待分享");
                    helper.setGone(R.id.item_myorderfragment_btn, true);
                    helper.setText(R.id.item_myorderfragment_btn, "邀请好友拼单");
                    helper.setGone(R.id.item_myorderfragment_btn_cancel, false);
                } else if (groupon_status == 1) {   // 拼单成功
                    // Once the group has succeeded, the order status drives the rest as it does
                    // for plain orders, with a success prefix on the label. Status 4 has no case
                    // here and ends in the cancelled branch.
                    if (status == 0) {     // 待发货
                        helper.setText(R.id.item_myorderfragment_order_status, "拼单成功/待发货");
                        // An existing refund (id above 0) hides the reminder button; the button
                        // text is set either way.
                        if (refund_id > 0) {
                            helper.setGone(R.id.item_myorderfragment_btn, false);
                        } else {
                            helper.setGone(R.id.item_myorderfragment_btn, true);
                        }
                        helper.setText(R.id.item_myorderfragment_btn, "提醒发货");
                        helper.setGone(R.id.item_myorderfragment_btn_cancel, false);
                    } else if (status == 1) {    // 待收货
                        helper.setText(R.id.item_myorderfragment_order_status, "拼单成功/待收货");
                        if (refund_id > 0) {
                            helper.setGone(R.id.item_myorderfragment_btn, false);
                        } else {
                            helper.setGone(R.id.item_myorderfragment_btn, true);
                        }
                        helper.setText(R.id.item_myorderfragment_btn, "确认收货");
                        helper.setGone(R.id.item_myorderfragment_btn_cancel, false);
                        // The cancel button is hidden in this state, but its text and background
                        // still switch to the blue style. The reset near the top stops this from
                        // carrying into other rows.
                        btn.setTextColor(mContext.getResources().getColor(R.color.text_color_blue));
                        btn.setBackgroundResource(R.drawable.shape_bk_blue_fillet);
                    } else if (status == 2) { // 待评价
                        helper.setText(R.id.item_myorderfragment_order_status, "拼单成功/待评价");
                        helper.setGone(R.id.item_myorderfragment_btn, true);
                        helper.setText(R.id.item_myorderfragment_btn, "评价");
                        helper.setGone(R.id.item_myorderfragment_btn_cancel, false);
                    } else if (status == -2) { // 待付款
                        helper.setText(R.id.item_myorderfragment_order_status, "拼单成功/待付款");
                        helper.setGone(R.id.item_myorderfragment_btn, true);
                        helper.setText(R.id.item_myorderfragment_btn, "立即支付");
                        helper.setGone(R.id.item_myorderfragment_btn_cancel, true);
                        helper.setText(R.id.item_myorderfragment_btn_cancel, "取消订单");
                    } else {     // 已取消
                        helper.setText(R.id.item_myorderfragment_order_status, "拼单成功/已取消");
                        helper.setGone(R.id.item_myorderfragment_btn, false);
                        helper.setText(R.id.item_myorderfragment_btn, "再次购买");
                        helper.setGone(R.id.item_myorderfragment_btn_cancel, false);
                    }
                } else {
                    // Any group status other than 0 or 1 is treated as a failed, refunded group.
                    // Unlike a closed plain order, this branch leaves the buy-again button
                    // visible.
                    helper.setText(R.id.item_myorderfragment_order_status, "拼单失败/已退款");
                    helper.setGone(R.id.item_myorderfragment_btn, true);
                    helper.setText(R.id.item_myorderfragment_btn, "再次购买");
                    helper.setGone(R.id.item_myorderfragment_btn_cancel, false);
                }
            } else {
                // Plain orders use the same status codes as the group branch, plus status 4 for a
                // pending refund.
                if (status == 0) {     // 待发货
                    helper.setText(R.id.item_myorderfragment_order_status, "待发货");
                    if (refund_id > 0) {
                        helper.setGone(R.id.item_myorderfragment_btn, false);
                    } else {
                        helper.setGone(R.id.item_myorderfragment_btn, true);
                    }
                    helper.setText(R.id.item_myorderfragment_btn, "提醒发货");
                    helper.setGone(R.id.item_myorderfragment_btn_cancel, false);
                } else if (status == 1) {    // 待收货
                    helper.setText(R.id.item_myorderfragment_order_status, "待收货");
                    if (refund_id > 0) {
                        helper.setGone(R.id.item_myorderfragment_btn, false);
                    } else {
                        helper.setGone(R.id.item_myorderfragment_btn, true);
                    }
                    helper.setText(R.id.item_myorderfragment_btn, "确认收货");
                    helper.setGone(R.id.item_myorderfragment_btn_cancel, false);
                    // This is the only state that shows the second button, which is hidden by
                    // default above.
                    helper.setGone(R.id.item_myorderfragment_btn1, true);
                    btn.setTextColor(mContext.getResources().getColor(R.color.text_color_blue));
                    btn.setBackgroundResource(R.drawable.shape_bk_blue_fillet);
                } else if (status == 2) { // 待评价
                    helper.setText(R.id.item_myorderfragment_order_status, "待评价");
                    helper.setGone(R.id.item_myorderfragment_btn, true);
                    helper.setText(R.id.item_myorderfragment_btn, "评价");
                    helper.setGone(R.id.item_myorderfragment_btn_cancel, false);
                } else if (status == -2) { // 待付款
                    helper.setText(R.id.item_myorderfragment_order_status, "待付款");
                    helper.setGone(R.id.item_myorderfragment_btn, true);
                    helper.setText(R.id.item_myorderfragment_btn, "立即支付");
                    helper.setGone(R.id.item_myorderfragment_btn_cancel, true);
                    helper.setText(R.id.item_myorderfragment_btn_cancel, "取消订单");
                } else if (status == 4) {     // 退款申请中
                    helper.setText(R.id.item_myorderfragment_order_status, "退款申请中");
                    helper.setGone(R.id.item_myorderfragment_btn, false);
                    helper.setText(R.id.item_myorderfragment_btn, "再次购买");
                    helper.setGone(R.id.item_myorderfragment_btn_cancel, false);
                } else {             // 已关闭
                    helper.setText(R.id.item_myorderfragment_order_status, "已关闭");
                    helper.setGone(R.id.item_myorderfragment_btn, false);
                    helper.setText(R.id.item_myorderfragment_btn, "再次购买");
                    helper.setGone(R.id.item_myorderfragment_btn_cancel, false);
                }
            }
        }

        // 商品详情
        OrderListEntity.ListBean.OrderGoodsBean order_goods = item.getOrder_goods();
        // Every row shows the second goods layout and hides the first, and the goods data comes
        // from the single order_goods object rather than a list.
        helper.setGone(R.id.item_myorderfragment_type1, false);
        helper.setGone(R.id.item_myorderfragment_type2, true);
        String name = order_goods.getGoods_name();
        String price = order_goods.getPrice();
        String img = order_goods.getImage();

        ImageView imageView = helper.getView(R.id.item_myorderfragment_img);
        // The image load runs on every bind, so each recycled view is pointed at this row's image.
        GlideImageUtil.loadCenterCropImage(mContext, img, imageView);

        helper.setText(R.id.item_myorderfragment_goods_name, name)
                .setText(R.id.item_myorderfragment_price, "￥" + price);
    }
}
