/*
 * Shows a product's open group-buy entries, each as a row with a live countdown, and opens the
 * join dialog for a row the user taps. Call setmGoodsInfoEntity before showing, because
 * setUiBeforShow rebuilds every row from that entity's groupon list. While it builds the rows it
 * fills two parallel lists: each entry's remaining seconds go in timeList, and that row's time
 * TextView goes in viewList at the same index. A runnable on the bar view runs every second,
 * increments the shared elapsed counter and rewrites each row's text as remaining minus elapsed.
 */
package com.app.washcar.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.GoodsInfoEntity;
import com.caltezo.utils.ToastUtil;
import com.flyco.dialog.widget.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class AssembleDialog extends BaseDialog<AssembleDialog> {


    private ArrayList<String> dataList = new ArrayList<>();

    private GoodsInfoEntity mGoodsInfoEntity;
    private onGetCouponListener couponListener;

    /**
     * Holds one inflated item row per groupon entry; setUiBeforShow clears and refills it on each
     * show.
     */
    private LinearLayout dialog_assemble_bar;//拼单条

    private TextView dialog_assemble_count;//多少人拼单

    public AssembleDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);

        dataList.add(null);

        View inflate = getLayoutInflater().inflate(R.layout.dialog_assemble, null);


        inflate.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        inflate.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog_assemble_bar = (LinearLayout) inflate.findViewById(R.id.dialog_assemble_bar);
        dialog_assemble_count = (TextView) inflate.findViewById(R.id.dialog_assemble_count);
        // The first run is posted with no delay; until setUiBeforShow fills timeList, each tick
        // only reschedules itself.
        dialog_assemble_bar.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (timeList != null && timeList.size() > 0) {
                    time++;
                    for (int i = 0; i < timeList.size(); i++) {
                        // This still reads the elapsed-seconds field; the local String declared
                        // below shadows that field only for the rest of the loop body. Example:
                        // left_time 3725 after 5 ticks gives 3720, shown as 01:02:00.
                        int t = timeList.get(i) - time;
                        TextView textView = viewList.get(i);
                        String time = getTime(t);
                        textView.setText(time);
                    }
                }
                // Reschedules itself one second later, so the countdown keeps running as long as
                // the bar field is non-null.
                if (dialog_assemble_bar != null) {
                    dialog_assemble_bar.postDelayed(this, 1000);
                }
            }
        }, 0);
        return inflate;
    }



    /**
     * Index i of timeList, viewList and groupon_list all describe the same entry; time counts
     * seconds since the last rebuild.
     */
    private List<Integer> timeList = new ArrayList<>();
    private List<TextView> viewList = new ArrayList<>();
    private int time;

    @Override
    public void setUiBeforShow() {

        // Resetting everything first stops a second show from duplicating rows or carrying over
        // the old elapsed count.
        dialog_assemble_bar.removeAllViews();
        timeList.clear();
        viewList.clear();
        time = 0;


        GoodsInfoEntity.GrouponInfoBean groupon_info = mGoodsInfoEntity.getGroupon_info();
        List<GoodsInfoEntity.GrouponInfoBean.GrouponListBean> groupon_list = groupon_info.getGroupon_list();
        for (int i = 0; i < groupon_list.size(); i++) {
            final GoodsInfoEntity.GrouponInfoBean.GrouponListBean bean = groupon_list.get(i);

            GoodsInfoEntity.EvaluateBean.UserBean user = bean.getUser();
            String avatar = user.getAvatar();
            String username = user.getUsername();
            int left_count = bean.getLeft_count();
            int left_time = bean.getLeft_time();
            timeList.add(left_time);
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_assemble, null);
            // The click handler captures the index, not the bean, and reads the entry again from
            // the entity when tapped.
            final int finalI = i;


            TextView fragment_goods_info1_pintuan_item1_name = inflate.findViewById(R.id.fragment_goods_info1_pintuan_item1_name);
            TextView fragment_goods_info1_pintuan_item1_left_num = inflate.findViewById(R.id.fragment_goods_info1_pintuan_item1_left_num);
            TextView fragment_goods_info1_pintuan_item1_time = inflate.findViewById(R.id.fragment_goods_info1_pintuan_item1_time);
            viewList.add(fragment_goods_info1_pintuan_item1_time);
            fragment_goods_info1_pintuan_item1_name.setText(username);
            fragment_goods_info1_pintuan_item1_left_num.setText("还差" + left_count + "人拼成");

            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转 详情

                    int is_able_join_groupon = mGoodsInfoEntity.getGroupon_info().getGroupon_list().get(finalI).getIs_able_join_groupon();
                    // A value of 1 means the user may join; any other value shows a toast saying
                    // you cannot join a group you started.
                    if (is_able_join_groupon == 1) {
                        AssembleNextDialog s = new AssembleNextDialog(mContext);
                        s.setmGoodsInfoEntity(mGoodsInfoEntity, finalI);
                        s.show();
                    } else {
                        ToastUtil.show("不能加入自己发起的拼单");
                    }
                }
            });
            dialog_assemble_bar.addView(inflate);

        }


        // The header count comes from the server's groupon_count, not from the number of rows
        // built above.
        int groupon_count = groupon_info.getGroupon_count();

        dialog_assemble_count.setText(groupon_count + "人正在拼单");




    }

    /**
     * Copies the entries into this dialog's own list, so later changes to the caller's list do not
     * reach it.
     */
    public void setDataList(List<String> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
    }

    public GoodsInfoEntity getmGoodsInfoEntity() {
        return mGoodsInfoEntity;
    }

    public void setmGoodsInfoEntity(GoodsInfoEntity mGoodsInfoEntity) {
        this.mGoodsInfoEntity = mGoodsInfoEntity;
    }

    public void setOnGetCouponListener(onGetCouponListener couponListener) {
        this.couponListener = couponListener;
    }


    public interface onGetCouponListener {
        void onGetCoupon(int position, int status);
    }


    /**
     * Formats seconds as HH:MM:SS, zero-padding each part below 10. Example: 3725 gives 1 hour, 2
     * minutes and 5 seconds, so "01:02:05". Hours are not wrapped, so 360000 gives "100:00:00".
     */
    private String getTime(int left_time) {
        int hours, minutes, second;
        hours = (left_time / 60) / 60;
        minutes = (left_time / 60) % 60;
        second = left_time % 60;
        StringBuffer stringBuffer = new StringBuffer();
        if (hours < 10) {
            stringBuffer.append("0" + hours + ":");
        } else {
            stringBuffer.append(hours + ":");
        }

        if (minutes < 10) {
            stringBuffer.append("0" + minutes + ":");
        } else {
            stringBuffer.append(minutes + ":");
        }

        if (second < 10) {
            stringBuffer.append("0" + second);
        } else {
            stringBuffer.append(second);
        }
        String string = stringBuffer.toString();
        return string;
    }
}
