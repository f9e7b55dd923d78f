/*
 * Binds record entries to rows showing the creation time, goods name and change text, one field
 * per text view.
 */
package com.app.washcar.adapter;

import com.app.washcar.R;
import com.app.washcar.entity.RecordEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<RecordEntity.ListBean, BaseViewHolder> {


    public RecordAdapter(int layoutResId, List<RecordEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordEntity.ListBean item) {

        String time = item.getCreate_time();
        String name = item.getGoods_name();
        // The third column is filled straight from getChangeText, with no mapping of codes in this
        // adapter.
        String type = item.getChangeText();

        helper.setText(R.id.item_record_t1,time);
        helper.setText(R.id.item_record_t2,name);
        helper.setText(R.id.item_record_t3,type);


    }
}
