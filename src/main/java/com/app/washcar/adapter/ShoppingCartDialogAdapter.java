/*
 * Shows one row per spec group of a product, each with a clickable text chip for every option. The
 * option at the group's pos is highlighted only when its change flag is true. Clicking a chip
 * stores its index as the group's pos and runs setCan. setCan joins the selected option ids of all
 * groups with "_" and compares the key with the SKU list: an exact match is passed to the
 * listener, otherwise null is passed. It also resets each selected option's change flag and
 * redraws. setListener runs the first pass.
 */
package com.app.washcar.adapter;

import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.GoodsInfoEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.utils.ToastUtil;
import com.caltezo.widget.glideimageview.util.DisplayUtil;

import java.util.List;

public class ShoppingCartDialogAdapter extends BaseQuickAdapter<GoodsInfoEntity.SpecInfoBean, BaseViewHolder> {
    private OnClickListener onClickListener;


    /**
     * SKU list chosen once in the constructor and used by setCan for matching.
     */
    private final List<GoodsInfoEntity.SkusBean> skus;

    private int pos;

    public ShoppingCartDialogAdapter(int layoutResId, List<GoodsInfoEntity.SpecInfoBean> data, GoodsInfoEntity data1, int type) {
        super(layoutResId, data);
        // A type of -1 or -2 uses the product's own SKUs; any other type reads them from the
        // groupon info, which must then be present.
        if (type == -1 || type == -2) {
            skus = data1.getSkus();
        } else {
            skus = data1.getGroupon_info().getSkusX();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoEntity.SpecInfoBean dataBean) {
        helper.setText(R.id.item_shopping_cart_dialog_name, dataBean.getName());
        LinearLayout lin = helper.getView(R.id.item_shopping_cart_dialog_bar);
        List<GoodsInfoEntity.SpecInfoBean.GoodsSpecItemsBean> goods_spec_items = dataBean.getGoods_spec_items();
        // Rows are recycled, so chips from an earlier bind are removed before this group's options
        // are added.
        lin.removeAllViews();
        int pos = dataBean.getPos();
        for (int i = 0; i < goods_spec_items.size(); i++) {
            GoodsInfoEntity.SpecInfoBean.GoodsSpecItemsBean goodsSpecItemsBean = goods_spec_items.get(i);
            int id = goodsSpecItemsBean.getId();
            String name = goodsSpecItemsBean.getName();
            boolean change = goodsSpecItemsBean.isChange();
            TextView textView = new TextView(mContext);
            // Padding in dp, converted to pixels: 10 left and right, 5 top and bottom.
            int dip2px = 10;
            int dip2px1 = 5;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(mContext.getResources().getColor(R.color.text_color_white));
            textView.setPadding(DisplayUtil.dip2px(mContext, dip2px), DisplayUtil.dip2px(mContext, dip2px1),
                    DisplayUtil.dip2px(mContext, dip2px), DisplayUtil.dip2px(mContext, dip2px1));
            textView.setGravity(Gravity.CENTER);
            // Highlighted only when this is the group's selected index and the option is flagged
            // available; otherwise it is drawn gray with a border.
            if (i == pos && change) {
                textView.setTextColor(mContext.getResources().getColor(R.color.text_color_white));
                textView.setBackgroundResource(R.drawable.shape_bg_blue_fillet);

            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
                textView.setBackgroundResource(R.drawable.textview_border);
            }

            textView.setText(name);
            int finalI = i;
            // Stores the clicked index, then recomputes. The availability check runs after setCan
            // so it reads the freshly set flag, and an unavailable option shows a toast.
            textView.setOnClickListener(v -> {

                dataBean.setPos(finalI);

                setCan();

                if (!goods_spec_items.get(finalI).isChange()) {
                    ToastUtil.show("不存在该规格商品");
                    return;
                }


            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Adds a 10 dp top margin to each chip before it is appended to the row.
            lp.topMargin = DisplayUtil.dip2px(mContext, 10);
            textView.setLayoutParams(lp);
            lin.addView(textView);
        }
    }


    /**
     * Builds the selection key from each group's chosen option id. For example, with ids 12 and 34
     * selected the key is "12_34", and the last id gets no trailing separator.
     */
    private void setCan() {

        List<GoodsInfoEntity.SpecInfoBean> specInfo = getData();
        boolean f2 = false;

        StringBuffer ids = new StringBuffer();
        for (int i = 0; i < specInfo.size(); i++) {

            GoodsInfoEntity.SpecInfoBean specInfoBean = specInfo.get(i);

            int pos = specInfoBean.getPos();

            GoodsInfoEntity.SpecInfoBean.GoodsSpecItemsBean goodsSpecItemsBean1 = specInfoBean.getGoods_spec_items().get(pos);
            if (i == (specInfo.size() - 1)) {
                ids.append(goodsSpecItemsBean1.getId());
            } else
                ids.append(goodsSpecItemsBean1.getId() + "_");

        }
        String s = ids.toString();

        // Split back into single ids so each SKU's ids can be compared position by position.
        String[] s1 = s.split("_");
        for (int i = 0; i < specInfo.size(); i++) {

            boolean f = true;
            GoodsInfoEntity.SpecInfoBean specInfoBean = specInfo.get(i);
            int pos = specInfoBean.getPos();
            GoodsInfoEntity.SpecInfoBean.GoodsSpecItemsBean goodsSpecItemsBean = specInfoBean.getGoods_spec_items().get(pos);
            String name = goodsSpecItemsBean.getName();
            // A SKU whose sku_spec_ids equals the key exactly is passed to the listener. The SKU's
            // ids are then compared with the key, position by position, and f stays true only if
            // all of them match, which stops the scan. For example, key "12_34" against "12_34"
            // gives true, and against "12_35" gives false.
            if (skus != null && skus.size() > 0) {
                for (int i1 = 0; i1 < skus.size(); i1++) {
                    GoodsInfoEntity.SkusBean skusBeanX = skus.get(i1);
                    String sku_spec_ids = skusBeanX.getSku_spec_ids();
                    int left_stock = skusBeanX.getLeft_stock();


                    if (s.equals(sku_spec_ids)) {
                        if (onClickListener != null) {
                            onClickListener.setData(skusBeanX);
                        }
                        f2 = true;
                    }


                    String[] s0 = sku_spec_ids.split("_");

                    f = true;
                    for (int j = 0; j < s0.length; j++) {
                        if (!s0[j].equals(s1[j])) {
                            f = false;
                        }
                    }
                    if (f) {
                        break;
                    }

                }
            } else
                f = true;

            // The result is stored on the selected option and drives both the highlight and the
            // toast in the click handler.
            if (f) {
                Log.e("111111", name + "true");
                goodsSpecItemsBean.setChange(true);
            } else {

                Log.e("111111", name + "flase");

                goodsSpecItemsBean.setChange(false);
            }

        }


        // No exact SKU matched the key, so the listener is told with null.
        if (!f2 && onClickListener != null) {
            onClickListener.setData(null);
        }

        // Every row is redrawn so chips reflect the new pos and change flags.
        notifyDataSetChanged();

    }

    /**
     * Runs setCan right away, so the new listener gets the initial match, or null, and the flags
     * are set before the first click.
     */
    public void setListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        setCan();
    }

    /**
     * setData receives the SKU matching the full selection, or null when none matches.
     */
    public interface OnClickListener {
        void setData(GoodsInfoEntity.SkusBean skusBean);
    }

}
