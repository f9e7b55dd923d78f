/*
 * Screen that shows the user's lottery win records in a vertical list. initView wires the list and
 * a LoadDataLayout, then fetches once; the layout's reload listener calls the same fetch. Each
 * fetch shows the loading state, requests lottery/userWinRecord with no parameters and replaces
 * the whole list, so there is no paging or appending.
 */
package com.app.washcar.ui.index;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.adapter.ZjRecordAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.ZjRecordEntity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 中奖记录
 */
public class ZjRecordActivity extends BaseActivity implements LoadDataLayout.OnReloadListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.load_data_layout)
    LoadDataLayout mLoadDataLayout;
    private ZjRecordAdapter mTestAdapter;
    /**
     * Backing list handed to the adapter at construction; later loads swap data in through
     * setNewData.
     */
    private ArrayList<ZjRecordEntity.ListBean> mDataLists = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_zj_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("中奖记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mTestAdapter = new ZjRecordAdapter(R.layout.item_zj_record, mDataLists);
        recyclerView.setAdapter(mTestAdapter);
        mLoadDataLayout.setOnReloadListener(this);
        getData();
    }

    @Override
    public void onReload(View v, int status) {
        getData();
    }

    private void getData() {
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
        HttpRequestUtil.get(mContext, "lottery/userWinRecord", mContext.hashCode(), new HttpParams(), new JsonCallback<ResponseBean<ZjRecordEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<ZjRecordEntity> body) {
                List<ZjRecordEntity.ListBean> list = body.data.getList();
                // Data is replaced before the status is chosen, so an empty result also clears
                // rows left from an earlier load.
                mTestAdapter.setNewData(list);
                // A null list and a zero-length list both count as empty and show the empty view.
                if (list == null || list.size() == 0) {
                    mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                } else {
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                }
            }

            @Override
            public void onError(Response<ResponseBean<ZjRecordEntity>> response) {
                // Keeps the callback's default error handling, then switches the layout to its
                // error state, from which the reload listener re-runs getData.
                super.onError(response);
                mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
            }
        });
    }
}
