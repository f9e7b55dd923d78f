/*
 * Shows the user's saved addresses and either opens each one for editing or, in selection mode,
 * hands the chosen one back to other screens. `initView` reads the mode from the launching intent,
 * wires the list and its empty/error layout, registers for bus events, and fetches the list from
 * the `user_address` endpoint. Every reload path goes through `getAddressList`: the initial load,
 * the layout's retry, a bus event with code 17, and a successful delete. Loaded entries are copied
 * into `dataList`, which the adapter also holds, so refreshing means refilling that list in place
 * and notifying the adapter.
 */
package com.app.washcar.ui.user.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.adapter.AddressListAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.AddressEntity;
import com.app.washcar.ui.map.SearchLocateActivity;
import com.app.washcar.widget.RecycleViewDivider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.ToastUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.state_view.StateTextView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class AddressListActivity extends BaseActivity implements LoadDataLayout.OnReloadListener {

    /**
     * Intent extra key under which `openActivity` stores the mode; `initView` reads it back into
     * `type`, where 2 means selection mode.
     */
    private static final String TYPE = "TYPE";
    private int type;
    @BindView(R.id.load_data_layout)
    LoadDataLayout mLoadDataLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    private AddressListAdapter mAdapter;
    /**
     * The adapter is built around this exact list instance, so it must be cleared and refilled
     * rather than replaced, or the adapter would keep showing stale rows.
     */
    private ArrayList<AddressEntity.ListBean> dataList = new ArrayList<>();
    @BindView(R.id.tv_choose_from_map)
    TextView tvChooseFromMap;
    @BindView(R.id.tv_address_list_nothing)
    TextView tvAddressListNothing;
    @BindView(R.id.footer_addresslist_bt)
    StateTextView footerAddresslistBt;

    /**
     * Starts this screen with the given mode; callers pass 2 to pick an address, any other value
     * opens plain management.
     */
    public static void openActivity(Context context, int type) {
        Intent intent = new Intent(context, AddressListActivity.class);
        intent.putExtra(TYPE, type);
        PageSwitchUtil.start(context, intent);
    }

    @Override
    public void initView(Bundle bundle) {
        // A missing extra gives 0, which is treated as plain management; only 2 hides the
        // empty-list text and the choose-from-map entry.
        type = getIntent().getIntExtra(TYPE, 0);
        if (type==2){
            tvAddressListNothing.setVisibility(View.GONE);
            tvChooseFromMap.setVisibility(View.GONE);
        }
        // Registration here is paired with unregistering in `onDestroy`; while registered,
        // `onEventThread` receives bus events.
        EventBusUtils.register(this);
        setTitleTxt("收货地址管理");
        mRv.setHasFixedSize(false);
        mRv.setNestedScrollingEnabled(false);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 2));
        mRv.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new AddressListAdapter(R.layout.item_addresslist, dataList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's entry is read from the adapter's data at the clicked position, which
                // is `dataList`.
                AddressEntity.ListBean data = (AddressEntity.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_edit_address:
                        // Before the editor opens, the entry's default flag is stored as a string
                        // in a static field on `AddAddressActivity`.
                        AddAddressActivity.is_default=data.getIs_default()+"";
                        AddAddressActivity.newInstance(mContext, data);
                        break;
                    case R.id.item_addresslist_item:
                        // In selection mode, hand the chosen address back and close
                        if (type == 2) {
                            // The selected entry is posted on the bus under code 19 for any
                            // subscriber, and this screen then closes; outside selection mode a
                            // row tap does nothing.
                            EventBusEvent event = new EventBusEvent<>(19);
                            event.setData(mAdapter.getData().get(position));
                            EventBusUtils.sendEvent(event);
                            finishCurrentAty(mContext);
                        }

                        break;
                    default:
                        break;
                }

            }
        });
        mRv.setAdapter(mAdapter);
        mLoadDataLayout.setOnReloadListener(this);
        mLoadDataLayout.setEmptyImage(R.mipmap.receiving_address_empty);
        mLoadDataLayout.setEmptyText("您的收货地址为空");
        getAddressList();
    }

    @OnClick({R.id.tv_choose_from_map, R.id.footer_addresslist_bt})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_from_map:
                // Opens map search with zero coordinates and an empty query, and closes this list
                // instead of waiting for a result.
                SearchLocateActivity.newInstance(mContext, 0.0, 0.0, "", 0);
                finishCurrentAty(mContext);
                break;
            case R.id.footer_addresslist_bt:
                AddAddressActivity.newInstance(mContext);
                break;
        }

    }

    private void getAddressList() {
        // The loading state is set before the request, and the request is tagged with this
        // context's hash code.
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "user_address", mContext.hashCode(), params, new JsonCallback<ResponseBean<AddressEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<AddressEntity> ResponseBean) {
                closeLoadingDialog();
                // A null or empty list switches to the empty view; otherwise the old rows are
                // replaced with the new ones before the adapter is told to redraw.
                if (ResponseBean.data.getList() != null && ResponseBean.data.getList().size() > 0) {
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    dataList.clear();
                    dataList.addAll(ResponseBean.data.getList());
                    mAdapter.notifyDataSetChanged();
                } else {
                    mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                }
            }

            @Override
            public void onError(Response<ResponseBean<AddressEntity>> response) {
                super.onError(response);
                // The error state lets the user retry through `onReload`; the server's message is
                // shown only when a response body exists.
                mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }

    @Subscribe
    public void onEventThread(EventBusEvent event) {
        // Only code 17 triggers a reload; every other code is ignored here.
        switch (event.getCode()) {
            case 17:
                getAddressList();
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onReload(View v, int status) {
        getAddressList();
    }

    private void onDelete(int addressId) {
        // Sends a DELETE for the given `address_id` behind a wait dialog; on success it shows a
        // toast and reloads the list, and on failure it closes the dialog and shows the server
        // message if any.
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("address_id", addressId);
        HttpRequestUtil.delete(mContext, "user_address", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> voidResponseBean) {
                closeLoadingDialog();
                ToastUtil.show("删除成功");
                getAddressList();

            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                closeLoadingDialog();
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }
}
