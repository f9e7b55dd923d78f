/*
 * Binds help questions to rows of a layout supplied by the caller. It writes only each entry's
 * question title into the view with id feed_back_t1, so that layout must contain it.
 */
package com.app.washcar.adapter;

import com.app.washcar.R;
import com.app.washcar.entity.HelpEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<HelpEntity.ListBean, BaseViewHolder> {


    public HelpAdapter(int layoutResId, List<HelpEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpEntity.ListBean item) {
        helper.setText(R.id.feed_back_t1, item.getQuestion_title());
    }
}
