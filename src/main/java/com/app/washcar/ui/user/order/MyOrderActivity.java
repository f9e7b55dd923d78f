/*
 * Hosts five order tabs in a ViewPager, each backed by a MyOrderFragment whose type is its page
 * position, and opens on the tab given by the POS extra. openActivity is the launcher that puts
 * that position into the Intent.
 */
package com.app.washcar.ui.user.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.caltezo.utils.PageSwitchUtil;
import com.google.android.material.tabs.TabLayout;

public class MyOrderActivity extends BaseActivity {

    private static final String POS = "POS";

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Stays 0 when no extras arrive, which selects the first tab.
     */
    private int pos;

    public static void openActivity(Context context, int pos) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra(POS, pos);
        PageSwitchUtil.start(context, intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt returns 0 when the key is missing.
            pos = extras.getInt(POS);
        }
        setTitleTxt("我的订单");
        FragmentPagerAdapter fragmentPagerAdapter= new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when no fragment exists yet for a
                // position, and setType receives 0 to 4 in tab order.
                MyOrderFragment myOrderFragment=new MyOrderFragment();
                myOrderFragment.setType(position);
                return myOrderFragment;
            }

            @Override
            public int getCount() {
                // The count must match the five getTabAt calls below, since getTabAt returns null
                // for an index that has no tab.
                return 5;
            }
        };
        viewpager.setAdapter(fragmentPagerAdapter);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        tablayout.setupWithViewPager(viewpager);
        // Titles are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter, which supplies no page titles.
        tablayout.getTabAt(0).setText("全部");
        tablayout.getTabAt(1).setText("待付款");
        tablayout.getTabAt(2).setText("待发货");
        tablayout.getTabAt(3).setText("待收货");
        tablayout.getTabAt(4).setText("待评价");

        // ViewPager clamps a pos outside 0 to 4 to the nearest valid page.
        viewpager.setCurrentItem(pos);
    }

}
