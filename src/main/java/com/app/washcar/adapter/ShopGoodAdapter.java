/*
 * Lists goods in a BaseQuickAdapter, showing the image, title, shop name, sale and market price, a
 * cash-back label, a short description and a horizontal row of tags drawn by LabelAdapter. Goods
 * whose left_stock is 0 get a cover overlay. The cart icon adds one unit of the good through
 * ShopCarManager.add2ShopCar, keyed by goods id.
 */
package com.app.washcar.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.washcar.R;
import com.app.washcar.entity.GoodEntity;
import com.app.washcar.utils.ShopCarManager;
import com.app.washcar.widget.DeleteTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.widget.glideimageview.GlideImageView;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * des:商品适配器
 */
public class ShopGoodAdapter extends BaseQuickAdapter<GoodEntity.ListBean, BaseViewHolder> {


    public ShopGoodAdapter(List<GoodEntity.ListBean> data) {
        // Every row uses the item_shop_good layout, and data is the list this adapter binds.
        super(R.layout.item_shop_good, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GoodEntity.ListBean dataBean) {


        GlideImageView iv_shop_good = helper.getView(R.id.iv_shop_good);
        TextView tv_shop_good_title = helper.getView(R.id.tv_shop_good_title);
        TextView shop_name = helper.getView(R.id.item_index_shop_name2);

        TextView tv_shop_good_new_money = helper.getView(R.id.tv_shop_good_new_money);
        DeleteTextView tv_shop_good_old_money = helper.getView(R.id.tv_shop_good_old_money);
        TextView tv_shop_good_unit = helper.getView(R.id.tv_shop_good_unit);
        TextView tv_goods_lable = helper.getView(R.id.tv_goods_lable);
        RecyclerView mRecyclerView = helper.getView(R.id.recyclerView);
        ImageView iv_shop_good_car = helper.getView(R.id.iv_shop_good_car);
        TextView tv_shop_good_desc = helper.getView(R.id.tv_shop_good_desc);


        View cover = helper.getView(R.id.cover);
        View tv_cover = helper.getView(R.id.tv_cover);

        // Only a stock of exactly 0 shows the cover and its label; any other value hides both.
        if (dataBean.getLeft_stock() == 0) {
            cover.setVisibility(View.VISIBLE);
            tv_cover.setVisibility(View.VISIBLE);
        } else {
            cover.setVisibility(View.GONE);
            tv_cover.setVisibility(View.GONE);
        }


        shop_name.setText(dataBean.getShop_name());


        // A new tag list and LabelAdapter are made on each bind, and the adapter is attached while
        // the list is still empty. Because of that, notifyDataSetChanged is needed after the tags
        // are added. When tags are null, the row shows no tags.
        ArrayList<GoodEntity.ListBean.TagsBean> onlinemList_ = new ArrayList<>();

        LabelAdapter typeAdapters = new LabelAdapter(mContext, onlinemList_);
        RecyclerViewUtils.setHorizontalLinearLayout(mRecyclerView);
        mRecyclerView.setAdapter(typeAdapters);


        if (dataBean.getTags() != null) {

            onlinemList_.clear();

            onlinemList_.addAll(dataBean.getTags());

            typeAdapters.notifyDataSetChanged();

        }

        // The cash-back amount is shown with a text prefix in the unit view.
        tv_shop_good_unit.setText("返现:" + dataBean.getCash_back());
        iv_shop_good.load(dataBean.getImage());
        tv_shop_good_title.setText(dataBean.getName());
        // Both prices get a yuan sign and a space; the market price goes through
        // DeleteTextView.setDeleteText.
        tv_shop_good_new_money.setText("¥ " + dataBean.getSale_price());
        tv_shop_good_old_money.setDeleteText("¥ " + dataBean.getMarket_price());
        tv_shop_good_desc.setText(dataBean.getShot_desc());

        // Adds quantity 1 with no callback; mContext must be an Activity for the cast.
        iv_shop_good_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShopCarManager.getInstance().add2ShopCar((Activity) mContext,
                        dataBean.getGoods_id(),
                        1,
                        null);

            }
        });


    }


}
