/*
 * Displays trade messages in the promotion message list, copying each entry's title, creation time
 * and content into the three text views.
 */
package com.app.washcar.adapter;

import com.app.washcar.R;
import com.app.washcar.entity.TradeMsgEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PromotionMsgAdapter extends BaseQuickAdapter<TradeMsgEntity.ListBean, BaseViewHolder> {

    public PromotionMsgAdapter(List<TradeMsgEntity.ListBean> data) {
        // Unlike the other adapters here, this one fixes the row layout in the constructor, so
        // callers supply only the data list.
        super(R.layout.item_promotion_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeMsgEntity.ListBean item) {
        String time = item.getCreate_time();
        String title = item.getTitle();
        String content = item.getContent();

        helper.setText(R.id.tv_title, title);
        helper.setText(R.id.tv_time, time);
        helper.setText(R.id.tv_content, content);
    }
}
