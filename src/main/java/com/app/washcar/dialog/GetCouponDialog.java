/*
 * A bottom sheet listing coupons. setDataList copies the coupons and a type into a list the dialog
 * owns. setUiBeforShow runs on each show: on the first show it builds the adapter around that
 * list, and on later shows it only refreshes it. When the adapter reports a coupon, the sheet
 * forwards it to the listener set by setOnGetCouponListener and closes.
 */
package com.app.washcar.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.washcar.R;
import com.app.washcar.adapter.CouponListAdapter;
import com.app.washcar.entity.GoodDetailEntity;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取优惠券的 dialog
 */
public class GetCouponDialog extends BottomBaseDialog<GetCouponDialog> {

    private RecyclerView mRv;
    /**
     * The adapter holds this same list object, so setDataList refills it in place instead of
     * replacing it.
     */
    private ArrayList<GoodDetailEntity.CouponBean> dataList = new ArrayList<>();
    private CouponListAdapter mAdapter;
    /**
     * Reaches the adapter only through its constructor, so just the value set before the first
     * show is passed on.
     */
    private int type;
    private onGetCouponListener listener;

    public GetCouponDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_get_coupon, null);
        mRv = inflate.findViewById(R.id.recyclerView);
        RecyclerViewUtils.setVerticalLinearLayout(mRv);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // The first show creates and attaches the adapter; every later show only tells it the list
        // changed.
        if (mAdapter == null) {
            mAdapter = new CouponListAdapter(R.layout.item_couponlist1, dataList, type);
            mRv.setAdapter(mAdapter);
            mAdapter.setOnGetCouponListener(new CouponListAdapter.onGetCouponListener() {
                @Override
                public void onGetCoupon(GoodDetailEntity.CouponBean couponBean) {
                    // dismiss is inside the null check, so with no listener set the tap leaves the
                    // sheet open.
                    if (listener != null) {
                        listener.onGetCoupon(couponBean);
                       dismiss();
                    }
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Call before show. It clears and then copies, so later changes to the caller's list do not
     * reach the sheet.
     */
    public void setDataList(List<GoodDetailEntity.CouponBean> list, int type) {
        this.type = type;
        dataList.clear();
        dataList.addAll(list);
    }

    public interface onGetCouponListener {
        void onGetCoupon(GoodDetailEntity.CouponBean bean);
    }

    public void setOnGetCouponListener(onGetCouponListener listener) {
        this.listener = listener;
    }

}
