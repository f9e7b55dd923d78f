/*
 * Hosts two tabbed forms in a ViewPager: AddZhFragment on the first page and AddZh1Fragment on the
 * second. Both get the same optional entry, read from the launching intent. The activity stays
 * registered on the event bus while it lives and finishes when either form posts code 28 after a
 * successful save.
 */
package com.app.washcar.ui.user.me.wallet;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.ZhListEntity;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.Subscribe;

public class AddZhActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    public static boolean type;
    private ZhListEntity.ListBean data;

    @Override
    public void initView(Bundle savedInstanceState) {
        // This is null when no "data" extra is passed, and then both forms start empty.
        data = (ZhListEntity.ListBean)getIntent().getSerializableExtra("data");
        // Paired with the unregister in onDestroy, so events reach this activity until it is
        // destroyed.
        EventBusUtils.register(this);
        setTitleTxt("我的账户");
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The adapter calls getItem only when a page's fragment does not exist yet, and
                // both pages receive the same entry.
                if (position == 0) {
                    AddZhFragment addZhFragment = new AddZhFragment();
                    addZhFragment.setData(data);
                    return addZhFragment;
                } else {
                    AddZh1Fragment addZhFragment = new AddZh1Fragment();
                    addZhFragment.setData(data);
                    return addZhFragment;
                }
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
        viewpager.setAdapter(adapter);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        tablayout.setupWithViewPager(viewpager);
        // Titles are set after setupWithViewPager, which creates one tab per page (two here),
        // because the adapter supplies no page titles.
        tablayout.getTabAt(0).setText("支付宝账号");
        tablayout.getTabAt(1).setText("银行账户");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_zh;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventBusEvent event) {
        switch (event.getCode()) {
            // Code 28 is the success event posted by both forms; other codes are ignored.
            case 28:
                finish();
                break;
        }
    }
}
