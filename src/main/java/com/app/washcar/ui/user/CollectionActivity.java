/*
 * Two-tab favourites screen: a ViewPager whose adapter returns CollectionFragment for page 0 and
 * Collection1Fragment for page 1, linked to a fixed-mode TabLayout whose tabs are then labelled.
 */
package com.app.washcar.ui.user;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

public class CollectionActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private int pos;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("我的收藏");

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position==0){
                    return new CollectionFragment();
                }
                // getCount limits positions to 0 and 1, so this branch serves only page 1.
                return new Collection1Fragment();
            }
            @Override
            public int getCount() {
                return 2;
            }
        };
        viewpager.setAdapter(adapter);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        tablayout.setupWithViewPager(viewpager);
        // The tabs exist only after setupWithViewPager builds one per adapter page; they are
        // labelled here because the adapter defines no page titles.
        tablayout.getTabAt(0).setText("商品");
        tablayout.getTabAt(1).setText("店铺");
        // pos is an int field, so it starts at 0 and this selects the first tab unless pos has
        // been changed.
        viewpager.setCurrentItem(pos);
    }
}
