/*
 * Renders customer-service message rows with the content, a relative time and an unread count
 * badge.
 */
package com.app.washcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.KefuEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MsgAdapter extends CommonAdapter<KefuEntity> {
    public MsgAdapter(Context context, List<KefuEntity> datas) {
        super(context, R.layout.item_msg, datas);
    }

    @Override
    protected void convert(ViewHolder holder, KefuEntity entity, int position) {
        TextView tv_msg_content = holder.getView(R.id.tv_msg_content);
        TextView tv_msg_num = holder.getView(R.id.tv_msg_num);
        TextView tv_msg_time = holder.getView(R.id.tv_msg_time);

        // A null or empty time hides the time label. The value meaning "now" is shown as it is;
        // any other value, such as a duration, gets the "ago" suffix.
        if (!TextUtils.isEmpty(entity.getTime())) {
            tv_msg_time.setVisibility(View.VISIBLE);
            if ("现在".equals(entity.getTime())) {
                tv_msg_time.setText(entity.getTime());
            } else {
                tv_msg_time.setText(entity.getTime() + "前");
            }
        } else {
            tv_msg_time.setVisibility(View.GONE);
        }
        tv_msg_content.setText(entity.getContent());
        // A count of zero hides the badge; any other count is shown as its number, so 3 shows "3".
        if (entity.getUnreadCount() == 0) tv_msg_num.setVisibility(View.GONE);
        else {
            tv_msg_num.setVisibility(View.VISIBLE);
            tv_msg_num.setText("" + entity.getUnreadCount());
        }
    }
}
