/*
 * Wraps the shopping-cart HTTP calls for adding, listing, deleting and updating cart items, and
 * computes the checked total of the cart. It is used through one shared instance. The add, delete
 * and update calls share one progress dialog field: each network call that shows it closes it
 * again in both its success and error callbacks. Each write call posts event code 14 on the event
 * bus with the cart count the server returns, and then notifies the caller's optional listener.
 * Listing returns the valid and invalid groups plus a total quantity to a callback.
 */
package com.app.washcar.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.app.washcar.dialog.TipsDialog;
import com.app.washcar.entity.ShopCarCountEntity;
import com.app.washcar.entity.ShopCarEntity;
import com.app.washcar.ui.shopcar.ShopCarActivity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.ToastUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.ProgressDialog;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.util.List;

/**
 * 购物车管理
 */

public class ShopCarManager {

    /**
     * Holds only the most recently shown loading dialog, so closeLoadingDialog can dismiss only
     * that one even if an earlier call's dialog is still open.
     */
    private ProgressDialog progressDialog;
    /**
     * Created eagerly when the class loads, and the private constructor below stops any other
     * instance being made.
     */
    private static ShopCarManager sInstance = new ShopCarManager();

    private ShopCarManager() {
    }

    public static ShopCarManager getInstance() {
        return sInstance;
    }

