/*
 * Shows the goods of one order as a list and opens an evaluation screen for the item the user
 * taps. initView reads the order id from the launching Intent, attaches the adapter to mDataLists
 * and then calls getData. getData fetches "order/{orderid}" and replaces the adapter's rows with
 * that order's goods. A tap on a child view of a row starts EvaluateOrderActivity for that goods
 * item, and the load-data layout's reload callback repeats the same fetch.
 */
package com.app.washcar.ui.user.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.adapter.EvaluateListAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.OrderInfoEntity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.ToastUtil;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class EvsluateListActivity extends BaseActivity implements LoadDataLayout.OnReloadListener {

    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Read from the "orderid" extra; when it is absent this stays null and getData sends no
     * request.
     */
    private String orderid;
    private EvaluateListAdapter mTestAdapter;
    /**
     * Initial backing list for the adapter; after setNewData the adapter shows the server's list
     * instead.
     */
    private ArrayList<OrderInfoEntity.OrderGoodsBean> mDataLists = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_evsluate_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("评价");
        orderid = getIntent().getStringExtra("orderid");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mTestAdapter = new EvaluateListAdapter(R.layout.item_evaluate_list, mDataLists);
        // The position indexes the adapter's current data, so the row is taken from the most
        // recent setNewData result, and orderid is read when the tap happens.
        mTestAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            OrderInfoEntity.OrderGoodsBean orderGoodsBean = mTestAdapter.getData().get(position);
            Intent intent = new Intent(mContext, EvaluateOrderActivity.class);
            intent.putExtra("orderid", orderid);
            intent.putExtra("typeid", "");
            // Concatenating with "" sends the goods id as a String extra whatever its numeric
            // type, so 12 becomes "12".
            intent.putExtra("goods_id", "" + orderGoodsBean.getGoods_id());

            intent.putExtra("img", orderGoodsBean.getImage());
            startActivity(intent);
        }));
        recyclerView.setAdapter(mTestAdapter);

        loadDataLayout.setOnReloadListener(this);
        // The first load runs only after the adapter is set, so its result has a list to fill.
        getData();
    }

    @Override
    public void onReload(View view, int status) {
        getData();
    }

    private void getData() {
        // Without an order id nothing is fetched and the load-data layout status is never changed.
        if (orderid == null) {
            return;
        }
        HttpParams params = new HttpParams();

        HttpRequestUtil.get(mContext, "order/" + orderid, mContext.hashCode(), params, new JsonCallback<ResponseBean<OrderInfoEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<OrderInfoEntity> dataResponseBean) {
                List<OrderInfoEntity.OrderGoodsBean> list = dataResponseBean.data.getOrder_goods();
                // Replaces the whole list in one step; this screen has no paging.
                mTestAdapter.setNewData(list);
            }

            @Override
            public void onError(Response<ResponseBean<OrderInfoEntity>> response) {
                super.onError(response);
                // A toast appears only when the error response carries a parsed body with a
                // message.
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }

}
