/*
 * Splits the static category list kept on IndexItem1Fragment into pages of ten and shows each page
 * as a five-column grid, so a page holds two rows of five. The data list passed in only sets the
 * number of pages; each page's content is taken from the fragment's list by position.
 */
package com.app.washcar.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.app.washcar.R;
import com.app.washcar.entity.ClassifyEntity;
import com.app.washcar.entity.TypeEntity;
import com.app.washcar.ui.main.IndexItem1Fragment;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class IndexSort1Adapter extends CommonAdapter<ClassifyEntity.ListBean> {

    public IndexSort1Adapter(Context context, List<ClassifyEntity.ListBean> datas) {
        super(context, R.layout.item_index_sort1, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ClassifyEntity.ListBean item, int position) {
        RecyclerView recyclerView = viewHolder.getView(R.id.item_index_sort1_recyclerView);
        // The layout manager and inner adapter are set on every bind, replacing whatever the
        // recycled page held.
        RecyclerViewUtils.setVerticalGridLayout(mContext, recyclerView, 5);
        ArrayList<ClassifyEntity.ListBean> exactList = new ArrayList<>();
        // The last page takes every remaining entry and the others take exactly ten. Example: 23
        // entries over 3 pages give 0–9, 10–19 and 20–22. Pages other than the last need all ten
        // entries to exist, or get(i) throws.
        if (position == (mDatas.size() - 1)) {
            for (int i = position * 10; i < IndexItem1Fragment.list.size(); i++) {
                TypeEntity.ListBean listBean = IndexItem1Fragment.list.get(i);
                // Each TypeEntity entry is copied into a ClassifyEntity.ListBean, the type
                // IndexSortAdapter takes, using its name, image and type.
                exactList.add(new ClassifyEntity.ListBean(listBean.getName(), listBean.getImage(), listBean.getType()));
            }
        } else {
            for (int i = position * 10; i < (position * 10 + 10); i++) {
                TypeEntity.ListBean listBean = IndexItem1Fragment.list.get(i);
                exactList.add(new ClassifyEntity.ListBean(listBean.getName(),listBean.getImage(),listBean.getType()));
            }
        }
        IndexSortAdapter indexSortAdapter = new IndexSortAdapter(mContext, exactList);
        recyclerView.setAdapter(indexSortAdapter);
    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
