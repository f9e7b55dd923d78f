/*
 * Lists top-level categories with BaseQuickAdapter and colors the selected row's text blue and the
 * others dark gray. Unlike GoodSortAdapter, only the text color changes, and the selection is
 * matched against the holder's adapter position.
 */
package com.app.washcar.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.ClassifyEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodSortAdapter2 extends BaseQuickAdapter<ClassifyEntity.ListBean, BaseViewHolder> {


    public GoodSortAdapter2(List<ClassifyEntity.ListBean> datas) {
        super(R.layout.item_sort_left, datas);
    }

    /**
     * The field is public, so it can be assigned directly, but only setSelPosition also refreshes
     * the rows.
     */
    public int selPosition;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ClassifyEntity.ListBean item) {
        TextView tvLeft = baseViewHolder.getView(R.id.tv_item_szort_left);
        tvLeft.setText(item.getName());
        // In BaseQuickAdapter the adapter position counts any header views, so selPosition must be
        // given in the same terms.
        int adapterPosition = baseViewHolder.getAdapterPosition();
        if (selPosition == adapterPosition) {
            //选中
            tvLeft.setTextColor(mContext.getResources().getColor(R.color.text_color_blue));
        } else {
            tvLeft.setTextColor(Color.parseColor("#333333"));
        }
    }

    public void setSelPosition(int position) {
        this.selPosition = position;
        notifyDataSetChanged();
    }

    public int getSelPosition() {
        return selPosition;
    }
}
