/*
 * Binds the user's review rows: a rating label and color, the time, the content, the reviewer's
 * avatar and name, and up to six review images in two rows of three. The image slots are
 * registered as child click views, so the owner's item-child click listener learns which image was
 * tapped.
 */
package com.app.washcar.adapter;

import android.widget.ImageView;

import com.app.washcar.R;
import com.app.washcar.entity.CommentEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltezo.utils.GlideImageUtil;
import com.caltezo.widget.glideimageview.GlideImageView;

import java.util.List;

public class MyEvaluateAdapter extends BaseQuickAdapter<CommentEntity.ListBean, BaseViewHolder> {
    /**
     * Six image slot ids in display order. The first row container is shown when slot 0 is filled
     * and the second when slot 3 is filled, so slots 0 to 2 and 3 to 5 form the two rows.
     */
    private int[] imgView = {R.id.item_my_evaluate_img1, R.id.item_my_evaluate_img2, R.id.item_my_evaluate_img3, R.id.item_my_evaluate_img4, R.id.item_my_evaluate_img5, R.id.item_my_evaluate_img6};

    public MyEvaluateAdapter(int layoutResId, List<CommentEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentEntity.ListBean data) {
        CommentEntity.ListBean.UserBean userBean = data.getUser();
        int evaluateStatus = data.getEvaluate_status();//评价星级
        String content = data.getContent();
        String createTime = data.getCreate_time();
        List<CommentEntity.ListBean.ImagesBean> list = data.getImages();

        // Statuses 1 and 2 share the blue color; every other value, including 0, falls through to
        // the third label in orange.
        if (evaluateStatus == 1) {
            helper.setText(R.id.item_my_evaluate_pj, "好评");
            helper.setTextColor(R.id.item_my_evaluate_pj, mContext.getResources().getColor(R.color.text_color_blue));
        } else if (evaluateStatus == 2) {
            helper.setText(R.id.item_my_evaluate_pj, "中评");
            helper.setTextColor(R.id.item_my_evaluate_pj, mContext.getResources().getColor(R.color.text_color_blue));
        } else {
            helper.setText(R.id.item_my_evaluate_pj, "差评");
            helper.setTextColor(R.id.item_my_evaluate_pj, mContext.getResources().getColor(R.color.text_color_orange));
        }

        helper.setText(R.id.item_my_evaluate_time, createTime);
        helper.setText(R.id.item_my_evaluate_content, content);

        // Without a user, the avatar and name keep whatever the recycled view last showed.
        if (userBean != null) {
            String avatar = userBean.getAvatar();
            String name = userBean.getUsername();
            GlideImageView img = helper.getView(R.id.item_my_evaluate_img);
            img.loadCircleImage(avatar);
            helper.setText(R.id.item_my_evaluate_name, name);
        }

        // Both row containers are hidden and every slot is made invisible first, so a recycled row
        // that held more images shows none of the old ones. setGone with false sets the view to
        // gone, while setVisible with false keeps its space.
        helper.setGone(R.id.item_my_evaluate_item1, false);
        helper.setGone(R.id.item_my_evaluate_item2, false);
        for (int i = 0; i < 6; i++) {
            helper.setVisible(imgView[i], false);
            helper.addOnClickListener(imgView[i]);
        }

        // Images fill the slots in order. Four images fill slots 0 to 3 and reveal the first row
        // at index 0 and the second at index 3. Slots 4 and 5 stay invisible, so the second row
        // keeps its spacing.
        for (int i = 0; i < list.size(); i++) {
            String url = list.get(i).getUrl();
            ImageView img = helper.getView(imgView[i]);
            GlideImageUtil.loadCenterCropImage(mContext, url, img);
            helper.setVisible(imgView[i], true);
            if (i == 0) helper.setGone(R.id.item_my_evaluate_item1, true);
            if (i == 3) helper.setGone(R.id.item_my_evaluate_item2, true);
        }
    }
}
