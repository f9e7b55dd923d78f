/*
 * Wallet screen. On start it reads the logged-in user, chooses which sections to show, and fetches
 * the "wallet" data into the amount labels. Taps open the detail, record, account-list,
 * withdrawal, recharge and commission screens. The activity registers with the event bus in
 * initView and unregisters in onDestroy, and three event codes trigger a refetch. Before the
 * withdrawal screen starts, the last fetched balance is copied into the static field of
 * ToWalletActivity.
 */
package com.app.washcar.ui.user.me.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.MyWalletEntity;
import com.caltezo.entity.LoginManger;
import com.caltezo.entity.UserEntity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.Subscribe;

/**
 * 钱包
 */
public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.my_wallet_t1)
    TextView myWalletT1;
    @BindView(R.id.my_wallet_t2)
    TextView myWalletT2;
    @BindView(R.id.my_wallet_t3)
    TextView myWalletT3;
    @BindView(R.id.my_wallet_t4)
    TextView myWalletT4;
    @BindView(R.id.my_wallet_t4_1)
    TextView myWalletT4_1;
    /**
     * 申请提现
     */
    private String withdraw_profit;

    private UserEntity userEntity;

    @Override
    protected int provideContentViewId() {
        return R.layout.mine_activity_my_wallet;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read only once here, so a later login change does not update the section visibility
        // until the screen is recreated.
        userEntity = LoginManger.getUserEntity();
        setTitleTxt("我的钱包");
        // Registered before the first fetch so that refresh events arriving meanwhile are not
        // lost. This must stay paired with the unregister in onDestroy.
        EventBusUtils.register(this);
        // 未登录或代理商、洗车工都不处于状态 2/4/6 时按普通用户显示
        boolean isUser = userEntity == null || (userEntity.getAgent().getStatus() != 2 && userEntity.getAgent().getStatus() != 4 && userEntity.getAgent().getStatus() != 6
            && userEntity.getWasher().getStatus() != 2 && userEntity.getWasher().getStatus() != 4 && userEntity.getWasher().getStatus() != 6);
        // Example: agent status 4 gives isUser false, which hides the normal-user section and
        // recharge and shows the agent section and item6. A null user gives isUser true.
        ll_putongyonghu.setVisibility(isUser?View.VISIBLE:View.GONE);
        tv_chongzhi.setVisibility(isUser?View.VISIBLE:View.GONE);
        ll_dailishang.setVisibility(isUser?View.GONE:View.VISIBLE);
        my_order_info_order_item6.setVisibility(isUser?View.GONE:View.VISIBLE);
        getData();
    }


    @OnClick({R.id.my_wallet_item1, R.id.my_order_info_cancel_order, R.id.my_wallet_t4, R.id.my_order_info_pay_order,
            R.id.my_wallet_all, R.id.my_wallet_item3, R.id.my_wallet_yue, R.id.tv_tixian,
            R.id.my_wallet_item2, R.id.tv_chongzhi,R.id.tv_yongjin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_wallet_all://全部
                // The "全部" entry and the detail entries open the same screen with different
                // arguments, "1" here and "3" below.
                WalletActivity.openActivity(mContext, "1");
                break;
            case R.id.my_wallet_item1:
            case R.id.my_wallet_t4:
                WalletActivity.openActivity(mContext, "3");//钱包明细
                break;

            case R.id.my_wallet_item2://钱包记录
                startNewAcitvity(WalletRecordActivity.class);
                break;
            case R.id.my_wallet_item3:
                // The list screen's mode is a static field, so it is assigned before the launch
                // rather than passed in the intent.
                ZhListActivity.type = 0;
                startNewAcitvity(ZhListActivity.class);
                break;

            case R.id.my_order_info_pay_order://申请提现
            case R.id.tv_tixian://申请提现
                // Hands the cached balance to the withdrawal screen through its static field. This
                // must happen before startNewAcitvity.
                ToWalletActivity.withdraw_profit = withdraw_profit;
                startNewAcitvity(ToWalletActivity.class);
                break;
            case R.id.tv_chongzhi:
                //充值
                startNewAcitvity(AddMoneyActivity.class);
                break;
            case R.id.tv_yongjin:
                startNewAcitvity(CommissionDetailsActivity.class);
                break;

            // Opens the same recharge screen as tv_chongzhi.
            case R.id.my_order_info_cancel_order:
                //充值
                startNewAcitvity(AddMoneyActivity.class);
                break;
        }
    }
    @BindView(R.id.my_order_info_order_item6)
    LinearLayout my_order_info_order_item6;
    @BindView(R.id.tv_chongzhi)
    LinearLayout tv_chongzhi;
    @BindView(R.id.tv_yongjin)
    LinearLayout tv_yongjin;

    @BindView(R.id.ll_dailishang)
    LinearLayout ll_dailishang;
    @BindView(R.id.ll_putongyonghu)
    LinearLayout ll_putongyonghu;

    private void getData() {
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "wallet", mContext.hashCode(), params, new JsonCallback<ResponseBean<MyWalletEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<MyWalletEntity> response) {
                MyWalletEntity entity = response.data;
                String total_recharge = entity.getTotal_recharge();//累计充值
                String total_profit = entity.getTotal_profit();//累计营收
                // Both withdraw_profit and balance come from getBalance, so a balance of "12.50"
                // shows as "¥12.50" in t1, t4 and t4_1.
                withdraw_profit = entity.getBalance();//可提现营收
                String balance = entity.getBalance();//余额
                myWalletT1.setText("¥" + withdraw_profit);//我的余额
                myWalletT2.setText("¥" + total_profit);
                myWalletT3.setText("¥" + total_recharge);
                myWalletT4.setText("¥" + balance);
                myWalletT4_1.setText("¥" + balance);

                entity.getPayment_fee();//提现手续费

            }

            @Override
            public void onError(Response<ResponseBean<MyWalletEntity>> response) {
                // Only the base callback handles the error, so the labels keep whatever text they
                // showed before.
                super.onError(response);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventBusEvent event) {
        // Codes 1, 2 and 46 each refetch the wallet data. Any other code is ignored.
        switch (event.getCode()) {
            case 1:
                getData();
                break;
            case 2:
                getData();
                break;
            case 46:
                getData();
                break;

        }
    }

}
