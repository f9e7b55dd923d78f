/*
 * Binds each team entry to a row that reuses the evaluation-item view ids. The recommended user's
 * username and mobile fill the name and time fields, and the entry's own creation time fills the
 * content field.
 */
package com.app.washcar.adapter;

import com.app.washcar.R;
import com.app.washcar.entity.MyTeamEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyTeamAdapter extends BaseQuickAdapter<MyTeamEntity.ListBean, BaseViewHolder> {


    public MyTeamAdapter(int layoutResId, List<MyTeamEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamEntity.ListBean item) {

        // Two of the three fields come from this nested user object; the date comes from the outer
        // entry.
        MyTeamEntity.ListBean.RecommemdUserBean recommemd_user = item.getRecommemd_user();

        helper.setText(R.id.item_my_evaluate_name, recommemd_user.getUsername());
        helper.setText(R.id.item_my_evaluate_time, recommemd_user.getMobile());
        helper.setText(R.id.item_my_evaluate_content, item.getCreate_time());

    }
}
