/*
 * A bottom sheet for picking a product spec and a quantity, then adding to the cart, buying now or
 * going to checkout. The constructor takes the product, pos (entry mode) and idx (price mode).
 * setUiBeforShow fills in the name, stock, image and price and builds the spec adapter, whose
 * callback swaps in the chosen SKU's stock, price and name. mUnitPrice and leftStock are shared
 * between that callback and the plus, minus and confirm handlers. On confirm, the spec choices
 * become a SKU id that goes to the listener or to the checkout screen.
 */
package com.app.washcar.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.washcar.R;
import com.app.washcar.adapter.ShoppingCartDialogAdapter;
import com.app.washcar.entity.GoodsInfoEntity;
import com.app.washcar.ui.shopcar.ConfirmOrderActivity;
import com.caltezo.utils.GlideImageUtil;
import com.caltezo.utils.ToastUtil;
import com.caltezo.widget.state_view.StateTextView;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

//加入购物车
public class ShoppingCartDialog extends BottomBaseDialog<ShoppingCartDialog> implements View.OnClickListener {

    private TextView dialog_get_coupon_num, dialog_shopping_cart_name, dialog_shopping_cart_price, dialog_shopping_cart_old_price;
    private ImageView dialog_shopping_cart_img;
    private StateTextView dialog_get_coupon_ok;
    private RecyclerView recyclerView;

    private ShoppingCartDialogAdapter mTestAdapter;
    private ArrayList<GoodsInfoEntity.SpecInfoBean> mDataLists = new ArrayList<>();

    /**
     * pos -1 and -2 report through the listener on confirm; any other value opens
     * ConfirmOrderActivity instead.
     */
    private int pos;//进入方式-1,直接购买-2
    private GoodsInfoEntity detailEntity;
    /**
     * idx selects the price: 0 uses the groupon price, -1 and -2 use the SKU sale price, and any
     * other value uses the SKU's price field.
     */
    private int idx;//0为拼团
    /**
     * Stays 0 unless the product has specs and the chosen combination matches a SKU; it is never
     * reset, so a later failed match keeps the previous id.
     */
    private int mSkuId = 0;
    /**
     * Compared with the count on confirm; a value of 0 makes the confirm button just close the
     * dialog.
     */
    private int leftStock;//库存
    /**
     * Unit price that plus and minus multiply by the new count; it is replaced by the groupon
     * price or by the chosen SKU's price.
     */
    private double mUnitPrice;//当前单价

    public ShoppingCartDialog(Context context, GoodsInfoEntity Entity, int p, int i) {
        super(context);
        detailEntity = Entity;
        pos = p;
        idx = i;
    }

