/*
 * Shows the shopping cart as a list inside whichever host it attaches to, MainActivity or
 * ShopCarActivity, with a select-all box, a running total and a settle button. initData asks
 * ShopCarManager for the cart and fills dataList with valid groups then invalid ones, and fills
 * unValitedList with the invalid ones alone. It then refreshes the adapter, works out the
 * select-all state and the total, and posts an event with code 23 carrying the returned code.
 * Pull-to-refresh, the reload button and EventBus codes 5, 14 and 22 all rerun initData. Code 6
 * and an empty result reset the screen through clear2Empty.
 */
package com.app.washcar.ui.main;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.adapter.ShopCarAdapter;
import com.app.washcar.base.BaseFragment;
import com.app.washcar.entity.ShopCarCheckEntity;
import com.app.washcar.entity.ShopCarEntity;
import com.app.washcar.entity.ShopCarInfoEntity;
import com.app.washcar.ui.MainActivity;
import com.app.washcar.ui.shopcar.ConfirmOrderActivity;
import com.app.washcar.ui.shopcar.ShopCarActivity;
import com.app.washcar.utils.ShopCarManager;
import com.caltezo.utils.ToastUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.TitleBarLayout;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ShopCartsFragment extends BaseFragment implements LoadDataLayout.OnReloadListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.top_v)
    View topV;
    @BindView(R.id.load_data_layout)
    LoadDataLayout mLoadDataLayout;
    @BindView(R.id.rv_shopcar)
    RecyclerView mRv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.titlebar)
    TitleBarLayout mToolBar;
    @BindView(R.id.tv_shopcar_settle)
    TextView mTvSettle;
    @BindView(R.id.tv_shopcar_prompt)
    TextView mTvPrompt;
    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.cb_shopcar_all)
    CheckBox mCbAll;
    @BindView(R.id.tv_shopcar_money)
    TextView mTvMoney;
    /**
     * Latest selection snapshot; the adapter's onSelAll callback and checkAll calls set it, and
     * clear2Empty replaces it with a new empty instance. It is null until one of these runs.
     */
    private ShopCarCheckEntity shopCarCheckEntity;

    private ShopCarAdapter mAdapter;
    /**
     * At most one of the two host references is set in onAttach; a non-null mShopCarAty is what
     * puts the title bar into back-button mode in initView.
     */
    private MainActivity mMainAty;
    private ShopCarActivity mShopCarAty;
    /**
     * This exact list backs the adapter, so initData must change it in place before
     * notifyDataSetChanged rather than assign a new list.
     */
    private ArrayList<ShopCarEntity.ValidListBean> dataList = new ArrayList<>();
    private boolean isEdit = true;

    /**
     * Holds only the invalid groups of the last load, kept apart so the clear-unusable callback
     * can collect just their cart ids.
     */
    private ArrayList<ShopCarEntity.ValidListBean> unValitedList = new ArrayList<>();
    private ShopCarInfoEntity mBean;
    private Boolean had = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host of any other type leaves both references null, so no back action is installed.
        if (context instanceof MainActivity) {
            mMainAty = (MainActivity) context;
        } else if (context instanceof ShopCarActivity) {
            mShopCarAty = (ShopCarActivity) context;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_shop_carts;
    }

    @Override
    protected void initView(View view) {
        if (mShopCarAty != null) {
            mToolBar.setActionType(TitleBarLayout.ActionType.LEFT_IMG_RIGHT_TXT);
            mToolBar.setLeftDrawable(R.mipmap.base_back_home);
            mToolBar.setOnLeftClickListener(view1 -> mShopCarAty.finishCurrentAty(mContext));
        }
        // Registering here lets the @Subscribe handler receive reload codes; onDestroy unregisters
        // it.
        EventBusUtils.register(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        initImmersionBar();
        // The adapter must exist before initData, whose callback calls
        // mAdapter.notifyDataSetChanged.
        initRecycleView();
        mLoadDataLayout.setEmptyImage(R.mipmap.gouwuche_empty);
        mLoadDataLayout.setEmptyText("您的购物车为空");
        initData();
    }

    /**
     * 获取所有购物车数据
     */
    private void initData() {
        // Both callbacks stop the refresh spinner, so a pull gesture never stays spinning after
        // the request ends.
        ShopCarManager.getInstance().getShopCarList(mContext, new ShopCarManager.onGetShopCarCallback() {
            @Override
            public void onGetSuccess(List<ShopCarEntity.ValidListBean> validList, List<ShopCarEntity.ValidListBean> invalidList, int code) {
                mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                mSwipeRefreshLayout.setRefreshing(false);
                dataList.clear();
                if (validList != null) {
                    dataList.addAll(validList);
                }
                unValitedList.clear();
                if (invalidList != null) {
                    // Invalid groups go after the valid ones in dataList, so the adapter lists
                    // them last; they are also copied into unValitedList.
                    dataList.addAll(invalidList);
                    unValitedList.addAll(invalidList);
                }

                mAdapter.notifyDataSetChanged();
                // The adapter data is dataList, so empty here means neither list had groups; the
                // right title text is then cleared, otherwise it shows the clear label.
                if (mAdapter.getDatas().isEmpty()) {
                    clear2Empty();
                } else {
                    mToolBar.setRightTextString("清空");
                }
                if (dataList.size() > 0) {
                    /* 这里判断如果已经购物商品的是否全选 */
                    boolean isSelAll = true;
                    // Select-all is ticked only when no goods item in any group has is_check 0;
                    // for example, groups [[1,1],[1,0]] give false. The break leaves only the
                    // inner loop, which does not change the result.
                    for (int i = 0; i < dataList.size(); i++) {
                        for (int j = 0; j < dataList.get(i).getGoods().size(); j++) {
                            if (dataList.get(i).getGoods().get(j).getIs_check() == 0) {
                                isSelAll = false;
                                break;
                            }
                        }
                    }
                    mCbAll.setChecked(isSelAll);
                    calculateSum(dataList);
                } else {
                    mCbAll.setChecked(false);
                    mTvMoney.setText("￥0.00");
                }
                EventBusEvent updataEvent = new EventBusEvent<>(23);
                updataEvent.setData(code);
                EventBusUtils.sendEvent(updataEvent);
            }

            @Override
            public void onGetFailed() {
                mSwipeRefreshLayout.setRefreshing(false);
                mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
            }
        });
    }

    private void initRecycleView() {
        RecyclerViewUtils.setVerticalLinearLayout(mRv);
        mAdapter = new ShopCarAdapter(mContext, dataList);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnSomeListener(new ShopCarAdapter.onSomeListener() {
            @Override
            public void onSelAll(ShopCarCheckEntity entity) {
                shopCarCheckEntity = entity;
                mCbAll.setChecked(entity.isSelAll());
                // The prompt is hidden only when the adapter reports a non-null but empty
                // selection list; a null list leaves it unchanged.
                if (entity.getList() != null && entity.getList().isEmpty()) {
                    mTvPrompt.setVisibility(View.GONE);
                    mLl.invalidate();
                }
            }

            @Override
            public void onClearUnuseable() {
                // Builds comma-separated cart ids from invalid groups only, skipping null goods;
                // ids 7 and 9 give "7,9", because a comma is added only once sb is non-empty.
                StringBuilder sb = new StringBuilder();
                for (ShopCarEntity.ValidListBean item : unValitedList) {
                    List<ShopCarEntity.ValidListBean.GoodsBean> goods = item.getGoods();
                    for (int i = 0; i < goods.size(); i++) {
                        ShopCarEntity.ValidListBean.GoodsBean goodsBean = goods.get(i);
                        if (goodsBean != null) {
                            if (!TextUtils.isEmpty(sb)) {
                                sb.append(",");
                            }
                            sb.append(goodsBean.getCart_id());
                        }
                    }
                }
                // This callback does not reload the list itself; it only sends the collected ids
                // with a false flag and no listener.
                ShopCarManager.getInstance().clearShopCar((Activity) mContext, sb.toString(), false, null);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLoadDataLayout.setOnReloadListener(this);
    }


    private synchronized void calculateSum(ArrayList<ShopCarEntity.ValidListBean> list) {
        // An empty list shortcuts to a fixed zero label without asking the manager.
        if (list.size() == 0) {
            mTvMoney.setText("￥0.00");
            return;
        }
        double sum = ShopCarManager.getInstance().getTotalSum(list);
        // The double is concatenated as it is, so a sum of 12.5 shows as ￥12.5 rather than with
        // two decimals.
        mTvMoney.setText("￥" + sum);
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onReload(View v, int status) {
        // Shows the loading state first, then reuses the refresh path, which sets SUCCESS or ERROR
        // when the request ends.
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
        onRefresh();
    }

    @Override
    protected void initImmersionBar() {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Sizes the top spacer to the status bar height so the title bar sits below the status
        // bar.
        linearParams.height = ImmersionBar.getStatusBarHeight((Activity) mContext);
        topV.setLayoutParams(linearParams);
        mToolBar.setOnRightClickListener(view -> {
            //清空购物车
            String ids = getIds();
            // An empty id string means there are no goods rows, so no request is sent; the
            // listener's callbacks do nothing here.
            if (!ids.equals("")) {
                ShopCarManager.getInstance().clearShopCar((Activity) mContext, ids, true, new ShopCarManager.onDeleteShopCarListener() {
                    @Override
                    public void onDeleteAllSuccess() {

                    }

                    @Override
                    public void onDeleteFailed() {

                    }
                });
            }
        });
        super.initImmersionBar();
    }

    /**
     * Joins every non-null goods cart id from dataList and then from unValitedList into one
     * comma-separated string, or "" when there are none.
     */
    public String getIds() {
        StringBuilder sb = new StringBuilder();
        for (ShopCarEntity.ValidListBean item : dataList) {
            List<ShopCarEntity.ValidListBean.GoodsBean> goods = item.getGoods();
            for (int i = 0; i < goods.size(); i++) {
                ShopCarEntity.ValidListBean.GoodsBean goodsBean = goods.get(i);
                if (goodsBean != null) {
                    if (!TextUtils.isEmpty(sb)) {
                        sb.append(",");
                    }
                    sb.append(goodsBean.getCart_id());
                }
            }
        }
        for (ShopCarEntity.ValidListBean item : unValitedList) {
            List<ShopCarEntity.ValidListBean.GoodsBean> goods = item.getGoods();
            for (int i = 0; i < goods.size(); i++) {
                ShopCarEntity.ValidListBean.GoodsBean goodsBean = goods.get(i);
                if (goodsBean != null) {
                    if (!TextUtils.isEmpty(sb)) {
                        sb.append(",");
                    }
                    sb.append(goodsBean.getCart_id());
                }
            }
        }
        return sb.toString();
    }

    @OnClick({R.id.cb_shopcar_all, R.id.tv_shopcar_settle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_shopcar_all:
                // Hides the prompt only when the last snapshot exists and has an empty list.
                if (shopCarCheckEntity != null && shopCarCheckEntity.getList() != null && shopCarCheckEntity.getList().isEmpty()) {
                    mTvPrompt.setVisibility(View.GONE);
                    mLl.invalidate();
                }
                for (ShopCarEntity.ValidListBean item : dataList) {
                    List<ShopCarEntity.ValidListBean.GoodsBean> goods = item.getGoods();
                    for (int i = 0; i < goods.size(); i++) {
                        ShopCarEntity.ValidListBean.GoodsBean goodsBean = goods.get(i);
                        // By the time the click arrives, isChecked already shows the box's new
                        // state, so each goods row is sent with check flag 1 or 0 and its current
                        // buy_num, one update call per row.
                        if (mCbAll.isChecked()) {
                            ShopCarManager.getInstance().updataShopCar((Activity) mContext, goodsBean.getCart_id(), goodsBean.getBuy_num(), 1, null);
                        } else {
                            ShopCarManager.getInstance().updataShopCar((Activity) mContext, goodsBean.getCart_id(), goodsBean.getBuy_num(), 0, null);
                        }
                    }
                }
                // The snapshot is then rebuilt from the adapter's current state.
                shopCarCheckEntity = mAdapter.checkAll();
                break;
            case R.id.tv_shopcar_settle:
                // A fresh snapshot is taken so settling uses the current selection; a null result
                // or an empty list shows a toast instead of opening ConfirmOrderActivity with the
                // selected ids.
                shopCarCheckEntity = mAdapter.checkAll();
                if (shopCarCheckEntity == null || (shopCarCheckEntity.getList() != null && shopCarCheckEntity.getList().isEmpty())) {
                    ToastUtil.show("请选择商品操作");
                } else {
                    ConfirmOrderActivity.openActivity(mContext, shopCarCheckEntity.getIds());
                }
                break;
        }
    }

    @Subscribe
    public void onEventThread(EventBusEvent event) {
        // Codes 5, 14 and 22 reload the cart; code 6 empties the screen and then shows the error
        // state over the empty one; other codes are ignored.
        switch (event.getCode()) {
            case 5:
            case 14:
            case 22:
                initData();
                break;
            case 6:
                clear2Empty();
                mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; without it the bus would keep delivering events
        // to a destroyed fragment.
        EventBusUtils.unregister(this);
    }

    /* 删除购物车后把所有数据变成空 */
    private void clear2Empty() {
        // Resets every widget that shows cart data and gives later select-all clicks a non-null,
        // empty snapshot.
        mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
        mToolBar.setRightTextString("");
        mTvPrompt.setVisibility(View.GONE);
        mLl.invalidate();
        mTvMoney.setText("￥0.00");
        shopCarCheckEntity = new ShopCarCheckEntity();
        mCbAll.setChecked(false);

    }

}
