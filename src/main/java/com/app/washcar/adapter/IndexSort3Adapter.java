/*
 * Binds group-buy entries into cards with the item_index_sort2 layout. Each card shows a
 * center-cropped image, the name, the sale price after a yuan sign and the market price through
 * DeleteTextView. Tapping anywhere on the card opens the goods detail screen for that entry's
 * goods id.
 */
package com.app.washcar.adapter;

import android.content.Context;
import android.view.View;

import com.app.washcar.R;
import com.app.washcar.entity.IndexDataEntity;
import com.app.washcar.ui.detail.GoodDetailActivity;
import com.app.washcar.widget.DeleteTextView;
import com.app.washcar.widget.SquareImageView;
import com.caltezo.utils.GlideImageUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class IndexSort3Adapter extends CommonAdapter<IndexDataEntity.GrouponInfoBean.ListBeanX> {
    public IndexSort3Adapter(Context context, List<IndexDataEntity.GrouponInfoBean.ListBeanX> datas) {
        super(context, R.layout.item_index_sort2, datas);
    }

    /**
     * Returns the base count unchanged, so no cap applies here, unlike the label adapters that
     * stop at three.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(ViewHolder holder, final IndexDataEntity.GrouponInfoBean.ListBeanX bean, int position) {
        SquareImageView img1 = holder.getView(R.id.img1);
        DeleteTextView t3 = holder.getView(R.id.t3);

        View view = holder.getConvertView();
        String image = bean.getImage();
        String name = bean.getName();
        String sale_price = bean.getSale_price();
        t3.setDeleteText("¥" + bean.getMarket_price());

        GlideImageUtil.loadCenterCropImage(mContext, image, img1);
        holder.setText(R.id.t1, name);
        holder.setText(R.id.t2, "¥" + sale_price);

        // The listener captures the final bean, so a tap opens the entry bound at that moment;
        // rebinding a recycled card replaces the listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodDetailActivity.openActivity(mContext, bean.getGoods_id());
            }
        });
    }
}
