/*
 * Lists flash-sale goods. Each card shows the image, description, crossed-out market price, a
 * percentage of stock left and a sold-out marker. The status given to the constructor applies to
 * every row. It decides the price text and the look of the action button: 1 for buying now, 2 for
 * not started, 3 for ended.
 */
package com.app.washcar.adapter;

import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.DiscountEntity;
import com.app.washcar.widget.DeleteTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.utils.GlideImageUtil;
import com.caltezo.utils.StringUtil;

import java.util.List;

public class DiscountAdapter extends BaseQuickAdapter<DiscountEntity.ListBean, BaseViewHolder> {

    /**
     * One status for the whole list. Values other than 1, 2 or 3 leave the title, price and button
     * as the layout has them.
     */
    private int status;

    public DiscountAdapter(int layoutResId, List<DiscountEntity.ListBean> data, int status) {
        super(layoutResId, data);
        this.status = status;

    }

    @Override
    protected void convert(BaseViewHolder holder, DiscountEntity.ListBean item) {

        item.getCount_stock();//活动总库存
        int left_stock = item.getLeft_stock();//剩余数量


        // The marker view is shown only when no stock is left and is hidden otherwise.
        if (left_stock == 0) {
            holder.setGone(R.id.iv_shop_good_img, true);
        } else {
            holder.setGone(R.id.iv_shop_good_img, false);
        }


        String left_rate = item.getLeft_rate();
        // left_rate is a fraction: "0.25" becomes 25 after ×100 and rounding, giving "剩余25%".
        // Parse errors are logged and the text is left unchanged, as it is when the rate is empty.
        if (!StringUtil.isEmpty(left_rate)) {

            try {
                int i = (int) Math.round(Float.parseFloat(left_rate) * 100);
                holder.setText(R.id.tv_shop_good_num, "剩余" + i + "%");
            } catch (Exception e) {
                Log.e("DiscountAdapter", e.getMessage());
            }

        }

        DeleteTextView mTvShopGoodOldMoney = holder.getView(R.id.tv_shop_good_old_money);
        TextView mTvGoodDesc = holder.getView(R.id.tv_shop_good_desc);
        mTvShopGoodOldMoney.setDeleteText("￥" + item.getMarket_price());

        final ImageView mIvShopGood = holder.getView(R.id.iv_shop_good);
        GlideImageUtil.loadCenterCropImage(mContext, item.getImage(), mIvShopGood);

        mTvGoodDesc.setText(item.getShot_desc());

        switch (status) {
            case 1://商品抢购
                // While buying is open, a sold-out row gets the gray button with white text, and
                // the rest get the blue button with dark text.
                if (left_stock == 0) {
                    holder.setTextColor(R.id.tv_shop_good_unit, Color.WHITE);
                    holder.setBackgroundRes(R.id.tv_shop_good_unit, R.drawable.shape_bg_gray_round_3);
                } else {
                    holder.setBackgroundRes(R.id.tv_shop_good_unit, R.drawable.shape_bg_blue_round_3);
                    holder.setTextColor(R.id.tv_shop_good_unit, 0xff333333);
                }

                holder.setText(R.id.tv_shop_good_title, item.getName())
                        .setText(R.id.tv_shop_good_new_money, "￥" + item.getSale_price());
                holder.setText(R.id.tv_shop_good_unit, "立即抢购");

                break;
            case 2://未开始
                // Before the sale starts, the price is replaced by "敬请期待" and the button is
                // grayed.
                holder.setText(R.id.tv_shop_good_title, item.getName())
                        .setText(R.id.tv_shop_good_new_money, "敬请期待");
                holder.setText(R.id.tv_shop_good_unit, "未开始");

                holder.setBackgroundRes(R.id.tv_shop_good_unit, R.drawable.shape_bg_gray_round_3);
                holder.setTextColor(R.id.tv_shop_good_unit, Color.WHITE);
                break;
            case 3://抢购完成
                // An ended sale still shows the sale price, but the button is gray and reads
                // "已结束".
                holder.setText(R.id.tv_shop_good_title, item.getName())
                        .setText(R.id.tv_shop_good_new_money, "￥" + item.getSale_price());
                holder.setText(R.id.tv_shop_good_unit, "已结束");
                holder.setBackgroundRes(R.id.tv_shop_good_unit, R.drawable.shape_bg_gray_round_3);
                holder.setTextColor(R.id.tv_shop_good_unit, Color.WHITE);
                break;


        }

    }
}
