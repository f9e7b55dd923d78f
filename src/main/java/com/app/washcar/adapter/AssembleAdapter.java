/*
 * Binds each listing to a row with its name, sale price after a yuan sign, the cash-back amount,
 * the shop name and a centre-cropped picture loaded through GlideImageUtil.
 */
package com.app.washcar.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.app.washcar.R;
import com.app.washcar.entity.AssembleEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.utils.GlideImageUtil;

import java.util.List;

public class AssembleAdapter extends BaseQuickAdapter<AssembleEntity.ListBean, BaseViewHolder> {

    public AssembleAdapter(int layoutResId, @Nullable List<AssembleEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssembleEntity.ListBean item) {
        helper.setText(R.id.item_assemble_t1,item.getName());
        // The price is shown in its string form after the sign, with no rounding or formatting, so
        // a value of 12.5 shows as ¥12.5.
        helper.setText(R.id.item_assemble_t2,"¥"+item.getSale_price());
        helper.setText(R.id.item_assemble_t3,"返现:"+item.getCash_back());
        helper.setText(R.id.item_assemble_name,item.getShop_name());
        String url = item.getImage();
        ImageView imageView = helper.getView(R.id.item_assemble_img);
        // The image url is passed as returned, together with the adapter's context.
        GlideImageUtil.loadCenterCropImage(mContext,url,imageView);
    }
}
