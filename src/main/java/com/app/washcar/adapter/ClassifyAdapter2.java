/*
 * Shows the child entries of a category with the same item_classify layout and the same
 * picture-and-name binding as ClassifyAdapter. It is built on BaseQuickAdapter instead, so item
 * and child click handling come from that base class.
 */
package com.app.washcar.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.washcar.R;
import com.app.washcar.entity.ClassifyEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.widget.glideimageview.GlideImageView;

import java.util.List;

public class ClassifyAdapter2 extends BaseQuickAdapter<ClassifyEntity.ListBean.ChildlistBean, BaseViewHolder> {
    private int selPosition;

    public ClassifyAdapter2(@Nullable List<ClassifyEntity.ListBean.ChildlistBean> data) {
        // The layout is fixed, so callers pass only the data list. BaseQuickAdapter accepts null
        // here and uses an empty list instead.
        super(R.layout.item_classify, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyEntity.ListBean.ChildlistBean item) {
        GlideImageView iv = helper.getView(R.id.image_item_classify);
        TextView name = helper.getView(R.id.tv_item_classify);
        iv.load(item.getImage());
        name.setText(item.getName());
    }


}
