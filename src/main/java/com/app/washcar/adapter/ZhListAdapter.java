/*
 * Renders saved payout accounts as cards. The background picks one of two images by entry type (1
 * or anything else). The edit button is shown or hidden by the static type on ZhListActivity, and
 * the account code is masked to its leading and last four characters.
 */
package com.app.washcar.adapter;

import com.app.washcar.R;
import com.app.washcar.entity.ZhListEntity;
import com.app.washcar.ui.user.me.wallet.ZhListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ZhListAdapter extends BaseQuickAdapter<ZhListEntity.ListBean, BaseViewHolder> {
    public ZhListAdapter(int layoutResId, List<ZhListEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhListEntity.ListBean item) {

        // The static mode is shared by every row, so all edit buttons are hidden together in modes
        // 1 and 2.
        if (ZhListActivity.type == 1 || ZhListActivity.type == 2){
            helper.setVisible(R.id.tv_edit,false);

        }else {
            helper.setVisible(R.id.tv_edit,true);
        }

        helper.setBackgroundRes(R.id.item_zh_list_item,item.getType() == 1 ? R.mipmap.mine_wallet_img_alipay : R.mipmap.mine_wallet_img_card);

        // Clicks on the card and on the edit button go to the child-click listener that the caller
        // registers on the adapter.
        helper.addOnClickListener(R.id.item_zh_list_item);
        helper.addOnClickListener(R.id.tv_edit);

        helper.setText(R.id.item_zh_list_name, item.getBank_name());
        String code = item.getBank_code();
        // Codes of seven characters or fewer are not written. An 11-character code such as
        // "abcdefghijk" shows as "abc **** hijk"; any other longer code keeps its first four and
        // last four, for example "abcd **** **** wxyz".
        if (code.length() > 7) {
            if (code.length() == 11) {
                helper.setText(R.id.item_zh_list_code, code.substring(0, 3) + " **** "  + code.substring(code.length() - 4));
            } else {
                helper.setText(R.id.item_zh_list_code, code.substring(0, 4) + " **** **** "  + code.substring(code.length() - 4));
            }
        }
    }
}
