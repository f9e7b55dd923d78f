/*
 * Lets the user apply to quit the agent role by typing a reason and picking a payout account. The
 * account comes back from ZhListActivity as an EventBus event with code 29, which fills dataId and
 * the two account labels. Confirming posts quit_reason and bank_id to agent/quitApply. On success
 * it broadcasts event code 26 and closes. EventBus registration in initView and unregistration in
 * onDestroy bracket the time events can arrive.
 */
package com.app.washcar.ui.user.dl;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.EventZhEntity;
import com.app.washcar.ui.user.me.wallet.ZhListActivity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.StringUtil;
import com.caltezo.utils.ToastUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.state_view.StateTextView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描    述:  申请退出代理
 */
public class AgentOutActivity extends BaseActivity {

    /**
     * Supplies the layout resource that BaseActivity shows for this screen.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_agent_out;
    }

    @BindView(R.id.cancel_accout_et)
    EditText cancelAccoutEt;
    @BindView(R.id.cancel_accout_cancel)
    StateTextView cancelAccoutCancel;
    @BindView(R.id.cancel_accout_ok)
    StateTextView cancelAccoutOk;
    @BindView(R.id.to_wallet_choose)
    LinearLayout toWalletChoose;
    @BindView(R.id.to_wallet_name)
    TextView toWalletName;
    @BindView(R.id.to_wallet_code)
    TextView toWalletCode;

    /**
     * Id of the chosen payout account, taken from event 29; 0 means no account has been picked
     * yet, and setData refuses to send in that case.
     */
    private int dataId;
    /**
     * Character count of the reason, refreshed on every edit; it only decides the confirm button's
     * background.
     */
    private int length;

    @Override
    public void initView(Bundle bundle) {
        // Must happen before the account list is opened, or its code 29 event would never reach
        // onEventMainThread.
        EventBusUtils.register(this);
        setTitleTxt("退出代理");
        // Starts gray because the reason box is empty when the screen opens.
        cancelAccoutOk.setBackgroundResource(R.drawable.shape_bg_gray_fillet);
        cancelAccoutEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Typing "a" gives length 1 and switches to button_1; deleting back to "" returns
                // it to gray. This is only visual, since the click handler checks for an empty
                // reason itself.
                length = s.toString().length();
                if (length == 0) {
                    cancelAccoutOk.setBackgroundResource(R.drawable.shape_bg_gray_fillet);
                } else {
                    cancelAccoutOk.setBackgroundResource(R.drawable.button_1);
                }
            }
        });
    }

    /**
     * Callers pass only a non-empty reason; this method adds the check that an account was chosen.
     */
    private void setData(String quit_reason) {
        // dataId is still 0 until an account event arrives, so the user is told to choose one and
        // no request is sent.
        if (dataId == 0) {
            showToast("请选择到账账号");
            return;
        }
        final HttpParams params = new HttpParams();
        params.put("quit_reason", quit_reason);
        params.put("bank_id", dataId);
        // The response carries no payload (Void), so only the success or error path matters.
        HttpRequestUtil.post(mContext, "agent/quitApply", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> responseBean) {
                showToast("退出代理申请提交成功");
                // The event is sent before finishing so subscribers are told while this screen
                // still exists.
                EventBusUtils.sendEvent(new EventBusEvent(26));
                finishCurrentAty(mContext);
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                // Failed responses may come without a body, so msg is read only when one is
                // present.
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });

    }

    @OnClick({R.id.cancel_accout_cancel, R.id.cancel_accout_ok, R.id.to_wallet_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_accout_cancel:
                this.finish();
                break;
            case R.id.cancel_accout_ok:
                // An empty reason stops here with a toast, so setData never receives empty text.
                String quit_reason = cancelAccoutEt.getText().toString();
                if (StringUtil.isEmpty(quit_reason)) {
                    showToast("退出申请理由不能为空");
                    return;
                }
                setData(quit_reason);
                break;
            case R.id.to_wallet_choose:
                // The static field is set before launch because the launch call passes only the
                // class and carries no extras.
                ZhListActivity.type=0;
                startNewAcitvity(ZhListActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events reaching a destroyed activity whose views are gone.
        EventBusUtils.unregister(this);
    }


    @Subscribe
    public void onEventMainThread(EventBusEvent event) {
        int code = event.getCode();
        switch (code) {
            // Only code 29 is handled; all other codes fall through and are ignored.
            case 29:
                //选中的到账账户
                EventZhEntity entity = (EventZhEntity) event.getData();
                int type = entity.getType();
                dataId = entity.getId();
                String bank_code = entity.getBank_code();
                // Type 1 shows the full code and the person's name. Other types show only the last
                // four characters and the bank name.
                if (type == 1) {
                    toWalletCode.setText(bank_code);
                    toWalletName.setText(entity.getBank_person());
                } else {
                    // For example, "1234567890" gives substring(6, 10) = "7890", shown after the
                    // tail prefix. Codes of four or fewer characters leave toWalletCode showing
                    // its previous text.
                    if (bank_code.length() > 4) {
                        bank_code = bank_code.substring(bank_code.length() - 4, bank_code.length());
                        toWalletCode.setText("尾号" + bank_code);
                    }
                    toWalletName.setText(entity.getBank_name());
                }
                break;
        }
    }
}
