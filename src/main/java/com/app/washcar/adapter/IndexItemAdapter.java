/*
 * Binds goods rows like IndexItem2Adapter, but with ￥-prefixed prices, a center-cropped image and
 * a stock state. When stock runs out, the row shows a cover over the goods and its buy button
 * becomes a gray arrival-reminder button. Otherwise the cover is hidden and the button is a blue
 * buy button. Tag labels are rebuilt on each bind the same way as in IndexItem2Adapter.
 */
package com.app.washcar.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.GoodEntity;
import com.app.washcar.widget.DeleteTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.utils.GlideImageUtil;
import com.caltezo.widget.glideimageview.util.DisplayUtil;

import java.util.List;

public class IndexItemAdapter extends BaseQuickAdapter<GoodEntity.ListBean, BaseViewHolder> {

    public IndexItemAdapter(int layoutResId, List<GoodEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodEntity.ListBean item) {
        helper.setText(R.id.tv_shop_good_title, item.getName())
                .setText(R.id.tv_shop_good_new_money, "￥" + item.getSale_price());
        DeleteTextView deleteTextView = helper.getView(R.id.tv_shop_good_old_money);
        TextView tv_shop_good_desc = helper.getView(R.id.tv_shop_good_desc);
        // Both prices get the same ￥ prefix; the market price is set through
        // DeleteTextView.setDeleteText.
        deleteTextView.setDeleteText("￥" + item.getMarket_price());

        ImageView imageView = helper.getView(R.id.iv_shop_good);
        GlideImageUtil.loadCenterCropImage(mContext, item.getImage(), imageView);

        tv_shop_good_desc.setText(item.getShot_desc());
        LinearLayout linearLayout = helper.getView(R.id.item_collection_sale_tag);
        // Hiding first and then showing keeps recycled rows from showing stale tags. The container
        // is cleared and shown only when tags exist, and stays hidden otherwise.
        linearLayout.setVisibility(View.GONE);
        List<GoodEntity.ListBean.TagsBean> tags = item.getTags();
        if (tags.size() > 0) {
            linearLayout.setVisibility(View.VISIBLE);
            linearLayout.removeAllViews();
        }
        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i).getName();
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_label, null);
            TextView tvLabel = view.findViewById(R.id.tv_item_label);
            // Labels after the first get a 5 dp left margin, so the gap falls between labels and
            // not before the first one.
            if (i != 0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = DisplayUtil.dip2px(mContext, 5);
                tvLabel.setLayoutParams(layoutParams);
            }
            tvLabel.setText(tag);
            linearLayout.addView(tvLabel);
        }

        View cover = helper.getView(R.id.cover);
        View tv_cover = helper.getView(R.id.tv_cover);
        // Only a stock of exactly 0 counts as sold out; any other value, including a negative one,
        // takes the buy branch. Each branch sets all four properties so that a recycled row
        // switches state completely.
        if (item.getLeft_stock()==0){
            cover.setVisibility(View.VISIBLE);
            tv_cover.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_shop_good_buy, "到货提醒");
            helper.setBackgroundRes(R.id.tv_shop_good_buy, R.drawable.shape_bg_gray_round);
        }else {
            cover.setVisibility(View.GONE);
            tv_cover.setVisibility(View.GONE);
            helper.setText(R.id.tv_shop_good_buy, "去购买");
            helper.setBackgroundRes(R.id.tv_shop_good_buy, R.drawable.shape_bg_blue_round);
        }
    }
}
