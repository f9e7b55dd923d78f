/*
 * Fills product rows through the assemble-item view ids with the product name, the sale price
 * after a yuan sign, and a center-cropped product image loaded through the shared Glide helper.
 */
package com.app.washcar.adapter;

import android.widget.ImageView;

import com.app.washcar.R;
import com.app.washcar.entity.GoodEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.utils.GlideImageUtil;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<GoodEntity.ListBean, BaseViewHolder> {


    public ShopAdapter(int layoutResId, List<GoodEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodEntity.ListBean item) {

        helper.setText(R.id.item_assemble_t1,item.getName());
        // The price is shown exactly as the entity returns it, so a value of 9.90 appears as ¥9.90
        // with no reformatting.
        helper.setText(R.id.item_assemble_t2,"¥"+item.getSale_price());

        String img = item.getImage();
        ImageView imageView = helper.getView(R.id.item_assemble_img);
        GlideImageUtil.loadCenterCropImage(mContext,img,imageView);

    }
}
