/*
 * Form for adding or editing a bank entry. It checks four text fields, then posts them with the
 * typed code to wallet/editBank, and on success broadcasts event code 28, which AddZhActivity uses
 * to finish. When setData supplies an existing entry, initView prefills the fields from it and the
 * save request carries its id. Tapping the send-code view requests a code and starts a 60 second
 * countdown that swaps the send view for a timer view until the countdown ends. The countdown's
 * Disposable is shared with onDestroy so the timer stops with the fragment.
 */
package com.app.washcar.ui.user.me.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.base.BaseFragment;
import com.app.washcar.entity.ZhListEntity;
import com.caltezo.entity.LoginManger;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.ToastUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.PhoneEditText;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class AddZh1Fragment extends BaseFragment {

    @BindView(R.id.add_zh_et1)
    EditText addZhEt1;
    @BindView(R.id.add_zh_et2)
    EditText addZhEt2;
    @BindView(R.id.add_zh_et3)
    EditText addZhEt3;
    @BindView(R.id.add_zh_et4)
    EditText addZhEt4;
    @BindView(R.id.add_zh_bt)
    TextView addZhBt;
    @BindView(R.id.et_account)
    PhoneEditText et_moblie;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.tv_time_code)
    TextView tv_time_code;
    @BindView(R.id.et_code)
    EditText et_code;

    /**
     * Holds the running countdown; it is replaced on each send-code tap and disposed in onDestroy.
     */
    private Disposable mdDisposable;
    /**
     * Null means a new entry. It must be set through setData before the view is built so that
     * initView can prefill from it.
     */
    private ZhListEntity.ListBean data;

    @Override
    protected void initView(View view) {
        // Only displays the logged-in user's mobile; the save and send-code requests read the
        // mobile again from LoginManger, not from this field.
        et_moblie.setText(LoginManger.getUserEntity().getMobile()+"");
        if (data !=null){
            String bank_code = data.getBank_code();
            String bank_name = data.getBank_name();
            String bank_person = data.getBank_person();
            String bank_open = data.getBank_open();
            // et1 takes bank_person, et2 bank_code, et3 bank_name and et4 bank_open; the save
            // branch reads them back with the same mapping.
            addZhEt1.setText(bank_person);
            addZhEt2.setText(bank_code);
            addZhEt3.setText(bank_name);
            addZhEt4.setText(bank_open);
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_add_zh1;
    }


    @OnClick({R.id.add_zh_bt, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_zh_bt:
                // Fields are checked in order and only the first empty one, after trimming, is
                // reported, so the request is sent only when all four are non-empty.
                String bank_person=addZhEt1.getText().toString().trim();
                if (bank_person.equals("")){
                    ToastUtil.show("请输入您的户名");
                    return;
                }
                String bank_code=addZhEt2.getText().toString().trim();
                if (bank_code.equals("")){
                    ToastUtil.show("请输入您的账号");
                    return;
                }
                String bank_name=addZhEt3.getText().toString().trim();
                if (bank_name.equals("")){
                    ToastUtil.show("请输入银行名称");
                    return;
                }
                String bank_open=addZhEt4.getText().toString().trim();
                if (bank_open.equals("")){
                    ToastUtil.show("请输入银行的开户行");
                    return;
                }
                HttpParams params = new HttpParams();
                // This form sends "2" and AddZhFragment sends "1" to the same endpoint.
                params.put("type", "2");
                params.put("bank_person", bank_person);
                params.put("bank_code", bank_code);
                params.put("bank_name", bank_name);
                params.put("mobile",LoginManger.getUserEntity().getMobile()+"");
                params.put("bank_open", bank_open);
                // The code is sent as typed, untrimmed and without a local empty check.
                params.put("code", et_code.getText().toString());
                if (data!=null){
                    // With an entry from setData its id is added to the request; without one the
                    // request has no id.
                    params.put("id", data.getId());
                }
                HttpRequestUtil.post(mContext, "wallet/editBank", mContext.hashCode(), params, new JsonCallback<ResponseBean<ZhListEntity>>() {

                    @Override
                    public void onDataSuccess(ResponseBean<ZhListEntity> responseBean) {
                        ToastUtil.show(responseBean.msg);
                        // Code 28 is what AddZhActivity listens for to close itself.
                        EventBusUtils.sendEvent(new EventBusEvent(28));
                    }

                    @Override
                    public void onError(Response<ResponseBean<ZhListEntity>> response) {
                        super.onError(response);
                        // The server message is shown only when a response body was parsed.
                        if (response.body()!=null){
                            ToastUtil.show(response.body().msg);
                        }
                    }
                });
                break;
            case R.id.tv_send_code:
                // The code request is fired and the countdown starts at once, whether or not the
                // request later succeeds.
                getCode();
                tv_time_code.setVisibility(View.VISIBLE);
                tv_send_code.setVisibility(View.GONE);
                // intervalRange emits 0 through 59, the first value at once and then one per
                // second. The label therefore reads 60s for aLong 0 down to 1s for aLong 59.
                // Completion follows the last tick, about 59 seconds in, and restores the send
                // view.
                mdDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(aLong -> {
                            tv_time_code.setText((60 - aLong) + "s" + "后重新发送");
                        }).doOnComplete(() -> {
                            tv_time_code.setVisibility(View.GONE);
                            tv_send_code.setVisibility(View.VISIBLE);
                            if (mdDisposable != null) {
                                mdDisposable.dispose();
                            }
                        })
                        .subscribe();
                break;
        }
    }
    @Override
    public void onDestroy() {
        // Disposing before super stops the timer from writing to views after the fragment is
        // destroyed.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }

        super.onDestroy();
    }
    private void getCode() {
        // The dialog is closed in both callbacks, so either outcome dismisses it.
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        // Requests the code for the logged-in mobile with type add_bank, the same request
        // AddZhFragment makes.
        params.put("type", "add_bank");
        params.put("account", LoginManger.getUserEntity().getMobile()+"");
        HttpRequestUtil.post(mContext, "code/send_code", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {

            @Override
            public void onDataSuccess(ResponseBean<Void> responseBean) {

                closeLoadingDialog();
                ToastUtil.show("验证码获取成功");

            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                closeLoadingDialog();
                if (response.body()!=null){
                    ToastUtil.show(response.body().msg);
                }

            }
        });
    }
    /**
     * Prefill only takes effect if this runs before the view is created.
     */
    public void setData(ZhListEntity.ListBean data) {
        this.data = data;
    }
}
