/*
 * Drives a product search screen: before a search it shows saved history terms and server-supplied
 * hot terms as tag clouds, and after a search it shows a paged goods list with sales and price
 * ordering plus a tag filter. Every search path (keyboard search action, search button, tapping a
 * hot or history term, pull-to-refresh, reload and filter changes) ends in getDataList, which
 * builds its query from the shared fields keyWord, attrId, is_sales, order_sales, orderPrice and
 * mPageIndex. History is kept in SharedPreferences as one string joined by SPILT, stored
 * oldest-first and shown newest-first. A cart badge is filled once on start for logged-in users
 * and then updated from EventBus events, so the activity registers in initView and unregisters in
 * onDestroy.
 */
package com.app.washcar.ui.index;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.adapter.ShopGoodAdapter;
import com.app.washcar.adapter.StringAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.dialog.LabelSelDialog;
import com.app.washcar.dialog.TipsDialog;
import com.app.washcar.entity.GoodEntity;
import com.app.washcar.entity.GoodLabelFilterEntity;
import com.app.washcar.entity.HotSearchEntity;
import com.app.washcar.entity.ShopCarEntity;
import com.app.washcar.ui.detail.GoodDetailActivity;
import com.caltezo.entity.LoginManger;
import com.app.washcar.utils.ShopCarManager;
import com.app.washcar.widget.FilterLayout;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.InputMethodUtil;
import com.caltezo.utils.SPUtils;
import com.caltezo.utils.StringUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.RecycleViewDivider;
import com.caltezo.widget.glideimageview.util.DisplayUtil;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.caltezo.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewUtils;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SearchActivity extends BaseActivity implements LoadDataLayout.OnReloadListener, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rv_search_history)
    RecyclerView mRvHistory;
    @BindView(R.id.rv_search_hot)
    RecyclerView mRvHot;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout mLoadDataLayout;
    @BindView(R.id.rv_search)
    RecyclerViewWithFooter mRv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fileterlayout)
    FilterLayout mFilterLayout;
    @BindView(R.id.tv_good_sort_num)
    TextView mTvShopCarNum;
    /**
     * Tag filter dialog; created in initDialog, while its tag data arrives later through
     * getLabelList.
     */
    private LabelSelDialog mDialog;
    private StringAdapter hotAdapter;
    private StringAdapter historyAdapter;
    private ShopGoodAdapter mAdapter;
    /**
     * Null until getLabelList succeeds; then it wraps the single tag group returned by the server.
     */
    private GoodLabelFilterEntity mData;
    private ArrayList<String> hotList = new ArrayList<>();
    private ArrayList<GoodEntity.ListBean> dataList = new ArrayList<>();
    private ArrayList<String> historyList = new ArrayList<>();
    private String SPILT = "SJX,XJS";
    /**
     * Running sum of vertical scroll deltas of the results list; zero means the list is at its
     * top, the only position where pull-to-refresh is enabled.
     */
    private int nowScorllY;
    /**
     * One-based page of the goods query: reset to 1 on refresh, raised before a load-more request
     * and lowered again when that request fails.
     */
    private int mPageIndex = 1;
    private String keyWord;
    /**
     * Empty means no tag filter, and then no tag_id is sent.
     */
    private String attrId = "";//筛选值条件
    /**
     * Here and in the next two fields, 0 means the parameter is left out of the request; the
     * values come from the FilterLayout callback.
     */
    private int is_sales = 0;
    private int order_sales = 0;
    private int orderPrice = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBusUtils.register(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        showActionBar(false);
        // Forces the soft keyboard open on the search box 500 ms after the view is posted rather
        // than immediately.
        mEtSearch.postDelayed(() -> InputMethodUtil.showInputForced(this, mEtSearch), 500);
        // Must run before getHistoryList and getHotSearch, which call notifyDataSetChanged on the
        // adapters created here.
        initRecycleView();
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box goes back to the history and hot view: results and filter bar
                // are hidden and the status is set to SUCCESS so no loading, empty or error page
                // covers it.
                if ("".equals(s.toString())) {
                    //显示搜索历史界面
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    mFilterLayout.setVisibility(View.GONE);
                }
            }
        });
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // 3 is EditorInfo.IME_ACTION_SEARCH, the keyboard's search key.
            if (actionId == 3) {
                InputMethodUtil.hideInput(SearchActivity.this);
                // Trims and then strips every inner space, so " car wash " becomes "carwash".
                keyWord = mEtSearch.getText().toString().trim().replace(" ", "");
                // The term is recorded only when searching from the history view; a new search
                // typed while results are showing is not saved.
                if (mSwipeRefreshLayout.getVisibility() == View.GONE) {
                    saveKeyWord(keyWord);
                }
                getDataList(true);
                return true;
            }
            return false;
        });
        mFilterLayout.setOnFilterCallback(new FilterLayout.onFilterCallback() {
            @Override
            public void onfilterCallback(int isSales, int order_sales_checked, int order_price_checked) {
                // Kept in fields so later refreshes and load-more pages keep the same ordering.
                SearchActivity.this.is_sales = isSales;
                SearchActivity.this.order_sales = order_sales_checked;
                SearchActivity.this.orderPrice = order_price_checked;
                getDataList(true);
            }

            @Override
            public void onClickFilter() {
                mDialog.show();
            }
        });
        // initDialog below hands the dialog mData, which is still null at this point; the tag list
        // reaches the dialog later through the callback in getLabelList.
        getLabelList();
        initDialog();
        getHistoryList();
        getHotSearch();
        // The cart count is fetched only for a logged-in user; otherwise the badge keeps its
        // layout state until an event arrives.
        if (LoginManger.checkOnLine()) {
            getShopCarNum();
        }

    }

    private void initDialog() {
        mDialog = new LabelSelDialog(mContext);
        mDialog.setDataListAndNotify(mData);
        mDialog.setOnConfirmListener(new LabelSelDialog.onFilterListener() {
            @Override
            public void onConfirm(String id) {
                attrId = id;
                // The filter label is highlighted only while a tag is selected.
                mFilterLayout.setTvSortColor(!TextUtils.isEmpty(attrId));
                getDataList(true);
            }

            @Override
            public void onReset() {
                // Reset clears the tag filter and reloads from page 1.
                attrId = "";
                mFilterLayout.setTvSortColor(!TextUtils.isEmpty(attrId));
                getDataList(true);
            }
        });
    }

    private void initRecycleView() {
        // Two managers are needed because a RecyclerView LayoutManager can be attached to only one
        // RecyclerView.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        FlexboxLayoutManager manager2 = new FlexboxLayoutManager(this);
        mRvHot.addItemDecoration(new RecycleViewDivider(mContext, RecyclerView.VERTICAL, DisplayUtil.dip2px(mContext, 9f)));
        mRvHistory.addItemDecoration(new RecycleViewDivider(mContext, RecyclerView.VERTICAL, DisplayUtil.dip2px(mContext, 9f)));
        mRvHot.setLayoutManager(manager);
        mRvHistory.setLayoutManager(manager2);
        hotAdapter = new StringAdapter(mContext, hotList);
        historyAdapter = new StringAdapter(mContext, historyList);
        mRvHot.setAdapter(hotAdapter);
        mRvHistory.setAdapter(historyAdapter);
        hotAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A tapped hot term fills the box and searches at once, but it is not added to
                // history.
                keyWord = hotAdapter.getDatas().get(position);
                mEtSearch.setText(keyWord);
                getDataList(true);
                mEtSearch.clearFocus();
                InputMethodUtil.hideInput(SearchActivity.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        historyAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A tapped history term searches without being re-saved, so the history order does
                // not change; unlike a hot term, it reopens the keyboard.
                keyWord = historyAdapter.getDatas().get(position);
                mEtSearch.setText(keyWord);
                getDataList(true);
                InputMethodUtil.showInputForced(SearchActivity.this, mEtSearch);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        RecyclerViewUtils.setVerticalLinearLayout(mRv);
        mRv.addItemDecoration(new RecycleViewDivider(mContext, RecyclerView.VERTICAL, 2));
        mAdapter = new ShopGoodAdapter(dataList);
        mRv.setAdapter(mAdapter);
        // Opens the detail page for the goods_id of the tapped row.
        mAdapter.setOnItemClickListener((adapter, view, position) -> GoodDetailActivity.openActivity(mContext, mAdapter.getData().get(position).getGoods_id()));
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // For example, scrolling down 120 px and back up 120 px brings the sum to 0 again
                // and re-enables refresh.
                nowScorllY += dy;
                if (nowScorllY == 0) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLoadDataLayout.setOnReloadListener(this);
        mRv.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        getDataList(true);
    }

    @Override
    public void onReload(View v, int status) {
        // Reload from an error or empty page behaves like pull-to-refresh and restarts at page 1.
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        getDataList(false);
    }

    private void getHistoryList() {
        // Falls back to "0" when no history is saved; the stored string is oldest-first, so
        // reversing it puts the newest term first.
        String search_history = (String) SPUtils.getParam("SEARCH_HISTORY", "0");
        List<String> list = StringUtil.cover2List(search_history, SPILT);
        Collections.reverse(list);
        historyList.clear();
        historyList.addAll(list);
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search;
    }

    @OnClick({R.id.iv_search_back, R.id.iv_search_clear, R.id.tv_search, R.id.iv_shop_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                // Back first leaves the results view for the history view; only a back press from
                // the history view closes the screen.
                if (mSwipeRefreshLayout.getVisibility() == View.VISIBLE) {
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                } else {
                    finishCurrentAty(mContext);
                    InputMethodUtil.hideInputForced(this, mEtSearch);
                }
                break;
            case R.id.iv_search_clear:
                TipsDialog dialog = new TipsDialog(this);
                // The in-memory list and the stored preference are cleared only when the dialog's
                // action runs.
                dialog.setOnClick(() -> {
                    historyList.clear();
                    SPUtils.clear(mContext, "SEARCH_HISTORY");
                    historyAdapter.notifyDataSetChanged();
                });
                dialog.setContent("确定删除全部历史记录？");
                break;
            case R.id.tv_search:
                InputMethodUtil.hideInputForced(this, mEtSearch);
                keyWord = mEtSearch.getText().toString().trim().replace(" ", "");
                // Same flow as the keyboard search action: save the term only from the history
                // view, then load page 1.
                if (mSwipeRefreshLayout.getVisibility() == View.GONE) {
                    saveKeyWord(keyWord);
                }
                getDataList(true);
                break;
            case R.id.iv_shop_car:
                ShopCarManager.getInstance().openShopCarActivity(mContext);
                break;
        }
    }

    private void saveKeyWord(String keyWord) {
        if (!TextUtils.isEmpty(keyWord)) {
            // Drops any earlier copy of the term so it moves to the front instead of appearing
            // twice.
            for (int i = 0; i < historyList.size(); i++) {
                if (keyWord.equals(historyList.get(i))) {
                    historyList.remove(i);
                }
            }
            // Caps history at 15: with 15 entries the oldest (last) one is dropped before
            // inserting, so the size stays at 15.
            if (historyList.size() >= 15) {
                historyList.remove(historyList.size() - 1);
            }
            historyList.add(0, keyWord);
            // A reversed copy is stored so the preference stays oldest-first, which getHistoryList
            // reverses back for display.
            ArrayList<String> saveList = new ArrayList<>(historyList);
            Collections.reverse(saveList);
            SPUtils.setParam("SEARCH_HISTORY", StringUtil.list2String(saveList, SPILT));
            historyAdapter.notifyDataSetChanged();
        }
    }

    private void getHotSearch() {
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "search/hot", mContext.hashCode(), params, new JsonCallback<ResponseBean<HotSearchEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<HotSearchEntity> data) {
                HotSearchEntity beanX = data.data;
                // The hot list is replaced only when the response carries a list; otherwise the
                // previous terms stay.
                if (beanX.getList() != null) {
                    hotList.clear();
                    for (HotSearchEntity.ListBean bean : beanX.getList()) {
                        hotList.add(bean.getHot_word());
                    }
                    hotAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * @param refresh true 为刷新
     */
    public void getDataList(boolean refresh) {
        // A refresh restarts at page 1 and shows the loading page; a load-more asks for the next
        // page.
        if (refresh) {
            mPageIndex = 1;
            mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
        } else {
            mPageIndex = mPageIndex + 1;
        }
        HttpParams params = new HttpParams();
        params.put("page_size", PAGESIZE);
        params.put("page", mPageIndex);
        params.put("keyword", keyWord);
        // Optional filters are added only when set; an empty tag or a zero sort flag leaves the
        // parameter out.
        if (!TextUtils.isEmpty(attrId)) {
            params.put("tag_id",attrId);
        }
        if (is_sales != 0) {
            params.put("sales", is_sales);
        }
        if (order_sales == 0) {

        } else {
            params.put("order_discount", order_sales);
        }
        if (orderPrice == 0) {

        } else {
            params.put("order_price", orderPrice);
        }
        HttpRequestUtil.get(mContext, "goods/", mContext.hashCode(), params, new JsonCallback<ResponseBean<GoodEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<GoodEntity> data) {
                // Any successful response switches to the results view and stops the refresh
                // spinner.
                mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                mFilterLayout.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setRefreshing(false);
                GoodEntity beanX = data.data;
                // An empty page 1 clears the list and shows the empty page; an empty later page
                // marks the end of the list.
                if (beanX.getList() == null || beanX.getList().size() == 0) {
                    if (mPageIndex == 1) {
                        dataList.clear();
                        mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                    } else {
                        mRv.setEnd("没有更多数据了");
                    }
                    return;
                }
                List<GoodEntity.ListBean> list = beanX.getList();
                if (mPageIndex == 1) {
                    dataList.clear();
                    if (list.size() == 0) {
                        mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                    } else {
                        // A full page keeps the load-more footer active, while a short one ends
                        // it; for example with PAGESIZE 10, a page of 7 items ends the list.
                        if (list.size() < PAGESIZE) {
                            mRv.setEnd();
                        } else {
                            mRv.setLoading();
                        }
                    }
                } else {
                    if (list.size() < PAGESIZE) {
                        mRv.setEnd("没有更多数据了");
                    } else {
                        mRv.setLoading();
                    }
                }
                // Appends the page; page 1 was cleared above, so a refresh replaces the old
                // results.
                dataList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<ResponseBean<GoodEntity>> response) {
                super.onError(response);
                // A page 1 failure shows the error page, while a failed later page steps the index
                // back so the next load-more asks for the same page again.
                if (mPageIndex == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
                } else {
                    if (mPageIndex > 1) {
                        mPageIndex = mPageIndex - 1;
                    }
                    mRv.setEnd();
                }
                mLoadDataLayout.setStatus(LoadDataLayout.ERROR);

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void getLabelList() {
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "goods_tag", mContext.hashCode(), params, new JsonCallback<ResponseBean<GoodLabelFilterEntity.ListBeanX>>() {
            @Override
            public void onDataSuccess(ResponseBean<GoodLabelFilterEntity.ListBeanX> data) {
                GoodLabelFilterEntity.ListBeanX listBeanX = data.data;
                // Gives the single tag group the label shown as its heading in the dialog.
                listBeanX.setName("标签");
                mData = new GoodLabelFilterEntity();
                List<GoodLabelFilterEntity.ListBeanX> list = new ArrayList<>();
                list.add(listBeanX);
                mData.setList(list);
                mDialog.setDataListAndNotify(mData);
            }
        });
    }

    private void getShopCarNum() {
        ShopCarManager.getInstance().getShopCarList(mContext, new ShopCarManager.onGetShopCarCallback() {
            @Override
            public void onGetSuccess(List<ShopCarEntity.ValidListBean> shopList, List<ShopCarEntity.ValidListBean> invalidList, int number) {
                // Badge rule: 0 or less hides it, 1 to 99 shows the number, above 99 shows "...";
                // for example 120 shows "...".
                if (number <= 0) {
                    mTvShopCarNum.setVisibility(View.GONE);
                } else {
                    if (number <= 99) {
                        mTvShopCarNum.setVisibility(View.VISIBLE);
                        mTvShopCarNum.setText(number + "");
                    } else {
                        mTvShopCarNum.setVisibility(View.VISIBLE);
                        mTvShopCarNum.setText("...");
                    }
                }
            }

            @Override
            public void onGetFailed() {
            }
        });
    }

    @Subscribe
    public void onEventThread(EventBusEvent busEvent) {
        switch (busEvent.getCode()) {
            case 14:
                // Event code 14 carries the count as an Integer; here only exactly 0 hides the
                // badge, and above 99 shows "...".
                int num = (int) busEvent.getData();
                if (num == 0) {
                    mTvShopCarNum.setVisibility(View.GONE);
                } else {
                    if (num > 99) {
                        mTvShopCarNum.setVisibility(View.VISIBLE);
                        mTvShopCarNum.setText("...");
                    } else {
                        mTvShopCarNum.setVisibility(View.VISIBLE);
                        mTvShopCarNum.setText(num + "");
                    }
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the keyboard whenever the screen stops being visible.
        InputMethodUtil.hideInput(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the activity gets no events after it is
        // destroyed.
        EventBusUtils.unregister(this);
    }
}
