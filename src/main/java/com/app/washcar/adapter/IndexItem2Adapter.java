/*
 * Binds a goods row with its title, short description, sale price, struck-through market price and
 * image. It also rebuilds a row of tag labels for each item. The layout comes from the caller but
 * must contain the view ids used here.
 */
package com.app.washcar.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.GoodEntity;
import com.app.washcar.widget.DeleteTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.widget.glideimageview.GlideImageView;
import com.caltezo.widget.glideimageview.util.DisplayUtil;

import java.util.List;

public class IndexItem2Adapter extends BaseQuickAdapter<GoodEntity.ListBean, BaseViewHolder> {

    public IndexItem2Adapter(int layoutResId, List<GoodEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodEntity.ListBean item) {
        helper.setText(R.id.tv_shop_good_title, item.getName());
        helper.setText(R.id.tv_shop_good_desc, item.getShot_desc());
        // The sale price is shown as given, with no currency sign, unlike in IndexItemAdapter.
        helper.setText(R.id.tv_shop_good_new_money, item.getSale_price());
        DeleteTextView deleteTextView = helper.getView(R.id.tv_shop_good_old_money);

        GlideImageView image = helper.getView(R.id.iv_shop_good);
        image.load(item.getImage());

        deleteTextView.setDeleteText(item.getMarket_price());

        LinearLayout linearLayout = helper.getView(R.id.item_collection_sale_tag);
        // The tag container is hidden first, and shown and cleared only when the item has tags. A
        // reused row without tags therefore never displays labels from its previous item.
        linearLayout.setVisibility(View.GONE);
        List<GoodEntity.ListBean.TagsBean> tags = item.getTags();
        if (tags.size() > 0) {
            linearLayout.setVisibility(View.VISIBLE);
            linearLayout.removeAllViews();
        }
        // Each tag inflates a fresh label. All but the first get a 5 dp left margin, converted to
        // pixels, so labels are spaced 5 dp apart with no gap before the first. For example, three
        // tags get margins of 0, 5 dp and 5 dp.
        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i).getName();
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_label, null);
            TextView tvLabel = view.findViewById(R.id.tv_item_label);
            if (i != 0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = DisplayUtil.dip2px(mContext, 5);
                tvLabel.setLayoutParams(layoutParams);
            }
            tvLabel.setText(tag);
            linearLayout.addView(tvLabel);
        }
    }
}
