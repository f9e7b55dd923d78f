/*
 * Draws a centered horizontal row of bar-shaped page markers: setNum rebuilds it with one child
 * per page and the first one green, and setSelect turns the child at an index green and every
 * other child white.
 */
package com.app.washcar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.app.washcar.R;
import com.caltezo.widget.glideimageview.util.DisplayUtil;

public class Indicator extends LinearLayout {
    private LayoutInflater inflater;

    public Indicator(Context context) {
        super(context);
        init();
    }

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Indicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER);
        // 返回当前应用程序一个新的布局填充器
        inflater = LayoutInflater.from(getContext());

    }
    /**
     * Clears old children first, so repeated calls do not pile up; a count of 0 or less leaves the
     * row empty.
     */
    public void setNum(Context context,int count){
        this.removeAllViews();
        for (int i = 0; i < count; i++) {
            View view = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each marker is 30 dp by 5 dp with a 5 dp left margin, the first one included.
            params.width = DisplayUtil.dip2px(context,30);
            params.height = DisplayUtil.dip2px(context,5);
            params.leftMargin = DisplayUtil.dip2px(context,5);
            if(i==0){
                view.setBackgroundResource(R.drawable.shape_green_oval);
            }else{
                view.setBackgroundResource(R.drawable.shape_white_oval);
            }
            view.setLayoutParams(params);
            this.addView(view);
        }
    }

    /**
     * size is a child index; a value outside 0 to childCount − 1 leaves every marker white.
     */
    public void setSelect(int size) {
        for (int i = 0; i < this.getChildCount(); i++) {
            View bag = this.getChildAt(i);
            if (i == size) {
                bag.setBackgroundResource(R.drawable.shape_green_oval);
            } else {
                bag.setBackgroundResource(R.drawable.shape_white_oval);
            }
        }
    }
}
