/*
 * Shows each prize record as a list row, writing its award text and creation time into the two
 * text views of the row layout supplied by the caller.
 */
package com.app.washcar.adapter;

import com.app.washcar.R;
import com.app.washcar.entity.ZjRecordEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ZjRecordAdapter extends BaseQuickAdapter<ZjRecordEntity.ListBean, BaseViewHolder> {
    public ZjRecordAdapter(int layoutResId, List<ZjRecordEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZjRecordEntity.ListBean item) {
        helper.setText(R.id.feed_back_t1, item.getPrize_awards());
        helper.setText(R.id.feed_back_t2, item.getCreate_time());
    }
}