    @Override
    public View onCreateView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_shopping_cart, null);
        dialog_get_coupon_num = (TextView) view.findViewById(R.id.dialog_get_coupon_num);
        dialog_shopping_cart_img = (ImageView) view.findViewById(R.id.dialog_shopping_cart_img);
        dialog_shopping_cart_name = (TextView) view.findViewById(R.id.dialog_shopping_cart_name);
        dialog_shopping_cart_price = (TextView) view.findViewById(R.id.dialog_shopping_cart_price);
        dialog_shopping_cart_old_price = (TextView) view.findViewById(R.id.dialog_shopping_cart_old_price);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        view.findViewById(R.id.dialog_get_coupon_jian).setOnClickListener(this);
        view.findViewById(R.id.dialog_get_coupon_jia).setOnClickListener(this);
        dialog_get_coupon_ok = (StateTextView) view.findViewById(R.id.dialog_get_coupon_ok);
        // -2 shows the buy-now label, -1 keeps the layout's text, and any other entry mode shows
        // the checkout label. A later SKU choice overwrites this with the sold-out or add-to-cart
        // text.
        if (pos == -1 || pos == -2) {
            if (pos == -2) {
                dialog_get_coupon_ok.setText("立即购买");
            }
        } else {
            dialog_get_coupon_ok.setText("去结算");
        }
        dialog_get_coupon_ok.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Reads the starting count from the view; an empty count view is treated as 0, which makes
        // the first total 0.
        int num = 0;
        if (!dialog_get_coupon_num.getText().toString().isEmpty()) {
            num = Integer.parseInt(dialog_get_coupon_num.getText().toString());
        }
        if (detailEntity != null) {
            //价格
            Double sale_price = Double.parseDouble(detailEntity.getSale_price());
            //商品名称
            String name = detailEntity.getName();
            leftStock = detailEntity.getLeft_stock();
            mUnitPrice = sale_price;
            dialog_shopping_cart_name.setText(name);
            dialog_shopping_cart_price.setText("¥ " + sale_price * num);
            // The old-price view is reused to show stock as 库存N件; confirm treats empty text here
            // as no product chosen.
            dialog_shopping_cart_old_price.setText("库存" + leftStock + "件");

            List<GoodsInfoEntity.ImagesBean> images = detailEntity.getImages();
            if (images != null && !images.isEmpty()) {
                String url = images.get(0).getUrl();
                GlideImageUtil.loadCenterCropImage(mContext, url, dialog_shopping_cart_img);
            }
            //规格
            mDataLists = (ArrayList<GoodsInfoEntity.SpecInfoBean>) detailEntity.getSpec_info();
            final int count = num;
            mTestAdapter = new ShoppingCartDialogAdapter(R.layout.item_shopping_cart_dialog, mDataLists, detailEntity, pos);
            mTestAdapter.setListener(new ShoppingCartDialogAdapter.OnClickListener() {
                @Override
                public void setData(GoodsInfoEntity.SkusBean bean) {
                    // Runs when the adapter reports a chosen SKU; a null bean leaves the display
                    // unchanged.
                    if (bean != null) {
                        leftStock = bean.getLeft_stock();
                        Double s1 = Double.parseDouble(bean.getSale_price());
                        String sku_spec_name = bean.getSku_spec_name();
                        dialog_shopping_cart_name.setText("已选择:" + sku_spec_name);
                        dialog_shopping_cart_old_price.setText("库存" + leftStock + "件");

                        // -1 and -2 both take sale_price, while other modes, including groupon
                        // mode 0, take the SKU's price field. currentNum is read at selection
                        // time, so the total matches the count then shown.
                        if (idx == -1 || idx == -2) {
                            mUnitPrice = s1;
                            if (idx == -2) {
                                dialog_shopping_cart_price.setText("¥ " + s1 * currentNum());
                            } else {
                                dialog_shopping_cart_price.setText("¥ " + s1 * currentNum());
                            }
                        } else {
                            Double aDouble = Double.parseDouble(bean.getPrice());
                            mUnitPrice = aDouble;
                            dialog_shopping_cart_price.setText("¥ " + aDouble * currentNum());
                        }
                        // Zero stock grays the button and labels it sold out; otherwise the label
                        // becomes add to cart, whatever the entry mode.
                        if (leftStock == 0) {
                            dialog_get_coupon_ok.setBackgroundResource(R.drawable.shape_bg_gray_fillet);
                            dialog_get_coupon_ok.setText("已售光");
                        } else {
                            dialog_get_coupon_ok.setBackgroundResource(R.drawable.shape_bg_theme_fillet);
                            dialog_get_coupon_ok.setText("加入购物车");
                        }

                    }
                }
            });

            recyclerView.setAdapter(mTestAdapter);

            // Groupon mode shows the groupon price and stock, but leftStock keeps the product
            // stock read above, and the confirm check uses that value.
            if (idx == 0) {
                //拼团
                GoodsInfoEntity.GrouponInfoBean groupon_info = detailEntity.getGroupon_info();
                if (groupon_info != null) {
                    Double pt_price = Double.parseDouble(groupon_info.getPrice());
                    mUnitPrice = pt_price;
                    dialog_shopping_cart_price.setText("¥ " + pt_price * num);
                    int left_stock = groupon_info.getLeft_stock();
                    dialog_shopping_cart_old_price.setText("库存" + left_stock + "件");
                }
            } else {
                // Both branches show the product sale price times the starting count; mUnitPrice
                // already holds that price.
                if (idx == -2) {
                    dialog_shopping_cart_price.setText("¥ " + (Double.parseDouble(detailEntity.getSale_price()) * num));
                } else {
                    dialog_shopping_cart_price.setText("¥ " + (Double.parseDouble(detailEntity.getSale_price()) * num));
                }
            }
        }
    }

    /**
     * Unlike the plus, minus and confirm handlers, this treats empty text as 0 instead of
     * throwing.
     */
    private int currentNum() {
        String text = dialog_get_coupon_num.getText().toString();
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    public interface OnClickListener {
        void onUpdate(int num,int skuId);
    }

    public OnClickListener mlistener;

    public void setOnClick(OnClickListener listener) {
        mlistener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //加减
            case R.id.dialog_get_coupon_jia:
                // Assumes the count view holds an integer; for example, count 2 at a unit price of
                // 12.5 becomes 3 and "¥ 37.5".
                int num = Integer.parseInt(dialog_get_coupon_num.getText().toString());
                dialog_get_coupon_num.setText(num + 1 + "");
                dialog_shopping_cart_price.setText("¥ " + mUnitPrice * (num + 1));
                break;
            case R.id.dialog_get_coupon_jian:
                int numJ = Integer.parseInt(dialog_get_coupon_num.getText().toString());
                // Minus stops at 1, so this button never lowers the count below 1.
                if (numJ > 1) {
                    dialog_get_coupon_num.setText(numJ - 1 + "");
                    dialog_shopping_cart_price.setText("¥ " + mUnitPrice * (numJ - 1));
                }
                break;
            case R.id.dialog_get_coupon_ok:
                // With zero stock the checks are skipped and the dialog only closes at the bottom.
                if (leftStock != 0) {
                    if (dialog_shopping_cart_old_price.getText().toString().equals("")) {
                        ToastUtil.show("请选择商品");
                        return;
                    } else {
                        // The early returns below keep the dialog open so the user can correct the
                        // choice or the count.
                        int num2 = Integer.parseInt(dialog_get_coupon_num.getText().toString());
                        if (num2 < 1) {
                            ToastUtil.show("请选择购买数量");
                            return;
                        } else {
                            //  判断库存
                            if (leftStock < num2) {
                                ToastUtil.show("加入购物车失败，库存不足");
                                return;
                            } else {
                                // With no listener set, nothing is reported and checkout is not
                                // opened either, in every entry mode; the dialog still closes.
                                if (mlistener != null) {
                                    if (detailEntity.getIs_spec() == 1) {
                                        //选规格
                                        StringBuffer ids = new StringBuffer();
                                        List<GoodsInfoEntity.SpecInfoBean> list = mTestAdapter.getData();
                                        for (int i = 0; i < list.size(); i++) {
                                            GoodsInfoEntity.SpecInfoBean bean = list.get(i);
                                            // getPos is the selected index within this group; an
                                            // index outside its item list throws.
                                            int position = bean.getPos();
                                            List<GoodsInfoEntity.SpecInfoBean.GoodsSpecItemsBean> goods_spec_items = bean.getGoods_spec_items();
                                            GoodsInfoEntity.SpecInfoBean.GoodsSpecItemsBean goodsSpecItemsBean = goods_spec_items.get(position);
                                            int id = goodsSpecItemsBean.getId();
                                            if (i != list.size() - 1) {
                                                ids.append(id + "_");
                                            } else {
                                                ids.append(id);
                                            }
                                        }
                                        String s = ids.toString();

                                        List<GoodsInfoEntity.SkusBean> skus = detailEntity.getSkus();
                                        // The last SKU whose id string matches wins; with no
                                        // match, mSkuId keeps its previous value.
                                        for (GoodsInfoEntity.SkusBean b : skus) {
                                            String sku_spec_ids = b.getSku_spec_ids();
                                            if (s.equals(sku_spec_ids)) {
                                                mSkuId = b.getId();
                                            }
                                        }
                                    }
                                    if (pos == -1 || pos == -2) {
                                        //购物车或者立即购买刷新
                                        mlistener.onUpdate(num2,mSkuId);
                                    } else {
                                        // Every argument goes to the checkout screen as a string,
                                        // including idx and the SKU id, which is 0 for products
                                        // without specs.
                                        ConfirmOrderActivity.openActivity(mContext, detailEntity.getId() + "", detailEntity.getIs_groupon() + "", num2 + "", idx + "", mSkuId + "");
                                    }
                                }
                            }

                        }
                    }

                }
                // Reached after a report, after checkout opens, or when stock is 0.
                dismiss();
                break;

            default:
                break;
        }
    }
}
