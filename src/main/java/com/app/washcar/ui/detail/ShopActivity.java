/*
 * Shows a shop's header (image and name) and a tabbed pager of its product categories, keyed by
 * the shop_id intent extra. initView stores the id and starts two independent requests: one fills
 * the category tabs, the other loads shop info and records favorite_id. shop_id and favorite_id
 * are static, so ShopDesActivity reads and updates them after this screen opens it. Category tabs
 * are resized through reflection after layout and restyled on selection. Tapping the description
 * row passes the loaded shop info to ShopDesActivity.
 */
package com.app.washcar.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.ClassifyEntity;
import com.app.washcar.entity.ShopInfoEntity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.GlideImageUtil;
import com.caltezo.widget.TitleBarLayout;
import com.caltezo.widget.glideimageview.util.DisplayUtil;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Field;
import java.util.List;

public class ShopActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.activity_shop_img)
    ImageView activityShopImg;
    @BindView(R.id.activity_shop_name)
    TextView activityShopName;
    @BindView(R.id.activity_shope_des)
    LinearLayout activityShopeDes;
    /**
     * Shop info from the last successful getShopData call; it stays null until then, and
     * onViewClicked checks for that.
     */
    private ShopInfoEntity data;
    /**
     * Static so ShopDesActivity can read it; each ShopActivity that opens overwrites it.
     */
    public static int shop_id;
    /**
     * Static favorite record id for the current shop, where a value above 0 means favorited;
     * ShopDesActivity sets it when adding and resets it to 0 when removing.
     */
    public static int favorite_id;

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setActionType(TitleBarLayout.ActionType.LEFT_IMG);
        // Falls back to 0 when the extra is absent, and both requests then use 0.
        shop_id = getIntent().getIntExtra("shop_id", 0);
        getData();
        getShopData();
    }

    private void getShopData() {
        HttpParams httpParams = new HttpParams();
        HttpRequestUtil.get(mContext, "shop/" + shop_id, mContext.hashCode(), httpParams, new JsonCallback<ResponseBean<ShopInfoEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<ShopInfoEntity> responseBean) {
                data = responseBean.data;
                // Stored before the header is filled, so ShopDesActivity sees the favorite state
                // of the shop that was loaded last.
                favorite_id = data.getFavorite_id();
                String shopName = data.getName();
                String shopImg = data.getImage();
                GlideImageUtil.loadCenterCropImage(mContext, shopImg, activityShopImg);
                activityShopName.setText(shopName);
            }

            @Override
            public void onError(Response<ResponseBean<ShopInfoEntity>> response) {
                super.onError(response);

            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop;
    }

    //分类
    private void getData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("shop_id", shop_id);
        HttpRequestUtil.get(mContext, "category/shop", mContext.hashCode(), httpParams, new JsonCallback<ResponseBean<ClassifyEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<ClassifyEntity> responseBean) {
                ClassifyEntity classifyData = responseBean.data;
                if (classifyData != null) {
                    final List<ClassifyEntity.ListBean> list = classifyData.getList();
                    FragmentPagerAdapter fpa = new FragmentPagerAdapter(getSupportFragmentManager()) {
                        @Override
                        public int getCount() {
                            // One extra page comes first for the recommended tab; with 3
                            // categories there are 4 pages, and position 2 maps to list.get(1).
                            return list.size()+1;
                        }

                        @Override
                        public Fragment getItem(int position) {
                            ShopFragment fragment = new ShopFragment();
                            // An empty id on page 0 marks the recommended page; later positions
                            // are shifted back by one into the category list.
                            if (position == 0) {
                                fragment.setId("");
                            } else {
                                fragment.setId(list.get(position-1).getId() + "");
                            }
                            return fragment;
                        }
                    };
                    viewpager.setAdapter(fpa);
                    tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    tablayout.setupWithViewPager(viewpager);
                    // Tab 0 gets a fixed label, and tab i+1 gets the name of category i, matching
                    // the pager's offset.
                    tablayout.getTabAt(0).setText("推荐");
                    for (int i = 0; i < list.size(); i++) {
                        tablayout.getTabAt(i+1).setText(list.get(i).getName());
                    }
                    // The resize is posted to run after layout, so the text widths can be read.
                    reflex(tablayout);
                    // Tab 0 starts selected, so its text is given the selected style here, as
                    // onTabSelected would do.
                    LinearLayout ll = (LinearLayout) ((LinearLayout) tablayout.getChildAt(0)).getChildAt(0);
                    TextView t = (TextView) ll.getChildAt(1);
                    t.setTextAppearance(ShopActivity.this, R.style.TabLayoutTextStyle);

                    // Keeps the pager on the tapped tab and swaps text styles: TabLayoutTextStyle
                    // for the selected tab, TabLayoutTextStyle1 for the one being left.
                    tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            viewpager.setCurrentItem(tab.getPosition());
                            LinearLayout ll2 = (LinearLayout) ((LinearLayout) tablayout.getChildAt(0)).getChildAt(tab.getPosition());
                            TextView t2 = (TextView) ll2.getChildAt(1);
                            t2.setTextAppearance(ShopActivity.this, R.style.TabLayoutTextStyle);
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                            viewpager.setCurrentItem(tab.getPosition());
                            LinearLayout ll3 = (LinearLayout) ((LinearLayout) tablayout.getChildAt(0)).getChildAt(tab.getPosition());
                            TextView t3 = (TextView) ll3.getChildAt(1);
                            t3.setTextAppearance(ShopActivity.this, R.style.TabLayoutTextStyle1);
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                }
            }

            @Override
            public void onError(Response<ResponseBean<ClassifyEntity>> response) {
                super.onError(response);
            }
        });
    }

    public void reflex(final TabLayout tabLayout) {
        // Posting defers the work until the tab strip has been laid out, so getWidth can return
        // real widths.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    // Margin of 10dp, converted to pixels for the current density, applied on both
                    // sides of every tab.
                    int dp10 = DisplayUtil.dip2px(tabLayout.getContext(), 10);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        // mTextView is a private field of the tab view class, so it is read via
                        // reflection; if the field is missing, the catch below stops the loop.
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Padding is cleared so that the tab's width comes from its text and the
                        // margins alone.
                        tabView.setPadding(0, 0, 0, 0);

                        //测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A text view that has not been laid out reports 0, so it is measured with
                        // zero (unspecified) specs to get its natural width instead.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为10dp
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each tab becomes as wide as its text, with 10dp on each side, so spacing
                        // is even however long the labels are.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    // A reflection failure is only logged; tabs already processed keep their new
                    // size, and the rest keep the default layout.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.activity_shope_des)
    public void onViewClicked() {
        // Does nothing until shop info has loaded, since ShopDesActivity reads every field of the
        // passed object.
        if (data!=null) {
            Intent intent = new Intent(mContext,ShopDesActivity.class);
            intent.putExtra("data",data);
            startActivity(intent);
        }
    }
}
