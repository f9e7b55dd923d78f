/*
 * Builds the shop home screen as tabs over a ViewPager. Page 0 is always IndexItem1Fragment titled
 * 首页, and each later page is an IndexItem2Fragment for one category taken from list. The pager
 * starts with the home page alone; getData fetches the category endpoint and, on success, replaces
 * the shared list and notifies the adapter, so a tab appears for each category.
 */
package com.app.washcar.ui.main;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.washcar.R;
import com.app.washcar.base.BaseFragment;
import com.app.washcar.entity.ClassifyEntity;
import com.app.washcar.ui.index.SearchActivity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城首页：首页 + 各一级分类
 */
public class IndexFragment extends BaseFragment {

    private TabLayout tablayout;
    private ViewPager viewpager;
    /**
     * Starts empty, so until the request succeeds the pager shows only the home page.
     */
    private List<ClassifyEntity.ListBean> list = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initView(View view) {
        tablayout = view.findViewById(R.id.tablayout);
        viewpager = view.findViewById(R.id.viewpager);
        view.findViewById(R.id.tv_index_search).setOnClickListener(v -> startNewActivity(SearchActivity.class));
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return list.size() + 1;
            }

            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new IndexItem1Fragment();
                }
                IndexItem2Fragment fragment = new IndexItem2Fragment();
                // Offset by one because position 0 is the home page: position 3 maps to list index
                // 2.
                fragment.setId(list.get(position - 1).getId());
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "首页" : list.get(position - 1).getName();
            }
        });
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // With setupWithViewPager the tab titles come from getPageTitle and are rebuilt when the
        // adapter is notified.
        tablayout.setupWithViewPager(viewpager);
        getData();
    }

    //分类
    private void getData() {
        HttpRequestUtil.get(mContext, "category", mContext.hashCode(), new HttpParams(), new JsonCallback<ResponseBean<ClassifyEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<ClassifyEntity> responseBean) {
                // A null list leaves the current pages as they are, while an empty list removes
                // every category tab.
                if (responseBean.data.getList() != null) {
                    list.clear();
                    list.addAll(responseBean.data.getList());
                    viewpager.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }
}
