/*
 * Shows one coupon's details from a parcelable passed in the intent under `data`, and offers a
 * button that returns to the main screen. Type 1 is shown as a cash amount with a currency sign;
 * any other type is shown as a discount derived from the rate string.
 */
package com.app.washcar.ui.user.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.MyCouponEntity;
import com.app.washcar.ui.MainActivity;
import com.caltezo.widget.state_view.StateTextView;

public class CouponInfoActivity extends BaseActivity {
    @BindView(R.id.item_couponlist_discount)
    TextView itemCouponlistDiscount;
    @BindView(R.id.item_couponlist_rule)
    TextView itemCouponlistRule;
    @BindView(R.id.item_couponlist_title)
    TextView itemCouponlistTitle;
    @BindView(R.id.item_couponlist_time)
    TextView itemCouponlistTime;
    @BindView(R.id.item_couponlist_use)
    FrameLayout itemCouponlistUse;
    @BindView(R.id.item_couponlist_desc)
    TextView itemCouponlistDesc;
    @BindView(R.id.item_couponlist_item)
    LinearLayout itemCouponlistItem;
    @BindView(R.id.item_couponlist_type)
    TextView itemCouponlistType;
    @BindView(R.id.tv_loginout)
    StateTextView tvLoginout;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_coupon_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("优惠券详情");
        // The extra must be present: every later line dereferences `data` without a null check.
        MyCouponEntity.ListBean data = getIntent().getParcelableExtra("data");
        int coupon_type = data.getCoupon_type();
        itemCouponlistTitle.setText(data.getTitle());
        // `coupon_type` 1 shows the amount with a currency sign; every other value is treated as a
        // rate-based discount.
        if (coupon_type == 1) {
            itemCouponlistDiscount.setText("¥" + data.getDiscount());
            itemCouponlistType.setText("现金券");
        } else {
            // The rate string is parsed as a float and multiplied by 10, so "0.5" becomes 5.0
            // followed by the discount suffix; a non-numeric rate throws `NumberFormatException`.
            float rate = Float.parseFloat(data.getRate());
            itemCouponlistDiscount.setText(rate * 10 + "折");
            itemCouponlistType.setText("折扣券");
        }
        // The start and end times are joined with a dash and shown without reformatting.
        itemCouponlistTime.setText("可用时间：" + data.getUse_start_time() + "-" + data.getUse_end_time());
        itemCouponlistDesc.setText(data.getDesc());
        itemCouponlistRule.setText(data.getRule());
    }

    @OnClick(R.id.tv_loginout)
    public void onViewClicked() {
        // Opens the main screen with `index` 0, then closes this one.
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("index", 0);
        startNewAcitvity(intent);
        finishCurrentAty(mContext);
    }
}
