/*
 * Renders home-page feature sections, each with a banner image, a title and up to four goods cells
 * laid out in fixed slots. convert first hides all four slots, then the loop reveals and fills one
 * slot per goods entry by index, so slots beyond the entry count stay hidden. Taps on the slots
 * are forwarded through BaseQuickAdapter's child click callback, so the screen that owns this
 * adapter decides what a tapped goods cell opens.
 */
package com.app.washcar.adapter;

import com.app.washcar.R;
import com.app.washcar.entity.IndexDataEntity;
import com.app.washcar.widget.SquareImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.utils.GlideImageUtil;
import com.caltezo.widget.glideimageview.GlideImageView;

import java.util.List;

public class IndexAdapter extends BaseQuickAdapter<IndexDataEntity.FeatureListBean, BaseViewHolder> {

    public IndexAdapter(List<IndexDataEntity.FeatureListBean> list) {
        super(R.layout.item_index, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexDataEntity.FeatureListBean item) {
        GlideImageView imageView = helper.getView(R.id.image_item_index);
        imageView.load(item.getImage());
        List<IndexDataEntity.FeatureListBean.GoodsBean> goodsBeanList = item.getGoods();
        // setVisible(false) makes a slot INVISIBLE, so it keeps its space. This reset runs on
        // every bind because holders are reused and may still show goods from another section.
        helper.setVisible(R.id.item_index_item1, false);
        helper.setVisible(R.id.item_index_item2, false);
        helper.setVisible(R.id.item_index_item3, false);
        helper.setVisible(R.id.item_index_item4, false);
        if (null != goodsBeanList) {
            // With fewer than three goods, slots 3 and 4 become GONE so the section shrinks, while
            // slots 1 and 2 stay only invisible. Example: one good shows slot 1, keeps an empty
            // gap for slot 2, and removes slots 3 and 4.
            if (goodsBeanList.size() < 3) {
                helper.setGone(R.id.item_index_item3, false);
                helper.setGone(R.id.item_index_item4, false);
            }
            // With no goods, all four slots are removed from the layout; a null list is handled
            // the same way below.
            if (goodsBeanList.size() == 0) {
                helper.setGone(R.id.item_index_item1, false);
                helper.setGone(R.id.item_index_item2, false);
                helper.setGone(R.id.item_index_item3, false);
                helper.setGone(R.id.item_index_item4, false);
            }
        } else {
            helper.setGone(R.id.item_index_item1, false);
            helper.setGone(R.id.item_index_item2, false);
            helper.setGone(R.id.item_index_item3, false);
            helper.setGone(R.id.item_index_item4, false);
        }
        helper.setText(R.id.item_index_title, item.getName());
        // Listeners are registered on all four slots on every bind, whether or not a slot is
        // filled.
        helper.addOnClickListener(R.id.item_index_item1);
        helper.addOnClickListener(R.id.item_index_item2);
        helper.addOnClickListener(R.id.item_index_item3);
        helper.addOnClickListener(R.id.item_index_item4);

        if (null != goodsBeanList) {
            // Only indexes 0 to 3 match a slot. A fifth or later entry is read but shown nowhere.
            for (int i = 0; i < goodsBeanList.size(); i++) {
                IndexDataEntity.FeatureListBean.GoodsBean bean = goodsBeanList.get(i);
                String image = bean.getImage();
                String name = bean.getName();
                bean.getShot_desc();
                String sale_price = bean.getSale_price();
                bean.getMarket_price();
                String shop_name = bean.getShop_name();
                bean.getTags();
                // Each slot gets a center-cropped image, the name, the sale price prefixed with ¥,
                // the cash-back text and the shop name. The four blocks differ only in their view
                // ids.
                if (i == 0) {
                    helper.setVisible(R.id.item_index_item1, true);
                    SquareImageView squareImageView = helper.getView(R.id.item_index_img1);
                    GlideImageUtil.loadCenterCropImage(mContext, image, squareImageView);
                    helper.setText(R.id.item_index_name1, name);
                    helper.setText(R.id.item_index_s_money1, "¥" + sale_price);
                    helper.setText(R.id.item_assemble_t1, "返现:" + bean.getCash_back());
                    helper.setText(R.id.item_index_shop_name1, shop_name);
                }
                if (i == 1) {
                    helper.setVisible(R.id.item_index_item2, true);
                    SquareImageView squareImageView = helper.getView(R.id.item_index_img2);
                    GlideImageUtil.loadCenterCropImage(mContext, image, squareImageView);
                    helper.setText(R.id.item_index_name2, name);
                    helper.setText(R.id.item_index_s_money2, "¥" + sale_price);
                    helper.setText(R.id.item_assemble_t2, "返现:" + bean.getCash_back());
                    helper.setText(R.id.item_index_shop_name2, shop_name);
                }
                if (i == 2) {
                    helper.setVisible(R.id.item_index_item3, true);
                    SquareImageView squareImageView = helper.getView(R.id.item_index_img3);
                    GlideImageUtil.loadCenterCropImage(mContext, image, squareImageView);
                    helper.setText(R.id.item_index_name3, name);
                    helper.setText(R.id.item_index_s_money3, "¥" + sale_price);
                    helper.setText(R.id.item_assemble_t3, "返现:" + bean.getCash_back());
                    helper.setText(R.id.item_index_shop_name3, shop_name);
                }
                if (i == 3) {
                    helper.setVisible(R.id.item_index_item4, true);
                    SquareImageView squareImageView = helper.getView(R.id.item_index_img4);
                    GlideImageUtil.loadCenterCropImage(mContext, image, squareImageView);
                    helper.setText(R.id.item_index_name4, name);
                    helper.setText(R.id.item_index_s_money4, "¥" + sale_price);
                    helper.setText(R.id.item_assemble_t4, "返现:" + bean.getCash_back());
                    helper.setText(R.id.item_index_shop_name4, shop_name);
                }
            }
        }
    }
}
