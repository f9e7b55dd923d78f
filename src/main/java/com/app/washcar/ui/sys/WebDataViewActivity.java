/*
 * Shows rich text in a WebView, driven by three intent extras: content picks the source, title
 * labels the page, and html carries either raw markup or a notice id. initView sets the title,
 * builds a PageLayout over layout_content for its loading, empty and error states, and configures
 * the WebView. It then switches on content to post a request and load the returned HTML, load the
 * coupon URL, or load html directly. The request helpers all write into mWebView, so it is
 * assigned before the switch, and onDestroy tears it down if it was created.
 */
package com.app.washcar.ui.sys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.base.ConstantA;
import com.app.washcar.entity.AgreementEntity;
import com.app.washcar.entity.SendTimeEntity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.SPUtils;
import com.caltezo.utils.ToastUtil;
import com.caltezo.widget.pagelayout.PageLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * description：富文本html页面
 */
public class WebDataViewActivity extends BaseActivity {

    private static final String TITLE = "title";
    private static final String HTML = "html";
    private static final String CONTENT = "content";

    @BindView(R.id.layout_content)
    FrameLayout layoutContent;

    /**
     * Assigned only when the content extra is non-empty; otherwise it stays null, which onDestroy
     * checks for.
     */
    WebView mWebView;
    PageLayout pageLayout;

    private String title = "";
    private String content;
    private String html ;

    public static void newInstance(Context context, String title, String content) {
        Intent intent = new Intent(context, WebDataViewActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(CONTENT, content);
        PageSwitchUtil.start(context, intent);
    }

    /**
     * The html extra is read by the "111" case as markup and by the "gongg" case as a notice id;
     * the three-argument overload leaves it null.
     */
    public static void newInstance(Context context, String title, String content, String html) {
        Intent intent = new Intent(context, WebDataViewActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(CONTENT, content);
        intent.putExtra(HTML, html);
        PageSwitchUtil.start(context, intent);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web_data_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        content = getIntent().getStringExtra(CONTENT);
        title = getIntent().getStringExtra(TITLE);
        html = getIntent().getStringExtra(HTML);
        if (!TextUtils.isEmpty(title)) {
            if (title.length() > 15) {
                setTitleTxt(title.substring(0, 14));
            } else {
                setTitleTxt(title);
            }
        } else {
            setTitleTxt("");
        }
        // Built before the content check so the overlays exist for every request. A retry always
        // posts to config/getAgreement with the original content, whichever endpoint the first
        // request used.
        pageLayout = new PageLayout.Builder(this)
                .initPage(layoutContent)
                .setOnRetryListener(() -> getConfigAgreement(content, "config/getAgreement"))
                .create();
        if (!TextUtils.isEmpty(content)) {
            mWebView = (WebView) findViewById(R.id.webView);
            mWebView.getSettings().setDefaultTextEncodingName("UTF -8");
            mWebView.getSettings().setSupportZoom(true); //支持缩放，默认为true
            mWebView.getSettings().setBuiltInZoomControls(true);//设置是否显示缩放控制条
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.getSettings().setJavaScriptEnabled(true); //设置js可用
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.getSettings().setDefaultTextEncodingName("UTF -8");
            // Each listed key is posted as the type; only "user_agreement" goes to
            // config/getAgreement, the other agreement keys go to contact/agreement, and any
            // unlisted value falls through to getData.
            switch (content) {
                case "platform_agreement":
                    getConfigAgreement(content, "contact/agreement");
                    break;
                case "user_agreement":
                    getConfigAgreement(content, "config/getAgreement");
                    break;
                case "agreement":
                    getConfigAgreement(content, "contact/agreement");
                    break;
                case "hide_policy":
                    getConfigAgreement(content, "contact/agreement");
                    break;
                case "card_explain":
                    getConfigAgreement(content, "contact/agreement");
                    break;
                case "agent_agreement":
                    getConfigAgreement(content, "contact/agreement");
                    break;
                case "coupon":
                    // Appends the stored UserToken, or "0" when none is saved, as a query
                    // parameter.
                    mWebView.loadUrl(ConstantA.HOST_URL_BASE + "/web/coupon.html?token=" + SPUtils.getParam("UserToken", "0"));
                    break;
                case "111":
                    // Here html is the markup itself, loaded with the mime type from resources.
                    mWebView.loadData(html,getString(R.string.mime_type), null);
                    break;
                case "gongg":
                    // Here html is passed on as the notice id, not as markup.
                    getGongG(html);
                    break;
                default:
                    getData();
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Clears the content and history, then detaches the view from its parent before destroy(),
        // because a WebView is destroyed only after removal from the view hierarchy.
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * Requests the distribute_time_instruction config. It uses the wait dialog instead of
     * pageLayout, so a failure shows a toast rather than the error overlay with its retry.
     */
    private void getData() {
        showWaitLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("type", "distribute_time_instruction");
        HttpRequestUtil.post(mContext, "config/info", mContext.hashCode(), params, new JsonCallback<ResponseBean<SendTimeEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<SendTimeEntity> data) {
                closeLoadingDialog();
                String body = data.data.getValue();
                mWebView.loadData(body, getString(R.string.mime_type), null);
            }

            @Override
            public void onError(Response<ResponseBean<SendTimeEntity>> response) {
                super.onError(response);
                closeLoadingDialog();
                // The server message is shown only when a body was parsed; otherwise nothing is
                // shown here.
                if (response.body() != null) {
                    ToastUtil.show(response.body().msg);
                }

            }
        });
    }

    /**
     * Posts type to url and loads the returned agreement HTML. An empty agreement shows the empty
     * overlay, and a failed request shows the error overlay, whose retry calls back into this
     * method.
     */
    private void getConfigAgreement(String type, String url) {
        pageLayout.showLoading();
        HttpParams params = new HttpParams();
        params.put("type", type);
        HttpRequestUtil.post(mContext, url, mContext.hashCode(), params, new JsonCallback<ResponseBean<AgreementEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<AgreementEntity> data) {
                if (!TextUtils.isEmpty(data.data.getAgreement())) {
                    pageLayout.hide();
                    mWebView.loadData(data.data.getAgreement(), getString(R.string.mime_type), null);
                } else {
                    pageLayout.showEmpty();
                }
            }

            @Override
            public void onError(Response<ResponseBean<AgreementEntity>> response) {
                super.onError(response);
                pageLayout.showError();

            }
        });
    }

    /**
     * Follows the same flow as getConfigAgreement, but posts notice_id to notice/details and reads
     * the content field instead of agreement.
     */
    private void getGongG(String notice_id) {
        pageLayout.showLoading();
        HttpParams params = new HttpParams();
        params.put("notice_id", notice_id);
        HttpRequestUtil.post(mContext, "notice/details", mContext.hashCode(), params, new JsonCallback<ResponseBean<AgreementEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<AgreementEntity> data) {
                if (!TextUtils.isEmpty(data.data.getContent())) {
                    pageLayout.hide();
                    mWebView.loadData(data.data.getContent(), getString(R.string.mime_type), null);
                } else {
                    pageLayout.showEmpty();
                }
            }

            @Override
            public void onError(Response<ResponseBean<AgreementEntity>> response) {
                super.onError(response);
                pageLayout.showError();

            }
        });
    }

}
