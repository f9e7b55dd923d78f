/*
 * Draws the tab strip of limited-time sessions. Each tab shows the session time and a status text,
 * and the tab at selPosition is highlighted in the theme color. Tabs share the screen width, with
 * up to five across. setSelPosition redraws only the previous tab and the new one.
 */
package com.app.washcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.LimitedTimeConfigEntity;
import com.caltezo.widget.glideimageview.util.DisplayUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class LimitedTimeHeadAdapter extends CommonAdapter<LimitedTimeConfigEntity.ListBean> {
    private int selPosition;
    /**
     * Measured once in the constructor and reused on every bind.
     */
    private int screenWidth;

    public LimitedTimeHeadAdapter(Context context, List<LimitedTimeConfigEntity.ListBean> datas) {
        super(context, R.layout.item_head_limited_time, datas);
        screenWidth = DisplayUtil.getScreenWidth(mContext);
    }

    @Override
    protected void convert(ViewHolder holder, LimitedTimeConfigEntity.ListBean bean, int position) {
        ViewGroup.LayoutParams layoutParams = holder.getConvertView().getLayoutParams();
        // Up to five sessions split the width evenly; for example, three sessions on 1080 px get
        // 360 px each. With more than five, each tab is a fifth of the width. convert runs only
        // for existing items, so the count is never zero here.
        if (getItemCount() > 5) {
            layoutParams.width = screenWidth / 5;
        } else {
            layoutParams.width = screenWidth / getItemCount();
        }

        View convertView = holder.getConvertView();
        TextView tv1 = holder.getView(R.id.tv_item_head_limit_time);
        TextView tv2 = holder.getView(R.id.tv_item_head_limit_status);
        tv1.setText(bean.getConfig());

        if (selPosition == position) {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.theme_color));
            tv1.setTextColor(0xff392e14);
            tv2.setTextColor(0xff392e14);
        } else {
            convertView.setBackgroundColor(0xff000000);
            tv1.setTextColor(0xffaaaaaa);
            tv2.setTextColor(0xffaaaaaa);
        }

        int status = bean.getStatus();

        // Any status other than 1, 2 or 3 leaves tv2 with the text from the layout or from an
        // earlier bind.
        switch (status) {
            case 1://1进行中
                tv2.setText("进行中");
                break;
            case 2://2还未开抢
                tv2.setText("还未开抢");
                break;
            case 3://已经抢完(抢购售罄)
                tv2.setText("已经抢完");
                break;
        }
    }

    /**
     * The old position is notified before the field changes, so that tab rebinds without the
     * highlight; the new position then rebinds with it. Selecting the same position rebinds that
     * tab twice.
     */
    public void setSelPosition(int selPosition) {
        notifyItemChanged(this.selPosition);
        this.selPosition = selPosition;
        notifyItemChanged(selPosition);
    }

    public int getSelPosition() {
        return selPosition;
    }
}
