/*
 * An app update prompt. showWithContent shows it, sets the description and stores the download
 * link; the update button then passes the version entity given to the constructor to the listener.
 * The dialog stays open after update is tapped, so what happens next is up to the listener, while
 * cancel only closes it.
 */
package com.app.washcar.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.washcar.R;
import com.app.washcar.entity.VersionEntity;
import com.caltezo.utils.ToastUtil;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.base.BaseDialog;

public class UpdateVersionDialog extends BaseDialog<UpdateVersionDialog> implements View.OnClickListener {
    private Button mBtnCancel, mBtnUpdate;
    TextView mTvDesc;
    private boolean isForce = false;
    private String apkUrl = "";
    VersionEntity mBean;

    public UpdateVersionDialog(Context context, VersionEntity bean) {
        super(context);
        mBean = bean;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_update_version, null);
        mBtnCancel = (Button) inflate.findViewById(R.id.btn_cancel);
        mBtnUpdate = (Button) inflate.findViewById(R.id.btn_update);
        mTvDesc = (TextView) inflate.findViewById(R.id.tv_description);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // A forced update hides the cancel button and turns off back-key cancelling, so update is
        // the only way forward.
        if (isForce) {
            setCancelable(false);
            mBtnCancel.setVisibility(View.GONE);
        }
        setCanceledOnTouchOutside(false);
        mBtnCancel.setOnClickListener(this);
        mBtnUpdate.setOnClickListener(this);
    }

    public void showWithContent(String downUrl, String desc) {
        show();
        // An empty description keeps the layout's default text.
        if (!TextUtils.isEmpty(desc)) {
            mTvDesc.setText(desc);
        }
        // Stored after show(), and only read on click; an empty or null link makes update show an
        // error toast instead of calling the listener.
        this.apkUrl = downUrl;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //  根据id判断是哪个按钮被点击了
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_update:
                if (TextUtils.isEmpty(apkUrl)) {
                    ToastUtil.show("版本更新下载链接出错");
                } else {
                    // The listener receives mBean, not apkUrl, because the link only decides
                    // whether the listener is called; this branch does not dismiss.
                    if (mlistener != null)
                        mlistener.onUpdate(mBean);
                }
                break;
            default:
                break;
        }
    }

    public OnUpCheckVersionListener mlistener;

    public void setOnCheckVersionBtn(OnUpCheckVersionListener listener) {
        mlistener = listener;
    }

    //升级点击
    public interface OnUpCheckVersionListener {

        void onUpdate(VersionEntity bean);
    }
}
