/*
 * Builds the rows of a goods-detail description, where each entry can carry an image, a text, or
 * both. convert shows only the parts an entry has. It sizes each image to the full screen width
 * while keeping its aspect ratio.
 */
package com.app.washcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.GoodDetailEntity;
import com.caltezo.widget.glideimageview.GlideImageView;
import com.caltezo.widget.glideimageview.util.DisplayUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Description: 商品详情图片列表
 */
public class GoodDetailDetailAdapter extends CommonAdapter<GoodDetailEntity.AppDescBean> {
    public GoodDetailDetailAdapter(Context context, List<GoodDetailEntity.AppDescBean> datas) {
        super(context, R.layout.item_good_detail_detail, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, GoodDetailEntity.AppDescBean item, int position) {
        GlideImageView imageView = viewHolder.getView(R.id.iv_good_detail_detail);
        TextView detailView = viewHolder.getView(R.id.tv_good_detail_detail);
        // An image shows only when its image object exists and its URL is not empty. Otherwise the
        // view is GONE, so a recycled row takes no space for it.
        if (item.getImage() != null && !TextUtils.isEmpty(item.getImage().getUrl())) {
            imageView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            int screenWidth = DisplayUtil.getScreenWidth(mContext);
            // The height is scaled to the full screen width. An image 750 wide and 1000 high on a
            // 1080-pixel screen gets 1000 * 1080 / 750 = 1440. Multiplying before dividing keeps
            // the integer rounding to a single step.
            params.height = Integer.valueOf(item.getImage().getHeight()) * screenWidth / Integer.valueOf(item.getImage().getWidth());
            imageView.load(item.getImage().getUrl());
        } else {
            imageView.setVisibility(View.GONE);
        }
        // The text is hidden when empty and set otherwise, so a recycled row never keeps the
        // previous entry's text.
        if (TextUtils.isEmpty(item.getText())) {
            detailView.setVisibility(View.GONE);
        } else {
            detailView.setVisibility(View.VISIBLE);
            detailView.setText(item.getText());
        }
    }
}
