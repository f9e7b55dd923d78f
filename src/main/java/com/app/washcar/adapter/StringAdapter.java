/*
 * Shows each string of a list in the tv_item_search TextView of the item_search layout.
 */
package com.app.washcar.adapter;

import android.content.Context;
import android.widget.TextView;

import com.app.washcar.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class StringAdapter extends CommonAdapter<String> {
    public StringAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_search, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, String item, int position) {
        TextView tv = (TextView) viewHolder.getView(R.id.tv_item_search);
        tv.setText(item);
    }
}
