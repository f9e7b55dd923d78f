/*
 * Runs the verification step in front of the payment password screen. It shows the logged-in
 * user's phone and sends a verification code with a 60-second resend countdown. It also collects
 * the code and, unless type is "1", an ID card number. Next passes these values, plus type as
 * isSet, to ChangePayPassActivity through its static fields, then starts that screen and closes
 * this one. The routed "id" extra, stored in type, picks the title, the card field's visibility
 * and the code's "type" parameter.
 */
package com.app.washcar.ui.user.me.paypass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.caltezo.entity.LoginManger;
import com.caltezo.entity.UserEntity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.SPUtils;
import com.caltezo.utils.ToastUtil;
import com.caltezo.widget.state_view.StateTextView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

@Route(path = "/app/ForgetPayPassActivity")
public class ForgetPayPassActivity extends BaseActivity {


    @BindView(R.id.forget_pay_pass_phone)
    TextView forgetPayPassPhone;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.et_card)
    EditText et_card;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;

    @BindView(R.id.tv_time_code)
    TextView tv_time_code;

    @BindView(R.id.ll_card)
    LinearLayout ll_card;
    @BindView(R.id.countdownView)
    CountdownView countdownView;

    @BindView(R.id.forget_pay_pass_next)
    StateTextView forgetPayPassNext;

    /**
     * Injection replaces this default. When the caller sends no "id" extra, type ends up null and
     * not "0".
     */
    @Autowired(name = "id")
    String type = "0";

    private Disposable mdDisposable;
    private String mobile;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forget_pay_pass;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // "2" and "1" give the change and set titles, while "0" or null gives the forget title.
        // Any other non-null value sets no title.
        if (type != null && !type.equals("0")) {
            if (type.equals("2")) {
                setTitleTxt("修改支付密码");
            } else if (type.equals("1")) {
                setTitleTxt("设置支付密码");
            }

        } else {
            setTitleTxt("忘记支付密码");
        }

        // The card field is hidden only in set mode ("1"). The change and forget flows both ask
        // for it.
        ll_card.setVisibility(type != null && type.equals("1") ? View.GONE : View.VISIBLE);

        String phone = LoginManger.getUserEntity().getMobile();
        forgetPayPassPhone.setText(phone);

        // When the locally stored profile has an empty phone number, it is fetched from the
        // server, and the label is filled in when the reply arrives.
        if (phone.equals("")) {
            getUserInfo();
        }

    }


    @OnClick({R.id.forget_pay_pass_next, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_pay_pass_next:
                upData();
                break;
            case R.id.tv_send_code:
                mobile = forgetPayPassPhone.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.show(getString(R.string.please_input_cell_phone));
                    return;
                } else {
                    // The send button is hidden until the countdown ends, so only one countdown
                    // runs at a time.
                    getCode(mobile);
                    tv_time_code.setVisibility(View.VISIBLE);
                    tv_send_code.setVisibility(View.GONE);
                    // Emits 0 to 59, the first immediately and then one per second, so the label
                    // counts down from "60s" to "1s". On completion the send button comes back.
                    mdDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(i -> tv_time_code.setText((60 - i) + "s后重新发送"))
                            .doOnComplete(() -> {

                                tv_time_code.setVisibility(View.GONE);
                                tv_send_code.setVisibility(View.VISIBLE);
                                if (mdDisposable != null) {
                                    mdDisposable.dispose();
                                }
                            }).subscribe();

                }
        }
    }

    @Override
    public void onDestroy() {
        // Disposing here stops pending ticks from touching the views after the activity is
        // destroyed.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Checks the phone, then the code, then the card number unless type is "1". It stops at the
     * first empty one with a toast.
     */
    private void upData() {
        mobile = forgetPayPassPhone.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show(getString(R.string.please_input_cell_phone));
            return;
        }

        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("请输入验证码");
            return;
        }

        if (type != null && type.equals("1")) {

        } else {
            String card = et_card.getText().toString().trim();
            if (TextUtils.isEmpty(card)) {
                ToastUtil.show("请输入身份证号码");
                return;
            }
            // isCard is assigned only on this path, so set mode leaves whatever value the static
            // already holds.
            ChangePayPassActivity.isCard = card;
        }

        ChangePayPassActivity.code = code;
        ChangePayPassActivity.mobile = mobile;
        // All four statics must be set before the next screen starts, because
        // ChangePayPassActivity reads isSet in initView.
        ChangePayPassActivity.isSet = type;

        startNewAcitvity(ChangePayPassActivity.class);
        finish();

    }

    private void getCode(String mobile) {
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        // A null type, from a launch without an "id" extra, sends "find_pay_password_mobile". Any
        // non-null type, "0" included, sends "pay_password_mobile".
        if (type == null) {
            params.put("type", "find_pay_password_mobile");
        } else {
            params.put("type", "pay_password_mobile");
        }
        params.put("account", mobile);
        HttpRequestUtil.post(mContext, "code/send_code", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
            @Override
            public void onDataSuccess(ResponseBean<Void> voidResponseBean) {
                closeLoadingDialog();
                ToastUtil.show("验证码获取成功");
            }

            @Override
            public void onError(Response<ResponseBean<Void>> response) {
                super.onError(response);
                closeLoadingDialog();
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }


    /**
     * Fetches the profile under a blocking dialog. It stores the phone under "USER_PHONE", shows
     * it in the label and saves the whole entity through LoginManger.
     */
    private void getUserInfo() {
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "user/getUserInfo", mContext.hashCode(), params, new JsonCallback<ResponseBean<UserEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<UserEntity> userEntityResponseBean) {
                closeLoadingDialog();
                if (userEntityResponseBean.data != null) {
                    UserEntity userEntity = userEntityResponseBean.data;
                    SPUtils.setParam("USER_PHONE", userEntity.getMobile());
                    forgetPayPassPhone.setText(userEntity.getMobile());
                    LoginManger.saveUserEntity(userEntityResponseBean.data);
                }
            }

            @Override
            public void onError(Response<ResponseBean<UserEntity>> response) {
                super.onError(response);

                closeLoadingDialog();
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }
}
