/*
 * Shows the order-placed screen with two buttons that share one click method. One button opens the
 * order list on its first tab. The other starts the main screen with an "index" extra of 1. Either
 * way this screen then finishes.
 */
package com.app.washcar.ui.user.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.ui.MainActivity;

// 下单成功
public class OrderOk2Activity extends BaseActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_ok2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("下单成功");
    }

    @OnClick({R.id.order_ok_look, R.id.order_ok_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_ok_look://查看订单
                MyOrderActivity.openActivity(mContext, 0);
                break;
            case R.id.order_ok_home://继续购物
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("index", 1);
                startNewAcitvity(intent);
                break;
        }
        // finish runs after either branch, and for any other id, so each handled click closes the
        // screen.
        finish();
    }
}
