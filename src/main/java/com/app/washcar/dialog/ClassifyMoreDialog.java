/*
 * Popup that shows categories in a two-column grid and reports the tapped position to a listener.
 * setDataList refills the internal list, and setUiBeforShow creates the adapter on the first show,
 * so later shows only need to refresh it.
 */
package com.app.washcar.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.washcar.R;
import com.app.washcar.adapter.ClassifyAdapter;
import com.app.washcar.entity.ClassifyEntity;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewUtils;
import com.flyco.dialog.widget.popup.base.BasePopup;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClassifyMoreDialog extends BasePopup<ClassifyMoreDialog> {

    private ClassifyAdapter mAdapter;
    private ArrayList<ClassifyEntity.ListBean> dataList = new ArrayList<>();
    private RecyclerView mRv;


    public ClassifyMoreDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        View inflate = View.inflate(mContext, R.layout.dialog_classify_more, null);
        mRv = (RecyclerView) inflate.findViewById(R.id.recyclerView);

        // Two columns here must match the span count given to the spacing decoration below.
        RecyclerViewUtils.setVerticalGridLayout(mContext, mRv, 2);


        int spac = 2;
        mRv.addItemDecoration(new GridSpacingItemDecoration(2, spac, true));


        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        // The adapter is built once, over the same dataList instance that setDataList refills, so
        // notifying it is enough on later shows.
        if (mAdapter == null) {

            mAdapter = new ClassifyAdapter(mContext, dataList);
            mRv.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });


        } else {
            mAdapter.notifyDataSetChanged();
        }

    }


    public void show() {
        super.show();


    }

    public void setDataList(List<ClassifyEntity.ListBean> dataList) {

        // A null or empty list is ignored, so the categories from the previous call stay on
        // screen.
        if (dataList != null && dataList.size() > 0) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
        }

    }

    private OnItemClickListener itemClickListener; //声明自定义的监听器

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    //自定义点击事件
    public interface OnItemClickListener {
        void onItemClick(int positon); //声明自定义的方法
    }
}
