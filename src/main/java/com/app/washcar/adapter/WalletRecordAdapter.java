/*
 * Fills one row per wallet cash record with its time, status text, requested and actual amounts
 * (each with a yuan sign), and a bank label ending in the account code's last four characters. The
 * status value decides whether the reason line and the actual-amount fields are visible.
 */
package com.app.washcar.adapter;

import com.app.washcar.R;
import com.app.washcar.entity.WalletRecordEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WalletRecordAdapter extends BaseQuickAdapter<WalletRecordEntity.ListBean, BaseViewHolder> {
    public WalletRecordAdapter(int layoutResId, List<WalletRecordEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletRecordEntity.ListBean item) {
        WalletRecordEntity.ListBean.StatusBean statusBean = item.getStatus();
        String txt_cash_status = statusBean.getText();
        String txt_cash_time = item.getCreate_time();
        String txt_cash_price = item.getCash();
        String txt_cash_sj = item.getReal_cash();
        helper.setText(R.id.item_wallet_record_t1, txt_cash_time);
        helper.setText(R.id.item_wallet_record_t2, txt_cash_status);
        helper.setText(R.id.item_wallet_record_t3, "¥" + txt_cash_price);
        helper.setText(R.id.item_wallet_record_t4, "¥" + txt_cash_sj);

        String txt_name = item.getBank_name();
        String txt_num = item.getBank_code();
        // Only codes longer than four characters are cut. For example, code "12345678" becomes
        // "尾号（5678)", while a code of four or fewer characters is shown whole.
        if (txt_num.length() > 4) {
            helper.setText(R.id.item_wallet_record_card, txt_name + "  尾号（" + txt_num.substring(txt_num.length()-4) + ")");
        } else {
            helper.setText(R.id.item_wallet_record_card, txt_name + "  尾号（" + txt_num + ")");
        }

        // The reason view's visibility follows whether the status value is 2, and the visibility
        // of both t5 and t4 follows whether it is 1.
        helper.setGone(R.id.reson, statusBean.getVal() == 2);
        helper.setGone(R.id.item_wallet_record_t5, statusBean.getVal() == 1);

        helper.setGone(R.id.item_wallet_record_t4, statusBean.getVal() == 1);

        helper.setText(R.id.reson, item.getReason());
    }
}
