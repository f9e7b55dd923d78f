/*
 * Renders one calendar cell per day number, showing the item image only when the sign-in list held
 * statically by MyJfActivity contains that day's date string.
 */
package com.app.washcar.adapter;

import com.app.washcar.R;
import com.app.washcar.ui.user.me.jifen.MyJfActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyJfAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {


    public MyJfAdapter(int layoutResId, List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setText(R.id.item_my_jf_t1, item + "");
        // A value of 0 is a blank cell, so the number text set just above is cleared and the image
        // hidden.
        if (item == 0) {
            helper.setText(R.id.item_my_jf_t1, "");
            helper.setVisible(R.id.item_my_jf_img, false);
        } else {
            String date;
            // Days are zero-padded to two digits, so day 5 looks up currentDate-05 and day 12
            // looks up currentDate-12. Both branches below set visibility because recycled cells
            // would otherwise keep an old image.
            if (item > 9) {
                date = MyJfActivity.currentDate + "-" + item;
            } else {
                date = MyJfActivity.currentDate + "-0" + item;
            }
            if (MyJfActivity.signList.contains(date)) {
                helper.setVisible(R.id.item_my_jf_img, true);
            } else {
                helper.setVisible(R.id.item_my_jf_img, false);
            }

        }
    }
}
