/*
 * Drives a picture grid for an order. Rows before the last show a chosen picture with the
 * item_cancel_order_sc view. The last row is normally an add slot with its label and add icon.
 * Taps on item_cancel_order_sc and on the picture reach the screen through the adapter's
 * child-click listener.
 */
package com.app.washcar.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.app.washcar.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.utils.GlideImageUtil;

import java.util.List;

public class CancelOrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CancelOrderAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The layout position, not the string alone, decides whether a row is a picture or the add
        // slot.
        int pos = helper.getLayoutPosition();
        helper.addOnClickListener(R.id.item_cancel_order_sc);
        helper.addOnClickListener(R.id.item_cancel_order_img);
        ImageView img = helper.getView(R.id.item_cancel_order_img);
        // Only the last row can become the add slot. For data [url1, ""], row 0 shows url1 and row
        // 1 is the add slot.
        if (pos == getData().size() - 1) {
            // With three entries whose last is a non-empty url, the last row also shows as a
            // picture, so no add slot remains.
            if (pos == 2 && !item.equals("")) {
                helper.setGone(R.id.item_cancel_order_item,false);
                GlideImageUtil.loadCenterCropImage(mContext, item, img);
                helper.setGone(R.id.item_cancel_order_sc,true);
            } else {
                helper.setGone(R.id.item_cancel_order_item,true);
                helper.setText(R.id.item_cancel_order_text,"添加图片");
                helper.setImageResource(R.id.item_cancel_order_add,R.mipmap.cancel_order_add1);
                GlideImageUtil.loadCenterCropImage(mContext, "", img);
                helper.setGone(R.id.item_cancel_order_sc,false);
            }
        } else {
            // Any row before the last always shows its string as a picture and keeps
            // item_cancel_order_sc visible, even if the string is empty.
            helper.setGone(R.id.item_cancel_order_item,false);
            GlideImageUtil.loadCenterCropImage(mContext, item, img);
            helper.setGone(R.id.item_cancel_order_sc,true);
        }
    }
}
