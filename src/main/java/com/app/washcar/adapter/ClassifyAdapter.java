/*
 * Fills a category list from the fixed item_classify layout. Each entry's picture is loaded into a
 * GlideImageView and its name is set on the text view. A row keeps no state beyond what convert
 * writes on each bind.
 */
package com.app.washcar.adapter;

import android.content.Context;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.ClassifyEntity;
import com.caltezo.widget.glideimageview.GlideImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ClassifyAdapter extends CommonAdapter<ClassifyEntity.ListBean> {
    public ClassifyAdapter(Context context, List<ClassifyEntity.ListBean> datas) {
        super(context, R.layout.item_classify, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ClassifyEntity.ListBean s, int position) {
        GlideImageView iv = holder.getView(R.id.image_item_classify);
        TextView name = holder.getView(R.id.tv_item_classify);
        // The image url is passed to load as returned. Both fields are rewritten on every bind, so
        // recycled rows never show an earlier entry.
        iv.load(s.getImage());
        name.setText(s.getName());
    }

}
