/*
 * Fills a home-page goods strip in which each cell is a quarter of the screen wide and has a buy
 * button that adds one unit to the cart. When the adapter is built with needShowMore set, the last
 * cell also shows a "more" area.
 */
package com.app.washcar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.GoodEntity;
import com.app.washcar.utils.ShopCarManager;
import com.caltezo.widget.glideimageview.GlideImageView;
import com.caltezo.widget.glideimageview.util.DisplayUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Description: 首页商品列表
 */
public class IndexChildAdapter extends CommonAdapter<GoodEntity.ListBean> {
    /**
     * When false, convert never touches the "more" layout, so it keeps whatever visibility the
     * item layout declares.
     */
    private boolean needShowMore;
    /**
     * Read only once, in the constructor, and reused for every cell.
     */
    private int screenWidth;

    public IndexChildAdapter(Context context, List<GoodEntity.ListBean> datas, boolean needShowMore) {
        super(context, R.layout.item_index_child, datas);
        screenWidth = DisplayUtil.getScreenWidth(mContext);
        this.needShowMore = needShowMore;
    }

    @Override
    protected void convert(ViewHolder viewHolder, final GoodEntity.ListBean item, int position) {
        // Sets the cell width to a quarter of the screen. On a 1080-pixel screen each cell is 270
        // pixels wide, so four cells fill the width.
        viewHolder.getConvertView().getLayoutParams().width = screenWidth / 4;
        ImageView buy = viewHolder.getView(R.id.image_item_index_buy);
        GlideImageView imageView = viewHolder.getView(R.id.image_item_index);
        TextView nameView = viewHolder.getView(R.id.tv_item_index_name);
        TextView moneyView = viewHolder.getView(R.id.tv_item_index_money);
        TextView unitView = viewHolder.getView(R.id.tv_item_index_unit);
        LinearLayout moreLayout = viewHolder.getView(R.id.ll_item_index_child_more);

        imageView.load(item.getImage());
        nameView.setText(item.getName());
        moneyView.setText("¥" + item.getSale_price());
        unitView.setText("/" + item.getUnit());
        // A new listener is created on each bind so that it captures the item now shown in this
        // recycled row, not an earlier one.
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds a quantity of 1 of this goods id to the cart. mContext is cast to Activity,
                // so the adapter must be built with an Activity context.
                ShopCarManager.getInstance().add2ShopCar((Activity) mContext, item.getGoods_id(), 1, null);
            }
        });
        if (needShowMore) {
            // Comparing with getItemCount() - 1 picks out only the final cell. Every other cell
            // hides the area, so recycled cells don't keep it.
            if (position == getItemCount() - 1) {
                moreLayout.setVisibility(View.VISIBLE);
            } else {
                moreLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
