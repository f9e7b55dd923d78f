/*
 * Shows the user's coupons on three tabs — unused, used and expired — each labelled with its
 * count. The counts come from the `user_statistics` endpoint, and the pager and tabs are built
 * only inside that request's success callback. If the request fails, the tabs are never set up and
 * the pager stays empty.
 */
package com.app.washcar.ui.user.coupon;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.CouponNumEntity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class CouponListActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Filled from the statistics response and used only for the tab labels.
     */
    private int over_coupon_count;
    private int unuse_coupon_count;
    private int use_coupon_count;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The request is asynchronous, so the pager is empty until the response arrives.
        getCouponCount();
        setTitleTxt("已领取优惠券");

    }

    private void getCouponCount() {
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "user_statistics", mContext.hashCode(), params, new JsonCallback<ResponseBean<CouponNumEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<CouponNumEntity> couponNumEntityResponseBean) {
                CouponNumEntity couponNumEntity=couponNumEntityResponseBean.data;
                over_coupon_count=couponNumEntity.getOver_coupon_count();
                unuse_coupon_count=couponNumEntity.getUnuse_coupon_count();
                use_coupon_count=couponNumEntity.getUse_coupon_count();
                // Three pages are created from the pager position: position 0, 1 or 2 is passed as
                // the fragment's type, matching the tab order labelled below.
                FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        CouponListFragment couponListFragment = new CouponListFragment();
                        couponListFragment.setType(position);
                        return couponListFragment;
                    }

                    @Override
                    public int getCount() {
                        return 3;
                    }
                };
                viewpager.setAdapter(adapter);
                tablayout.setTabMode(TabLayout.MODE_FIXED);
                // Tabs exist only after this call links them to the pager, so `getTabAt` must come
                // after it.
                tablayout.setupWithViewPager(viewpager);

                // The labels follow the page order: unused count at 0, used at 1, expired at 2;
                // for example, 3 unused coupons gives a label ending in "(3)".
                tablayout.getTabAt(0).setText("未使用("+unuse_coupon_count+")");
                tablayout.getTabAt(1).setText("已使用("+use_coupon_count+")");
                tablayout.getTabAt(2).setText("已过期("+over_coupon_count+")");
            }

            @Override
            public void onError(Response<ResponseBean<CouponNumEntity>> response) {
                // Only the base error handling runs; no tabs or pages are created on failure.
                super.onError(response);
            }
        });

    }
}
