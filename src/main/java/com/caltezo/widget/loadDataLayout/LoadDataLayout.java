/*
 * Switches between its own content children and three state views (loading, empty, error) added
 * from a layout once inflation finishes. setStatus shows the content only for SUCCESS and shows
 * just the state view that matches the status. Tapping the empty or error view passes the current
 * status to the reload listener.
 */
package com.caltezo.widget.loadDataLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltezo.R;

/**
 * 加载状态布局：10 加载中，11 成功（显示内容），12 空数据，13 出错
 */
public class LoadDataLayout extends FrameLayout {
    public static final int LOADING = 10;
    public static final int SUCCESS = 11;
    public static final int EMPTY = 12;
    public static final int ERROR = 13;

    private View loadingView;
    private View emptyView;
    private View errorView;
    private ImageView ivEmpty;
    private TextView tvEmpty;
    /**
     * It starts as SUCCESS, so the content shows until another status is set.
     */
    private int status = SUCCESS;
    private OnReloadListener onReloadListener;

    public LoadDataLayout(Context context) {
        super(context);
    }

    public LoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadDataLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.base_load_data, this);
        // The state views are taken to be the last three children, so the inflated layout has to
        // add exactly these three, in this order.
        loadingView = getChildAt(getChildCount() - 3);
        emptyView = getChildAt(getChildCount() - 2);
        errorView = getChildAt(getChildCount() - 1);
        ivEmpty = emptyView.findViewById(R.id.load_data_empty_img);
        tvEmpty = emptyView.findViewById(R.id.load_data_empty_text);
        OnClickListener reload = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadListener != null) {
                    onReloadListener.onReload(v, status);
                }
            }
        };
        emptyView.setOnClickListener(reload);
        errorView.setOnClickListener(reload);
        // Applies any status set before inflation finished, now that the state views exist.
        setStatus(status);
    }

    public void setStatus(int status) {
        this.status = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every other child counts as content and is shown only for SUCCESS. A status outside
            // the four constants hides the content and all three state views.
            if (child != loadingView && child != emptyView && child != errorView) {
                child.setVisibility(status == SUCCESS ? VISIBLE : GONE);
            }
        }
        // Before onFinishInflate the state views are still null, so only the content visibility
        // changes and the status is kept for later.
        if (loadingView == null) {
            return;
        }
        loadingView.setVisibility(status == LOADING ? VISIBLE : GONE);
        emptyView.setVisibility(status == EMPTY ? VISIBLE : GONE);
        errorView.setVisibility(status == ERROR ? VISIBLE : GONE);
    }

    public void setEmptyText(String text) {
        tvEmpty.setText(text);
    }

    public void setEmptyImage(int resId) {
        ivEmpty.setImageResource(resId);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.onReloadListener = listener;
    }

    public interface OnReloadListener {
        void onReload(View v, int status);
    }
}
