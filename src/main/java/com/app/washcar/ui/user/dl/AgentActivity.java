/*
 * Shows a three-tab screen, where each page is a new AgentFragment given its page index (0, 1 or
 * 2) as its type. The adapter is attached to the ViewPager first, then setupWithViewPager builds
 * one tab per page, and only after that are the tab titles set. The count of 3 and the three
 * getTabAt calls must stay equal.
 */
package com.app.washcar.ui.user.dl;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

public class AgentActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("申请代理");
        // Each getItem call creates a fresh fragment, and its type is set before it is returned so
        // it is in place before the fragment builds its view.
        FragmentPagerAdapter  mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
              AgentFragment mainMeFragment = new AgentFragment();
                mainMeFragment.setType(position);
                return mainMeFragment;
            }

            @Override
            public int getCount() {

                return 3;
            }



        };
        viewpager.setAdapter(mFragmentPagerAdapter);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager builds the tabs from the adapter, so the titles below have to be set
        // after this call or they would be replaced.
        tablayout.setupWithViewPager(viewpager);
        // getTabAt returns null for an index at or above the tab count, so these three lines
        // depend on getCount returning 3.
        tablayout.getTabAt(0).setText("省经销商");
        tablayout.getTabAt(1).setText("市经销商");
        tablayout.getTabAt(2).setText("    商户    ");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_agent;
    }
}
