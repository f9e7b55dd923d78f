/*
 * Builds the groups of the label filter dialog. Each row shows a group name above a two-column
 * grid of that group's options. A child LabelSelDialogChildAdapter drives the grid and flips
 * selection flags directly on the option beans.
 */
package com.app.washcar.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.app.washcar.R;
import com.app.washcar.entity.GoodLabelFilterEntity;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LabelSelDialogAdapter extends CommonAdapter<GoodLabelFilterEntity.ListBeanX> {
    public LabelSelDialogAdapter(Context context, List<GoodLabelFilterEntity.ListBeanX> datas) {
        super(context, R.layout.item_dialog_label_sel, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodLabelFilterEntity.ListBeanX bean, int position) {
        RecyclerView rv = holder.getView(R.id.rv_item_dialog_lable_sel);
        RecyclerViewUtils.setVerticalGridLayout(mContext, rv, 2);

        // A new child list and adapter are made on every bind, so a recycled row never shows the
        // options of its previous group. The list holds the group's own option objects, so
        // selection changes stay on this group's beans.
        ArrayList<GoodLabelFilterEntity.ListBeanX.ListBean> childData = new ArrayList<>();
        LabelSelDialogChildAdapter adapter = new LabelSelDialogChildAdapter(mContext, childData);
        rv.setAdapter(adapter);

        holder.setText(R.id.rv_item_dialog_lable_tag, bean.getName());
        // A null option list leaves the grid empty.
        if (bean.getList() != null) {
            childData.clear();
            childData.addAll(bean.getList());
            adapter.notifyDataSetChanged();
        }
    }
}
