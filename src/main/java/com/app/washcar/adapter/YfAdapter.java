/*
 * Shows cancel-order reason options as a single-choice list. Each row shows the reason text, with
 * a checked icon when its layout position equals pos and an unchecked icon otherwise.
 */
package com.app.washcar.adapter;

import com.app.washcar.R;
import com.app.washcar.entity.OrderInfoEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class YfAdapter extends BaseQuickAdapter<OrderInfoEntity.CancelOrderReasonOptionBean, BaseViewHolder> {
    public YfAdapter(int layoutResId, List<OrderInfoEntity.CancelOrderReasonOptionBean> data) {
        super(layoutResId, data);
    }

    /**
     * Chosen layout position, set from outside. It defaults to 0, so the first row shows as chosen
     * until it is changed, and rows only redraw their icons when rebound.
     */
    public int pos;
    @Override
    protected void convert(BaseViewHolder helper, OrderInfoEntity.CancelOrderReasonOptionBean item) {
        if (helper.getLayoutPosition() == pos) {
            helper.setImageResource(R.id.item_yf_dialog_img, R.mipmap.xuanz_p);
        } else {
            helper.setImageResource(R.id.item_yf_dialog_img, R.mipmap.xuanz_n);
        }
        helper.setText(R.id.item_yf_dialog_name, item.getContent());
    }
}
