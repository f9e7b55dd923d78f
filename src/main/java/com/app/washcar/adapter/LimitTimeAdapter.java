/*
 * Lists limited-time sale goods and lays out each card according to one session status that the
 * owner sets with setStatus before binding. Status 1 shows stock progress and a buy button that
 * adds one unit to the shop car. Status 2 shows the total quantity and a remind toggle reported
 * through onRemindListener. Status 3 hides the action area. Every card also shows up to three
 * tags, the image, the name and both prices. Existing cards follow a changed status only after a
 * data refresh.
 */
package com.app.washcar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.washcar.R;
import com.app.washcar.entity.GoodEntity;
import com.app.washcar.entity.LimitedTimeEntity;
import com.app.washcar.utils.ShopCarManager;
import com.app.washcar.widget.DeleteTextView;
import com.app.washcar.widget.FlickerProgressBar;
import com.caltezo.widget.glideimageview.GlideImageView;
import com.caltezo.widget.recyclerviewwithfooter.RecyclerViewUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LimitTimeAdapter extends CommonAdapter<LimitedTimeEntity.ListBean> {
    /**
     * Shared by every card. Any value other than 1, 2 or 3, including the default 0, changes no
     * visibility in the switch, so the views keep whatever state the layout or an earlier bind
     * left.
     */
    private int status;
    /**
     * Optional; while it is null, taps on the remind button do nothing.
     */
    private onRemindListener remindListener;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setOnRemindListener(onRemindListener remindListener) {
        this.remindListener = remindListener;
    }

    /**
     * Receives the id to act on and the card position: onRemind gets the activity goods id and
     * onCancelRemind gets the remind message id.
     */
    public interface onRemindListener {
        void onRemind(final String goodId, final int position);

        void onCancelRemind(final String goodId, final int position);
    }

    public LimitTimeAdapter(Context context, List<LimitedTimeEntity.ListBean> datas) {
        super(context, R.layout.item_limit_time, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final LimitedTimeEntity.ListBean bean, final int position) {
        final FlickerProgressBar bar = holder.getView(R.id.progress_bar);
        GlideImageView iv = holder.getView(R.id.iv_limit_time);
        TextView tv1 = holder.getView(R.id.tv_limit_time_title);
        TextView tv2 = holder.getView(R.id.tv_limit_time_new_money);
        DeleteTextView tv3 = holder.getView(R.id.tv_limit_time_old_money);
        ImageView buy = holder.getView(R.id.tv_limit_time_buy);
        TextView tv_item_limited_time_left = holder.getView(R.id.tv_item_limited_time_left);
        TextView tv_item_limit_time_left = holder.getView(R.id.tv_item_limit_time_left);
        TextView tv_item_limit_time_desc = holder.getView(R.id.tv_item_limit_time_desc);
        RecyclerView rv_label = holder.getView(R.id.rv_label);
        LinearLayout ll_progress = holder.getView(R.id.ll_item_limited_time_progress);

        // A new tag adapter on each bind keeps a recycled card from showing another item's tags;
        // LabelAdapter shows at most three of them.
        ArrayList<GoodEntity.ListBean.TagsBean> myTags = new ArrayList();
        RecyclerViewUtils.setHorizontalLinearLayout(rv_label);
        LabelAdapter labelAdapter = new LabelAdapter(mContext, myTags);
        rv_label.setAdapter(labelAdapter);
        if (bean.getTags() != null) {
            myTags.clear();
            myTags.addAll(bean.getTags());
        }
        labelAdapter.notifyDataSetChanged();

        tv_item_limit_time_desc.setText(bean.getShot_desc());

        switch (status) {
            case 1:
                ll_progress.setVisibility(View.VISIBLE);
                buy.setVisibility(View.VISIBLE);
                // With stock left, the bar shows left_stock against count_stock, for example 30 of
                // 100. The label then reads the remaining prefix, 30 and the unit.
                if (bean.getLeft_stock() > 0) {
                    bar.setVisibility(View.VISIBLE);
                    tv_item_limited_time_left.setVisibility(View.VISIBLE);
                    bar.setProgress(bean.getLeft_stock());
                    bar.setMaxProgress(bean.getCount_stock());
                    tv_item_limited_time_left.setText("剩余" + bean.getLeft_stock() + bean.getUnit());
                    buy.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_limited_buy));
                    buy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Adds one unit of this goods; mContext must be an Activity for the
                            // cast to succeed.
                            ShopCarManager.getInstance().add2ShopCar((Activity) mContext, bean.getGoods_id(), 1,null);
                        }
                    });
                } else {
                    // When sold out, the bar and label are made invisible rather than gone, so the
                    // row keeps its height. The empty listener replaces any buy action a recycled
                    // view may still hold.
                    bar.setVisibility(View.INVISIBLE);
                    tv_item_limited_time_left.setVisibility(View.INVISIBLE);
                    buy.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_limited_sale_over));
                    buy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
                break;
            case 2:
                tv_item_limit_time_left.setVisibility(View.VISIBLE);
                tv_item_limit_time_left.setText("限量" + bean.getCount_stock() + bean.getUnit());
                ll_progress.setVisibility(View.GONE);
                buy.setVisibility(View.VISIBLE);
                // A non-zero remind message id means a reminder is already set, so the button
                // shows the other icon and a tap cancels the reminder.
                if (bean.getRemind_message_id() != 0) {
                    buy.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_limited_remind_not));
                } else {
                    buy.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_limited_remind));
                }
                buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (remindListener != null) {
                            if (bean.getRemind_message_id() == 0) {
                                // Ids are turned into strings by concatenation, and the card
                                // position is passed along with them.
                                remindListener.onRemind(bean.getActivity_goods_id() + "", position);
                            } else {
                                remindListener.onCancelRemind(bean.getRemind_message_id() + "", position);
                            }
                        }
                    }
                });
                break;
            case 3:
                tv_item_limit_time_left.setVisibility(View.GONE);
                buy.setVisibility(View.GONE);
                ll_progress.setVisibility(View.GONE);
                break;
        }

        // These fields are bound whatever the status is.
        iv.loadRoundImage(bean.getImage());
        tv1.setText(bean.getName());
        tv2.setText("¥ " + bean.getSale_price());
        tv3.setDeleteText("¥ " + bean.getMarket_price());
    }
}
