/*
 * Shows up to nine images as square cells in a three-column grid. setImage rebuilds the child
 * ImageViews; each loads its URL with Glide and, on click, reports its index together with the
 * full URL array. onMeasure sizes every cell from the available width and counts the rows, and
 * onLayout places cells by row and column with the same spacing.
 */
package com.caltezo.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 九宫格图片，每行 3 张
 */
public class PicturesLayout extends ViewGroup {
    private static final int COLUMNS = 3;
    private final int spacing;
    private OnImageItemClickListener onImageItemClickListener;

    public PicturesLayout(Context context) {
        this(context, null);
    }

    public PicturesLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicturesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setImage(final ArrayList<String> urls) {
        // Old images are removed first, so a repeated call replaces the grid instead of adding to
        // it.
        removeAllViews();
        final String[] images = urls.toArray(new String[0]);
        // Only the first nine URLs get a view. The click listener still receives the whole array,
        // so indices match positions in it.
        for (int i = 0; i < images.length && i < 9; i++) {
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImageItemClickListener != null) {
                        onImageItemClickListener.onImageItem(getContext(), images, index);
                    }
                }
            });
            addView(imageView);
            Glide.with(this).load(images[i]).into(imageView);
        }
    }

    public void setOnImageItemClickListener(OnImageItemClickListener listener) {
        this.onImageItemClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The cell size comes from the width after padding and the two gaps. At width 1080 with no
        // padding and 12-pixel spacing, that is (1080 - 24) / 3 = 352 pixels.
        int size = (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS;
        // Rows round up: 4 images need 2 rows, and 0 images need 0.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        }
        // With zero rows the height is 0, so an empty grid takes no space, not even for padding.
        setMeasuredDimension(width, rows == 0 ? 0 : rows * size + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Using the measured size keeps the layout in step with onMeasure.
            int size = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % COLUMNS) * (size + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (size + spacing);
            child.layout(left, top, left + size, top + size);
        }
    }

    public interface OnImageItemClickListener {
        void onImageItem(Context context, String[] images, int index);
    }
}
