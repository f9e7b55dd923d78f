/*
 * Binds a notice row by putting the title, creation time and content into three text views.
 */
package com.app.washcar.adapter;

import com.app.washcar.R;
import com.app.washcar.entity.GongGEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GongGAdapter extends BaseQuickAdapter<GongGEntity.ListBean, BaseViewHolder> {

    public GongGAdapter(int layoutResId, List<GongGEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GongGEntity.ListBean item) {
        String content = item.getContent();
        String title = item.getTitle();
        String create_time = item.getCreate_time();

        // The values are set exactly as received, with no formatting or null fallback.
        helper.setText(R.id.item_my_evaluate_name,title);
        helper.setText(R.id.item_my_evaluate_time,create_time);
        helper.setText(R.id.item_my_evaluate_content,content);
    }
}
