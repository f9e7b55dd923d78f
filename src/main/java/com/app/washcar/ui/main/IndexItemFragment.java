/*
 * Shows one page of three product cards, filling card k from element pos*3+k of the shared list
 * passed to setData. initView writes each card's image, name and a price prefixed with "¥". It
 * hides a trailing card when the list runs out. onViewClicked uses the same index arithmetic to
 * open the goods detail screen for the clicked card's element. setData must run before the view is
 * built, because initView reads both fields.
 */
package com.app.washcar.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.base.BaseFragment;
import com.app.washcar.entity.IndexDataEntity;
import com.app.washcar.ui.detail.GoodDetailActivity;
import com.app.washcar.widget.SquareImageView;
import com.caltezo.utils.GlideImageUtil;

import java.util.List;

public class IndexItemFragment extends BaseFragment {

    @BindView(R.id.img1)
    SquareImageView img1;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.item1)
    LinearLayout item1;
    @BindView(R.id.img2)
    SquareImageView img2;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.t4)
    TextView t4;
    @BindView(R.id.item2)
    LinearLayout item2;
    @BindView(R.id.img3)
    SquareImageView img3;
    @BindView(R.id.t5)
    TextView t5;
    @BindView(R.id.t6)
    TextView t6;
    @BindView(R.id.item3)
    LinearLayout item3;
    /**
     * The whole list is shared by all pages, and this page only reads the three slots starting at
     * pos*3.
     */
    private List<IndexDataEntity.GrouponInfoBean.ListBeanX> data;
    /**
     * Zero-based page number; page 2 covers list indices 6, 7 and 8.
     */
    private int pos;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_index_item;
    }

    @Override
    protected void initView(View view) {
        // An empty list leaves every card with its layout defaults and skips all lookups.
        if(data.size()==0){
            return;
        }

        IndexDataEntity.GrouponInfoBean.ListBeanX listBeanX = data.get(pos * 3);
        String image = listBeanX.getImage();
        String name = listBeanX.getName();
        String sale_price = listBeanX.getSale_price();
        GlideImageUtil.loadCenterCropImage(mContext,image,img1);
        t1.setText(name);
        t2.setText("¥" + sale_price);

        // Example: five items and pos 1 give indices 3, 4 and 5. Since 5 > 4 the second card is
        // filled, but 5 > 5 fails, so the third card is hidden below.
        if(data.size()>pos*3+1){
            IndexDataEntity.GrouponInfoBean.ListBeanX listBeanX2 = data.get(pos * 3+1);
            String image2 = listBeanX2.getImage();
            String name2 = listBeanX2.getName();
            String sale_price2 = listBeanX2.getSale_price();
            GlideImageUtil.loadCenterCropImage(mContext,image2,img2);
            t3.setText(name2);
            t4.setText("¥" + sale_price2);
        }else{
            // INVISIBLE rather than GONE keeps the card's space in the layout.
            item2.setVisibility(View.INVISIBLE);
        }

        if(data.size()>pos*3+2){
            IndexDataEntity.GrouponInfoBean.ListBeanX listBeanX3 = data.get(pos * 3+2);
            String image3 = listBeanX3.getImage();
            String name3 = listBeanX3.getName();
            String sale_price3 = listBeanX3.getSale_price();
            GlideImageUtil.loadCenterCropImage(mContext,image3,img3);
            t5.setText(name3);
            t6.setText("¥" + sale_price3);
        }else{
            item3.setVisibility(View.INVISIBLE);
        }

    }

    public void setData(List<IndexDataEntity.GrouponInfoBean.ListBeanX> data, int pos) {
        this.data = data;
        this.pos=pos;
    }

    /**
     * Each case recomputes its index from pos, so a click maps to the same element initView drew
     * that card from.
     */
    @OnClick({R.id.item1, R.id.item2, R.id.item3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item1:
                int idd = data.get(pos * 3).getGoods_id();
                GoodDetailActivity.openActivity(mContext, idd);
                break;
            case R.id.item2:
                IndexDataEntity.GrouponInfoBean.ListBeanX listBeanX2 = data.get(pos * 3 + 1);
                GoodDetailActivity.openActivity(mContext, listBeanX2.getGoods_id());
                break;
            case R.id.item3:
                IndexDataEntity.GrouponInfoBean.ListBeanX listBeanX3 = data.get(pos * 3 + 2);
                GoodDetailActivity.openActivity(mContext, listBeanX3.getGoods_id());

                break;
        }
    }
}
