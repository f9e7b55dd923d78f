/*
 * Lists the participant users from an order's groupon info, one row each. A row holds a circular
 * avatar, the user name, and the create time followed by a fixed suffix.
 */
package com.app.washcar.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.app.washcar.R;
import com.app.washcar.entity.OrderInfoEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.utils.GlideImageUtil;

import java.util.List;

public class AssembleDialogAdapter
        extends BaseQuickAdapter<OrderInfoEntity.GrouponInfoBean.ParticipateUserBean, BaseViewHolder> {

    public AssembleDialogAdapter(int layoutResId, @Nullable List<OrderInfoEntity.GrouponInfoBean.ParticipateUserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoEntity.GrouponInfoBean.ParticipateUserBean item) {
        String img = item.getAvatar();
        String name = item.getUsername();
        String time = item.getCreate_time();
        helper.setText(R.id.fragment_goods_info1_pintuan_item1_name, name);
        // The suffix is appended straight to create_time as the entry gives it, with no parsing or
        // reformatting of the time.
        helper.setText(R.id.fragment_goods_info1_pintuan_item1_time, time+"拼单");
        ImageView imageView = helper.getView(R.id.fragment_goods_info1_pintuan_item1_img);
        // loadCircleImage is given the avatar url unchanged, even when it is empty.
        GlideImageUtil.loadCircleImage(mContext,img,imageView);
    }
}
