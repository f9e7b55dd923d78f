/*
 * Binds after-sale requests to rows showing the refund number and application time with their
 * labels, the ordered goods' image, name, price and quantity, and a service-type label chosen from
 * the request's type code.
 */
package com.app.washcar.adapter;

import android.widget.ImageView;

import com.app.washcar.R;
import com.app.washcar.entity.OrderOutEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.utils.GlideImageUtil;

import java.util.List;

public class RepairAdapter extends BaseQuickAdapter<OrderOutEntity.ListBean, BaseViewHolder> {


    public RepairAdapter(int layoutResId, List<OrderOutEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderOutEntity.ListBean item) {
        // Both header fields carry their label prefix in the string itself, so refund number R1 is
        // shown as 售后单号：R1.
        helper.setText(R.id.item_my_repair_sno,"售后单号：" + item.getRefund_sno());
        helper.setText(R.id.item_my_repair_time,"申请时间：" + item.getCreate_time());

        item.getStatus();

        OrderOutEntity.ListBean.OrderGoodsBean order_goods = item.getOrder_goods();

        ImageView imageView = helper.getView(R.id.my_order_info_item_image);
        // The goods image is loaded center-cropped through the shared Glide helper on every bind,
        // so recycled rows show this request's goods.
        GlideImageUtil.loadCenterCropImage(mContext, order_goods.getImage(), imageView);

        helper.setText(R.id.my_order_info_item_goods_name, order_goods.getGoods_name());
        helper.setText(R.id.my_order_info_item_price,"¥"+order_goods.getPrice());
        helper.setText(R.id.my_order_info_item_quantity,"x"+order_goods.getQuantity());

        int type = item.getType();

        // Type 1 maps to refund only and type 2 to refund with return; every other value,
        // including 0 or an unknown code, is shown as exchange.
        if (type == 1){
            helper.setText(R.id.item_my_repair_type,"仅退款");
        }else if (type == 2){
            helper.setText(R.id.item_my_repair_type,"退款退货");
        }else{
            helper.setText(R.id.item_my_repair_type,"换货");
        }

    }
}
