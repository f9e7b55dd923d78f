/*
 * Shows one help entry. A caller passes a title and an HTML string through newInstance, and
 * initView reads them back from the launching intent. It then sets a shortened page title and
 * renders the HTML as styled text inside a TextView, with clickable links and with images fetched
 * through a URLImageGetter.
 */
package com.app.washcar.ui.sys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.URLImageGetter;

/**
 * description：常见问题详细页面
 */
public class HelpDetailActivity extends BaseActivity {

    /**
     * Intent extra keys; newInstance writes them and initView reads them back, so both must use
     * the same strings.
     */
    private static final String TITLE = "title";
    private static final String CONTENT = "content";

    @BindView(R.id.webView)
    TextView webView;

    private String title = "";
    private String content;

    public static void newInstance(Context context, String title, String content) {
        Intent intent = new Intent(context, HelpDetailActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(CONTENT, content);
        PageSwitchUtil.start(context, intent);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_help_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        content = getIntent().getStringExtra(CONTENT);
        title = getIntent().getStringExtra(TITLE);
        if (!TextUtils.isEmpty(title)) {
            // Titles longer than 15 characters are cut to their first 14; a 20-character title
            // shows characters 0 to 13, while a 15-character one is shown whole.
            if (title.length() > 15) {
                setTitleTxt(title.substring(0, 14));
            } else {
                setTitleTxt(title);
            }
        } else {
            setTitleTxt("");
        }
        //开启超链接功能
        webView.setMovementMethod(LinkMovementMethod.getInstance());
        URLImageGetter urlImageGetter = new URLImageGetter(mContext,webView);
        // Html.fromHtml asks the getter for each img tag, and the null tag handler leaves unknown
        // tags to default handling.
        webView.setText(Html.fromHtml(content, urlImageGetter, null));
    }

}
