/*
 * Shows limited-time sale slots as a row of tabs above a ViewPager of DiscountFragment pages, with
 * an hours, minutes and seconds countdown for the selected slot. getTimeInfo fetches the slots,
 * builds the pager adapter and one tab view per slot, and picks a default slot. Tab clicks and
 * page swipes keep the highlighted tab, the pager page and remain_time in step. A one-second loop
 * started in initView redraws the countdown from remain_time minus the ticks counted in runTime.
 * list, the three parallel tab lists, remain_time and runTime are shared by these paths, and all
 * of them run on the main thread.
 */
package com.app.washcar.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.app.washcar.R;
import com.app.washcar.base.BaseFragment;
import com.app.washcar.entity.LimitedTimeConfigEntity;
import com.app.washcar.ui.index.DiscountFragment;
import com.app.washcar.widget.SquareTextView;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class IndexItem6Fragment extends BaseFragment implements LoadDataLayout.OnReloadListener {

    @BindView(R.id.time1)
    SquareTextView time1;
    @BindView(R.id.time2)
    SquareTextView time2;
    @BindView(R.id.time3)
    SquareTextView time3;
    @BindView(R.id.discount_line)
    LinearLayout discountLine;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.load_data_layout)
    LoadDataLayout mLoadDataLayout;
    @BindView(R.id.time_ts)
    TextView timeTs;
    Unbinder unbinder;
    private int pos;
    private boolean defaultSelected;
    /**
     * Slots from the last successful load; tab index i, pager position i and list.get(i) all refer
     * to the same slot.
     */
    private List<LimitedTimeConfigEntity.ListBean> list;
    /**
     * Parallel lists: listVew holds the clickable tab containers, tagged with their index, while
     * listVew1 and listVew2 hold the upper and lower text of the same tabs.
     */
    private List<View> listVew = new ArrayList<View>();
    private List<TextView> listVew1 = new ArrayList<TextView>();
    private List<TextView> listVew2 = new ArrayList<TextView>();
    /**
     * Seconds left for the selected slot as last reported by the server; the countdown subtracts
     * runTime from it.
     */
    private int remain_time;
    /**
     * Ticks of the countdown loop since the last successful load, one per second.
     */
    private int runTime;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_discount;
    }

    @Override
    protected void initView(View view) {
        // The first run happens at once, and each run posts itself again one second later. The
        // loop stops only when time1 has been cleared, which the view binding's unbind does.
        time1.postDelayed(new Runnable() {
            @Override
            public void run() {
                setTime();
                if (time1 != null) {
                    time1.postDelayed(this, 1000);
                }
            }
        }, 0);
        getTimeInfo();
        // This listener restyles the tabs and switches remain_time on swipes; the listener added
        // after loading handles the label text. ViewPager calls both.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                int p = position;
                for (int i = 0; i < listVew.size(); i++) {
                    View iV = listVew.get(i);
                    TextView iV1 = listVew1.get(i);
                    TextView iV2 = listVew2.get(i);
                    // Each tab's tag is its slot index, set when the tab was inflated, so it is
                    // compared directly with the pager position.
                    int tag = (int) iV.getTag();
                    if (tag == p) {
                        iV1.setTextColor(getResources().getColor(R.color.text_color_blue));
                        iV2.setTextColor(getResources().getColor(R.color.text_color_blue));
                        iV.setBackgroundResource(R.drawable.shape_bg_white_fillet);
                    } else {
                        iV1.setTextColor(getResources().getColor(R.color.text_color_white));
                        iV2.setTextColor(getResources().getColor(R.color.text_color_white));
                        iV.setBackgroundResource(R.drawable.shape_bk_white_fillet);
                    }
                    LimitedTimeConfigEntity.ListBean bean = list.get(position);
                    // Takes the selected page's remaining time; the value is the same on every
                    // pass of the loop.
                    remain_time = bean.getRemain_time();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mLoadDataLayout.setOnReloadListener(this);
        mLoadDataLayout.setEmptyImage(R.mipmap.ic_goods_empty);
        mLoadDataLayout.setEmptyText("暂时还没有限时抢购商品哦");
    }

    private void getTimeInfo() {
        // 10: loading, 11: data, 12: empty, 13: error
        mLoadDataLayout.setStatus(LoadDataLayout.LOADING);
        // Reset so that every load, including a reload, picks its default slot again.
        defaultSelected = false;
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "activity/seckillConfig", mContext.hashCode(), params, new JsonCallback<ResponseBean<LimitedTimeConfigEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<LimitedTimeConfigEntity> data) {
                LimitedTimeConfigEntity activityList = data.data;
                // A null body, null list or empty list all end in the empty view.
                if (activityList != null && activityList.getList() != null && activityList.getList().size() > 0) {
                    // A fresh load restarts the elapsed tick count, so the countdown starts from
                    // the server's remain_time.
                    runTime = 0;
                    mLoadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    list = activityList.getList();
                    if (list != null) {
                        final FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
                            @Override
                            public int getCount() {
                                return list.size();
                            }

                            @Override
                            public Fragment getItem(int position) {
                                LimitedTimeConfigEntity.ListBean bean = list.get(position);
                                int activityId = bean.getTime_id();
                                int status = bean.getStatus();
                                DiscountFragment mainFragment = new DiscountFragment();
                                mainFragment.setId(activityId);
                                mainFragment.setStatus(status);
                                // Sets the label for the page that is current when its fragment is
                                // built, which covers the first shown page, since no selection
                                // event may arrive for it. Status 1 counts down to the end, status
                                // 2 counts down to the start, and any other status is shown as
                                // finished.
                                if (position == viewpager.getCurrentItem()) {
                                    if (status == 1) {
                                        timeTs.setText("离本场结束：");
                                    } else if (status == 2) {
                                        timeTs.setText("离本场开始：");
                                    } else {
                                        timeTs.setText("已结束：");
                                    }
                                }
                                return mainFragment;
                            }
                        };
                        viewpager.setAdapter(adapter);
                        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {
                                LimitedTimeConfigEntity.ListBean bean1 = list.get(position);
                                int status = bean1.getStatus();
                                if (status == 1) {
                                    timeTs.setText("离本场结束：");
                                } else if (status == 2) {
                                    timeTs.setText("离本场开始：");
                                } else {
                                    timeTs.setText("已结束：");
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });

                        // Tabs from an earlier load are removed and the parallel lists emptied, so
                        // indices line up with the new list.
                        discountLine.removeAllViews();
                        listVew.clear();
                        listVew1.clear();
                        listVew2.clear();
                        for (int i = 0; i < list.size(); i++) {
                            View view = getLayoutInflater().inflate(R.layout.item_config, null);
                            View iV = view.findViewById(R.id.item);
                            // The tag stores the slot index for the click handler and the page
                            // listener.
                            iV.setTag(i);
                            TextView iV1 = (TextView) view.findViewById(R.id.t1);
                            TextView iV2 = (TextView) view.findViewById(R.id.t2);
                            listVew.add(iV);
                            listVew1.add(iV1);
                            listVew2.add(iV2);
                            discountLine.addView(view);
                            LimitedTimeConfigEntity.ListBean bean = list.get(i);
                            int status = bean.getStatus();
                            iV1.setText(bean.getConfig());
                            // Status 3 is labelled sold out and status 2 not started; every other
                            // status is labelled in progress and can become the default slot.
                            if (status == 3) {
                                iV2.setText("已经抢完");
                            } else if (status == 2) {
                                iV2.setText("还未开抢");
                            } else {
                                // Only the first in-progress slot is selected: the pager moves to
                                // it, its tab is highlighted and its remaining time drives the
                                // countdown. For example, statuses 3, 1, 1 select index 1.
                                if (!defaultSelected) {
                                    pos = i;
                                    viewpager.setCurrentItem(pos);
                                    iV1.setTextColor(getResources().getColor(R.color.text_color_blue));
                                    iV2.setTextColor(getResources().getColor(R.color.text_color_blue));
                                    iV.setBackgroundResource(R.drawable.shape_bg_white_fillet);
                                    LimitedTimeConfigEntity.ListBean bean1 = list.get(i);
                                    remain_time = bean1.getRemain_time();
                                    defaultSelected = true;
                                }
                                iV2.setText("进行中");
                            }

                            iV.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    int p = (int) v.getTag();
                                    // Moving the pager also fires both page listeners, and this
                                    // handler then restyles the tabs and sets remain_time itself
                                    // as well.
                                    viewpager.setCurrentItem(p);
                                    LimitedTimeConfigEntity.ListBean bean1 = list.get(p);
                                    remain_time = bean1.getRemain_time();
                                    for (int i = 0; i < listVew.size(); i++) {
                                        View iV = listVew.get(i);
                                        TextView iV1 = listVew1.get(i);
                                        TextView iV2 = listVew2.get(i);
                                        int tag = (int) iV.getTag();
                                        if (tag == p) {
                                            iV1.setTextColor(getResources().getColor(R.color.text_color_blue));
                                            iV2.setTextColor(getResources().getColor(R.color.text_color_blue));
                                            iV.setBackgroundResource(R.drawable.shape_bg_white_fillet);
                                        } else {
                                            iV1.setTextColor(getResources().getColor(R.color.text_color_white));
                                            iV2.setTextColor(getResources().getColor(R.color.text_color_white));
                                            iV.setBackgroundResource(R.drawable.shape_bk_white_fillet);
                                        }
                                    }
                                }
                            });
                        }
                        // With no in-progress slot, the first tab is highlighted and its remaining
                        // time used, without calling setCurrentItem.
                        if (!defaultSelected && listVew.size() > 0) {
                            LimitedTimeConfigEntity.ListBean bean1 = list.get(0);
                            remain_time = bean1.getRemain_time();

                            View iV = listVew.get(0);
                            TextView iV1 = listVew1.get(0);
                            TextView iV2 = listVew2.get(0);
                            iV1.setTextColor(getResources().getColor(R.color.text_color_blue));
                            iV2.setTextColor(getResources().getColor(R.color.text_color_blue));
                            iV.setBackgroundResource(R.drawable.shape_bg_white_fillet);

                        }
                    }
                } else {
                    mLoadDataLayout.setStatus(LoadDataLayout.EMPTY);
                }
            }


            @Override
            public void onError(Response<ResponseBean<LimitedTimeConfigEntity>> response) {
                super.onError(response);
                // The error view's reload action calls onReload, which repeats the whole request.
                mLoadDataLayout.setStatus(LoadDataLayout.ERROR);
            }
        });
    }


    private void setTime() {
        // The loop can still fire a tick after the views are cleared, so this returns without
        // drawing or counting.
        if (time1 == null || time2 == null || time3 == null) {
            return;
        }
        int time = remain_time - runTime;
        // Once the count passes zero, every field shows 00 and runTime stops growing, because this
        // return skips the increment.
        if (time < 0) {
            time1.setText("00");
            time2.setText("00");
            time3.setText("00");
            return;
        }
        // For example, a remaining time of 3725 seconds gives h = 1, m = 2 and s = 5, shown as 01,
        // 02 and 05; hours are not capped, so 100 hours or more shows three digits.
        final int h = (int) time / 3600;
        int m = (int) time / 60 % 60;
        int s = (int) time % 60;

        if (h < 10) {
            time1.setText("0" + h);
        } else {
            time1.setText("" + h);
        }
        if (m < 10) {
            time2.setText("0" + m);
        } else {
            time2.setText(m + "");
        }
        if (s < 10) {
            time3.setText("0" + s);
        } else {
            time3.setText(s + "");
        }
        ///页面显示时间每+1秒的时候，runTime++
        runTime++;

    }

    @Override
    public void onReload(View v, int status) {
        // Reloads all slots and rebuilds the pager and tabs from scratch.
        getTimeInfo();
    }
}
