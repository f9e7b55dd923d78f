/*
 * Places its first child at full width and the other children in a row to its right, then scrolls
 * itself sideways to reveal them. Measuring adds up the widths of those later children into
 * menuWidth, which bounds the scroll. A horizontal move past the touch slop is intercepted; the
 * layout then follows the finger and, on release, snaps fully open or closed. Turning swipe off
 * closes the menu and passes touches on.
 */
package com.caltezo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单：第一个子 View 为内容，其余为右侧菜单，左滑显示
 */
public class SwipeMenuLayout extends ViewGroup {
    private final int touchSlop;
    private boolean swipeEnable = true;
    private int menuWidth;
    private float downX;
    private float lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) {
            // Turning swipe off also scrolls back, so no menu is left showing.
            scrollTo(0, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The content takes exactly the full width; menu children are measured at their
            // natural widths.
            int childWidthSpec = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The tallest child sets the row height.
            height = Math.max(height, child.getMeasuredHeight());
            if (i > 0) {
                menuWidth += child.getMeasuredWidth();
            }
        }
        // A second pass forces each menu child to the row height so it fills the height beside the
        // content. The content child is not measured again.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children sit edge to edge from 0, so the menu lies beyond the visible width until
            // the layout scrolls.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Stays false until dragging starts, so taps still reach the children.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left scrolls further open: lastX going from 200 to 180 adds 20
                // pixels. The result is clamped to 0..menuWidth.
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing past half of the menu opens it fully, otherwise it closes. With
                // menuWidth 200, scrollX 120 opens and 90 closes. The jump is immediate, with no
                // animation.
                scrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
