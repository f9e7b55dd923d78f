/*
 * Shows a full-screen gallery of image URLs passed as a string array, opening at a given index,
 * with a counter that starts at 1; tapping any image closes the screen. The adapter makes one
 * ImageView per page on demand and removes it when the pager drops the page, and a page listener
 * keeps the counter in step.
 */
package com.app.washcar.ui.previewpictures;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.caltezo.utils.GlideImageUtil;
import com.caltezo.utils.PageSwitchUtil;

// 查看大图（多张）
public class ImageGalleryActivity extends BaseActivity {
    private static final String URLS = "urls";
    private static final String INDEX = "index";
    @BindView(R.id.vp_image_gallery)
    ViewPager vpImageGallery;
    @BindView(R.id.tv_image_gallery_index)
    TextView tvImageGalleryIndex;

    /**
     * index counts from 0 and picks the page shown first.
     */
    public static void show(Context context, String[] urls, int index) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putExtra(URLS, urls);
        intent.putExtra(INDEX, index);
        PageSwitchUtil.start(context, intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_image_gallery;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        showActionBar(false);
        // Captured by the adapter and the page listener, which both use its length.
        String[] urls = getIntent().getStringArrayExtra(URLS);
        vpImageGallery.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its ImageView, so the object returned by instantiateItem is
                // compared by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                GlideImageUtil.loadFitCenterImage(mContext, urls[position], imageView);
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vpImageGallery.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Shown counting from 1: position 2 of 5 URLs reads 3/5.
                tvImageGalleryIndex.setText((position + 1) + "/" + urls.length);
            }
        });
        // Selecting the page that is already current fires no page-selected callback, so for index
        // 0 the counter would stay blank without the next line.
        vpImageGallery.setCurrentItem(getIntent().getIntExtra(INDEX, 0));
        // Reads getCurrentItem rather than the extra, so an index the pager clamped, such as 9
        // with 5 URLs, shows 5/5.
        tvImageGalleryIndex.setText((vpImageGallery.getCurrentItem() + 1) + "/" + urls.length);
    }
}
