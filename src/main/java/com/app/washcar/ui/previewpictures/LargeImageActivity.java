/*
 * Shows one image full screen with no action bar, loaded fit-center from the url extra; tapping it
 * closes the screen.
 */
package com.app.washcar.ui.previewpictures;

import android.os.Bundle;
import android.widget.ImageView;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.caltezo.utils.GlideImageUtil;

// 查看大图（单张，extra "url"）
public class LargeImageActivity extends BaseActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.base_activity_photo_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        showActionBar(false);
        ImageView ivPhoto = findViewById(R.id.iv_photo);
        GlideImageUtil.loadFitCenterImage(mContext, getIntent().getStringExtra("url"), ivPhoto);
        // With the action bar hidden, tapping the image is the on-screen way to leave.
        ivPhoto.setOnClickListener(v -> finish());
    }
}
