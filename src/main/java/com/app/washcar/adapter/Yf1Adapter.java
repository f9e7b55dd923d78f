/*
 * Shows express company entries in a list, writing each entry's name into the name text view of
 * the caller-supplied row layout; BaseQuickAdapter handles inflation and calls convert per row.
 */
package com.app.washcar.adapter;

import com.app.washcar.R;
import com.app.washcar.entity.YfEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class Yf1Adapter extends BaseQuickAdapter<YfEntity.ListBean, BaseViewHolder> {
    public Yf1Adapter(int layoutResId, List<YfEntity.ListBean> data) {
        super(layoutResId, data);
    }

    public int pos;
    @Override
    protected void convert(BaseViewHolder helper, YfEntity.ListBean item) {
        helper.setText(R.id.item_yf_dialog_name, item.getExpress_name());
    }
}
