/*
 * Shows the picture grid for an order evaluation. The image and the delete control of every cell
 * are registered as child clicks. The last cell turns into an "add picture" tile while
 * EvaluateOrderActivity.mSelectList holds fewer than 6 entries.
 */
package com.app.washcar.adapter;

import android.widget.ImageView;

import com.app.washcar.R;
import com.app.washcar.ui.user.order.EvaluateOrderActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.utils.GlideImageUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class EvaluateOrderAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    public EvaluateOrderAdapter(int layoutResId, List<LocalMedia> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {

        int layoutPosition = helper.getLayoutPosition();

        helper.addOnClickListener(R.id.item_cancel_order_img);
        helper.addOnClickListener(R.id.item_cancel_order_sc);

        ImageView imageView = (ImageView) helper.getView(R.id.item_cancel_order_img);


        // For example, with 4 data items and 3 selected, position 3 becomes the add tile and
        // positions 0–2 show their paths; once 6 are selected, the last cell shows its own
        // picture.
        if (layoutPosition == getData().size() - 1 && EvaluateOrderActivity.mSelectList.size()<6) {
            helper.setGone(R.id.item_cancel_order_sc, false);
            helper.setGone(R.id.item_cancel_order_play, false);
            helper.setGone(R.id.item_cancel_order_item, true);
            helper.setText(R.id.item_cancel_order_text, "添加图片");
            helper.setImageResource(R.id.item_cancel_order_add, R.mipmap.cancel_order_add1);
            GlideImageUtil.loadCenterCropImage(mContext, "", imageView);


        } else {
            // Regular cells show the delete control, hide the add overlay and load the media path
            // centre-cropped.
            helper.setGone(R.id.item_cancel_order_sc, true);
            helper.setGone(R.id.item_cancel_order_play, false);
            helper.setGone(R.id.item_cancel_order_item, false);
            GlideImageUtil.loadCenterCropImage(mContext, item.getPath(), imageView);

        }



    }
}
