/*
 * Base for the app's fragments. It inflates the subclass layout once, binds views and calls
 * initView, then returns that same root view on every later onCreateView, so a fragment whose view
 * is recreated keeps its first view tree and initView does not run again. It also offers toasts,
 * activity starts and a loading dialog that is created on first use, and reapplies status-bar
 * setup when the fragment is shown again.
 */
package com.app.washcar.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltezo.utils.PageSwitchUtil;
import com.caltezo.utils.ToastUtil;
import com.caltezo.widget.ProgressDialog;
import com.gyf.barlibrary.ImmersionBar;

/**
 * Fragment的父类，封装一下通用方法
 *
 */

public abstract class BaseFragment extends Fragment {

    protected int PAGESIZE = 20;
    protected Context mContext;
    public View mRootView;
    Unbinder unbinder;
    protected ImmersionBar mImmersionBar;

    /**
     * 初始化视图
     */
    protected abstract void initView(View rootView);

    protected void initImmersionBar() {
        //在BaseActivity里初始化
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept at attach time because onCreateView inflates with it instead of the
        // inflater it is passed.
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            int layoutResID = getLayoutRes();
            // A layout id of zero means the subclass gave no layout, and view creation stops with
            // an exception.
            if (layoutResID == 0) {
                throw new RuntimeException("layoutResID==-1 have u create your layout?");
            }
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View rootView = LayoutInflater.from(mContext).inflate(layoutResID, container, false);
            mRootView = rootView;
            unbinder =  ButterKnife.bind(this, rootView);
            initView(rootView);
        }
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        if (unbinder != null)
            unbinder.unbind();
    }

    public abstract int getLayoutRes();

    /**
     * fragment 是否隐藏
     *
     * @param hidden :true 隐藏 false 显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again reapplies its status-bar setup. mImmersionBar stays null
        // unless a subclass sets it.
        if (!hidden) {
            if (mImmersionBar != null) {
                mImmersionBar.init();
            }

        }
    }


    public void showToast(String text) {
        // Null or empty text is skipped instead of showing a blank toast.
        if (!TextUtils.isEmpty(text)) {
            ToastUtil.show(text);
        }
    }

    public void startNewActivity(Class<?> clazz) {
        PageSwitchUtil.start(mContext, clazz);
    }

    public void startNewActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtras(bundle);
        PageSwitchUtil.start(mContext, intent);
    }

    private ProgressDialog progressDialog;

    public void showWaitLoadingDialog() {
        showLoadingDialog("请稍后...", true);
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...", true);
    }

    public void showLoadingDialog(String msg) {
        showLoadingDialog(msg, true);
    }

    /**
     * There is no finishing check here. The dialog is built on getActivity(), so the fragment must
     * be attached on the first call.
     */
    public void showLoadingDialog(String msg, boolean cancelable) {
        if (progressDialog == null)
            progressDialog = ProgressDialog.show(getActivity(), msg, cancelable);

        if (!progressDialog.isShowing())
            progressDialog.show();

        progressDialog.setLoadText(msg);
    }

    public void closeLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

}
