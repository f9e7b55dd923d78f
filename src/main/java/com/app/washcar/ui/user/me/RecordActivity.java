/*
 * Shows the user's record list from the server in a RecyclerView inside a LoadDataLayout that
 * switches between loading, content, empty and error views. initView connects the list to an
 * adapter backed by mDataLists and sends the first request. The reload action on the layout sends
 * the same request again through onReload. Each response replaces the adapter's data instead of
 * appending to it.
 */
package com.app.washcar.ui.user.me;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.adapter.RecordAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.RecordEntity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends BaseActivity implements LoadDataLayout.OnReloadListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.load_data_layout)
    LoadDataLayout mLoadDataLayout;
    private RecordAdapter mTestAdapter;
    private ArrayList<RecordEntity.ListBean> mDataLists;
    private int page = 1;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_record;
    }

    {
        // Filled in the instance initializer so the list is non-null before initView passes it to
        // the adapter.
        mDataLists = new ArrayList<>();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("兑换记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter shares mDataLists only until the first response, when setNewData swaps in
        // the server list.
        mTestAdapter = new RecordAdapter(R.layout.item_record, mDataLists);
        recyclerView.setAdapter(mTestAdapter);
        mLoadDataLayout.setOnReloadListener(this);
        getData();
    }



    @Override
    public void onReload(View v, int status) {
        getData();
    }

    private void getData() {
        // 10: loading, 11: content, 12: empty, 13: error
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
        HttpParams params = new HttpParams();
        // The request carries no parameters and uses the context's hash code as its tag.
        HttpRequestUtil.post(mContext, "user_center/userChangeRecord", mContext.hashCode(), params, new JsonCallback<ResponseBean<RecordEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<RecordEntity> body) {
                List<RecordEntity.ListBean> list = body.data.getList();
                // Data is replaced before the empty check, so an empty reply also clears rows
                // shown earlier.
                mTestAdapter.setNewData(list);
                // Both a null list and a zero-size list show the empty view.
                if (list == null || list.size() == 0) {
                    mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                } else {
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                }
            }

            @Override
            public void onError(Response<ResponseBean<RecordEntity>> response) {
                super.onError(response);
                mTestAdapter.loadMoreFail();
                // The error view offers reload, which leads back through onReload to getData.
                mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
            }
        });
    }


}
