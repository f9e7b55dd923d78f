/*
 * A confirm dialog with a message, a cancel button that only closes it, and a confirm button that
 * calls the optional listener and then closes it. It is shown through setContent, which also fills
 * in the text.
 */
package com.app.washcar.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.app.washcar.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.base.BaseDialog;

public class TipsDialog extends BaseDialog<TipsDialog> implements View.OnClickListener {

    private TextView mBtnCancel, mBtnUpdate, mTvDesc;

    public TipsDialog(Context context) {
        super(context);

    }

    @Override
    public View onCreateView() {
        widthScale(0.75f);//调节宽度，比如0.8为占据屏幕的80%宽度
        showAnim(new BounceTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_tips, null);
        mBtnCancel = (TextView) inflate.findViewById(R.id.btn_cancel);
        mBtnUpdate = (TextView) inflate.findViewById(R.id.btn_update);
        mTvDesc = (TextView) inflate.findViewById(R.id.tv_description);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Outside taps do not close it, so the user has to choose one of the two buttons.
        setCanceledOnTouchOutside(false);//点击外面是否能消失
        mBtnCancel.setOnClickListener(this);//设置取消按钮
        mBtnUpdate.setOnClickListener(this);//设置确定按钮
    }

    /**
     * show() must come first because the text views are assigned in onCreateView, which the base
     * dialog runs while showing; setting the text earlier would hit null fields.
     */
    public void setContent(String c) {
        show();
        mTvDesc.setText(c);
    }

    /**
     * Same order as above; cancel and ok replace the two button labels.
     */
    public void setContent(String c, String cancel, String ok) {
        show();
        mTvDesc.setText(c);
        mBtnCancel.setText(cancel);
        mBtnUpdate.setText(ok);
    }

    public interface OnClickListener {
        void onUpdate();
    }

    public OnClickListener mlistener;

    public void setOnClick(OnClickListener listener) {
        mlistener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //  根据id判断是哪个按钮被点击了
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_update:
                if (mlistener != null) mlistener.onUpdate();
                dismiss();
                break;
            default:
                break;
        }
    }
}
