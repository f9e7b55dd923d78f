/*
 * Lists the user's bound withdrawal accounts and lets the user pick, edit or add one. The static
 * type, read at request time and on the footer click, chooses both the "type" request parameter
 * and the flag set on AddZhActivity. Tapping an item posts event 29 with that account's fields and
 * closes the screen. Edit and add open AddZhActivity, and event 28 from the bus reloads the list.
 * The activity registers on the event bus in initView and unregisters in onDestroy.
 */
package com.app.washcar.ui.user.me.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.adapter.ZhListAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.EventZhEntity;
import com.app.washcar.entity.ZhListEntity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/*
* 账户管理
* */
public class ZhListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.footer_addresslist_bt)
    TextView footerAddresslistBt;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private ZhListAdapter mTestAdapter;
    private ArrayList<ZhListEntity.ListBean> dataList = new ArrayList<>();

    /**
     * Static, so its value outlives any one instance and holds for every later instance until
     * something sets it again. Only 2 and 1 are tested here.
     */
    public static int type;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_zh_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("绑定账号列表");
        // Paired with the unregister call in onDestroy, so events reach this activity only while
        // it exists.
        EventBusUtils.register(this); // Register EventBus

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));//设置颜色
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        mTestAdapter = new ZhListAdapter(R.layout.item_zh_list, dataList);

        mTestAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_edit: //编辑
                    // This static flag on AddZhActivity is set to true before an edit, the same
                    // value the footer sets for any type other than 1.
                    AddZhActivity.type = true;
                    ZhListEntity.ListBean bean = mTestAdapter.getData().get(position);
                    Intent intent = new Intent(mContext,AddZhActivity.class);
                    // The selected ListBean travels under the "data" key, so the edit screen gets
                    // the existing account.
                    intent.putExtra("data",bean);
                    startActivity(intent);
                    break;
                case R.id.item_zh_list_item: //item
                    ZhListEntity.ListBean entity = mTestAdapter.getData().get(position);
                    int id = entity.getId();
                    // This local type hides the static field inside this case only.
                    int type = entity.getType();
                    String bank_name = entity.getBank_name();
                    String bank_person = entity.getBank_person();
                    String bank_code = entity.getBank_code();
                    // Subscribers receive code 29 with the id, type, bank name, bank person and
                    // bank code. finish() then closes the list, so picking an item returns to the
                    // previous screen.
                    EventBusUtils.sendEvent(new EventBusEvent<>(29,new EventZhEntity(id,type,bank_name,bank_person,bank_code)));
                    finish();
                    break;
            }
        });
        recyclerView.setAdapter(mTestAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        getData();
    }

    /*
     * 提现账户列表
     * */
    private void getData() {
        HttpParams params = new HttpParams();
        // A type of 2 sends "1", and any other value, including the default 0, sends "2".
        if (type == 2) {
            params.put("type", "1", new boolean[0]);
        } else {
            params.put("type", "2", new boolean[0]);
        }
        HttpRequestUtil.post(mContext, "wallet/banks", mContext.hashCode(), params, new JsonCallback<ResponseBean<ZhListEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<ZhListEntity> bean) {
                List<ZhListEntity.ListBean> list = bean.data.getList();
                // The whole list is replaced on each load, since this screen requests no pages.
                mTestAdapter.setNewData(list);
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Response<ResponseBean<ZhListEntity>> response) {
                super.onError(response);
                mTestAdapter.loadMoreFail();
                    // The refresh spinner is stopped on failure too, so the user can pull again.
                    mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    @OnClick(R.id.footer_addresslist_bt)
    public void onViewClicked() {
        // Only type 1 sets the flag to false. For example, type 0 sends "2" on the request and
        // sets the flag to true here.
        if (type == 1) {
            AddZhActivity.type = false;
        } else {
            AddZhActivity.type = true;
        }
        startNewAcitvity(AddZhActivity.class);
    }

    @Override
    public void onRefresh() {
        // A pull reloads the full list with the current static type.
        getData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this); // Unregister EventBus
    }

    /**
     * EventBus处理事件
     *
     * @param event
     */
    @Subscribe
    public void onEventMainThread(EventBusEvent event) {
        // Only code 28 reloads the list. Other codes, including the 29 this activity posts itself,
        // are ignored.
        switch (event.getCode()) {
            case 28:  //刷新列表
                getData();
                break;
        }
    }
}
