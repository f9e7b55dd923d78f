/*
 * Shows goods in a CommonAdapter with the item_shop_good_2 layout: a rounded image, title, sale
 * price, unit, short description, tag row and an out-of-stock cover. There is no shop name, market
 * price or cash-back text. The cart icon adds one unit through ShopCarManager, in the same way as
 * ShopGoodAdapter.
 */
package com.app.washcar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.washcar.R;
import com.app.washcar.entity.GoodEntity;
import com.app.washcar.utils.ShopCarManager;
import com.caltezo.widget.glideimageview.GlideImageView;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * des:商品适配器
 */
public class ShopGoodAdapter2 extends CommonAdapter<GoodEntity.ListBean> {


    public ShopGoodAdapter2(Context context, List<GoodEntity.ListBean> datas) {
        // Every row uses item_shop_good_2; the context must be an Activity for the cart call.
        super(context, R.layout.item_shop_good_2, datas);
    }


    @Override
    protected void convert(ViewHolder viewHolder, GoodEntity.ListBean item, int position) {


        GlideImageView iv_shop_good = viewHolder.getView(R.id.iv_shop_good);
        TextView tv_shop_good_title = viewHolder.getView(R.id.tv_shop_good_title);

        TextView tv_shop_good_new_money = viewHolder.getView(R.id.tv_shop_good_new_money);

        TextView tv_shop_good_unit = viewHolder.getView(R.id.tv_shop_good_unit);
        TextView tv_shop_good_desc = viewHolder.getView(R.id.tv_shop_good_desc);
        // The unit gets a leading slash, so "kg" shows as "/kg".
        tv_shop_good_unit.setText("/" + item.getUnit());

        RecyclerView mRecyclerView = viewHolder.getView(R.id.recyclerView);
        ImageView iv_shop_good_car = viewHolder.getView(R.id.iv_shop_good_car);


        // The image is loaded with rounded corners through loadRoundImage.
        iv_shop_good.loadRoundImage(item.getImage());
        tv_shop_good_title.setText(item.getName());
        tv_shop_good_new_money.setText("¥ " + item.getSale_price());

        View cover = viewHolder.getView(R.id.cover);
        View tv_cover = viewHolder.getView(R.id.tv_cover);

        // Only a left_stock of exactly 0 shows the cover and its label.
        if (item.getLeft_stock() == 0) {
            cover.setVisibility(View.VISIBLE);
            tv_cover.setVisibility(View.VISIBLE);
        } else {
            cover.setVisibility(View.GONE);
            tv_cover.setVisibility(View.GONE);
        }

        // The tag adapter is attached before it is filled, so notifyDataSetChanged follows the
        // addAll; null tags leave the row empty.
        ArrayList<GoodEntity.ListBean.TagsBean> goodsBeans = new ArrayList<>();

        LabelAdapter labelAdapter = new LabelAdapter(mContext, goodsBeans);
        RecyclerViewUtils.setHorizontalLinearLayout(mRecyclerView);
        mRecyclerView.setAdapter(labelAdapter);


        if (item.getTags() != null) {

            goodsBeans.clear();

            goodsBeans.addAll(item.getTags());

            labelAdapter.notifyDataSetChanged();

        }






        tv_shop_good_desc.setText(item.getShot_desc());


        // Adds quantity 1 of this goods id with no callback.
        iv_shop_good_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShopCarManager.getInstance().add2ShopCar((Activity) mContext,
                        item.getGoods_id(),
                        1,
                        null);
            }
        });
    }


}
