/*
 * Pages the static group-buy list on IndexItem1Fragment three entries per page and shows each page
 * as a three-column grid backed by IndexSort3Adapter. The data list passed in only sets how many
 * pages exist.
 */
package com.app.washcar.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.app.washcar.R;
import com.app.washcar.entity.ClassifyEntity;
import com.app.washcar.entity.IndexDataEntity;
import com.app.washcar.ui.main.IndexItem1Fragment;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class IndexSort2Adapter extends CommonAdapter<ClassifyEntity.ListBean> {

    public IndexSort2Adapter(Context context, List<ClassifyEntity.ListBean> datas) {
        super(context, R.layout.item_index_sort3, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ClassifyEntity.ListBean item, int position) {
        RecyclerView recyclerView = viewHolder.getView(R.id.item_index_sort1_recyclerView);
        RecyclerViewUtils.setVerticalGridLayout(mContext, recyclerView, 3);
        ArrayList<IndexDataEntity.GrouponInfoBean.ListBeanX> exactList = new ArrayList<>();
        // The last page takes the remainder and the others take exactly three. For example, 7
        // entries over 3 pages give 0–2, 3–5 and 6. Pages other than the last need three entries,
        // or get(i) throws.
        if (position == (mDatas.size() - 1)) {
            for (int i = position * 3; i < IndexItem1Fragment.list_pt.size(); i++) {
                exactList.add(IndexItem1Fragment.list_pt.get(i));
            }
        } else {
            for (int i = position * 3; i < (position * 3 + 3); i++) {
                exactList.add(IndexItem1Fragment.list_pt.get(i));
            }
        }
        // A new inner adapter is built on each bind, so a recycled page never shows another page's
        // entries.
        IndexSort3Adapter indexSort2Adapter = new IndexSort3Adapter(mContext, exactList);
        recyclerView.setAdapter(indexSort2Adapter);
    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
