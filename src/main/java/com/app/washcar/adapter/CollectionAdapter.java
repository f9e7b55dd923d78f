/*
 * Renders each collection entry as a product card from its nested model, with a picture, title,
 * sale price, a market price in a DeleteTextView, a horizontal tag strip and an out-of-stock
 * cover. The binding steps match BrowseAdapter, and only the data source differs. Tapping the cart
 * icon adds the model's goods id with quantity 1 through ShopCarManager, which needs the adapter's
 * context to be an Activity.
 */
package com.app.washcar.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.washcar.R;
import com.app.washcar.entity.BrowseEntity;
import com.app.washcar.entity.CollectionEntity;
import com.app.washcar.utils.ShopCarManager;
import com.app.washcar.widget.DeleteTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.widget.glideimageview.GlideImageView;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<CollectionEntity.ListBean, BaseViewHolder> {

    public CollectionAdapter(int layoutResId, @Nullable List<CollectionEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionEntity.ListBean item) {
        // It is final so the cart click listener below can capture it for a later tap.
        final CollectionEntity.ListBean.ModelBean model = item.getModel();
        helper.setText(R.id.tv_shop_good_title, model.getName());
        GlideImageView iv_shop_good = helper.getView(R.id.iv_shop_good);
        TextView tv_shop_good_title = helper.getView(R.id.tv_shop_good_title);
        TextView tv_shop_good_new_money = helper.getView(R.id.tv_shop_good_new_money);
        DeleteTextView tv_shop_good_old_money = helper.getView(R.id.tv_shop_good_old_money);
        TextView shop_good_unit = helper.getView(R.id.tv_shop_good_unit);
        // The unit view and, below, the description view are set GONE on every bind, so the text
        // set on them later is not shown.
        shop_good_unit.setVisibility(View.GONE);
        TextView tvGoodsLable = helper.getView(R.id.tv_goods_lable);
        RecyclerView rvLabel = helper.getView(R.id.recyclerView);
        ImageView iv_shop_good_car = helper.getView(R.id.iv_shop_good_car);
        TextView tv_shop_good_desc = helper.getView(R.id.tv_shop_good_desc);
        tv_shop_good_desc.setVisibility(View.GONE);
        View cover = helper.getView(R.id.cover);
        View tv_cover = helper.getView(R.id.tv_cover);
        //等于0 变更为无货商品
        if (model.getLeft_stock() == 0){
            cover.setVisibility(View.VISIBLE);
            tv_cover.setVisibility(View.VISIBLE);
        }else {
            cover.setVisibility(View.GONE);
            tv_cover.setVisibility(View.GONE);
        }
        // The list uses the browse tag type, so model.getTags() must supply elements of that type.
        // A new list and Label1Adapter on each bind replace any adapter left on a recycled row,
        // and null tags leave the strip empty.
        ArrayList<BrowseEntity.ListBean.BrowsetableBean.TagsBean> list = new ArrayList<>();
        Label1Adapter adapter = new Label1Adapter(mContext, list);
        RecyclerViewUtils.setHorizontalLinearLayout(rvLabel);
        rvLabel.setAdapter(adapter);
        if (model.getTags() != null) {
            list.clear();
            list.addAll(model.getTags());
            adapter.notifyDataSetChanged();
        }

        shop_good_unit.setText("/" + model.getUnit());
        iv_shop_good.load(model.getImage());
        tv_shop_good_title.setText(model.getName());
        tv_shop_good_new_money.setText("¥ " + model.getSale_price());
        tv_shop_good_old_money.setDeleteText("¥ " + model.getMarket_price());
        tv_shop_good_desc.setText(model.getShot_desc());
        iv_shop_good_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast throws when the context is not an Activity. The quantity is fixed at 1
                // and no callback is given.
                ShopCarManager.getInstance().add2ShopCar((Activity) mContext, model.getGoods_id(), 1, null);
            }
        });
    }
}
