/*
 * Inflates a title bar layout into itself and keeps its left text, close icon, title, right text
 * and right icon views, which the setters change directly. The action type decides which
 * right-side view is visible; the left views keep their inflated visibility. One right-click
 * listener goes on both right-side views, so it keeps working when the type changes.
 */
package com.caltezo.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.caltezo.R;

/**
 * 标题栏：左侧返回，中间标题，右侧文字或图片
 */
public class TitleBarLayout extends FrameLayout {
    private TextView tvLeft;
    private ImageView ivClose;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;

    public enum ActionType {
        LEFT_IMG, LEFT_IMG_RIGHT_IMG, LEFT_IMG_RIGHT_TXT
    }

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.base_title_bar, this);
        tvLeft = findViewById(R.id.tv_title_bar_left);
        ivClose = findViewById(R.id.iv_title_bar_close);
        tvTitle = findViewById(R.id.tv_title_bar_title);
        tvRight = findViewById(R.id.tv_title_bar_right);
        ivRight = findViewById(R.id.iv_title_bar_right);
        // LEFT_IMG hides both right-side views, overriding whatever visibility the layout
        // declared.
        setActionType(ActionType.LEFT_IMG);
    }

    public void setActionType(ActionType type) {
        // At most one right-side view is visible at a time; LEFT_IMG shows neither.
        tvRight.setVisibility(type == ActionType.LEFT_IMG_RIGHT_TXT ? VISIBLE : GONE);
        ivRight.setVisibility(type == ActionType.LEFT_IMG_RIGHT_IMG ? VISIBLE : GONE);
    }

    public void setTitleTxt(String title) {
        tvTitle.setText(title);
    }

    public void setRightTextString(String text) {
        tvRight.setText(text);
    }

    public void setRightDrawable(int resId) {
        ivRight.setImageResource(resId);
    }

    public void setRightDrawable(Drawable drawable) {
        ivRight.setImageDrawable(drawable);
    }

    public void setLeftDrawable(int resId) {
        // The resource is set as the left compound drawable at its intrinsic size; 0 removes it.
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    /**
     * These color setters take a color resource id, not a color value, and resolve it through the
     * context.
     */
    public void setLeftSideTxtColor(@ColorRes int color) {
        tvLeft.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setTitleTxtColor(@ColorRes int color) {
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setRightSideTxtColor(@ColorRes int color) {
        tvRight.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        tvLeft.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
        // The same listener goes on both right views, so it responds whichever one the action type
        // shows.
        ivRight.setOnClickListener(listener);
    }

    public void setOnCloseRClickListener(View.OnClickListener listener) {
        ivClose.setOnClickListener(listener);
    }
}
