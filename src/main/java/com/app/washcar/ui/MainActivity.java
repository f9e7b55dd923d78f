/*
 * Hosts the tab-based home screen and runs app-wide startup work. initView sets the JPush alias to
 * the user id and installs NavFragment as the tab bar. It also fires the user-info, version and
 * config requests, replays any push payload in its intent, and for a logged-in user loads the cart
 * count into the tab red dot. After that, tab changes and cross-screen actions arrive as EventBus
 * codes in onEventMainThread, which stays registered from init until onDestroy. Config results are
 * saved in shared preferences and in two static fields.
 */
package com.app.washcar.ui;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.dialog.NewComerPackageDialog;
import com.app.washcar.entity.BaseConfigEntity;
import com.app.washcar.entity.ShopCarEntity;
import com.app.washcar.entity.TokenEntity;
import com.app.washcar.entity.VersionEntity;
import com.app.washcar.interf.OnTabReselectListener;
import com.app.washcar.receiver.JpushReceive;
import com.app.washcar.ui.main.NavFragment;
import com.app.washcar.utils.LocationUtil;
import com.caltezo.entity.LoginManger;
import com.app.washcar.utils.ShopCarManager;
import com.app.washcar.widget.NavigationButton;
import com.caltezo.base.BaseApp;
import com.caltezo.entity.UserEntity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.caltezo.utils.AppUtil;
import com.caltezo.utils.SPUtils;
import com.caltezo.utils.ToastUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.caltezo.widget.MyAlertDialog;
import com.caltezo.widget.TitleBarLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements NavFragment.OnNavigationReselectListener {
    /**
     * Intent extra key for a push payload, which is opened through JpushReceive.jump2Page.
     */
    public static final String MSGDATA = "msgData";
    private NavFragment mNavBar;
    private int index;
    VersionEntity mbean;
    /**
     * Installed version name with its dots removed, so 1.2.3 becomes 123; getVersion compares
     * server versions against it.
     */
    String currentCode = "";
    /**
     * True for two seconds after the first Back press; a second press inside that window exits.
     */
    private boolean isPressed = false;
    private NewComerPackageDialog mDialog;
    /**
     * This field and new_hand_url are filled from the config response and stay null until
     * getBaseConfig succeeds.
     */
    public static String telephone;
    public static String new_hand_url;
    
    @Override
    public void initView(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Tags this device in JPush with the logged-in user's id.
        JPushInterface.setAlias(this, 1, LoginManger.getUserId());

        // Must be set before getVersion runs, because its response callback compares against
        // currentCode.
        currentCode = AppUtil.getVersionName(BaseApp.getInstance()).replace(".", "");
        init();
        getUserInfo();
        getVersion();
        getBaseConfig();
        // Passes after as false because the app is already running; with no msgData extra this
        // returns at once.
        new JpushReceive().jump2Page(this, getIntent().getStringExtra(MSGDATA), false);
        // For a logged-in user, the cart item count is shown as a red dot on the tab bar.
        if (LoginManger.checkOnLine()) {
            ShopCarManager.getInstance().getShopCarList(mContext, new ShopCarManager.onGetShopCarCallback() {
                @Override
                public void onGetSuccess(List<ShopCarEntity.ValidListBean> validList, List<ShopCarEntity.ValidListBean> invalidList, int carNum) {
                    mNavBar.showRedDot(carNum);
                }
                
                @Override
                public void onGetFailed() {
                }
            });
        }
        // An IM token is fetched only while no customer-service id is stored; getBaseConfig stores
        // that id, and event 5 repeats this check.
        if (LoginManger.checkOnLine() && TextUtils.isEmpty((String) SPUtils.getParam("IM_KEFU", ""))) {
            getToken();
        }
    }
    
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    
    }
    
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The tab to show comes from the index extra, which defaults to tab 0; mNavBar is null
        // only if init has not yet run.
        index = intent.getIntExtra("index", 0);
        if (mNavBar != null) {
            mNavBar.select(index);
        }
    }
    
    
    private void init() {
        showActionBar(false);
        statebar.setVisibility(View.GONE);
        // Registered here and unregistered in onDestroy, so event codes reach this activity for
        // its whole life.
        EventBusUtils.register(this);
        mNavBar = new NavFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fag_nav, mNavBar);
        transaction.commit();
        // setup receives the content container and this activity as the reselect listener, so a
        // tap on the current tab comes back through onReselect.
        mNavBar.setup(this, manager, R.id.main_container, this);
    }
    
    
    private void getUserInfo() {
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "user/getUserInfo", mContext.hashCode(), params, new JsonCallback<ResponseBean<UserEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<UserEntity> bean) {
                // Both the success and error paths close the loading dialog; on success the user
                // entity is saved for the rest of the app.
                closeLoadingDialog();
                com.caltezo.entity.LoginManger.saveUserEntity(bean.data);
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
    
    private void getToken() {
        HttpRequestUtil.get(mContext, "up_tokens", mContext.hashCode(), new HttpParams(), new JsonCallback<ResponseBean<TokenEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<TokenEntity> bean) {
                // The nested token is stored under imToken in shared preferences.
                SPUtils.setParam("imToken", bean.data.getToken().getToken());
            }
            
            @Override
            public void onError(Response<ResponseBean<TokenEntity>> response) {
                super.onError(response);
            }
        });
    }
    
    
    @Override
    public void onReselect(NavigationButton navigationButton) {
        Fragment fragment = navigationButton.getFragment();
        // Fragments that do not implement the interface simply ignore reselection.
        if (fragment != null && fragment instanceof OnTabReselectListener) {
            OnTabReselectListener listener = (OnTabReselectListener) fragment;
            listener.onTabReselect();
        }
    }
    
    @Override
    public void setActionBarStyle(TitleBarLayout.ActionType actionBarStyle) {
        
        super.setActionBarStyle(actionBarStyle);
    }
    
    
    @Override
    public void onBackPressed() {
        // A second press while the flag is still set performs the normal back action and exits.
        if (isPressed) {
            super.onBackPressed();
        } else {
            isPressed = true;
            ToastUtil.show("再按一次退出程序");
            // Clears the flag after 2000 ms, so two presses more than two seconds apart only show
            // the toast again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isPressed = false;
                }
            }, 2000);
        }
        
    }
    
    @Subscribe
    public void onEventMainThread(EventBusEvent event) {
        switch (event.getCode()) {
            // Code 7 logs out locally and opens the login screen through its ARouter path.
            case 7://Token失效
                LoginManger.loginOut(mContext);
                ARouter.getInstance().build("/mine/LOGINACTIVITY").navigation();
                break;
            // Codes 27 and 30 switch to tab 2 and tab 0.
            case 27:
                if (mNavBar != null) {
                    mNavBar.select(2);
                }
                break;
            case 30:
                if (mNavBar != null) {
                    mNavBar.select(0);
                    
                }
                break;
            
            // Code 6 clears the cart red dot, and code 23 sets it to the int carried in the event.
            case 6:
                mNavBar.showRedDot(0);
                break;
            case 23:
                int v = (int) event.getData();
                mNavBar.showRedDot(v);
                break;
            case 5:
                if (TextUtils.isEmpty((String) SPUtils.getParam("IM_KEFU", ""))) {
                    getToken();
                }
                break;
            
            // Code 24 restarts the main screen by finishing this instance and starting a fresh
            // one.
            case 24:
                finish();
                startNewAcitvity(MainActivity.class);
                break;
            case 31:
                // Code 31 reports a share to the server, and the result is ignored.
                HttpParams params = new HttpParams();
                HttpRequestUtil.get(mContext, "goods/share", mContext.hashCode(), params, new JsonCallback<ResponseBean<Void>>() {
                    @Override
                    public void onDataSuccess(ResponseBean<Void> bean) {
                    }
                    
                    @Override
                    public void onError(Response<ResponseBean<Void>> response) {
                        super.onError(response);
                        
                    }
                });
                break;
        }
    }
    
    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        // Location updates are stopped along with this activity.
        LocationUtil.getInstance().destoryLocation();
        super.onDestroy();
    }
    
    private void getVersion() {
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "config/versionInfo", mContext.hashCode(), params, new JsonCallback<ResponseBean<VersionEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<VersionEntity> bean) {
                mbean = bean.data;
                // Both server versions are compared with their dots stripped; for example,
                // version_android 1.3.0 gives 130, which is greater than a currentCode of 123.
                String androidVesionNum = mbean.getVersion_android().replace(".", "");
                String vesionNum = mbean.getVersion().replace(".", "");
                // A newer version_android shows a dialog with only a confirm button, so it offers
                // no cancel choice.
                if (!mbean.getVersion_android().equals(currentCode) && Integer.parseInt(androidVesionNum) > Integer.parseInt(currentCode)) {
                    new MyAlertDialog(mContext).builder(false, false).setTitle("版本更新").setMsg(mbean.getAndroid_explain()).setPositiveButton("确定", view -> {
                        // Confirm opens the server's download URL with an ACTION_VIEW intent.
                        Uri uri = Uri.parse(mbean.getAndroid_url());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        MainActivity.this.startActivity(intent);
                    }).show();
                    
                } else if (!mbean.getVersion().equals(currentCode) && Integer.parseInt(vesionNum) > Integer.parseInt(currentCode)) {
                    // Otherwise, a newer general version shows the same dialog with a cancel
                    // button added, which makes the update optional.
                    new MyAlertDialog(mContext).builder(false, false).setTitle("版本更新").setMsg(mbean.getAndroid_explain()).setNegativeButton("取消", null).setPositiveButton("确定", view -> {
                        Uri uri = Uri.parse(mbean.getAndroid_url());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        MainActivity.this.startActivity(intent);
                    }).show();
                }
            }
            
            @Override
            public void onError(Response<ResponseBean<VersionEntity>> response) {
                super.onError(response);
            }
        });
    }
    
    private void getBaseConfig() {
        HttpParams params = new HttpParams();
        HttpRequestUtil.post(mContext, "config/", mContext.hashCode(), params, new JsonCallback<ResponseBean<BaseConfigEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<BaseConfigEntity> bean) {
                BaseConfigEntity entity = bean.data;
                entity.getIm_kefu_id();
                // The platform customer-service id becomes IM_KEFU, the value that initView and
                // event 5 check before fetching a token.
                SPUtils.setParam("IM_KEFU", entity.getPlatform_kefu().getId());
                // Stored in static fields so other screens can read the phone number and the
                // newcomer URL.
                telephone = entity.getTelephone();
                new_hand_url = entity.getNew_hand_url();
            }
            
            @Override
            public void onError(Response<ResponseBean<BaseConfigEntity>> response) {
                super.onError(response);
            }
        });
    }
    
    
}
