/*
 * Binds each points-history entry to a list row: its type and creation time fill the first two
 * text views, and the points amount fills the third, with a sign and colour chosen by the entry's
 * increase/decrease flag.
 */
package com.app.washcar.adapter;

import com.app.washcar.R;
import com.app.washcar.entity.MyIntegralEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyIntegralAdapter extends BaseQuickAdapter<MyIntegralEntity.ListBean, BaseViewHolder> {


    public MyIntegralAdapter(int layoutResId, List<MyIntegralEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyIntegralEntity.ListBean item) {

        helper.setText(R.id.item_my_integral_t1, item.getType());
        helper.setText(R.id.item_my_integral_t2, item.getCreate_time());
        // Only a flag of exactly 1 counts as a gain, shown in blue with a plus; any other value,
        // including 0, falls to the green minus branch.
        if (item.getInc_or_dec() == 1) {
            helper.setText(R.id.item_my_integral_t3, "+" + item.getPoints());
            helper.setTextColor(R.id.item_my_integral_t3, mContext.getResources().getColor(R.color.text_color_blue));
        } else {
            helper.setTextColor(R.id.item_my_integral_t3, mContext.getResources().getColor(R.color.text_color_green));
            helper.setText(R.id.item_my_integral_t3, "-" + item.getPoints());
        }

    }
}
