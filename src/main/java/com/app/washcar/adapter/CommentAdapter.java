/*
 * Binds each comment to a row with the avatar and name from its nested user, the time, a rating
 * label with an icon, the text and a picture grid. Tapping a picture opens ImageGalleryActivity at
 * that index. Each optional part falls back to hidden or blank, so recycled rows show nothing from
 * an earlier comment.
 */
package com.app.washcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.CommentEntity;
import com.app.washcar.ui.previewpictures.ImageGalleryActivity;
import com.caltezo.widget.glideimageview.GlideImageView;
import com.caltezo.widget.imageview.PicturesLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends CommonAdapter<CommentEntity.ListBean> {


    public CommentAdapter(Context context, List<CommentEntity.ListBean> datas) {
        super(context, R.layout.item_commment, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CommentEntity.ListBean s, int position) {
        PicturesLayout pictureLayout = holder.getView(R.id.picturelayout);
        GlideImageView avatar = holder.getView(R.id.iv_avatar);
        TextView username = holder.getView(R.id.tv_comment_list_name);
        TextView create_time = holder.getView(R.id.tv_comment_time);
        TextView evaluate_status = holder.getView(R.id.tv_comment_list_status);
        TextView content = holder.getView(R.id.tv_comment_content);

        // The grid shows only for a non-null, non-empty image list. The urls are copied in order,
        // so a picture's index in the grid matches its index in the list.
        if (s.getImages() != null && s.getImages().size() != 0) {
            ArrayList<String> urls = new ArrayList<>();
            urls.clear();
            for (CommentEntity.ListBean.ImagesBean temp : s.getImages()) {
                urls.add(temp.getUrl());
            }
            pictureLayout.setVisibility(View.VISIBLE);
            // The listener passes the images and index from PicturesLayout to the gallery
            // unchanged.
            pictureLayout.setOnImageItemClickListener(new PicturesLayout.OnImageItemClickListener() {
                @Override
                public void onImageItem(Context context, String[] images, int index) {
                    ImageGalleryActivity.show(context,images,index);
                }
            });
            pictureLayout.setImage(urls);
        } else {
            pictureLayout.setVisibility(View.GONE);
        }
        // Status 1 shows the good label in its own colour with the good icon, and 2 shows the bad
        // label with the bad icon. Any other value clears the text and icon and uses the same
        // colour as 2.
        if (s.getEvaluate_status() == 1) {
            evaluate_status.setText("好评");
            evaluate_status.setTextColor(0xffe7462e);
            evaluate_status.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_comment_good, 0, 0, 0);
        } else if (s.getEvaluate_status() == 2) {
            evaluate_status.setText("差评");
            evaluate_status.setTextColor(0xff55625d);
            evaluate_status.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_comment_bad, 0, 0, 0);
        } else {
            evaluate_status.setText("");
            evaluate_status.setTextColor(0xff55625d);
            evaluate_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        create_time.setText(s.getCreate_time());
        // TextUtils.isEmpty treats null and "" alike, so both hide the content view.
        if (TextUtils.isEmpty(s.getContent())) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(s.getContent());
        }
        // Without a user, the avatar is loaded with an empty url and the name is cleared instead
        // of keeping a recycled row's values.
        if (s.getUser() != null){
            avatar.loadCircleImage(s.getUser().getAvatar());
            username.setText(s.getUser().getUsername());
        }else {
            avatar.loadCircleImage("");
            username.setText("");
        }
    }
}
