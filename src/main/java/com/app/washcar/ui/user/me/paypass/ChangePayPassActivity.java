/*
 * Runs the payment password entry screen. One hidden EditText takes the digits, and six boxes each
 * show an asterisk per typed character. The screen works in two passes. When the static isSet is
 * "2", the first six digits are the old password and the second six are the new one, and both go
 * to user/changePayPassword. Otherwise the second entry must match the first, and the pair goes
 * with the static mobile and code to user/setPayPassword or user/forgetPayPassword. The calling
 * screen must assign these statics before starting the activity. After a successful request the
 * screen refreshes the stored user profile and finishes.
 */
package com.app.washcar.ui.user.me.paypass;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.UserEntity;
import com.app.washcar.widget.SquareTextView;
import com.caltezo.entity.LoginManger;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.InputMethodUtil;
import com.caltezo.utils.ToastUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ChangePayPassActivity extends BaseActivity {

    @BindView(R.id.change_pay_pass_et)
    EditText changePayPassEt;
    @BindView(R.id.change_pay_pass_title1)
    TextView changePayPassTitle1;
    @BindView(R.id.change_pay_pass_title2)
    TextView changePayPassTitle2;

    @BindViews({R.id.change_pay_pass_t1, R.id.change_pay_pass_t2, R.id.change_pay_pass_t3, R.id.change_pay_pass_t4, R.id.change_pay_pass_t5, R.id.change_pay_pass_t6})
    public List<SquareTextView> textViewList;

    /**
     * In change mode this holds the old password. In set or forget mode it holds the first of the
     * two new entries.
     */
    private String oldPass;
    /**
     * Always the second six-digit entry.
     */
    private String newPass;
    // true once the first six-digit entry has been taken
    private boolean isOne;

    // Set by the calling screen before this activity is started
    public static String isSet;
    /**
     * Only setData1 sends mobile and code. Both requests may send isCard as id_card.
     */
    public static String mobile;
    public static String code;
    public static String isCard;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_pay_pass;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only "2" selects the change texts. Any other value, including null, shows the set texts
        // for the first pass.
        if (isSet != null && isSet.equals("2")) {
            setTitleTxt("修改支付密码");
            changePayPassTitle1.setText("修改支付密码");
            changePayPassTitle2.setText("请输入旧支付密码");
        } else {
            setTitleTxt("设置支付密码");
            changePayPassTitle1.setText("设置支付密码");
            changePayPassTitle2.setText("设置支付密码，用于支付");
        }

        changePayPassEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The boxes are rebuilt from scratch on every edit: all six are cleared, then one
                // asterisk is written per character. For example, "123" lights the first three
                // boxes.
                String result = editable.toString();
                char[] resultNum = result.toCharArray();
                for (int i = 0; i < textViewList.size(); i++) {
                    textViewList.get(i).setText("");
                }
                for (int i = 0; i < resultNum.length; i++) {
                    textViewList.get(i).setText("*");
                }

                // A pass is complete only when the text reaches exactly six characters.
                if (resultNum.length == 6) {
                    InputMethodUtil.hideInput(ChangePayPassActivity.this);
                    // isOne is false only on the first pass, so the first six digits are routed to
                    // oldPass.
                    if (!isOne) {
                        oldPass = result;
                        if (isSet != null && isSet.equals("2")) {
                            changePayPassTitle2.setText("请输入新的支付密码");
                        } else {
                            setTitleTxt("确认支付密码");
                            changePayPassTitle1.setText("确认支付密码");
                            changePayPassTitle2.setText("请再次输入支付密码");
                        }
                        for (int i = 0; i < textViewList.size(); i++) {
                            textViewList.get(i).setText("");
                        }
                        // Clearing the field calls this watcher again with empty text. That nested
                        // call only blanks the boxes and does not reach the six-digit branch.
                        changePayPassEt.setText("");
                    } else {
                        // This branch runs on the second pass and every later one. isOne never
                        // goes back to false, so each new six-digit entry replaces newPass and
                        // submits again.
                        newPass = result;
                        changePayPass();
                    }

                    // Set after the first pass, so later completions take the else branch.
                    isOne = true;
                }
            }
        });
    }

    /**
     * Change mode sends the request without comparing anything locally. In set or forget mode the
     * two entries must match. On a mismatch the code only shows a toast and leaves the text in
     * place, so the user edits it back to six digits to retry.
     */
    private void changePayPass() {
        if (isSet != null && isSet.equals("2")) {
            setData();
        } else {
            if (oldPass.equals(newPass)) {
                setData1();
            } else {
                ToastUtil.show("两次密码输入不一致");
            }
        }
    }

    /**
     * Posts the change request with the new password repeated as the confirmation value. The user
     * profile is refreshed and the screen closed only when the response carries data. Otherwise
     * the loading dialog closes and the screen stays open.
     */
    private void setData() {
        showLoadingDialog("设置中...");
        HttpParams params = new HttpParams();
        params.put("old_password", oldPass);
        params.put("new_password", newPass);
        params.put("new_password_again", newPass);
        params.put("id_card", isCard);
        HttpRequestUtil.post(mContext, "user/changePayPassword", mContext.hashCode(), params, new JsonCallback<ResponseBean<UserEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<UserEntity> userEntityResponseBean) {
                closeLoadingDialog();
                if (userEntityResponseBean.data != null) {
                    ToastUtil.show(userEntityResponseBean.msg);
                    getUserInfo();
                    finish();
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

    /**
     * Posts a set or forget request carrying the verification mobile and code along with both
     * entries. On success it broadcasts event 13 and closes the screen.
     */
    private void setData1() {
        showLoadingDialog("设置中...");
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("password", oldPass);
        params.put("password_again", newPass);
        // id_card is left out when isCard is null or empty, which happens when the previous screen
        // never asked for the card number.
        if (isCard != null && !isCard.equals("")) {
            params.put("id_card", isCard);
        }
        String url;
        // This method is reached only when isSet is not "2". A value of "1" picks setPayPassword,
        // while "0" or null picks forgetPayPassword.
        if (isSet != null && !isSet.equals("0")) {
            url = "user/setPayPassword";
        } else {
            url = "user/forgetPayPassword";
        }

        HttpRequestUtil.post(mContext, url, mContext.hashCode(), params, new JsonCallback<ResponseBean<UserEntity>>() {
            // This override refreshes user info even when the body has no data. It closes the
            // screen only when data is present.
            @Override
            public void onSuccess(Response<ResponseBean<UserEntity>> response) {
                closeLoadingDialog();
                getUserInfo();
                if (response.body() != null && response.body().data != null) {
                    ToastUtil.show(response.body().msg);
                    EventBusUtils.sendEvent(new EventBusEvent<UserEntity>(13));
                    finish();
                }

            }


            // Does the same work as onSuccess for a body that has data, but it does not close the
            // loading dialog.
            @Override
            public void onDataSuccess(ResponseBean<UserEntity> userEntityResponseBean) {
                if (userEntityResponseBean.data != null) {
                    ToastUtil.show(userEntityResponseBean.msg);
                    getUserInfo();
                    EventBusUtils.sendEvent(new EventBusEvent<UserEntity>(13));
                    finish();
                }

            }

            // The error path finishes the screen after the toast, so the user has to start the
            // whole flow again.
            @Override
            public void onError(Response<ResponseBean<UserEntity>> response) {
                super.onError(response);
                closeLoadingDialog();
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
                finish();
            }
        });
    }

    /**
     * Fetches the profile without a loading dialog. When data is present it saves the profile
     * through LoginManger and broadcasts event 47. On failure it only shows the server message.
     */
    private void getUserInfo() {
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "user/getUserInfo", mContext.hashCode(), params, new JsonCallback<ResponseBean<com.caltezo.entity.UserEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<com.caltezo.entity.UserEntity> userEntityResponseBean) {
                if (userEntityResponseBean.data != null) {
                    LoginManger.saveUserEntity(userEntityResponseBean.data);
                    EventBusUtils.sendEvent(new EventBusEvent<>(47));
                }

            }

            @Override
            public void onError(Response<ResponseBean<com.caltezo.entity.UserEntity>> response) {
                super.onError(response);
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }
            }
        });
    }


}
