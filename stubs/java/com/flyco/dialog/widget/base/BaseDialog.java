/** Replacement for FlycoDialog's BaseDialog (not served by Maven Central): on the first show() the content view comes from onCreateView(); each show() then calls setUiBeforShow(); widthScale sizes the window's width. Animations are not played. */
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.flyco.animation.BaseAnimatorSet;

@SuppressWarnings("unchecked")
public abstract class BaseDialog<T extends BaseDialog<T>> extends android.app.Dialog {
    protected Context mContext;
    private float mWidthScale = 1;
    private boolean mDimEnabled = true;
    private View mContentView;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return (T) this;
    }

    public T dimEnabled(boolean dimEnabled) {
        mDimEnabled = dimEnabled;
        return (T) this;
    }

    public T showAnim(BaseAnimatorSet showAnim) {
        return (T) this;
    }

    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        return (T) this;
    }

    /** Gravity of the window. */
    protected int gravity() {
        return android.view.Gravity.CENTER;
    }

    @Override
    public void show() {
        if (mContentView == null) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            mContentView = onCreateView();
            setContentView(mContentView);
        }
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity());
        window.setLayout((int) (mContext.getResources().getDisplayMetrics().widthPixels * mWidthScale), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mDimEnabled) window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        else window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setUiBeforShow();
        super.show();
    }
}
