/*
 * Base for the app's activities: it wraps each screen's own layout inside a shared frame with a
 * title bar and a status-bar spacer. onCreate runs a fixed sequence: route injection, activity
 * registration with a portrait lock, the subclass pre-content hook, building the frame with the
 * subclass layout inside it, view binding, the subclass initView, and status-bar styling last.
 * onDestroy closes the loading dialog and cancels network requests tagged with this activity's
 * hash code.
 */
package com.app.washcar.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.washcar.R;
import com.app.washcar.ui.previewpictures.ImageGalleryActivity;
import com.app.washcar.ui.previewpictures.LargeImageActivity;
import com.app.washcar.utils.StatusBarUtil;
import com.caltezo.utils.ActivityManagerUtil;
import com.caltezo.utils.InputMethodUtil;
import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.ToastUtil;
import com.caltezo.widget.ProgressDialog;
import com.caltezo.widget.TitleBarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;

/**
 * activity的基类，负责一些activity的基本操作
 *
 */

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    Unbinder unbinder;
    protected int PAGESIZE = 20;
    protected TitleBarLayout mTitleBar;
    FrameLayout mContentLayout;
    protected View statebar;
    protected ImmersionBar mImmersionBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Injection runs first, so routed extras are already in fields when the hooks and initView
        // read them.
        ARouter.getInstance().inject(this);

        // This must come before any content is set, because requestWindowFeature throws once
        // content exists and initActionBar sets the content next.
        doBeforeSetcontentView();

        doBeforeSetContentViewOnChild();

        // Builds the frame and inflates the subclass layout into it. This has to precede
        // ButterKnife.bind, which can only find views already in the hierarchy.
        initActionBar();

        // 绑定ButterKnife
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
        initImmersionBar();
    }

    private void initImmersionBar() {
        // The two image preview screens get a black status bar with light text; every other screen
        // gets light status-bar text without a color change. Both enable keyboard adjustment.
        if (this instanceof ImageGalleryActivity ||this instanceof LargeImageActivity){
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.statusBarDarkFont(false, 0.5f);//状态栏字体为亮色
            mImmersionBar.statusBarColor(R.color.black);
            mImmersionBar.keyboardEnable(true)
                    .navigationBarWithKitkatEnable(false)
                    .init();
        }else {
            //状态栏透明和间距处理
            mImmersionBar = ImmersionBar.with(this);
            //启用软键盘适配
            mImmersionBar.keyboardEnable(true);
            //设置状态栏字体颜色
            mImmersionBar.statusBarDarkFont(false, 0.0f);//状态栏字体为亮色
            mImmersionBar.init();
        }
    }

    /**
     * Layout of the subclass's own content, inflated into the content area of the shared frame.
     */
    protected abstract int provideContentViewId();

    /**
     * 显示toast
     *
     * @param txt
     */
    protected void showToast(String txt) {
        ToastUtil.show(txt);
    }

    /**
     * 显示toast
     *
     * @param id
     */
    protected void showToast(int id) {
        ToastUtil.show(id);
    }

    /**
     * 初始化ActionBar控件
     */
    private void initActionBar() {
        // 重新设置virtual layout基础视图
        super.setContentView(R.layout.activity_abstract_title);
        // 获取内容显示布局
        mContentLayout = (FrameLayout) findViewById(R.id.layout_content);
        // 清空contentLayout中的控件
        mContentLayout.removeAllViews();
        // 获得ActionBar对象
        mTitleBar = (TitleBarLayout) findViewById(R.id.titlebar);
        statebar = findViewById(R.id.statebar);
        StatusBarUtil.setPadding(this, statebar);

        // 添加自定义的控件到contentLayout中
        View.inflate(this, provideContentViewId(), mContentLayout);

        // 调用回调函数
        onContentChanged();

        // titleBar的回调设置,根据业务需求实现返回事件的处理
        mTitleBar.setOnLeftClickListener(v -> actionBackClickEvent());
        // The left button hides the keyboard and finishes the page; the close and right buttons
        // call empty hooks that do nothing unless a subclass overrides them.
        mTitleBar.setOnCloseRClickListener(v -> actionCloseRightClickEvent());

        mTitleBar.setOnRightClickListener(v -> actionRightClickEvent());
        // All three text colors are set to white here. A subclass can change them in initView,
        // which runs later.
        getBaseTitleBar().setLeftSideTxtColor(R.color.white);
        getBaseTitleBar().setTitleTxtColor(R.color.white);
        getBaseTitleBar().setRightSideTxtColor(R.color.white);

    }

    /**
     * 在设置contentview之前需要做的操作
     * 1.将activity添加到activity管理器中
     * 2.隐藏默认的标题栏
     * 3.默认竖屏
     */
    private void doBeforeSetcontentView() {
        // 将activity添加到activity管理器中
        App.Companion.getActivityManager().addActivity(this);
        // 隐藏自带的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 默认竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 进入新的activity
     *
     * @param clazz
     */
    public void startNewAcitvity(Class<?> clazz) {
        PageSwitchUtil.start(this, clazz);
    }

    /**
     * 进入新的activity
     *
     * @param intent
     */
    public void startNewAcitvity(Intent intent) {
        PageSwitchUtil.start(this, intent);
    }

    /**
     * finish当前的activity
     */
    public void finishCurrentAty(Context context) {
        // The given context must be an Activity, or the cast throws.
        PageSwitchUtil.finish((Activity) context);
    }

    public void setActionBarStyle(TitleBarLayout.ActionType type) {
        // The null checks cover calls made before initActionBar has set mTitleBar, for example
        // from doBeforeSetContentViewOnChild.
        if (mTitleBar != null) {
            mTitleBar.setActionType(type);
        }
    }

    /**
     * 是否显示标题栏
     *
     * @param flag
     */
    public void showActionBar(boolean flag) {
        if (mTitleBar != null) {
            mTitleBar.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    public void actionBackClickEvent() {
        // 隐藏键盘
        InputMethodUtil.hideInput(this);
        PageSwitchUtil.finish(this);
    }

    public void actionCloseRightClickEvent() {

    }

    public void actionRightClickEvent() {

    }

    public void setTitleTxt(String title) {
        if (mTitleBar != null && title != null) {
            mTitleBar.setTitleTxt(title);
        }
    }

    public TitleBarLayout getBaseTitleBar() {
        return mTitleBar;
    }

    /**
     * 初始化控件
     *
     * @param savedInstanceState
     */
    public abstract void initView(Bundle savedInstanceState);


    @Override
    protected void onDestroy() {
        // The dialog is dismissed and dropped so it is not left attached to the destroyed window.
        closeLoadingDialog();
        progressDialog = null;
        ActivityManagerUtil.getActivityManager().finishActivity(this);
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        // 取消本页面发起的网络请求
        OkGo.getInstance().cancelTag(this.hashCode());
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();

    }

    /**
     * Empty hook that runs before the content view is set; a subclass overrides it for its own
     * pre-content window setup.
     */
    public void doBeforeSetContentViewOnChild() {

    }

    /**
     * Replaces the content of the container with this id and records the change on the back stack,
     * so Back returns to the previous fragment.
     */
    public void changeFragment(int index, Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(index, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    private ProgressDialog progressDialog;

    public void showLoadingDialog() {
        showLoadingDialog("加载中...", true);
    }

    public void showWaitLoadingDialog() {
        showLoadingDialog("请稍后...", true);
    }

    public void showLoadingDialog(String msg) {
        showLoadingDialog(msg, true);
    }

    /**
     * Nothing is shown once the activity is finishing. The dialog is built only on the first call,
     * so the cancelable flag of later calls has no effect, while the text is refreshed every time.
     * For example, showLoadingDialog() followed by showWaitLoadingDialog() reuses one dialog and
     * switches its text.
     */
    public void showLoadingDialog(String msg, boolean cancelable) {
        if (isFinishing())
            return;
        if (progressDialog == null)
            progressDialog = ProgressDialog.show(this, msg, cancelable);

        if (!progressDialog.isShowing())
            progressDialog.show();

        progressDialog.setLoadText(msg);
    }

    public void closeLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
