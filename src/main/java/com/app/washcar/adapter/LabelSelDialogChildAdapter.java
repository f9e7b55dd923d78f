/*
 * Draws each filter option as a pill whose background and text color follow its selection flag. A
 * tap flips the flag, keeps the old value in lastSel and redraws the whole grid.
 */
package com.app.washcar.adapter;

import android.content.Context;
import android.view.View;

import com.app.washcar.R;
import com.app.washcar.entity.GoodLabelFilterEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class LabelSelDialogChildAdapter extends CommonAdapter<GoodLabelFilterEntity.ListBeanX.ListBean> {
    public LabelSelDialogChildAdapter(Context context, List<GoodLabelFilterEntity.ListBeanX.ListBean> datas) {
        super(context, R.layout.item_child_dialog_label_sel, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final GoodLabelFilterEntity.ListBeanX.ListBean bean, int position) {
        // The dark color is set first as a default; the branch below overrides it with the lighter
        // color for unselected options.
        holder.setTextColor(R.id.tv_child_dialog_label_sel, 0xff333333);
        holder.setText(R.id.tv_child_dialog_label_sel, bean.getName());

        if (bean.isSel()) {
            holder.setBackgroundRes(R.id.tv_child_dialog_label_sel, R.drawable.shape_bk_blue_fillet_solid);
            holder.setTextColor(R.id.tv_child_dialog_label_sel, 0xff333333);
        } else {
            holder.setTextColor(R.id.tv_child_dialog_label_sel, 0xff999999);
            holder.setBackgroundRes(R.id.tv_child_dialog_label_sel, R.drawable.shape_bk_gray_fillet_solid);
        }

        holder.setOnClickListener(R.id.tv_child_dialog_label_sel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous state is copied into lastSel before the flip, so a selected option
                // ends with sel false and lastSel true. notifyDataSetChanged then rebinds every
                // option so the colors follow the new flags.
                bean.setLastSel(bean.isSel());
                bean.setSel(!bean.isSel());
                notifyDataSetChanged();
            }
        });
    }
}
