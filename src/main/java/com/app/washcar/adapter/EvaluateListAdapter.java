/*
 * Lists an order's goods for review. Each row shows the name, "x" plus the quantity, "¥" plus the
 * price, and the image.
 */
package com.app.washcar.adapter;

import com.app.washcar.R;
import com.app.washcar.entity.OrderInfoEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.widget.glideimageview.GlideImageView;

import java.util.List;

public class EvaluateListAdapter extends BaseQuickAdapter<OrderInfoEntity.OrderGoodsBean, BaseViewHolder> {
    public EvaluateListAdapter(int layoutResId, List<OrderInfoEntity.OrderGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoEntity.OrderGoodsBean item) {



        String goods_name = item.getGoods_name();
        String image = item.getImage();
        int quantity = item.getQuantity();
        String price = item.getPrice();

        helper.setText(R.id.item_evaluate_list_t1,goods_name);
        helper.setText(R.id.item_evaluate_list_t2,"x"+quantity);
        helper.setText(R.id.item_evaluate_list_t3,"¥"+price);

        GlideImageView mImg = (GlideImageView) helper.getView(R.id.item_evaluate_list_img);
        mImg.load(image);



        // Registers the review button as a child view, so taps reach the item-child click listener
        // set by the owning screen, not an item click.
        helper.addOnClickListener(R.id.item_evaluate_list_btn);
    }
}
