/*
 * Runs a flash-sale screen from one "activity/seckillConfig" request, which returns time slots.
 * Each slot becomes a tab in a row of inflated views and a ViewPager page holding a
 * DiscountFragment built from its time id and status. A one-second loop started in initView
 * redraws the hours, minutes and seconds from remain_time, the selected slot's remaining seconds,
 * minus runTime, the ticks counted since the response. Tab taps, swipes and the initial pick of
 * the first in-progress slot update the tab highlight and remain_time. The status of the selected
 * slot chooses the label shown before the countdown.
 */
package com.app.washcar.ui.index;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.LimitedTimeConfigEntity;
import com.app.washcar.widget.SquareTextView;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.widget.loadDataLayout.LoadDataLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class DiscountActivity extends BaseActivity {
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
    @BindView(R.id.time_ts)
    TextView timeTs;
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;

    /**
     * These three lists run in parallel by slot index and hold the tab's clickable item, its first
     * text (slot config) and its second text (status label). Each item carries its index as its
     * tag.
     */
    private List<View> listVew = new ArrayList<>();
    private List<TextView> listVew1 = new ArrayList<>();
    private List<TextView> listVew2 = new ArrayList<>();
    /**
     * Slots from the last response; null until it arrives, and read by the adapter and every tab
     * and page handler.
     */
    private List<LimitedTimeConfigEntity.ListBean> list;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_discount;
    }

    /**
     * Seconds counted since the last response; setTime adds one per tick.
     */
    private int runTime;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("限时抢购");
        // Posted with no delay, then reposts itself every second; the loop stops once time1 is
        // null, which unbind sets.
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
        // Keeps the tab row in step with swiping. Each item's tag is compared with the page index;
        // the match gets blue text and the selected background, and the rest get white text and
        // the other background.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                for (int i = 0; i < listVew.size(); i++) {
                    View item = listVew.get(i);
                    TextView textView = listVew1.get(i);
                    TextView textView2 = listVew2.get(i);
                    if (((Integer) item.getTag()) == arg0) {
                        textView.setTextColor(getResources().getColor(R.color.text_color_blue));
                        textView2.setTextColor(getResources().getColor(R.color.text_color_blue));
                        item.setBackgroundResource(R.drawable.shape_bg_white_fillet);
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.text_color_white));
                        textView2.setTextColor(getResources().getColor(R.color.text_color_white));
                        item.setBackgroundResource(R.drawable.shape_bk_white_fillet);
                    }


                    // Also points the countdown at the newly selected slot's remaining seconds.
                    LimitedTimeConfigEntity.ListBean listBean = list.get(arg0);
                    remain_time = listBean.getRemain_time();
                }

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    private int remain_time;

    private void getTimeInfo() {
        // Cleared so the tab build below can pick the first in-progress slot afresh.
        bos = false;
        HttpParams httpParams = new HttpParams();
        HttpRequestUtil.get(mContext, "activity/seckillConfig", mContext.hashCode(), httpParams, new JsonCallback<ResponseBean<LimitedTimeConfigEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<LimitedTimeConfigEntity> limitedTimeConfigEntityResponseBean) {


                LimitedTimeConfigEntity data = limitedTimeConfigEntityResponseBean.data;

                list = data.getList();
                // Restarts the tick count so the countdown is measured from this response.
                runTime = 0;


                if (list != null) {
                    // Status 1 labels the countdown as time to the end, 2 as time to the start,
                    // and any other value as ended.
                    FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

                        @Override
                        public int getCount() {
                            return list.size();
                        }

                        @Override
                        public Fragment getItem(int arg0) {
                            LimitedTimeConfigEntity.ListBean listBean = list.get(arg0);
                            int time_id = listBean.getTime_id();
                            int status = listBean.getStatus();
                            DiscountFragment fragment = new DiscountFragment();
                            fragment.setId(time_id);
                            fragment.setStatus(status);
                            if (arg0 != viewpager.getCurrentItem()) {
                                // 预加载的相邻页不改变提示文字
                            } else if (status == 1) {
                                timeTs.setText("离本场结束：");
                            } else if (status == 2) {
                                timeTs.setText("离本场开始：");
                            } else {
                                timeTs.setText("已结束：");
                            }
                            return fragment;
                        }
                    };
                    viewpager.setAdapter(adapter);
                    // Added alongside the listener from initView, so both run on each page change;
                    // this one only updates the label.
                    viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                        @Override
                        public void onPageSelected(int arg0) {

                            LimitedTimeConfigEntity.ListBean listBean1 = list.get(arg0);
                            int status = listBean1.getStatus();
                            if (status == 1) {
                                timeTs.setText("离本场结束：");
                            } else if (status == 2) {
                                timeTs.setText("离本场开始：");
                            } else {
                                timeTs.setText("已结束：");
                            }
                        }

                        @Override
                        public void onPageScrolled(int arg0, float arg1, int arg2) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int arg0) {

                        }
                    });
                    // Clears the old tabs and parallel lists so the row is rebuilt rather than
                    // appended to.
                    discountLine.removeAllViews();
                    listVew.clear();
                    listVew1.clear();
                    listVew2.clear();
                    for (int i = 0; i < list.size(); i++) {
                        View view = getLayoutInflater().inflate(R.layout.item_config, null);
                        View iimtem = view.findViewById(R.id.item);
                        iimtem.setTag(i);
                        TextView textView = (TextView) view.findViewById(R.id.t1);
                        TextView textView2 = (TextView) view.findViewById(R.id.t2);
                        listVew.add(iimtem);
                        listVew1.add(textView);
                        listVew2.add(textView2);
                        discountLine.addView(view);
                        LimitedTimeConfigEntity.ListBean listBean = list.get(i);
                        int status = listBean.getStatus();

                        textView.setText(listBean.getConfig());
                        // Status 3 shows sold out, 2 not started and any other value in progress.
                        // The first in-progress slot becomes the current page and sets
                        // remain_time, e.g. statuses 3, 1, 1 select index 1.
                        if (status == 3) {
                            textView2.setText("已经抢完");
                        } else if (status == 2) {
                            textView2.setText("还未开抢");
                        } else {
                            if (!bos) {
                                pos = i;
                                viewpager.setCurrentItem(pos);
                                textView.setTextColor(getResources().getColor(R.color.text_color_blue));
                                textView2.setTextColor(getResources().getColor(R.color.text_color_blue));
                                iimtem.setBackgroundResource(R.drawable.shape_bg_white_fillet);
                                LimitedTimeConfigEntity.ListBean listBean1 = list.get(i);
                                remain_time = listBean1.getRemain_time();
                                bos = true;
                            }
                            textView2.setText("进行中");
                        }
                        // A tap selects the tag's page and restyles the whole row directly, using
                        // the same rule as the swipe listener.
                        iimtem.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                int pos = (Integer) arg0.getTag();
                                viewpager.setCurrentItem(pos);

                                LimitedTimeConfigEntity.ListBean listBean1 = list.get(pos);
                                remain_time = listBean1.getRemain_time();
                                for (int i = 0; i < listVew.size(); i++) {
                                    View item = listVew.get(i);
                                    TextView textView = listVew1.get(i);
                                    TextView textView2 = listVew2.get(i);

                                    if (((Integer) item.getTag()) == pos) {
                                        textView.setTextColor(getResources().getColor(R.color.text_color_blue));
                                        textView2.setTextColor(getResources().getColor(R.color.text_color_blue));
                                        item.setBackgroundResource(R.drawable.shape_bg_white_fillet);
                                    } else {
                                        textView.setTextColor(getResources().getColor(R.color.text_color_white));
                                        textView2.setTextColor(getResources().getColor(R.color.text_color_white));
                                        item.setBackgroundResource(R.drawable.shape_bk_white_fillet);
                                    }
                                }
                            }
                        });
                    }
                    // With no slot in progress, tab 0 gets the selected style and its remaining
                    // seconds without a setCurrentItem call.
                    if (!bos && listVew.size() > 0) {
                        LimitedTimeConfigEntity.ListBean listBean1 = list.get(0);
                        remain_time = listBean1.getRemain_time();
                        View item = listVew.get(0);
                        TextView textView = listVew1.get(0);
                        TextView textView2 = listVew2.get(0);
                        textView.setTextColor(getResources().getColor(R.color.text_color_blue));
                        textView2.setTextColor(getResources().getColor(R.color.text_color_blue));
                        item.setBackgroundResource(R.drawable.shape_bg_white_fillet);
                    }
                }
            }

            @Override
            public void onError(Response<ResponseBean<LimitedTimeConfigEntity>> response) {
                super.onError(response);
            }

        });
    }

    /**
     * Index of the slot chosen during the tab build; bos records whether one has been chosen yet.
     */
    private int pos;
    private boolean bos;

    /**
     * 设置倒计时相关参数
     */
    private void setTime() {

        // Skips the tick once the views are unbound.
        if (time1 == null || time2 == null || time3 == null)
            return;
        int cuotime = remain_time;
        // Seconds left equal remain_time minus runTime. Any negative value becomes -1, which holds
        // the display at 00:00:00, and the early return then stops runTime from growing.
        int cut = cuotime - runTime;
        cut = cut < 0 ? -1 : cut;
        if (cut == -1) {
            time1.setText("00");
            time2.setText("00");
            time3.setText("00");
            return;
        } else {
            // Splits the seconds into fields, e.g. 3725 gives mins 62, hours 1, min 2 and senc 5,
            // shown as 01, 02, 05. Hours are not capped, so 100 hours shows 100.
            int mins = cut / 60;
            int hours = mins / 60;
            int min = mins % 60;
            int senc = cut % 60;
            if (hours < 10) {
                time1.setText("0" + hours);
            } else {
                time1.setText("" + hours);
            }
            if (min < 10) {
                time2.setText("0" + min);
            } else {
                time2.setText("" + min);
            }
            if (senc < 10) {
                time3.setText("0" + senc);
            } else {
                time3.setText("" + senc);
            }
        }

        runTime += 1;
    }

}
