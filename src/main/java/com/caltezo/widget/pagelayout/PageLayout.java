/*
 * Wraps one content view in a FrameLayout that also holds loading, empty and error views inflated
 * from base_load_data. The Builder creates the frame, then initPage moves the target into it.
 * setOnRetryListener wires the error view, and create shows the content. Every show method runs
 * one loop that makes the chosen view VISIBLE and every other direct child GONE.
 */
package com.caltezo.widget.pagelayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.caltezo.R;

/**
 * 包住页面内容，切换 加载中/空/出错/内容
 */
public class PageLayout extends FrameLayout {
    /**
     * Set only by Builder.initPage. Until then it is null, so hide() matches no child and hides
     * all of them.
     */
    private View content;
    private View loadingView;
    private View emptyView;
    private View errorView;

    private PageLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.base_load_data, this);
        loadingView = findViewById(R.id.load_data_loading);
        emptyView = findViewById(R.id.load_data_empty);
        errorView = findViewById(R.id.load_data_error);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    public void hide() {
        show(content);
    }

    /**
     * Compares by identity, so the view is shown only if it is a direct child of this frame.
     */
    private void show(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getChildAt(i) == view ? VISIBLE : GONE);
        }
    }

    public interface OnRetryClickListener {
        void onRetry();
    }

    public static class Builder {
        private final PageLayout pageLayout;

        public Builder(Context context) {
            pageLayout = new PageLayout(context);
        }

        /** 用 PageLayout 替换 target 在父布局中的位置 */
        public Builder initPage(View target) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            pageLayout.content = target;
            // Index 0 puts the content first, so views inflated earlier by the constructor draw
            // above it.
            pageLayout.addView(target, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            parent.addView(pageLayout, index, lp);
            return this;
        }

        public Builder setOnRetryListener(final OnRetryClickListener listener) {
            pageLayout.errorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pageLayout.showLoading();
                    listener.onRetry();
                }
            });
            return this;
        }

        public PageLayout create() {
            pageLayout.hide();
            return pageLayout;
        }
    }
}
