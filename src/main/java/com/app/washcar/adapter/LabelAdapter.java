/*
 * Shows at most the first three tag names of a goods entry as labels, using the same item_label
 * layout as Label1Adapter.
 */
package com.app.washcar.adapter;

import android.content.Context;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.GoodEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class LabelAdapter extends CommonAdapter<GoodEntity.ListBean.TagsBean> {
    public LabelAdapter(Context context, List<GoodEntity.ListBean.TagsBean> mDatas) {
        super(context, R.layout.item_label, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodEntity.ListBean.TagsBean bean, int position) {
        TextView tv = holder.getView(R.id.tv_item_label);
        tv.setText(bean.getName());
    }

    /**
     * With more than three tags only the first three are bound; otherwise the base count is used,
     * so an empty tag list shows nothing.
     */
    @Override
    public int getItemCount() {
        if (mDatas.size() > 3)
            return 3;
        return super.getItemCount();
    }
}
