/*
 * Builds one bottom-navigation item. Every constructor inflates the icon, title and badge layout.
 * init(resId, strId, clx) then fills the icon and title and records the class, whose name becomes
 * the tag. The holder can cache a Fragment on the button through setFragment and getFragment.
 * showRedDot shows or hides the count badge.
 */
package com.app.washcar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.app.washcar.R;

/**
 * 底部导航按钮
 */
public class NavigationButton extends FrameLayout {
    private Fragment mFragment = null;
    private Class<?> mClx;
    private ImageView mIconView;
    private TextView mTitleView;
    private TextView mDot;
    private String mTag;

    public NavigationButton(Context context) {
        super(context);
        init();
    }

    public NavigationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NavigationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_nav_item, this, true);
        mIconView = (ImageView) findViewById(R.id.nav_iv_icon);
        mTitleView = (TextView) findViewById(R.id.nav_tv_title);
        mDot = (TextView) findViewById(R.id.nav_tv_dot);
    }

    /**
     * Call this after construction; until then getClx and getTag return null. clx must not be
     * null, since getName is called on it.
     */
    public void init(@DrawableRes int resId, @StringRes int strId, Class<?> clx) {
        mIconView.setImageResource(resId);
        mTitleView.setText(strId);
        mClx = clx;
        mTag = clx.getName();
    }

    /**
     * For example, 0 or any negative count hides the badge, 5 shows "5" and 150 shows "99+".
     */
    public void showRedDot(int count) {
        mDot.setVisibility(count > 0 ? VISIBLE : GONE);
        mDot.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    public Class<?> getClx() {
        return mClx;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public void setFragment(Fragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * This override returns the class name from init, so getTag never returns an object stored
     * through View.setTag.
     */
    @Override
    public String getTag() {
        return mTag;
    }
}
