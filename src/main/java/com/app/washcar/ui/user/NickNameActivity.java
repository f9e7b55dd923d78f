/*
 * Edits the user's nickname. newInstance passes the current name in an intent extra, and initView
 * prefills the field with it. The title-bar save action and the confirm button both reject an
 * empty name and then post the name to the profile update endpoint. On success, it posts event
 * code 8 carrying the new name and passes this activity to finishCurrentAty.
 */
package com.app.washcar.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.ToastUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.ClearEditText;
import com.caltezo.widget.TitleBarLayout;
import com.caltezo.widget.state_view.StateTextView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/***
 * 修改昵称
 */
public class NickNameActivity extends BaseActivity {

  @BindView(R.id.nick_name_et)
  ClearEditText nickNameEt;
  @BindView(R.id.nick_name_ok)
  StateTextView nickNameOk;
  /**
   * Extra key shared by newInstance and initView; both must use the same key for the name to
   * arrive.
   */
  private static final String NICK_NAME="nick_name";
  private String  mNickName="";

  /**
   * The name passed in is used only to prefill the field and may be empty.
   */
  public  static  void  newInstance(Context context,String  nickName){
    Intent intent=new Intent(context,NickNameActivity.class);
    intent.putExtra(NICK_NAME,nickName);
    PageSwitchUtil.start(context, intent);
  }


  @Override
  protected int provideContentViewId() {
   return R.layout.activity_nick_name;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    setTitleTxt("修改昵称");
    // Switches the title bar to a left-image, right-text layout with the right text set to the
    // save label.
    mTitleBar.setActionType(TitleBarLayout.ActionType.LEFT_IMG_RIGHT_TXT);
    mTitleBar.setRightTextString("保存");
    // getStringExtra returns null when no extra was given; TextUtils.isEmpty treats null and ""
    // alike, so in that case the field stays blank.
    mNickName=getIntent().getStringExtra(NICK_NAME);
    if(!TextUtils.isEmpty(mNickName)){
      nickNameEt.setText(mNickName);
      // Puts the caret after the last character; for example, "Tom" gives selection 3.
      nickNameEt.setSelection(mNickName.length());
    }
  }

  @Override
  public void actionRightClickEvent() {
    super.actionRightClickEvent();
    String userName = nickNameEt.getText().toString();
    if (TextUtils.isEmpty(userName)) {
      ToastUtil.show("请输入昵称");
      return;
    }
    onSubmit(userName);
  }

  @OnClick(R.id.nick_name_ok)
    public void onViewClicked() {
        String userName = nickNameEt.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.show("请输入昵称");
            return;
        }
        onSubmit(userName);
    }


    private void onSubmit(String username) {
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        // Both callers already reject an empty name, so from them the username is always added.
        if (!TextUtils.isEmpty(username)) {
            params.put("username", username);
        }
        HttpRequestUtil.post(mContext, "user/updateInfo",
                mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
                    @Override
                    public void onDataSuccess(ResponseBean<Void> result) {
                        closeLoadingDialog();
                        ToastUtil.show("保存成功");
                        //刷新数据
                        EventBusUtils.sendEvent(new EventBusEvent<>(8, username));
                        finishCurrentAty(NickNameActivity.this);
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
}
