/*
 * Shows a paged list of goods for one category, with that category's header image above it,
 * pull-to-refresh and load-more. initView builds the adapter and starts both requests. onRefresh
 * resets page to 1 and onLoadMoreRequested advances it; getData's callback then either replaces or
 * appends the adapter rows depending on page. The category id, and the type that decides which
 * query parameter carries it, are static fields, so every instance reads the same values, and they
 * must be set before initView sends its requests.
 */
package com.app.washcar.ui.main;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.adapter.IndexItemAdapter;
import com.app.washcar.base.BaseFragment;
import com.app.washcar.entity.GoodEntity;
import com.app.washcar.entity.TypeImgEntity;
import com.app.washcar.ui.detail.GoodDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.widget.glideimageview.GlideImageView;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class IndexItem4Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, LoadDataLayout.OnReloadListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshview)
    SwipeRefreshLayout refreshview;
    @BindView(R.id.load_data_layout)
    LoadDataLayout mLoadDataLayout;
    @BindView(R.id.image_item_index)
    GlideImageView imageItemIndex;
    /**
     * Built over mDataLists in initView; item clicks read from the adapter's own data, not from
     * mDataLists.
     */
    private IndexItemAdapter mTestAdapter;
    private ArrayList<GoodEntity.ListBean> mDataLists = new ArrayList<>();
    /**
     * 1-based page number; the value 1 makes the next response replace every row instead of
     * appending.
     */
    private int page = 1;
    /**
     * Static, so a setId call on any instance changes the value every instance sends.
     */
    public static int classification_id;
    /**
     * Only the value 1 sends the id as classification_id in getData, and any other value sends
     * p_category_id; getImgData sends type unchanged.
     */
    public static int type;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_index_item4;
    }

    @Override
    protected void initView(View view) {
        // Two null entries serve as placeholder rows until the first response, which arrives with
        // page 1 and so replaces them through setNewData.
        mDataLists.add(null);
        mDataLists.add(null);
        refreshview.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mTestAdapter = new IndexItemAdapter(R.layout.item_discount1, mDataLists);
        // Tying load-more to recyclerView makes scrolling to the end call onLoadMoreRequested.
        mTestAdapter.setOnLoadMoreListener(this, recyclerView);
        mTestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's current list, since setNewData and addData change what the
                // adapter holds after initView.
                GoodEntity.ListBean item = mTestAdapter.getData().get(position);
                GoodDetailActivity.openActivity(mContext, item.getGoods_id());
            }
        });
        recyclerView.setAdapter(mTestAdapter);
        refreshview.setOnRefreshListener(this);
        mLoadDataLayout.setOnReloadListener(this);
        mLoadDataLayout.setEmptyImage(R.mipmap.ic_goods_empty);
        mLoadDataLayout.setEmptyText("暂时还没有商品哦");
        getData();
        getImgData();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next response replace all rows; the header image is fetched
        // again too.
        page = 1;
        getData();
        getImgData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request so that getData sends the next page number.
        page++;
        getData();
    }

    @Override
    public void onReload(View v, int status) {
        // Retries with whatever page value is current, without resetting it.
        getData();
    }

    private void getData() {
        // 10: loading, 11: data, 12: empty, 13: error
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
        HttpParams params = new HttpParams();
        params.put("page_size", PAGESIZE);
        params.put("page", page);
        if (type == 1) {
            params.put("classification_id", classification_id);
        } else {
            params.put("p_category_id", classification_id);
        }
        // The request is tagged with the context's hash code, and the callbacks below run against
        // this fragment's views.
        HttpRequestUtil.get(mContext, "goods/", mContext.hashCode(), params, new JsonCallback<ResponseBean<GoodEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<GoodEntity> data) {
                List<GoodEntity.ListBean> list = data.data.getList();
                if (page == 1) {
                    mTestAdapter.setNewData(list);
                } else {
                    mTestAdapter.addData(list);
                }
                // Exactly 20 items is taken as a full page, so load-more stays open. Otherwise, an
                // empty or null first page shows the empty view, and any other case shows the data
                // and closes paging. For example, page 3 returning 7 items takes the last branch
                // and calls loadMoreEnd.
                if (list != null && list.size() == 20) {
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    mTestAdapter.loadMoreComplete();
                } else if (page == 1 && (list == null || list.size() == 0)) {
                    mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                } else {
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    mTestAdapter.loadMoreEnd();
                }
                // Every success branch stops the refresh spinner, whether the request came from
                // initView, refresh or load-more.
                refreshview.setRefreshing(false);
            }


            @Override
            public void onError(com.lzy.okgo.model.Response<ResponseBean<GoodEntity>> response) {
                super.onError(response);
                // loadMoreFail lets the footer offer a retry, while the ERROR status shows the
                // layout's reload view, which calls onReload.
                mTestAdapter.loadMoreFail();
                mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
                refreshview.setRefreshing(false);
            }
        });
    }

    /**
     * Writes the static field through this, so the new id is shared with every other instance.
     */
    public void setId(int classification_id) {
        this.classification_id = classification_id;
    }

    private void getImgData() {
        HttpParams params = new HttpParams();
        params.put("id", classification_id);
        params.put("type", type);
        HttpRequestUtil.get(mContext, "classification/getimage", mContext.hashCode(), params, new JsonCallback<ResponseBean<TypeImgEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<TypeImgEntity> data) {
                TypeImgEntity info = data.data;
                // The returned image path is passed straight to the GlideImageView header.
                imageItemIndex.load(info.getImage());
            }


            @Override
            public void onError(com.lzy.okgo.model.Response<ResponseBean<TypeImgEntity>> response) {
                super.onError(response);
            }
        });
    }

}
