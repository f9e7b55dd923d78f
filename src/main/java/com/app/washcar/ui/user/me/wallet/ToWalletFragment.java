/*
 * Withdrawal form for one payout kind chosen by type, shown under ToWalletActivity, whose static
 * withdraw_profit supplies the available balance. The target account arrives in one of two ways.
 * For type 2, a WeChat authorization through ThirdLoginManager stores an openid. For the other
 * types, ZhListActivity is opened and the chosen account comes back as an EventBus event that
 * fills dataId. Submitting posts the amount with either openid or bank_id; on success it posts
 * event 46 and finishes the host activity. The fragment registers with EventBus in initView and
 * unregisters in onDestroy.
 */
package com.app.washcar.ui.user.me.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.base.BaseFragment;
import com.app.washcar.entity.EventZhEntity;
import com.app.washcar.utils.ThirdLoginManager;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.StringUtil;
import com.caltezo.utils.ToastUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 提现：0 支付宝，1 银行卡，2 微信
 */
public class ToWalletFragment extends BaseFragment {

    @BindView(R.id.to_wallet_name)
    TextView toWalletName;
    @BindView(R.id.to_wallet_code)
    TextView toWalletCode;
    @BindView(R.id.to_wallet_money)
    EditText toWalletMoney;
    @BindView(R.id.to_wallet_balance)
    TextView toWalletBalance;

    private int type;
    /**
     * Id of the account picked in ZhListActivity; 0 means nothing has been picked yet, and the
     * submit check relies on that.
     */
    private int dataId;
    /**
     * Set only by a successful WeChat authorization and sent as openid when type is 2.
     */
    private String openid;

    public void setType(int type) {
        this.type = type;
        if (getArguments() == null) setArguments(new Bundle());
        getArguments().putInt("type", type);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_to_wallet;
    }

    @Override
    protected void initView(View rootView) {
        // Prefers the value setType stored in the arguments, so a fragment the system recreated
        // keeps its type.
        type = getArguments() == null ? type : getArguments().getInt("type");
        EventBusUtils.register(this);
        toWalletName.setText(type == 0 ? "请选择支付宝账号" : type == 1 ? "请选择银行卡" : "请授权微信账号");
        toWalletBalance.setText("可提现余额：¥" + ToWalletActivity.withdraw_profit);
    }

    @OnClick({R.id.to_wallet_choose, R.id.to_wallet_all, R.id.to_wallet_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.to_wallet_choose:
                if (type == 2) {
                    bindWx();
                } else {
                    // The list kind goes to ZhListActivity through its static field and is set
                    // before the activity starts: type 0 gives 2, type 1 gives 1.
                    ZhListActivity.type = type == 0 ? 2 : 1;
                    startNewActivity(ZhListActivity.class);
                }
                break;
            case R.id.to_wallet_all:
                // Fills in the whole available balance as the string ToWalletActivity holds.
                toWalletMoney.setText(ToWalletActivity.withdraw_profit);
                break;
            case R.id.to_wallet_submit:
                String money = toWalletMoney.getText().toString();
                // Either an account id or an openid is enough to pass. The amount is checked only
                // for being empty, not for its format or for exceeding the balance.
                if (dataId == 0 && StringUtil.isEmpty(openid)) {
                    showToast("请选择到账账号");
                    return;
                }
                if (StringUtil.isEmpty(money)) {
                    showToast("请输入提现金额");
                    return;
                }
                submit(money);
                break;
        }
    }

    private void bindWx() {
        // The listener goes on the shared ThirdLoginManager instance before loginBywx is called,
        // so this authorization's outcome reaches this fragment; onAuthStart does nothing.
        ThirdLoginManager.getInstance().setIOAuthLoginedListener(new ThirdLoginManager.IOAuthLoginedListener() {
            @Override
            public void onAuthStart() {
            }

            @Override
            public void onOAuthLoginSuccess(SHARE_MEDIA platform, Map<String, String> map) {
                // Keeps the openid for submit and shows the returned name in place of the prompt.
                openid = map.get("openid");
                toWalletName.setText(map.get("name"));
            }

            @Override
            public void onFailure() {
                showToast("微信授权失败");
            }

            @Override
            public void onOAuthLoginCancel() {
                showToast("微信授权取消");
            }
        });
        ThirdLoginManager.getInstance().loginBywx(getActivity());
    }

    private void submit(String money) {
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("cash", money);
        // Only one of openid or bank_id is sent, chosen by type, whatever else has been set.
        if (type == 2) {
            params.put("openid", openid);
        } else {
            params.put("bank_id", dataId);
        }
        HttpRequestUtil.post(mContext, "wallet/submitWithdraw", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> responseBean) {
                // The loading dialog is closed before the toast; event 46 tells other subscribers
                // the withdrawal went through.
                closeLoadingDialog();
                ToastUtil.show(responseBean.msg);
                EventBusUtils.sendEvent(new EventBusEvent(46));
                getActivity().finish();
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                closeLoadingDialog();
                // The response body can be null, for example when the request never reached the
                // server, so its message is shown only when present; the dialog closes either way.
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventBusEvent event) {
        // Only event code 29 carries an account pick; every other event is ignored.
        if (event.getCode() != 29) {
            return;
        }
        //选中的到账账户（1 支付宝，2 银行卡）
        EventZhEntity entity = (EventZhEntity) event.getData();
        // The account's type must equal this fragment's type plus one, so a pick of the other kind
        // is dropped.
        if (entity.getType() != type + 1) {
            return;
        }
        dataId = entity.getId();
        String bank_code = entity.getBank_code();
        // Type 0 shows the account string whole with the holder's name. Otherwise only the last
        // four characters are shown with the bank name, e.g. 1234567890123456 becomes 尾号3456;
        // codes of four characters or fewer are shown whole.
        if (type == 0) {
            toWalletCode.setText(bank_code);
            toWalletName.setText(entity.getBank_person());
        } else {
            if (bank_code.length() > 4) {
                bank_code = bank_code.substring(bank_code.length() - 4);
            }
            toWalletCode.setText("尾号" + bank_code);
            toWalletName.setText(entity.getBank_name());
        }
    }
}
