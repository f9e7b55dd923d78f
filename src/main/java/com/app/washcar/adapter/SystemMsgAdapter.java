/*
 * Binds each system message entry to one RecyclerView row, writing its creation time and content
 * text into the row layout; the CommonAdapter base inflates that layout and calls convert once per
 * bound position.
 */
package com.app.washcar.adapter;

import android.content.Context;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.SystemMsgEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SystemMsgAdapter extends CommonAdapter<SystemMsgEntity.ListBean> {
    public SystemMsgAdapter(Context context, List<SystemMsgEntity.ListBean> datas) {
        super(context, R.layout.item_system_msg, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SystemMsgEntity.ListBean listBean, int i) {
        // Both ids must exist in the row layout, because the views are looked up through the
        // holder on every bind.
        TextView tvSystemMsgTime = holder.getView(R.id.tv_system_msg_time);
        TextView tvSystemMsgMsg = holder.getView(R.id.tv_system_msg_msg);

        tvSystemMsgTime.setText(listBean.getCreate_time());
        tvSystemMsgMsg.setText(listBean.getContent());
    }
}
