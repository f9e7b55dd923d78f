/*
 * A centered dialog with fading enter and exit animations and a dimmed background. Each of its two
 * buttons reports its choice to the optional listener and then closes the dialog.
 */
package com.app.washcar.dialog;

import android.content.Context;
import android.view.View;

import com.app.washcar.R;
import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.widget.base.BaseDialog;

public class RewardDialog extends BaseDialog<RewardDialog> implements View.OnClickListener {

    public OnClickListener mlistener;

    public RewardDialog(Context context) {
        super(context);

        showAnim(new FadeEnter());
        dismissAnim(new FadeExit());

        // Tapping outside closes the dialog without calling either listener method, so cancel()
        // fires only from the cancel button.
        setCanceledOnTouchOutside(true);
        dimEnabled(true);
    }

    @Override
    public void setUiBeforShow() {
    }

    @Override
    public View onCreateView() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_reward, null);
        inflate.findViewById(R.id.cancel_accout_cancel).setOnClickListener(this);
        inflate.findViewById(R.id.cancel_accout_ok).setOnClickListener(this);
        return inflate;
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, so it is still notified; with a null listener the
        // click just closes the dialog.
        switch (v.getId()) {
            case R.id.cancel_accout_cancel:
                if (mlistener != null) mlistener.cancel();
                dismiss();
                break;
            case R.id.cancel_accout_ok:
                if (mlistener != null) mlistener.onUpdate();
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnClick(OnClickListener listener) {
        mlistener = listener;
    }

    public interface OnClickListener {
        void onUpdate();

        void cancel();
    }
}
