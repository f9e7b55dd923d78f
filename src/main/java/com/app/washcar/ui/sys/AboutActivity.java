/*
 * Loads the about-us data from the server and shows it on a fixed screen. initView sets the title
 * and starts one GET to contact/aboutUs while a waiting dialog is shown. The JSON callback closes
 * the dialog on both success and error. On success it copies the version, company name, phone and
 * introduction into the four text views that the matching view-binding class fills in.
 */
package com.app.washcar.ui.sys;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.AboutUsEntity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_current_version)
    TextView tvCurrentVersion;

    @BindView(R.id.tv_company)
    TextView tvCompany;

    @BindView(R.id.about_t2)
    TextView aboutT2;
    @BindView(R.id.about)
    TextView about;


    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("关于我们");
        getAboutUs();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_about;
    }

    /**
     * Payload of the latest successful response; it is assigned only inside the success callback,
     * so it stays null until a request succeeds.
     */
    AboutUsEntity aboutUsEntity;

    private void getAboutUs() {
        HttpParams params = new HttpParams();
        showWaitLoadingDialog();
        // Sends a GET with empty parameters, passing the context's hash code as the third
        // argument; both callback branches close the dialog opened just before.
        HttpRequestUtil.<ResponseBean<AboutUsEntity>>get(mContext, "contact/aboutUs", mContext.hashCode(), params, new JsonCallback<ResponseBean<AboutUsEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<AboutUsEntity> result) {
                closeLoadingDialog();
                aboutUsEntity = result.data;
                String network = aboutUsEntity.getNetwork();
                String company_name = aboutUsEntity.getCompany_name();
                String telephone = aboutUsEntity.getTelephone();
                String introduce = aboutUsEntity.getIntroduce();
                String version_android = aboutUsEntity.getVersion_android();
                tvCurrentVersion.setText(version_android);
                tvCompany.setText(company_name);
                // The phone number is shown after a fixed label in one string.
                aboutT2.setText("客服电话："+telephone);
                about.setText(introduce);
            }

            @Override
            public void onError(Response<ResponseBean<AboutUsEntity>> response) {
                // On failure only the dialog is closed, and the text views keep whatever the
                // layout gave them.
                super.onError(response);
                closeLoadingDialog();
            }
        });
    }


}
