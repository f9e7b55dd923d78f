/*
 * Opens a URL taken from the intent in a WebView, and when a Sonic session can be made, that
 * session serves the page's resources. The static starters put the URL, the title and an optional
 * type into the intent. doBeforeSetContentViewOnChild reads them and closes the screen on an empty
 * URL; otherwise it creates the Sonic engine if needed and a session for the URL. initView then
 * builds the WebView, its settings and two JavaScript bridges, and either hands the WebView to the
 * session client or loads the URL directly. onDestroy releases the session before the WebView.
 */
package com.app.washcar.ui.sys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.ui.index.ZjRecordActivity;
import com.app.washcar.utils.js.MyJavaScriptInterface;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.vasSonic.SonicJavaScriptInterface;
import com.caltezo.utils.vasSonic.SonicRuntimeImpl;
import com.caltezo.utils.vasSonic.SonicSessionClientImpl;
import com.caltezo.widget.TitleBarLayout;
import com.tencent.sonic.sdk.SonicCacheInterceptor;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.tencent.sonic.sdk.SonicSessionConnection;
import com.tencent.sonic.sdk.SonicSessionConnectionInterceptor;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowserActivity extends BaseActivity {

    /**
     * Intent extra keys shared by the starters and doBeforeSetContentViewOnChild; TYPE only
     * matters by being present or absent.
     */
    public static final String PARAM_URL = "param_url";
    public static final String TITLE = "title";
    public static final String TYPE = "type";

    @BindView(R.id.myProgressBar)
    ProgressBar mProgressBar;
    /**
     * Null when the URL is empty, when createSession returns null, and after onDestroy; every use
     * checks for null first.
     */
    private SonicSession sonicSession;
    private String type;

    WebView webView;
    /**
     * Created only when a session exists; whether it is null decides in initView if Sonic or the
     * WebView itself loads the page.
     */
    SonicSessionClientImpl sonicSessionClient = null;

    private String title = "";

    /**
     * clickTime records the launch moment in milliseconds; a non-null type later adds the
     * right-hand title text and its click action.
     */
    public static void startBrowserActivity(Context context, String title, String url, String type) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(TYPE, type);
        intent.putExtra("clickTime", System.currentTimeMillis());
        PageSwitchUtil.start(context, intent);
    }

    /**
     * Same as the four-argument starter but without TYPE, so getStringExtra returns null and no
     * right-hand action is shown.
     */
    public static void startBrowserActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra("clickTime", System.currentTimeMillis());
        PageSwitchUtil.start(context, intent);
    }

    /**
     * Kept so initWebSetting can add loadUrlTime to the same intent object that it then passes to
     * the sonic JavaScript bridge.
     */
    Intent intent = null;

    @Override
    public void doBeforeSetContentViewOnChild() {
        super.doBeforeSetContentViewOnChild();
        intent = getIntent();
        url = intent.getStringExtra(PARAM_URL);
        title = intent.getStringExtra(TITLE);
        type = intent.getStringExtra(TYPE);
        // An empty or missing URL ends the screen before any Sonic setup, leaving sonicSession and
        // sonicSessionClient null.
        if (TextUtils.isEmpty(url)) {
            finishCurrentAty(this);
            return;
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            // The Sonic engine is process-wide; it is created with the default config only when no
            // instance exists yet, so later visits reuse it.
            if (!SonicEngine.isGetInstanceAllowed()) {
                SonicEngine.createInstance(new SonicRuntimeImpl(getApplication()), new SonicConfig.Builder().build());
            }
            SonicSessionConfig.Builder builder = new SonicSessionConfig.Builder();
            builder.setSupportLocalServer(true);
            // Returning null from getCacheData means the interceptor supplies no cache data for
            // the session.
            builder.setCacheInterceptor(new SonicCacheInterceptor(null) {
                @Override
                public String getCacheData(SonicSession session) {
                    return null;
                }
            });
            // Each session connects through the SDK's default connection implementation.
            builder.setConnectionInterceptor(new SonicSessionConnectionInterceptor() {
                @Override
                public SonicSessionConnection getConnection(SonicSession session, Intent intent) {
                    return new SonicSessionConnection.SessionConnectionDefaultImpl(session, intent);
                }
            });
            // createSession may return null, in which case the page is loaded by the WebView
            // alone.
            sonicSession = SonicEngine.getInstance().createSession(url, builder.build());
            if (null != sonicSession) {
                sonicSessionClient = new SonicSessionClientImpl();
                sonicSession.bindClient(sonicSessionClient);
            }
        }
    }

    @Override
    public void actionRightClickEvent() {
        super.actionRightClickEvent();
        startNewAcitvity(ZjRecordActivity.class);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (!TextUtils.isEmpty(title)) {
            // Titles longer than 15 characters are cut to their first 14: a 20-character title
            // shows characters 0 to 13, while exactly 15 is shown whole.
            if (title.length() > 15) {
                setTitleTxt(title.substring(0, 14));
            } else setTitleTxt(title);
        }
        // Order matters: the WebView and its settings must exist before the session client is
        // bound or the URL is loaded.
        initWebView();
        initWebSetting();
        // With a session, the client drives loading once clientReady is called; without one, the
        // WebView fetches the URL itself.
        if (null != sonicSessionClient) {
            sonicSessionClient.bindWebView(webView);
            sonicSessionClient.clientReady();
        } else {
            webView.loadUrl(url);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it again if it was hidden and sets
                // the progress, so a new navigation brings the bar back.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == mProgressBar.getVisibility()) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        if (type != null) {
            mTitleBar.setActionType(TitleBarLayout.ActionType.LEFT_IMG_RIGHT_TXT);
            mTitleBar.setRightTextString("中奖记录");
        }
    }

    private void initWebSetting() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Removes the bridge name that older WebView versions register by default, before the
        // app's own bridges are added.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // Timestamp added to the shared intent just before it goes to the sonic bridge, alongside
        // clickTime from the starter.
        intent.putExtra("loadUrlTime", System.currentTimeMillis());
        // sonicSessionClient may be null here when no session was created.
        webView.addJavascriptInterface(new SonicJavaScriptInterface(sonicSessionClient, intent), "sonic");
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        // The WebView stores neither passwords nor form data.
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.addJavascriptInterface(new MyJavaScriptInterface(mContext), "MyJSInterface");
    }

    private void initWebView() {
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Tells the session the page has finished; this is skipped when no session exists.
                if (null != sonicSession) {
                    sonicSession.getSessionClient().pageFinish(url);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The request-object overload delegates to the string overload, so both share one
                // interception rule.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (null != sonicSession) {
                    return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);
                }
                // Without a session, returning null lets the WebView load the resource from the
                // network itself.
                return null;
            }
        });
    }

    String url = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The session is destroyed before the WebView, and both fields are set to null afterwards.
        if (null != sonicSession) {
            sonicSession.destroy();
            sonicSession = null;
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_broswer;
    }

    /**
     * Connection that answers from a bundled asset file instead of the network; it holds the
     * context weakly, so the connection does not keep the context alive.
     */
    private static class OfflinePkgSessionConnection extends SonicSessionConnection {
        private final WeakReference<Context> context;

        public OfflinePkgSessionConnection(Context context, SonicSession session, Intent intent) {
            super(session, intent);
            this.context = new WeakReference<>(context);
        }

        @Override
        protected int internalConnect() {
            Context ctx = context.get();
            if (null != ctx) {
                try {
                    InputStream offlineHtmlInputStream = ctx.getAssets().open("sonic-demo-index.html");
                    responseStream = new BufferedInputStream(offlineHtmlInputStream);
                    return 0;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return -1;
        }

        @Override
        protected BufferedInputStream internalGetResponseStream() {
            return responseStream;
        }

        @Override
        public void disconnect() {
            if (responseStream != null) {
                try {
                    responseStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public int getResponseCode() {
            return 200;
        }

        @Override
        public Map<String, List<String>> getResponseHeaderFields() {
            return new HashMap<>(0);
        }

        @Override
        public String getResponseHeaderField(String key) {
            return "";
        }
    }
}
