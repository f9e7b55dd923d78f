/*
 * Shows the logistics trace for one order. The int "orderid" extra goes to the "order/track"
 * endpoint. A header above the list shows the delivery state and the carrier with its tracking
 * number, and the rows show the trace entries. The header is inflated once in initView and its two
 * text views are kept, so each response updates them in place. Refresh, reload and load-more all
 * call getData. There the page counter decides whether the returned traces replace the list or are
 * appended, and a list of exactly 20 keeps load-more active.
 */
package com.app.washcar.ui.user.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.adapter.WulLiuAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.WuliuEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class WuLiuActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, LoadDataLayout.OnReloadListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshview)
    SwipeRefreshLayout refreshview;
    @BindView(R.id.load_data_layout)
    LoadDataLayout mLoadDataLayout;
    private WulLiuAdapter mTestAdapter;
    private ArrayList<WuliuEntity.TracesBean> mDataLists = new ArrayList<>();
    private int page = 1;
    /**
     * Kept as fields because the header is inflated separately from the bound layout, so the bound
     * fields cannot reach these views.
     */
    private TextView header_wuliu_t1;
    private TextView header_wuliu_t2;
    /**
     * Filled from the intent in initView; it defaults to 0 when the extra is absent.
     */
    private int orderid;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("物流信息");

        // The extra must be stored as an int; a missing extra, or one of another type, reads as 0.
        orderid = getIntent().getIntExtra("orderid", 0);

        refreshview.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Inflated with no parent; the adapter attaches it as a header above the trace rows.
        View headerView = getLayoutInflater().inflate(R.layout.header_wuliu, null);
        header_wuliu_t1 = headerView.findViewById(R.id.header_wuliu_t1);
        header_wuliu_t2 = headerView.findViewById(R.id.header_wuliu_t2);
        mTestAdapter = new WulLiuAdapter(R.layout.item_wuliu, mDataLists);

        //添加headerview
        mTestAdapter.addHeaderView(headerView);

        mTestAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //item里子控件的点击
            }
        });
        recyclerView.setAdapter(mTestAdapter);
        refreshview.setOnRefreshListener(this);
        mLoadDataLayout.setOnReloadListener(this);
        // The first load runs with page 1, so the traces fill an empty list.
        getData();
    }


    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next response replace the traces instead of appending them.
        page = 1;
        getData();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wu_liu;
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances before the request, so the success handler sees the new page number.
        page++;
        getData();
    }

    @Override
    public void onReload(View v, int status) {
        // Every reload, whatever its status, behaves like a pull-to-refresh.
        onRefresh();
    }


    /**
     * 获取数据
     */
    private void getData() {
        // LOADING is shown for every request; each callback below replaces it.
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);

        HttpParams params = new HttpParams();
        // The order id is the only parameter sent with the request.
        params.put("order_id", orderid);

        HttpRequestUtil.get(mContext, "order/track", mContext.hashCode(), params, new JsonCallback<ResponseBean<WuliuEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<WuliuEntity> result) {
                WuliuEntity data = result.data;
                String express_name = data.getExpress_name();
                String express_number = data.getExpress_number();
                String state = data.getState();
                // Any state outside 0 to 4 leaves the header text unchanged from the previous
                // response or the layout.
                if (state.equals("0")) {//物流状态： 0-无轨迹,1-已揽收,2-在途中,3-签收,4-问题件
                    header_wuliu_t1.setText("无轨迹");
                } else if (state.equals("1")) {
                    header_wuliu_t1.setText("已揽收");
                } else if (state.equals("2")) {
                    header_wuliu_t1.setText("在途中");
                } else if (state.equals("3")) {
                    header_wuliu_t1.setText("签收");
                } else if (state.equals("4")) {
                    header_wuliu_t1.setText("问题件");
                }
                // Written only when both parts are present and the number is not empty; for
                // example, "Carrier" and "12345" give "Carrier:12345", and otherwise the old text
                // stays.
                if (express_name != null && express_number != null && !express_number.equals("")) {
                    header_wuliu_t2.setText(express_name + ":" + express_number);
                }
                List<WuliuEntity.TracesBean> list = data.getTraces();


                // The adapter keeps the header apart from its data, so replacing the traces leaves
                // the header in place at the top.
                if (page == 1) {
                    mTestAdapter.setNewData(list);
                } else {
                    mTestAdapter.addData(list);
                }

                // Exactly 20 traces keep load-more active; for example, 5 traces end it, or show
                // the empty view when on page 1 with nothing returned.
                if (list != null && list.size() == 20) {
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    mTestAdapter.loadMoreComplete();
                } else {
                    if (page == 1 && (list == null || list.size() == 0)) {
                        mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                    } else {
                        mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                        mTestAdapter.loadMoreEnd();
                    }
                }
                // Stops the refresh spinner whichever branch ran.
                refreshview.setRefreshing(false);
            }

            @Override
            public void onError(Response<ResponseBean<WuliuEntity>> response) {
                super.onError(response);
                // Fails the pending load-more and switches the layout to the error view, which the
                // user can tap to reload.
                mTestAdapter.loadMoreFail();
                mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
                refreshview.setRefreshing(false);

            }
        });

    }

}
