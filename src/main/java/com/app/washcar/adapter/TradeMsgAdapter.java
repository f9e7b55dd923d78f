/*
 * Renders trade message entries as RecyclerView rows. The CommonAdapter base inflates the trade
 * item layout for each position, and convert fills it from the entry: an image, a status title,
 * content text, an object code and a creation time.
 */
package com.app.washcar.adapter;

import android.content.Context;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.TradeMsgEntity;
import com.caltezo.widget.glideimageview.GlideImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TradeMsgAdapter extends CommonAdapter<TradeMsgEntity.ListBean> {
    public TradeMsgAdapter(Context context, List<TradeMsgEntity.ListBean> datas) {
        super(context, R.layout.item_trade_msg, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TradeMsgEntity.ListBean listBean, int i) {
        GlideImageView ivTradeMsg = holder.getView(R.id.iv_trade_msg);
        TextView tvTradeMsgStatus = holder.getView(R.id.tv_trade_msg_status);
        TextView tvTradeMsgContent = holder.getView(R.id.tv_trade_msg_content);
        TextView tvTradeMsgNum = holder.getView(R.id.tv_trade_msg_num);
        TextView tvTradeMsgTime = holder.getView(R.id.tv_trade_msg_time);

        // The image address is loaded with rounded corners through the GlideImageView widget. The
        // four text fields are direct copies of the entry's strings.
        ivTradeMsg.loadRoundImage(listBean.getImage());
        tvTradeMsgStatus.setText(listBean.getTitles());
        tvTradeMsgContent.setText(listBean.getContent());
        tvTradeMsgNum.setText(listBean.getObj_code());
        tvTradeMsgTime.setText(listBean.getCreate_time());
    }
}
