/*
 * Reserves a gap of dividerHeight pixels after each child, below it in vertical lists and to its
 * right otherwise, and paints that gap in the line color. getItemOffsets and onDraw must pick the
 * same side so that the painted rectangle covers exactly the reserved space.
 */
package com.caltezo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.caltezo.R;

/**
 * 列表分割线，dividerHeight 为像素高度
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int dividerHeight;
    private final Paint paint = new Paint();

    public RecycleViewDivider(Context context, int orientation, int dividerHeight) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint.setColor(ContextCompat.getColor(context, R.color.base_line));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Any orientation value other than VERTICAL takes the horizontal branch. The last item
        // gets a gap too.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // onDraw paints beneath the items, and each child's divider is drawn whether it is the
        // last child or not.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == RecyclerView.VERTICAL) {
                // The rectangle starts at the child's bottom edge, spans the child's width and is
                // dividerHeight tall, which matches the bottom offset set above.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + dividerHeight, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerHeight, child.getBottom(), paint);
            }
        }
    }
}