    /**
     * 添加购物车方法
     */
    public void add2ShopCar(Activity context, int goodId, int goodNum, final onAddShopCarListener addShopCarListener) {
        // A zero or negative quantity shows a toast and returns before any request, and the
        // listener is not called in that case.
        if (goodNum <= 0) {
            ToastUtil.show("请确认你的购买数量");
            return;
        }
        showLoadingDialog(context);
        HttpParams params = new HttpParams();
        params.put("goods_id", goodId);
        params.put("buy_num", goodNum);
        // The GET list, DELETE and both POST calls use the same "cart" path and differ only in
        // HTTP method and parameters.
        HttpRequestUtil.post(context, "cart", context.hashCode(), params, new JsonCallback<ResponseBean<ShopCarCountEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<ShopCarCountEntity> responseBean) {
                closeLoadingDialog();
                ToastUtil.show("加入购物车成功");
                // Other screens receive the server's new cart count through this code 14 event, so
                // it is posted before the caller's listener runs.
                EventBusEvent<Integer> event = new EventBusEvent<>(14);
                event.setData(responseBean.data.getCount());
                EventBusUtils.sendEvent(event);
                if (addShopCarListener != null) {
                    addShopCarListener.onAddSuccess();
                }
            }

            @Override
            public void onError(Response<ResponseBean<ShopCarCountEntity>> response) {
                closeLoadingDialog();
                // The base handler runs first, then the server's message is shown if a body came
                // back, and the listener is told of the failure last.
                super.onError(response);
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
                if (addShopCarListener != null) {
                    addShopCarListener.onAddFailed();
                }
            }
        });
    }
        /**
         * 添加购物车方法，带sku_id，可选带分享人
         */
        public void add2ShopCar(Activity context, int goodId, int goodNum,int sku_id, final onAddShopCarListener addShopCarListener,String invite_user_code) {
            if (goodNum <= 0) {
                ToastUtil.show("请确认你的购买数量");
                return;
            }
            showLoadingDialog(context);
            HttpParams params = new HttpParams();
            params.put("goods_id", goodId);
            params.put("buy_num", goodNum);
            params.put("sku_id", sku_id);
            // share_uid is sent only for a non-null, non-empty invite code, so a plain add from
            // this overload matches the one above with an added sku_id.
            if(invite_user_code != null && !invite_user_code.isEmpty()){
                params.put("share_uid", invite_user_code);
            }
            HttpRequestUtil.post(context, "cart", context.hashCode(), params, new JsonCallback<ResponseBean<ShopCarCountEntity>>() {
                @Override
                public void onDataSuccess(ResponseBean<ShopCarCountEntity> responseBean) {
                    closeLoadingDialog();
                    ToastUtil.show("加入购物车成功");
                    EventBusEvent<Integer> event = new EventBusEvent<>(14);
                    event.setData(responseBean.data.getCount());
                    EventBusUtils.sendEvent(event);
                    if (addShopCarListener != null) {
                        addShopCarListener.onAddSuccess();
                    }
                }

                @Override
                public void onError(Response<ResponseBean<ShopCarCountEntity>> response) {
                    closeLoadingDialog();
                    super.onError(response);
                    if (response.body() != null) {
                        ToastUtil.show(response.body().msg);
                    }
                    if (addShopCarListener != null) {
                        addShopCarListener.onAddFailed();
                    }
                }
            });
    }

    /**
     * 获取购物车列表
     */
    public void getShopCarList(Context context, final onGetShopCarCallback callback) {
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(context, "cart", context.hashCode(), params, new JsonCallback<ResponseBean<ShopCarEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<ShopCarEntity> responseBean) {
                if (callback != null) {
                    //统计有效和失效商品的总购买数量
                    int size = 0;
                    // Either list may be null in the response, and a null list adds nothing to the
                    // count.
                    if (responseBean.data.getValid_list() != null) {
                        for (ShopCarEntity.ValidListBean bean : responseBean.data.getValid_list()) {
                            if (bean == null) {
                                continue;
                            }
                            List<ShopCarEntity.ValidListBean.GoodsBean> list = bean.getGoods();
                            // Sums buy_num instead of counting rows: with valid items of 2 and 3
                            // and one invalid item of 1, size ends at 6.
                            for (int i = 0; i < list.size(); i++) {
                                size += list.get(i).getBuy_num();
                            }
                        }
                    }
                    if (responseBean.data.getUn_valid_list() != null) {
                        for (ShopCarEntity.ValidListBean bean : responseBean.data.getUn_valid_list()) {
                            if (bean == null) {
                                continue;
                            }
                            List<ShopCarEntity.ValidListBean.GoodsBean> list = bean.getGoods();
                            for (int i = 0; i < list.size(); i++) {
                                size += list.get(i).getBuy_num();
                            }
                        }
                    }
                    // The count includes invalid items, and it is computed only when a callback is
                    // present to receive it.
                    callback.onGetSuccess(responseBean.data.getValid_list(),responseBean.data.getUn_valid_list(), size);
                }
            }

            @Override
            public void onError(Response<ResponseBean<ShopCarEntity>> response) {
                super.onError(response);
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
                if (callback != null) {
                    callback.onGetFailed();
                }
            }
        });
    }


    /**
     * 删除购物车商品
     */
    public void clearShopCar(final Activity context, final String goodId, boolean isVal,final onDeleteShopCarListener deleteShopCarListener) {
        // Asks for confirmation first; the DELETE request runs only when the dialog's onUpdate
        // click fires.
        final TipsDialog dialog = new TipsDialog(context);
        dialog.setOnClick(new TipsDialog.OnClickListener() {
            @Override
            public void onUpdate() {
                showLoadingDialog(context);
                HttpParams params = new HttpParams();
                // The goodId string is sent unchanged as cart_ids, so the caller builds whatever
                // list of cart ids it contains.
                params.put("cart_ids", goodId);
                HttpRequestUtil.delete(context, "cart", context.hashCode(), params, new JsonCallback<ResponseBean<ShopCarCountEntity>>() {
                    @Override
                    public void onDataSuccess(ResponseBean<ShopCarCountEntity> responseBean) {
                        closeLoadingDialog();
                        EventBusEvent event = new EventBusEvent(14);
                        event.setData(responseBean.data.getCount());
                        EventBusUtils.sendEvent(event);
                        if (deleteShopCarListener != null) {
                            deleteShopCarListener.onDeleteAllSuccess();
                        }
                    }

                    @Override
                    public void onError(Response<ResponseBean<ShopCarCountEntity>> response) {
                        closeLoadingDialog();
                        super.onError(response);
                        if (deleteShopCarListener != null) {
                            deleteShopCarListener.onDeleteFailed();
                        }
                        if (response.body() != null) {
                            ToastUtil.show(response.body().msg);
                        }
                    }
                });
            }
        });
        // The prompt text depends on both flags: isVal with a listener asks to empty the cart,
        // isVal without a listener asks to remove from the cart, and !isVal asks to clear invalid
        // goods.
        if (isVal){
            if (deleteShopCarListener != null) {
                dialog.setContent("您确定要清空购物车吗？");
            }else {
                dialog.setContent("是否从购物车删除？");
            }
        }else {
            dialog.setContent("是否清空失效商品？");
        }
    }


    /**
     * 更新购物车
     */
    public void updataShopCar(Activity context, int goodId, int num, int isCheck,final onUpdataGoodListener updataGoodListener) {
        HttpParams params = new HttpParams();
        params.put("cart_id", goodId);
        params.put("buy_num", num);
        // Passing -1 for isCheck leaves is_check out, so only the quantity is updated.
        if (isCheck != -1) {
            params.put("is_check", isCheck);
        }
        // Unlike add and delete, this method does not show the loading dialog before posting.
        HttpRequestUtil.post(context, "cart/update", context.hashCode(), params, new JsonCallback<ResponseBean<ShopCarCountEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<ShopCarCountEntity> responseBean) {
                closeLoadingDialog();
                EventBusEvent event = new EventBusEvent(14);
                event.setData(responseBean.data.getCount());
                EventBusUtils.sendEvent(event);
                if (updataGoodListener != null) {
                    updataGoodListener.updataSuccess();
                }
            }

            @Override
            public void onError(Response<ResponseBean<ShopCarCountEntity>> response) {
                closeLoadingDialog();
                super.onError(response);
                closeLoadingDialog();
                if (updataGoodListener != null) {
                    updataGoodListener.updataFiled();
                }
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }

    /**
     * 计算选中的购物车中的商品的总价
     */
    public double getTotalSum(List<ShopCarEntity.ValidListBean> ProdGoodsList) {
        // An empty list returns 0.0. The list and each group's goods list must be non-null,
        // because no null checks are made here.
        BigDecimal totalSum = new BigDecimal(0);
        for (int shopIndex = 0; shopIndex < ProdGoodsList.size(); shopIndex++) {
            for (int prodIndex = 0; prodIndex < ProdGoodsList.get(shopIndex).getGoods().size(); prodIndex++) {
                ShopCarEntity.ValidListBean.GoodsBean goodsBean = ProdGoodsList.get(shopIndex).getGoods().get(prodIndex);
                // Goods with is_useable 0 are skipped entirely.
                if (goodsBean.getIs_useable() != 0) {
                    double price = 0;
                    // Unchecked goods or goods with an empty price add 0. A sale_price that fails
                    // to parse is also treated as 0 rather than stopping the sum.
                    if (!TextUtils.isEmpty(goodsBean.getSale_price()) && goodsBean.getIs_check() == 1) {
                        try {
                            price = Double.valueOf(goodsBean.getSale_price());
                        } catch (Exception e) {
                            price = 0;
                        }
                    }
                    // The running total is rounded half-up to two decimals after each item.
                    // Example: sale_price "12.5" with buy_num 3 and is_check 1 adds 37.50.
                    totalSum = totalSum.add(new BigDecimal(price * goodsBean.getBuy_num())).setScale(2, BigDecimal.ROUND_HALF_UP);
                }
            }
        }
        return totalSum.doubleValue();
    }

    /**
     * 打开购物车页面
     */
    public void openShopCarActivity(Context context) {
        // Starts the cart screen through the shared page-switch helper rather than calling
        // startActivity directly.
        Intent intent = new Intent(context, ShopCarActivity.class);
        PageSwitchUtil.start(context, intent);
    }

    /**
     * allGoodsCount is the buy_num total over both valid and invalid goods, as computed in
     * getShopCarList.
     */
    public interface onGetShopCarCallback {
        void onGetSuccess(List<ShopCarEntity.ValidListBean> mProdGoodsList,List<ShopCarEntity.ValidListBean> mUnValidListbeans, int allGoodsCount);

        void onGetFailed();
    }

    public interface onAddShopCarListener {
        void onAddSuccess();

        void onAddFailed();
    }

    /**
     * Success is reported through onDeleteAllSuccess whether the call cleared the whole cart or
     * removed selected ids.
     */
    public interface onDeleteShopCarListener {
        void onDeleteAllSuccess();
        void onDeleteFailed();
    }

    public interface onUpdataGoodListener {
        void updataSuccess();
        void updataFiled();
    }

    /**
     * Does nothing for a finishing activity, so the field keeps its previous dialog, and a later
     * close acts on that one.
     */
    private void showLoadingDialog(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        // The dialog is created through the library's show helper. The isShowing check below then
        // shows it only if it is not already visible.
        progressDialog = ProgressDialog.show(activity, "请稍候", false);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        progressDialog.setLoadText("请稍候");
    }

    /**
     * Safe to call when nothing was shown: a null or hidden dialog is left alone.
     */
    private void closeLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
