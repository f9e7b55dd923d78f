/*
 * Shows a points and daily sign-in screen. It loads the month's sign-in record and point totals
 * from "point/monthSign", renders a seven-column calendar of 42 cells, and posts "point/signIn"
 * when the user signs in. getData fills the totals, turns the server's sign timestamps into the
 * shared static signList and rebuilds the adapter, then calls setData to fill the grid for the
 * month held in currentDate. The arrows and the month picker move currentDate through the month
 * offset aMount and redraw with setData. A successful sign-in, or an EventBus event with code 32,
 * reloads everything through getData.
 */
package com.app.washcar.ui.user.me.jifen;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.adapter.MyJfAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.MySignEntity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.DateUtil;
import com.caltezo.utils.ToastUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.TitleBarLayout;
import com.caltezo.widget.state_view.StateTextView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyJfActivity extends BaseActivity {
    @BindView(R.id.jf_titlebar)
    TitleBarLayout titlebar;
    @BindView(R.id.my_integral_t1)
    TextView myIntegralT1;
    @BindView(R.id.my_integral_t2)
    TextView myIntegralT2;
    @BindView(R.id.time_num)
    TextView timeNum;
    @BindView(R.id.qian_dao)
    TextView qianDao;
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Month being displayed. setData splits it on "-" into year and month and appends "-01" to
     * parse the first day. Being static, it is shared by every instance and outlives the activity.
     */
    public static String currentDate;
    private MyJfAdapter mTestAdapter;
    /**
     * Backing list for the calendar grid: 42 entries, each a day-of-month number where a day falls
     * or 0 for a padding cell.
     */
    private ArrayList<Integer> mDataLists = new ArrayList<>();

    @BindView(R.id.jifen_t1)
    StateTextView jifenT1;
    @BindView(R.id.jifen_t2)
    StateTextView jifenT2;
    @BindView(R.id.jifen_t3)
    StateTextView jifenT3;
    @BindView(R.id.jifen_t4)
    StateTextView jifenT4;
    @BindView(R.id.jifen_t5)
    StateTextView jifenT5;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_jf;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onEventThread only receives events
        // while the activity exists.
        EventBusUtils.register(this);

        // Hides the base class title bar in favour of the layout's own jf_titlebar.
        mTitleBar.setVisibility(View.GONE);
        titlebar.setActionType(TitleBarLayout.ActionType.LEFT_IMG_RIGHT_TXT);
        titlebar.setRightTextString("积分兑换");
        titlebar.setRightSideTxtColor(R.color.titlebar_txt_color);
        titlebar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewAcitvity(MyChangeActivity.class);
            }
        });
        titlebar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The grid stays empty until this request succeeds, because the adapter is only created
        // inside its callback.
        getData();
    }


    @Subscribe
    public void onEventThread(EventBusEvent event) {
        // Other event codes are ignored; code 32 refetches the whole page.
        if (event.getCode() == 32) {
            getData();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);

    }

    /**
     * Fetches the monthly sign data and redraws every part of the page from it. It runs on start,
     * after a sign-in and on event code 32, and each time it replaces the adapter and resets
     * currentDate from DateUtil.getCurrentDate1().
     */
    private void getData() {
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "point/monthSign", mContext.hashCode(), params, new JsonCallback<ResponseBean<MySignEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<MySignEntity> result) {
                MySignEntity mySignEntity = result.data;
                int total_sign = mySignEntity.getTotal_sign();
                int point = mySignEntity.getPoint();
                int sign_d = mySignEntity.getSign_days();
                myIntegralT1.setText(point + "");
                timeNum.setText(sign_d + "");
                myIntegralT2.setText(total_sign + "天");
                List<Integer> signList = mySignEntity.getSignList();
                long currentTime = new Date().getTime();
                // Cleared before refilling, so a reload does not pile up duplicate entries.
                MyJfActivity.signList.clear();
                for (int i = 0; i < signList.size(); i++) {
                    // Server values are multiplied by 1000L, so they are read as seconds and
                    // turned into milliseconds. The long literal matters because any value above
                    // about 2147483 would overflow int arithmetic.
                    String date_dd = DateUtil.getDateTo3String(signList.get(i) * 1000L);
                    MyJfActivity.signList.add(date_dd);
                }

                // A new layout manager and adapter are attached on every successful load; setData
                // afterwards only refills mDataLists and notifies this adapter.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                mTestAdapter = new MyJfAdapter(R.layout.item_my_jf, mDataLists);
                recyclerView.setAdapter(mTestAdapter);
                String currentWeek = DateUtil.getCurrentWeek();
                time.setText(currentWeek);

                currentDate = DateUtil.getCurrentDate1();
                // This local shadows the static currentDate, so the check below compares signList
                // with DateUtil.getCurrentDate() and not with the month string just stored. A
                // match needs that value in the same format that getDateTo3String produces.
                String currentDate = DateUtil.getCurrentDate();
                // The label text set here is also the guard in onViewClicked: only the "点击签到"
                // state starts a sign-in request.
                if (MyJfActivity.signList.contains(currentDate)) {
                    //已经签到
                    qianDao.setText("已签到");
                    qianDao.setTextColor(Color.WHITE);
                    qianDao.setBackgroundResource(R.drawable.shape_bg_gray_round);
                } else {
                    qianDao.setText("点击签到");
                    qianDao.setTextColor(0xff333333);
                    qianDao.setBackgroundResource(R.drawable.shape_bg_blue_round);
                }
                setData();

                // Fills the five reward labels with the server's prize amounts from getD_1 through
                // getD_30, each shown as "+" amount "积分".
                MySignEntity.SignPrizeBean sign_prize_bean = mySignEntity.getSign_prize();

                String d_1 = sign_prize_bean.getD_1();
                String d_7 = sign_prize_bean.getD_7();
                String d_14 = sign_prize_bean.getD_14();
                String d_21 = sign_prize_bean.getD_21();
                String d_30 = sign_prize_bean.getD_30();

                jifenT1.setText("+" + d_1 + "积分");
                jifenT2.setText("+" + d_7 + "积分");
                jifenT3.setText("+" + d_14 + "积分");
                jifenT4.setText("+" + d_21 + "积分");
                jifenT5.setText("+" + d_30 + "积分");
            }

            @Override
            public void onError(Response<ResponseBean<MySignEntity>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Days signed in during the loaded month, as formatted date strings. Being static, the list is
     * shared across instances and kept after the activity is destroyed.
     */
    public static ArrayList<String> signList = new ArrayList<>();
    /**
     * Month offset from the current month. The arrows step it by one, the picker recomputes it,
     * and DateUtil.getPreMonth turns it into currentDate.
     */
    private int aMount;


    @OnClick({R.id.jifen_jl, R.id.qian_dao, R.id.left, R.id.time, R.id.right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jifen_jl:
                startNewAcitvity(MyIntegralActivity.class);
                break;
            case R.id.qian_dao:
                // Comparing the label text prevents a second request once the button reads "已签到".
                if (qianDao.getText().toString().equals("点击签到")) {
                    upData();
                }
                break;
            case R.id.left:
                // The offset has no bound in either direction; each step recomputes currentDate
                // and redraws the grid.
                aMount--;
                currentDate = DateUtil.getPreMonth(aMount);
                setData();
                break;
            case R.id.time:
                showTimePicker();
                break;
            case R.id.right:
                aMount++;
                currentDate = DateUtil.getPreMonth(aMount);
                setData();
                break;
        }
    }

    /**
     * Posts the sign-in with no parameters; both callbacks close the loading dialog shown here.
     */
    private void upData() {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        HttpRequestUtil.post(mContext, "point/signIn", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> result) {
                closeLoadingDialog();
                ToastUtil.show(result.msg);
                // Reloading refreshes the totals, signList and the button, which switches to "已签到"
                // once the returned list contains today.
                getData();
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                closeLoadingDialog();
                // Shows the server's message only when the error response carries a body.
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }

    private void showTimePicker() {

        //时间选择器

        Calendar selectedDate = Calendar.getInstance();
        // The picker opens on the current time (selectedDate) and only allows dates between
        // startDate and endDate.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        startDate.set(1900, 1, 1);
        endDate.set(2150, 12, 31);

        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The picked date becomes currentDate and the grid redraws at once. The picker
                // shows only year and month because setType enables just its first two columns.
                currentDate = DateUtil.getDate(date);
                String[] s = currentDate.split("-");
                setData();
                // 当前日期
                String[] currentday = DateUtil.getCurrentDate1().split("-");
                String select_year = s[0];

                int otherYear_ = Integer.parseInt(select_year);
                int currentYear = Integer.parseInt(currentday[0]);

                // Recomputes aMount so the arrows continue from the picked month. For a month two
                // years ahead, with current month 11 and picked month 2, the offset is 2*12 + (2 -
                // 11) = 15.
                int otherMonth = Integer.parseInt(s[1]);
                int currentMonth = Integer.parseInt(currentday[1]);
                //当前日期往前推aMount月或者往后推aMount月
                aMount = (otherYear_ - currentYear) * 12 + (otherMonth - currentMonth);

            }
        })
                .setCancelColor(Color.parseColor("#9E9E9E"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();

        pvCustomTime.show();
    }

    /**
     * Rebuilds the 42-cell grid, six rows of seven, for currentDate. It uses the month length from
     * getDays and the value getWeedDay returns for the first day of the month.
     */
    private void setData() {
        try {
            String[] s1 = currentDate.split("-");
            time.setText(currentDate);
            DateUtil instance = DateUtil.getInstance();
            int days = instance.getDays(Integer.parseInt(s1[0]), Integer.parseInt(s1[1]));
            int weedDay = instance.getWeedDay(currentDate + "-01", "yyyy-MM-dd");
            mDataLists.clear();
            for (int i = 0; i < 42; i++) {
                // Cell i holds day i - weedDay + 2 when that day lies between 1 and days, and 0
                // otherwise. For example, weedDay 3 and a 30-day month put day 1 in cell 2 and day
                // 30 in cell 31, leaving cells 0-1 and 32-41 at 0.
                if (i > weedDay - 2 && (i - weedDay + 1) < days) {
                    int lday = i - weedDay;
                    mDataLists.add(lday + 2);
                } else {
                    mDataLists.add(0);
                }
            }
            // Any exception in the steps above, such as a malformed currentDate or a null adapter
            // before the first load has finished, is caught and dropped, so the adapter is not
            // notified in that case.
            mTestAdapter.notifyDataSetChanged();

        } catch (Exception e) {
        }

    }
}
