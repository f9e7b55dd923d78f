/*
 * Binds recommendation entries: name, description and a center-cropped image loaded through
 * GlideImageUtil into the item's ImageView.
 */
package com.app.washcar.adapter;

import android.widget.ImageView;

import com.app.washcar.R;
import com.app.washcar.entity.ShopRecommendEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.utils.GlideImageUtil;

import java.util.List;

public class ShopRecommendAdapter extends BaseQuickAdapter<ShopRecommendEntity.ListBean, BaseViewHolder> {

    /**
     * The caller supplies the layout; it must contain the three item_shop_recommend views that
     * convert looks up.
     */
    public ShopRecommendAdapter(int layoutResId, List<ShopRecommendEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopRecommendEntity.ListBean dataBean) {
        helper.setText(R.id.item_shop_recommend_t1, dataBean.getName());
        helper.setText(R.id.item_shop_recommend_t2, dataBean.getDescription());
        String imgUrl = dataBean.getImage();
        ImageView view = helper.getView(R.id.item_shop_recommend_img);
        GlideImageUtil.loadCenterCropImage(mContext, imgUrl,
                view);
    }


}
