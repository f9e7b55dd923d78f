/*
 * Shows the image blocks of one goods item's description inside a vertical bar, fetching them from
 * the server as soon as the view is set up. The caller must pass the goods id through setId before
 * initView runs, because initView sends the request right away and would otherwise use the int
 * field's default of 0. On success the bar is emptied and then refilled with one inflated image
 * row for each description entry that has no text.
 */
package com.app.washcar.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.base.BaseFragment;
import com.app.washcar.entity.GoodsInfoEntity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.GlideImageUtil;
import com.caltezo.utils.StringUtil;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class GoodsInfo2Fragment extends BaseFragment {
    @BindView(R.id.fragment_goods_info2_bar)
    LinearLayout fragmentGoodsInfo2Bar;
    /**
     * Read only when the request path is built. Changing it after initView does not trigger a new
     * load.
     */
    private int id;
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_goods_info2;
    }

    @Override
    protected void initView(View rootView) {
        getDetailData();
    }


    private void getDetailData() {
        HttpParams params = new HttpParams();
        // The path joins the segment with the id, so id 15 requests goods/15. The context's
        // hashCode is passed to the request helper as its third argument.
        HttpRequestUtil.get(mContext, "goods/" + id, mContext.hashCode(), params,
                new JsonCallback<ResponseBean<GoodsInfoEntity>>() {
                    @Override
                    public void onDataSuccess(ResponseBean<GoodsInfoEntity> responseBean) {
                        GoodsInfoEntity data = responseBean.data;
                        if (data != null) {
                            List<GoodsInfoEntity.AppDescBean> app_desc = data.getApp_desc();
                            // Clearing first stops a repeated response from stacking a second copy
                            // of the images below the first.
                            fragmentGoodsInfo2Bar.removeAllViews();
                            for (int i= 0; i< app_desc.size(); i++){
                                GoodsInfoEntity.AppDescBean bean = app_desc.get(i);
                                // entries without text are image blocks
                                if (StringUtil.isEmpty(bean.getText())){
                                    // With a null parent the row's root layout params from XML are
                                    // not applied, and addView gives it the bar's default params.
                                    // Entries that have text add nothing to the bar.
                                    View inflate = getLayoutInflater().inflate(R.layout.fragment_goods_info1_item2, null);
                                    ImageView img = inflate.findViewById(R.id.fragment_goods_info1_item2_img);
                                    String url = bean.getImage().getUrl();
                                    GlideImageUtil.loadImage(mContext,url,img);
                                    fragmentGoodsInfo2Bar.addView(inflate);
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Response<ResponseBean<GoodsInfoEntity>> response) {
                        // Errors get only the callback's default handling, so the bar keeps
                        // whatever it showed before.
                        super.onError(response);
                    }
                });
    }

    public void setId(int id) {
        this.id = id;
    }
}
