/*
 * Shows a list of help questions fetched from normal_question, with a LoadDataLayout switching
 * between loading, content, empty and error states. initView sets up the RecyclerView and an
 * adapter on a shared list, registers the activity as the reload listener and starts the first
 * load. onReload repeats the same request. Tapping an item opens HelpDetailActivity with that
 * item's title and content.
 */
package com.app.washcar.ui.sys;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.adapter.HelpAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.HelpEntity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity implements LoadDataLayout.OnReloadListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;

    private HelpAdapter mTestAdapter;
    /**
     * Initial backing list given to the adapter; later results reach the adapter through
     * setNewData.
     */
    private ArrayList<HelpEntity.ListBean> mDataLists = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("常见问题");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mTestAdapter = new HelpAdapter(R.layout.item_help, mDataLists);
        mTestAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads from the adapter's current data rather than mDataLists, so the item matches
            // the rows on screen.
            HelpEntity.ListBean listBean = mTestAdapter.getData().get(position);
            String question_content = listBean.getQuestion_content();
            String question_title = listBean.getQuestion_title();
            HelpDetailActivity.newInstance(mContext, question_title, question_content);
        });
        recyclerView.setAdapter(mTestAdapter);

        loadDataLayout.setOnReloadListener(this);
        getData();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_help;
    }


    @Override
    public void onReload(View v, int nextStatus) {
        getData();
    }

    private void getData() {
        // status codes: 10 loading, 11 content, 12 no data, 13 error
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        HttpParams params = new HttpParams();
        HttpRequestUtil.<ResponseBean<HelpEntity>>get(mContext, "normal_question", mContext.hashCode(), params, new JsonCallback<ResponseBean<HelpEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<HelpEntity> result) {
                List<HelpEntity.ListBean> list = result.data.getList();
                // The list is handed over before it is checked, so the adapter always receives the
                // latest result, even when it is null or empty.
                mTestAdapter.setNewData(list);

                // Null and size 0 both count as empty; for example, a response with no list shows
                // the EMPTY state.
                if (list != null && list.size() != 0) {
                    loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                } else {
                    loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                }
            }

            @Override
            public void onError(Response<ResponseBean<HelpEntity>> response) {
                super.onError(response);

                // Errors leave the adapter data unchanged and show the error state, from which a
                // reload calls getData again.
                loadDataLayout.setStatus(LoadDataLayout.ERROR);
            }
        });
    }

}
