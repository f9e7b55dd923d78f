/*
 * Binds each good inside a cart shop row, showing its name, spec, sale and market price, unit,
 * image and quantity. The plus, minus, checkbox and swipe-delete controls each send a request
 * through ShopCarManager with this good's cart id. None of these handlers changes the bound item
 * or refreshes the list itself. Goods with is_useable 0 get a cover and an invalid label, lose the
 * checkbox and cannot be swiped. A checkbox change also notifies the listener set with
 * setOnSomeListener, so the parent can recompute the selection.
 */
package com.app.washcar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.ShopCarEntity;
import com.app.washcar.utils.ShopCarManager;
import com.app.washcar.widget.DeleteTextView;
import com.caltezo.widget.SwipeMenuLayout;
import com.caltezo.widget.glideimageview.GlideImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopCarItemAdapter extends CommonAdapter<ShopCarEntity.ValidListBean.GoodsBean> {
    /**
     * Parent callback, null until setOnSomeListener is called; checked before use.
     */
    private onSomeListener itemListener;

    public ShopCarItemAdapter(Context context, List<ShopCarEntity.ValidListBean.GoodsBean> datas) {
        super(context, R.layout.item_shopcar_include_item, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ShopCarEntity.ValidListBean.GoodsBean item, int position) {
        CheckBox cb_item_shopcar = viewHolder.getView(R.id.cb_item_shopcar);

        TextView tv_invalid = viewHolder.getView(R.id.tv_invalid);

        GlideImageView iv_item_shopcar = viewHolder.getView(R.id.iv_item_shopcar);
        TextView up = viewHolder.getView(R.id.iv_item_shopcar_up);

        TextView decr = viewHolder.getView(R.id.iv_item_shopcar_decr);
        View view_item_shopcar = viewHolder.getView(R.id.view_item_shopcar_cover);

        // Sends buy_num + 1 and keeps the current check flag, so 3 becomes 4. The item's quantity
        // changes only when the data is bound again.
        up.setOnClickListener(view -> {

            ShopCarManager.getInstance().updataShopCar((Activity) mContext,
                    item.getCart_id(),
                    item.getBuy_num() + 1,
                    item.getIs_check(), null);

        });


        TextView tv_item_shopcar_num = viewHolder.getView(R.id.tv_item_shopcar_num);

        SwipeMenuLayout swipemenulayout = viewHolder.getView(R.id.swipemenulayout);

        TextView tv_item_shopcar_price = viewHolder.getView(R.id.tv_item_shopcar_price);
        TextView tv_item_shopcar_unit = viewHolder.getView(R.id.tv_item_shopcar_unit);
        TextView tv_item_shopcar_name = viewHolder.getView(R.id.tv_item_shopcar_name);

        DeleteTextView tv_item_shopcar_orgin_price = viewHolder.getView(R.id.tv_item_shopcar_orgin_price);

        TextView tv_item_shopcar_delete = viewHolder.getView(R.id.tv_item_shopcar_delete);

        TextView tv_item_shopcar_spec = viewHolder.getView(R.id.tv_item_shopcar_spec);


        tv_item_shopcar_spec.setText(item.getSku_spec());
        // At quantity 1, minus removes the cart entry instead of sending 0, passing the cart id as
        // a string. Otherwise it sends buy_num - 1, so 2 becomes 1.
        decr.setOnClickListener(view -> {

            if (item.getBuy_num() == 1) {
                ShopCarManager.getInstance().clearShopCar((Activity) mContext,
                        item.getCart_id() + "", true, null);

            } else {
                ShopCarManager.getInstance().updataShopCar((Activity) mContext,
                        item.getCart_id(),
                        item.getBuy_num() - 1,
                        item.getIs_check(), null);

            }


        });


        // The usability flag switches four views together: swipe, cover, invalid label and
        // checkbox.
        if (item.getIs_useable() == 0) {

            swipemenulayout.setSwipeEnable(false);
            view_item_shopcar.setVisibility(View.VISIBLE);
            tv_invalid.setVisibility(View.VISIBLE);
            cb_item_shopcar.setVisibility(View.GONE);
        } else {
            swipemenulayout.setSwipeEnable(true);
            view_item_shopcar.setVisibility(View.GONE);
            tv_invalid.setVisibility(View.GONE);
            cb_item_shopcar.setVisibility(View.VISIBLE);
        }


        // Checkbox state and listener are bound only for usable goods, since the box is hidden for
        // the rest.
        if (cb_item_shopcar.getVisibility() == View.VISIBLE) {
            // The listener is removed before setChecked so the recycled view does not fire an
            // update while its state is restored.
            cb_item_shopcar.setOnCheckedChangeListener(null);
            cb_item_shopcar.setChecked(item.getIs_check() == 1);
            // Sends the new check flag with the unchanged quantity, then asks the parent to
            // recompute the overall selection.
            cb_item_shopcar.setOnCheckedChangeListener((buttonView, isChecked) -> {

                if (isChecked) {
                    ShopCarManager.getInstance().updataShopCar((Activity) mContext, item.getCart_id(), item.getBuy_num(), 1, null);

                } else {

                    ShopCarManager.getInstance().updataShopCar((Activity) mContext, item.getCart_id(), item.getBuy_num(), 0, null);
                }
                if (itemListener != null) {
                    itemListener.onSelAll();
                }

            });
        }
        // Quantity is shown as text; both prices get a yuan sign, and the unit gets a leading
        // slash, so unit "box" shows as "/box".
        tv_item_shopcar_num.setText(item.getBuy_num() + "");
        tv_item_shopcar_price.setText("¥" + item.getSale_price());
        tv_item_shopcar_orgin_price.setDeleteText("¥" + item.getMarket_price());
        tv_item_shopcar_unit.setText("/" + item.getUnit());
        tv_item_shopcar_name.setText(item.getGoods_name());
        iv_item_shopcar.load(item.getImage());


        // The swipe-menu delete removes the cart entry whatever the quantity.
        tv_item_shopcar_delete.setOnClickListener(v -> {
            ShopCarManager.getInstance().clearShopCar((Activity) mContext, item.getCart_id() + "", true, null);
        });
    }

    public void setOnSomeListener(onSomeListener listener) {
        this.itemListener = listener;
    }

    /**
     * onSelAll is fired after each checkbox change in this adapter.
     */
    public interface onSomeListener {
        void onSelAll();

        void onClearUnuseable();


    }
}
