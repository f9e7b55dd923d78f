/*
 * Shows a vertical list of sub-category names in which one row, tracked by index, is drawn as
 * selected. The selection index starts at 0, so the first row is highlighted until setSelPosition
 * is called.
 */
package com.app.washcar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.ClassifyEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GoodSortAdapter extends CommonAdapter<ClassifyEntity.ListBean.ChildlistBean> {
    /**
     * Index of the highlighted row, compared against each row's bind position.
     */
    private int selPosition;

    public GoodSortAdapter(Context context, List<ClassifyEntity.ListBean.ChildlistBean> datas) {
        super(context, R.layout.item_sort_left, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ClassifyEntity.ListBean.ChildlistBean item, int position) {
        TextView textView = viewHolder.getView(R.id.tv_item_szort_left);
        textView.setText(item.getName());
        // Both branches set the text and background colors. Rows are recycled, so a row would
        // otherwise keep the selected look.
        if (selPosition == position) {
            //选中
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.theme_color));
        } else {
            textView.setBackgroundColor(Color.WHITE);
            textView.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Rebinds every row so that both the old and the new selected rows redraw.
     */
    public void setSelPosition(int position) {
        selPosition = position;
        notifyDataSetChanged();
    }

    public int getSelPosition() {
        return selPosition;
    }

}
