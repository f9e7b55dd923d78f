/*
 * Binds one shop section of the order confirmation list. Each section shows the shop's goods as
 * inflated rows, the delivery fee, the totals and the coupon state, and it copies the buyer's
 * message into the item as it is typed. When the shop has coupons, tapping the coupon row opens
 * GetCouponDialog. The chosen coupon, the current message and the first delivery type are then
 * written into ConfirmOrderActivity.shopMaiEntities at this row's position, and an EventBus event
 * is posted.
 */
package com.app.washcar.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.dialog.GetCouponDialog;
import com.app.washcar.entity.ConfirmOrderInfoEntity;
import com.app.washcar.entity.GoodDetailEntity;
import com.app.washcar.entity.ShopMaiEntity;
import com.app.washcar.ui.shopcar.ConfirmOrderActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.glideimageview.GlideImageView;
import com.caltezo.widget.state_view.StateEditText;

import java.util.List;

public class ConfirmOrderAdapter extends BaseQuickAdapter<ConfirmOrderInfoEntity.ShopsBean, BaseViewHolder> {


    public ConfirmOrderAdapter(int layoutResId, List<ConfirmOrderInfoEntity.ShopsBean> data) {
        super(layoutResId, data);
    }


    /**
     * Marking the holder non-recyclable stops RecyclerView from handing this row's views to
     * another position. convert adds a new TextWatcher each time it runs, so reusing the views
     * elsewhere would stack watchers that write into other items.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setIsRecyclable(false);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ConfirmOrderInfoEntity.ShopsBean item) {
        // The position is captured at bind time and used later, when a coupon is picked, as the
        // index into ConfirmOrderActivity.shopMaiEntities.
        final int layoutPosition = holder.getLayoutPosition();
        LinearLayout ll = holder.getView(R.id.tv_confirm_order_sel_bar);//商品列表
        final TextView tvDeliveryPrice = holder.getView(R.id.tv_deliver_price);//运费
        TextView tvTotalPrice = holder.getView(R.id.tv_total_amount);//总价格
        final TextView tvCouponPrice = holder.getView(R.id.tv_coupons_price);//优惠券
        final TextView tvCouponNum = holder.getView(R.id.mTvCouponNum);//优惠券数量
        final TextView tvShopName = holder.getView(R.id.shpo_name);//店铺名
        final TextView tvTotalNum = holder.getView(R.id.total_num);//总数量

        final View tvCoupon = holder.getView(R.id.yhq_line);//选择优惠券


        StateEditText mEtConfirmOrder = (StateEditText) holder.getView(R.id.et_confirm_order);


        // Every edit is copied into the item, so the message survives rebinds and is the one
        // packed into ShopMaiEntity when a coupon is chosen.
        mEtConfirmOrder.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString();
                item.setMessAge(trim);
            }
        });

        // The watcher is already attached, so restoring the stored text also fires
        // afterTextChanged, which writes the same string back.
        mEtConfirmOrder.setText(item.getMessAge());


        final int shopId = item.getShop_id();


        if (item.getGoods() != null && !item.getGoods().isEmpty()) {
            final List<ConfirmOrderInfoEntity.ShopsBean.GoodsBean> goods = item.getGoods();

            // Rows from an earlier bind are cleared before one row is inflated per good; when
            // goods is null or empty the container keeps whatever it had.
            ll.removeAllViews();
            for (int i = 0; i < goods.size(); i++) {

                View view = LayoutInflater.from(mContext).inflate(R.layout.item_confirm_order, null);

                TextView tvName = (TextView) view.findViewById(R.id.tv_confirm_order_single_name);//商品名
                TextView tvPrice = (TextView) view.findViewById(R.id.tv_confirm_order_single_money);//商品售价
                TextView tvUnit = (TextView) view.findViewById(R.id.tv_confirm_order_single_unit);//商品单位
                TextView tvNum = (TextView) view.findViewById(R.id.tv_confirm_order_single_count);//购买数量


                GlideImageView mIvConfirmOrderSingle = (GlideImageView) view.findViewById(R.id.iv_confirm_order_single);

                mIvConfirmOrderSingle.load(goods.get(i).getImage());
                tvNum.setText("x" + goods.get(i).getBuy_num());
                tvPrice.setText("¥" + goods.get(i).getSale_price());
                tvUnit.setText("/" + goods.get(i).getUnit());
                tvName.setText(goods.get(i).getGoods_name());

                ll.addView(view);
            }
        }


        //运费金额
        ConfirmOrderInfoEntity.ShopsBean.DeliverBean deliverBean = item.getDeliver().get(0);
        // The fee comes from the first entry of the deliver list, so that list must not be empty;
        // the same entry's deliver_type is used on coupon selection.
        String deliver_money = deliverBean.getDeliver_money();
        tvDeliveryPrice.setText("¥" + deliver_money);
        tvTotalPrice.setText("¥" + item.getTotal_money());
        final String coupon_money = item.getCoupon_money();
        tvTotalNum.setText(item.getTotal_num() + "件");
        tvShopName.setText(item.getShop_name());
        // With coupons available, a coupon_money of null, "", "0" or "0.00" means none is applied
        // yet, so the count is shown (3 gives "3张可用") with ¥0.00. Any other value, such as "5.00",
        // shows ¥5.00 in both views.
        if (item.getConpons_count() != 0) {
            if (coupon_money == null || coupon_money.equals("") || coupon_money.equals("0") || coupon_money.equals("0.00")) {
                tvCouponNum.setText(item.getConpons_count() + "张可用");
                tvCouponPrice.setText("¥0.00");
            } else {
                tvCouponNum.setText("¥" + coupon_money);
                tvCouponPrice.setText("¥" + coupon_money);
            }
        } else {
            tvCouponPrice.setText("¥0.00");
            tvCouponNum.setText("暂无优惠券");
        }


        if (item.getConpons_count() != 0) {
            //优惠券
            final List<GoodDetailEntity.CouponBean> conpons = item.getConpons();
            tvCoupon.setOnClickListener(new View.OnClickListener() {//选择优惠券
                @Override
                public void onClick(View v) {
                    final GetCouponDialog dialog = new GetCouponDialog(mContext);
                    dialog.setDataList(conpons, 1);
                    dialog.setOnGetCouponListener(new GetCouponDialog.onGetCouponListener() {
                        @Override
                        public void onGetCoupon(GoodDetailEntity.CouponBean couponBean) {
                                int deliver_type = deliverBean.getDeliver_type();
                                // The record combines the shop id, the message as typed so far,
                                // the first delivery type and both coupon ids turned into strings.
                                ShopMaiEntity shopMaiEntity = new ShopMaiEntity(
                                        shopId, item.getMessAge(), deliver_type, couponBean.getUser_coupon_id() + "", couponBean.getCoupon_id() + "");
                                // set needs an existing slot at layoutPosition and throws
                                // IndexOutOfBoundsException if the list is shorter.
                                ConfirmOrderActivity.shopMaiEntities.set(layoutPosition, shopMaiEntity);
                                // The event is posted only after the slot is written, so
                                // subscribers that read shopMaiEntities see the new coupon.
                                EventBusUtils.sendEvent(new EventBusEvent<Object>(33));
                        }
                    });
                    dialog.show();

                }
            });
        }
    }
}
