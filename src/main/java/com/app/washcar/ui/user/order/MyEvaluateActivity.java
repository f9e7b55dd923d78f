/*
 * Lists evaluations page by page: the user's own when no type extra is given, or those of one
 * goods item when it is given. Pull-to-refresh and the load-data layout's reload reset page to 1,
 * and the adapter's load-more callback increments it. All three then call getData, which picks the
 * endpoint from mType and on success replaces the rows for page 1 or appends them for later pages.
 * A full page of 20 keeps load-more open, a shorter page ends it, and an empty first page shows
 * the empty state.
 */
package com.app.washcar.ui.user.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.adapter.MyEvaluateAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.CommentEntity;
import com.app.washcar.ui.previewpictures.ImageGalleryActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MyEvaluateActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, LoadDataLayout.OnReloadListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshview)
    SwipeRefreshLayout refreshview;
    @BindView(R.id.load_data_layout)
    LoadDataLayout mLoadDataLayout;

    private MyEvaluateAdapter mTestAdapter;
    private ArrayList<CommentEntity.ListBean> mDataLists = new ArrayList<>();
    /**
     * Extra keys shared by openActivity and initView, so the sender and the reader stay in step.
     */
    private static final String TYPE = "type";
    private static final String GOODS_ID = "goods_id";
    /**
     * Only null is tested: null selects the user's own evaluations, and any other value, even an
     * empty string, selects goods evaluations.
     */
    private String mType;
    /**
     * A 1-based page number shared by the refresh, load-more and reload paths and the response
     * callback, which reads it when the reply arrives.
     */
    private int page = 1;
    private int goodsId;

    /**
     * Passing a null type opens the user's own list, and in that case goodsId is never sent.
     */
    public static void openActivity(Context context, String type, int goodsId) {
        Intent intent = new Intent(context, MyEvaluateActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(GOODS_ID, goodsId);
        PageSwitchUtil.start(context, intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_evaluate;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mType = getIntent().getStringExtra(TYPE);
        // Defaults to 0 when the extra is missing.
        goodsId = getIntent().getIntExtra(GOODS_ID, 0);
        if (mType == null) {
            setTitleTxt("我的评价");
        } else {
            setTitleTxt("商品评价");
        }
        refreshview.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mTestAdapter = new MyEvaluateAdapter(R.layout.item_my_evaluate, mDataLists);
        // Binding the listener to recyclerView lets the adapter call onLoadMoreRequested when the
        // user scrolls to the end of the list.
        mTestAdapter.setOnLoadMoreListener(this, recyclerView);
        mTestAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<CommentEntity.ListBean> data = (ArrayList<CommentEntity.ListBean>) adapter.getData();
                List<CommentEntity.ListBean.ImagesBean> images = data.get(position).getImages();
                // Collects every image URL of the tapped row so the gallery can move through all
                // of them; for example, with three images a tap on img2 opens index 1.
                String[] imgs = new String[images.size()];
                for (int i = 0; i < images.size(); i++) {
                    imgs[i] = images.get(i).getUrl();
                }

                // Each of the six image view ids maps to a fixed gallery index from 0 to 5, and
                // any other child view does nothing.
                switch (view.getId()) {
                    case R.id.item_my_evaluate_img1:
                        ImageGalleryActivity.show(mContext, imgs, 0);
                        break;
                    case R.id.item_my_evaluate_img2:
                        ImageGalleryActivity.show(mContext, imgs, 1);
                        break;
                    case R.id.item_my_evaluate_img3:
                        ImageGalleryActivity.show(mContext, imgs, 2);
                        break;
                    case R.id.item_my_evaluate_img4:
                        ImageGalleryActivity.show(mContext, imgs, 3);
                        break;
                    case R.id.item_my_evaluate_img5:
                        ImageGalleryActivity.show(mContext, imgs, 4);
                        break;
                    case R.id.item_my_evaluate_img6:
                        ImageGalleryActivity.show(mContext, imgs, 5);
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerView.setAdapter(mTestAdapter);
        refreshview.setOnRefreshListener(this);

        mLoadDataLayout.setOnReloadListener(this);
        getData();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the callback replace the list instead of appending to it.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is increased before the request, so the callback sees the new page and
        // appends.
        page++;
        getData();
    }

    @Override
    public void onReload(View view, int status) {
        // Routing reload through onRefresh resets the page to 1 as well.
        onRefresh();
    }

    private void getData() {
        // The loading status is set on every request, including load-more.
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
        HttpParams params = new HttpParams();
        params.put("page", page);
        // The page size of 20 must match the full-page check in the success callback; changing one
        // without the other ends or extends paging wrongly.
        params.put("page_size", "20");
        String url;
        if (mType == null) {
            url = "evaluate/my";
        } else {
            url = "evaluate";
            // goods_id is sent only for goods evaluations, on the "evaluate" endpoint.
            params.put("goods_id", goodsId);
        }
        HttpRequestUtil.get(mContext, url, mContext.hashCode(), params, new JsonCallback<ResponseBean<CommentEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<CommentEntity> dataResponseBean) {
                List<CommentEntity.ListBean> list = dataResponseBean.data.getList();
                if (page == 1) {
                    mTestAdapter.setNewData(list);
                } else {
                    mTestAdapter.addData(list);
                }

                // Exactly 20 rows means more may follow, so load-more stays open; a page of 7, for
                // example, calls loadMoreEnd.
                if (list != null && list.size() == 20) {
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    mTestAdapter.loadMoreComplete();
                } else {
                    // The empty state applies only to page 1; an empty later page keeps the
                    // existing rows and simply ends load-more.
                    if (page == 1 && (list == null || list.size() == 0)) {
                        mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                    } else {
                        mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                        mTestAdapter.loadMoreEnd();
                    }
                }
                // The refresh spinner is stopped on the success path and on the error path.
                refreshview.setRefreshing(false);
            }

            @Override
            public void onError(Response<ResponseBean<CommentEntity>> response) {
                super.onError(response);
                // loadMoreFail lets the adapter offer a retry of load-more while the layout shows
                // its error status.
                mTestAdapter.loadMoreFail();
                mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
                refreshview.setRefreshing(false);
            }
        });
    }
}
