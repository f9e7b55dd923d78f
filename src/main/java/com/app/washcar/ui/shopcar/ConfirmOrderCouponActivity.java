/*
 * Shows a list of coupons handed over in the starting intent and returns the chosen one to the
 * caller. openActivityForResult packs the list under COUPON and starts this screen with request
 * code 101; initView builds the adapter before copying the list in, and a tap on a usable coupon
 * sets result code 102 with its ids and description, then closes.
 */
package com.app.washcar.ui.shopcar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.adapter.CouponListAdapter2;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.MyCouponEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.ToastUtil;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewUtils;

import java.util.ArrayList;

public class ConfirmOrderCouponActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRv;

    /**
     * Backing list given to the adapter; it is refilled in place, never reassigned.
     */
    private ArrayList<MyCouponEntity.ListBean> dataList = new ArrayList<>();
    private CouponListAdapter2 mAdapter;
    private static final String COUPON = "COUPON";
    public static void openActivityForResult(Context cxt, ArrayList<MyCouponEntity.ListBean> data) {
        Intent intent = new Intent(cxt, ConfirmOrderCouponActivity.class);
        intent.putParcelableArrayListExtra(COUPON, data);
        PageSwitchUtil.startForResult(cxt, intent, 101);
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_confirm_order_coupon;
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("选择优惠券");
        // Must run before initData, which calls notifyDataSetChanged on mAdapter and would hit a
        // null adapter otherwise.
        initRecyclerView();
        initData();
    }
    private void initData() {
        Intent intent = getIntent();
        ArrayList<MyCouponEntity.ListBean> testDataList = intent.getParcelableArrayListExtra(COUPON);
        // With no extra the list stays empty and nothing is shown.
        if(testDataList != null){
            dataList.clear();
            dataList.addAll(testDataList);
            mAdapter.notifyDataSetChanged();
        }
    }
    private void initRecyclerView() {
        RecyclerViewUtils.setVerticalLinearLayout(mRv);
        mAdapter = new CouponListAdapter2(R.layout.item_couponlist1,dataList);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only an is_useable value of exactly 1 returns a result; any other value keeps
                // the screen open with a toast.
                if(mAdapter.getData().get(position).getIs_useable()==1){
                    Intent intent = new Intent();
                    intent.putExtra("couponId",mAdapter.getData().get(position).getCoupon_id());
                    intent.putExtra("name",mAdapter.getData().get(position).getDesc());
                    intent.putExtra("usercouponid",mAdapter.getData().get(position).getUser_coupon_id());
                    // Callers read code 102 together with the couponId, name and usercouponid
                    // extras.
                    setResult(102, intent);
                    finishCurrentAty(mContext);
                }else{
                    ToastUtil.show("该优惠券不可用");
                }
            }
        });
    }
}
