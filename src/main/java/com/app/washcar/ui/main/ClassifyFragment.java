/*
 * Two-pane category screen: a left list of top-level categories and a three-column grid of the
 * selected category's children. One fetch of the category endpoint fills the left list, selects
 * entry 0 and shows its children; tapping a left row selects it and swaps the grid's data, and
 * tapping a grid cell opens GoodSortActivity with that child's id and name. The back icon finishes
 * the host activity, the search label opens SearchActivity, and a reload from the LoadDataLayout
 * repeats the fetch.
 */
package com.app.washcar.ui.main;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.washcar.R;
import com.app.washcar.adapter.ClassifyAdapter2;
import com.app.washcar.adapter.GoodSortAdapter2;
import com.app.washcar.base.BaseFragment;
import com.app.washcar.entity.ClassifyEntity;
import com.app.washcar.ui.classify.GoodSortActivity;
import com.app.washcar.ui.index.SearchActivity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 商品分类：左侧一级分类，右侧二级分类
 */
public class ClassifyFragment extends BaseFragment implements LoadDataLayout.OnReloadListener {

    private LoadDataLayout mLoadDataLayout;
    private GoodSortAdapter2 mLeftAdapter;
    private ClassifyAdapter2 mRightAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_classify;
    }

    @Override
    protected void initView(View view) {
        mLoadDataLayout = view.findViewById(R.id.load_data_layout);
        RecyclerView rvLeft = view.findViewById(R.id.rv_classify_left);
        RecyclerView rvRight = view.findViewById(R.id.rv_classify_right);
        view.findViewById(R.id.iv_classify_back).setOnClickListener(v -> getActivity().finish());
        view.findViewById(R.id.tv_classify_search).setOnClickListener(v -> startNewActivity(SearchActivity.class));

        rvLeft.setLayoutManager(new LinearLayoutManager(mContext));
        // Both adapters start with null data and are filled only after a successful fetch.
        mLeftAdapter = new GoodSortAdapter2(null);
        // This handler reads mRightAdapter, which is assigned a few lines later; it works because
        // the lambda reads the field at click time, after initView has run.
        mLeftAdapter.setOnItemClickListener((adapter, v, position) -> {
            mLeftAdapter.setSelPosition(position);
            // Selection and grid are updated together so the highlighted row matches the children
            // shown.
            mRightAdapter.setNewData(mLeftAdapter.getData().get(position).getChildlist());
        });
        rvLeft.setAdapter(mLeftAdapter);

        rvRight.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRightAdapter = new ClassifyAdapter2(null);
        mRightAdapter.setOnItemClickListener((adapter, v, position) -> {
            ClassifyEntity.ListBean.ChildlistBean bean = mRightAdapter.getData().get(position);
            GoodSortActivity.openActivity(mContext, bean.getId(), bean.getName());
        });
        rvRight.setAdapter(mRightAdapter);

        mLoadDataLayout.setOnReloadListener(this);
        getData();
    }

    @Override
    public void onReload(View v, int status) {
        getData();
    }

    private void getData() {
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
        HttpRequestUtil.get(mContext, "category", mContext.hashCode(), new HttpParams(), new JsonCallback<ResponseBean<ClassifyEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<ClassifyEntity> responseBean) {
                List<ClassifyEntity.ListBean> list = responseBean.data.getList();
                // An empty result returns early and leaves both adapters holding whatever an
                // earlier load gave them.
                if (list == null || list.size() == 0) {
                    mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                    return;
                }
                mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                mLeftAdapter.setNewData(list);
                // Selecting index 0 right after new data keeps the highlight consistent with the
                // children loaded on the next line; a reload therefore resets the selection to the
                // first category.
                mLeftAdapter.setSelPosition(0);
                mRightAdapter.setNewData(list.get(0).getChildlist());
            }

            @Override
            public void onError(Response<ResponseBean<ClassifyEntity>> response) {
                super.onError(response);
                mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
            }
        });
    }
}
