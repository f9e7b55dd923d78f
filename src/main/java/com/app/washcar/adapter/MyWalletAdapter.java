/*
 * Binds wallet records to rows whose layout depends on the type string held statically in
 * WalletActivity, then shows the creation time and a signed, coloured balance change. That static
 * value is read on every bind, so it must be set before the list is drawn or refreshed.
 */
package com.app.washcar.adapter;

import com.app.washcar.R;
import com.app.washcar.entity.WalletEntity;
import com.app.washcar.ui.user.me.wallet.WalletActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyWalletAdapter extends BaseQuickAdapter<WalletEntity.ListBean, BaseViewHolder> {


    public MyWalletAdapter(int layoutResId, List<WalletEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletEntity.ListBean item) {

        // Type "2" shows the goods name and always shows the order number.
        if (WalletActivity.type.equals("2")) {
            helper.setText(R.id.item_my_integral_t1, item.getGoods_name());
            helper.setText(R.id.item_my_integral_sno, "订单号：" + item.getOrder_sno());
            helper.setGone(R.id.item_my_integral_sno, true);
        } else if (WalletActivity.type.equals("3")) {
            helper.setText(R.id.item_my_integral_t1, "类型："+item.getType_text());
            // For type "3", the order-number line appears only when the record's own type is "1";
            // any other type, and the fallback branch below, hide it.
            helper.setGone(R.id.item_my_integral_sno, !item.getType().equals("1"));
            helper.setText(R.id.item_my_integral_sno, "订单号：" + item.getOrder_sno());
        } else {
            helper.setText(R.id.item_my_integral_t1, item.getType_text());
            helper.setGone(R.id.item_my_integral_sno, false);
        }

        helper.setText(R.id.item_my_integral_t2, item.getCreate_time());

        // Only an increase flag of 1 gives a blue plus; every other value shows a green minus.
        if (item.getInc_or_dec() == 1) {
            helper.setTextColor(R.id.item_my_integral_t3, mContext.getResources().getColor(R.color.text_color_blue));
            helper.setText(R.id.item_my_integral_t3, "+" + item.getBalance());
        } else {
            helper.setTextColor(R.id.item_my_integral_t3, mContext.getResources().getColor(R.color.text_color_green));
            helper.setText(R.id.item_my_integral_t3, "-" + item.getBalance());
        }

    }
}
