/*
 * Binds one row per shop in the cart, and each row holds a nested list of that shop's goods drawn
 * by ShopCarItemAdapter. The shop checkbox is checked only when every good in the shop is checked,
 * and toggling it sends one update per good to ShopCarManager with the new check flag. When a
 * good's checkbox changes, the nested adapter calls back here, and checkAll walks all shops to
 * build a ShopCarCheckEntity. That entity, holding the checked usable goods and a select-all flag,
 * goes to the listener set by setOnSomeListener. The clear button forwards to the same listener.
 */
package com.app.washcar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.washcar.R;
import com.app.washcar.entity.ShopCarCheckEntity;
import com.app.washcar.entity.ShopCarEntity;
import com.app.washcar.utils.ShopCarManager;
import com.caltezo.widget.glideimageview.GlideImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopCarAdapter extends CommonAdapter<ShopCarEntity.ValidListBean> {

    /**
     * Outer callback, null until setOnSomeListener is called; both places that use it check for
     * null, so events are dropped when none is set.
     */
    private onSomeListener selectAllListener;


    public ShopCarAdapter(Context context, List<ShopCarEntity.ValidListBean> datas) {
        super(context, R.layout.item_shopcar_include, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ShopCarEntity.ValidListBean item, int position) {

        LinearLayout llInvalid = viewHolder.getView(R.id.ll_invalid);
        LinearLayout llInvalid1 = viewHolder.getView(R.id.ll_invalid1);
        TextView tv = viewHolder.getView(R.id.item_shopcar_shop_name);
        TextView clear = viewHolder.getView(R.id.tv_item_shopcar_clear);

        CheckBox cb_item_shopcar = viewHolder.getView(R.id.cb_item_shopcar);

        GlideImageView iv_item_shopcar = viewHolder.getView(R.id.iv_item_shopcar);


        // Starts true and turns false if any good has is_check 0; for example flags 1, 0, 1 give
        // false, while an empty goods list leaves it true.
        boolean isAll = true;


        for (int i = 0; i < item.getGoods().size(); i++) {
            if (item.getGoods().get(i).getIs_check() == 0)
                isAll = false;
        }

        // The view is recycled, so the old listener is removed before setChecked; otherwise
        // restoring the state would fire the previous row's listener and send cart updates.
        cb_item_shopcar.setOnCheckedChangeListener(null);
        cb_item_shopcar.setChecked(isAll);

        // The shop checkbox sets all its goods at once: one update call per good, keeping each
        // good's buy_num and sending check flag 1 or 0. The row itself is not refreshed here.
        cb_item_shopcar.setOnCheckedChangeListener((buttonView, isChecked) -> {
            List<ShopCarEntity.ValidListBean.GoodsBean> goodsBeans = item.getGoods();


            for (int i = 0; i < goodsBeans.size(); i++) {
                ShopCarEntity.ValidListBean.GoodsBean dataBean = goodsBeans.get(i);
                // mContext is cast to Activity, so the adapter must be built with an Activity
                // context.
                ShopCarManager.getInstance().updataShopCar((Activity) mContext,
                        dataBean.getCart_id(),
                        dataBean.getBuy_num(),
                        isChecked ? 1 : 0, null);
            }

        });


        RecyclerView mRecyclerView = viewHolder.getView(R.id.recyclerView);

        List<ShopCarEntity.ValidListBean.GoodsBean> list = item.getGoods();
        // A new layout manager and ShopCarItemAdapter are created on every bind, and the nested
        // adapter gets this item's goods list itself.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ShopCarItemAdapter shopCarItemAdapter = new ShopCarItemAdapter(mContext, list);
        shopCarItemAdapter.setOnSomeListener(new ShopCarItemAdapter.onSomeListener() {
            @Override
            public void onSelAll() {
                if (selectAllListener != null) {
                    // A change in one shop's goods recomputes the selection across all shops
                    // through checkAll, not just this row.
                    selectAllListener.onSelAll(checkAll());
                }
            }

            @Override
            public void onClearUnuseable() {

            }
        });
        mRecyclerView.setAdapter(shopCarItemAdapter);
        // Whether the shop shows the invalid header or the normal one depends only on the first
        // good: is_useable 0 shows ll_invalid and hides ll_invalid1.
        if (item.getGoods().get(0).getIs_useable() == 0) {
            llInvalid.setVisibility(View.VISIBLE);
            llInvalid1.setVisibility(View.GONE);
        } else {
            llInvalid.setVisibility(View.GONE);
            llInvalid1.setVisibility(View.VISIBLE);
        }
        clear.setOnClickListener(view -> {

            if (selectAllListener != null) {
                selectAllListener.onClearUnuseable();
            }
        });

        iv_item_shopcar.load(item.getShop_logo());

        tv.setText(item.getShop_name());


    }


    /**
     * Only goods with is_useable 1 are counted: checked ones are collected, and any unchecked one
     * sets selAll to false. Unusable goods are ignored. For example, usable goods with flags 1 and
     * 1 plus one unusable good give selAll true and a list of 2. With no usable goods, the result
     * is selAll true and an empty list.
     */
    public ShopCarCheckEntity checkAll() {
        ShopCarCheckEntity shopCarCheckEntity = new ShopCarCheckEntity();


        List<ShopCarEntity.ValidListBean.GoodsBean> itemsBean = new ArrayList<>();
        itemsBean.clear();


        shopCarCheckEntity.setSelAll(true);


        //首先遍历第一层
        for (ShopCarEntity.ValidListBean validListBeans : mDatas) {
            List<ShopCarEntity.ValidListBean.GoodsBean> sonBeans = validListBeans.getGoods();
            //遍历第二层
            for (int j = 0; j < sonBeans.size(); j++) {
                ShopCarEntity.ValidListBean.GoodsBean bean = sonBeans.get(j);

                if (bean.getIs_useable() == 1) {
                    if (bean.getIs_check() == 1) {
                        itemsBean.add(bean);
                    } else {
                        shopCarCheckEntity.setSelAll(false);
                    }
                }


            }

        }

        // The entity's list is cleared before the collected goods are added, so it holds exactly
        // this pass's result.
        shopCarCheckEntity.getList().clear();
        shopCarCheckEntity.getList().addAll(itemsBean);
        return shopCarCheckEntity;

    }

    public void setOnSomeListener(onSomeListener listener) {
        this.selectAllListener = listener;
    }

    /**
     * Implemented by the screen: onSelAll receives the result of checkAll after a good's checkbox
     * changes, and onClearUnuseable fires from the clear button.
     */
    public interface onSomeListener {
        void onSelAll(ShopCarCheckEntity shopCarCheckEntity);

        void onClearUnuseable();
    }
}
