/*
 * RecyclerView that asks a listener for more data when it is scrolled to the bottom and draws a
 * footer text below the last item. A scroll listener fires onLoadMore once, sets a loading footer
 * and blocks further calls until setLoading or setEnd is called; an item decoration reserves
 * footer space under the last item and draws the text there. canLoadMore starts false, so no load
 * fires until setLoading has been called.
 */
package com.caltezo.widget.recyclerviewwithfooter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滑到底部时加载更多：setLoading() 后可再次加载，setEnd() 后不再加载；底部显示加载中/没有更多
 */
public class RecyclerViewWithFooter extends RecyclerView {
    private OnLoadMoreListener onLoadMoreListener;
    private boolean canLoadMore;
    private boolean loading;
    private String footerText;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int footerHeight;

    public RecyclerViewWithFooter(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerViewWithFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewWithFooter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        // Footer sizes are in dp: at density 3 the footer is 120px tall and the text 39px.
        footerHeight = (int) (40 * density);
        paint.setColor(Color.GRAY);
        paint.setTextSize(13 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) being false means the bottom is reached; the loading flag
                // makes repeated scroll events at the bottom trigger only one request.
                if (canLoadMore && !loading && onLoadMoreListener != null && !canScrollVertically(1)) {
                    loading = true;
                    footerText = "加载中...";
                    // Re-runs getItemOffsets so the new footer text gets its space under the last
                    // item.
                    invalidateItemDecorations();
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                // Extra bottom space goes only to the adapter's last position, and only while a
                // footer text is set.
                if (footerText != null && parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                    outRect.bottom = footerHeight;
                }
            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
                View last = parent.getChildCount() > 0 ? parent.getChildAt(parent.getChildCount() - 1) : null;
                if (footerText != null && last != null && parent.getChildAdapterPosition(last) == state.getItemCount() - 1) {
                    // The text is centered horizontally, and its baseline sits mid-footer plus a
                    // third of the text size so the glyphs appear roughly centered vertically.
                    c.drawText(footerText, parent.getWidth() / 2f, last.getBottom() + footerHeight / 2f + paint.getTextSize() / 3, paint);
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /**
     * Re-arms loading after a page has arrived and drops the footer text.
     */
    public void setLoading() {
        canLoadMore = true;
        loading = false;
        footerText = null;
    }

    public void setEnd() {
        setEnd(null);
    }

    /**
     * Stops further loads; a null text shows no footer, so setEnd() with no argument removes it
     * entirely.
     */
    public void setEnd(String text) {
        canLoadMore = false;
        loading = false;
        footerText = text;
        invalidateItemDecorations();
    }
}
