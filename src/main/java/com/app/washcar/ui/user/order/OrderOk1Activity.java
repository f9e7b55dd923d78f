/*
 * Shows the group-order success screen. initView reads the ResultEntity passed as the "data" extra
 * and lists its participating users in a five-column grid. The look button opens the order list on
 * its first tab and closes this screen.
 */
package com.app.washcar.ui.user.order;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.adapter.OrderOkAdapter;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.ResultEntity;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewUtils;

// 拼单成功
public class OrderOk1Activity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_ok1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("拼单成功");
        // The caller must put a ResultEntity under "data", because the adapter line dereferences
        // it and its groupon info without a check.
        ResultEntity resultEntity = (ResultEntity) getIntent().getSerializableExtra("data");
        RecyclerViewUtils.setGridLayout(recyclerView, 5);
        recyclerView.setAdapter(new OrderOkAdapter(R.layout.item_dialog_order_ok, resultEntity.getGroupon_info().getParticipate_user()));
    }

    @OnClick(R.id.order_ok_look)
    public void onViewClicked() {
        MyOrderActivity.openActivity(mContext, 0);
        // Finishing after the launch keeps this screen out of the back stack, so back from the
        // order list does not return here.
        finish();
    }
}
