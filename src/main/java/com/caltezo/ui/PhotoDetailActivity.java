/*
 * Full-screen image viewer. initView loads the string extra "id" into the ImageView with Glide,
 * and tapping the image closes the screen.
 */
package com.caltezo.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caltezo.R;
import com.caltezo.base.BaseBaseActivity;

/**
 * 全屏查看图片，路由 /base/PhotoDetailActivity，参数 id 为图片地址
 */
public class PhotoDetailActivity extends BaseBaseActivity {
    private ImageView ivPhoto;

    @Override
    protected int layoutResID() {
        return R.layout.base_activity_photo_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ivPhoto = findViewById(R.id.iv_photo);
        Glide.with(this).load(getIntent().getStringExtra("id")).into(ivPhoto);
    }

    @Override
    protected void OnClickListener() {
        // Uses ivPhoto, so it relies on initView having assigned it before this runs.
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
