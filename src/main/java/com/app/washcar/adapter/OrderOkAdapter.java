/*
 * Shows the participants of a group buy as round avatars, with an extra marker view visible only
 * for the participant whose master flag is 1.
 */
package com.app.washcar.adapter;

import android.widget.ImageView;

import com.app.washcar.R;
import com.app.washcar.entity.ResultEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.utils.GlideImageUtil;

import java.util.List;

public class OrderOkAdapter extends BaseQuickAdapter<ResultEntity.GrouponInfoBean.ParticipateUserBean, BaseViewHolder> {

    public OrderOkAdapter(int layoutResId, List<ResultEntity.GrouponInfoBean.ParticipateUserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultEntity.GrouponInfoBean.ParticipateUserBean item) {

        String img = item.getAvatar();
        ImageView imageView = helper.getView(R.id.item_dialog_order_ok_img);
        // The avatar is loaded through the shared Glide helper as a circle-cropped image.
        GlideImageUtil.loadCircleImage(mContext, img, imageView);

        // Both branches set visibility explicitly, so a recycled row never keeps the marker from a
        // previous participant, and any value other than 1 hides it.
        if (item.getIs_master() == 1) {
            helper.setGone(R.id.item_dialog_order_ok_t, true);
        } else {
            helper.setGone(R.id.item_dialog_order_ok_t, false);
        }

    }
}
