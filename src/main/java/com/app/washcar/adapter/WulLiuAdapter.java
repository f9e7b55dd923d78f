/*
 * Binds each tracking trace to a timeline row. The accept time is split into a month/day label and
 * an hour:minute label, the station text goes below it, and the row's selected state marks exactly
 * one position.
 */
package com.app.washcar.adapter;

import android.view.View;

import com.app.washcar.R;
import com.app.washcar.entity.WuliuEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WulLiuAdapter extends BaseQuickAdapter<WuliuEntity.TracesBean, BaseViewHolder> {
    public WulLiuAdapter(int layoutResId, List<WuliuEntity.TracesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WuliuEntity.TracesBean item) {
        int position = helper.getLayoutPosition();
        View view = helper.getView(R.id.item_wuliu_item);
        // Both time labels are cleared first, so a recycled row never keeps times from an earlier
        // trace when this one has no time or fails to parse.
        helper.setText(R.id.item_wuliu_time1, "");
        helper.setText(R.id.item_wuliu_time2, "");
        String time = item.getAcceptTime();
        try {
            if (time != null && !time.equals("")) {
                // Characters 5–9 and 11–15 are taken. Text shaped as year-month-day then
                // hour:minute gives a month/day label (with '-' turned into '/') and an
                // hour:minute label. Shorter text throws, the exception is swallowed, and both
                // labels stay empty.
                String timeStart = time.substring(5, 10);
                String timeEnd = time.substring(11, 16);
                helper.setText(R.id.item_wuliu_time1, timeStart.replace("-","/"));
                helper.setText(R.id.item_wuliu_time2, timeEnd);
            }
        }catch (Exception e){

        }

        helper.setText(R.id.item_wuliu_t1, item.getAcceptStation());
        // Every other row is explicitly unselected, so a recycled view does not carry the selected
        // state over.
        if (position == 1) {
            view.setSelected(true);
        } else {
            view.setSelected(false);
        }
    }
}
