/*
 * Bottom navigation bar with four tabs, each a NavigationButton tied to a fragment class. setup
 * supplies the context, fragment manager, container id and reselect listener, and removes leftover
 * fragments. initView then wires the buttons and selects the first tab, so setup has to come
 * first. Tab clicks and select(position) both go through doSelect. doSelect updates the selected
 * state and, through doTabChanged, detaches the old tab's fragment and adds or reattaches the new
 * one. Tapping the current tab again only notifies the reselect listener.
 */
package com.app.washcar.ui.main;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.index.NewsFragment;
import com.app.mine.MineFragment;
import com.app.washcar.R;
import com.app.washcar.base.BaseFragment;
import com.caltezo.entity.LoginManger;
import com.app.washcar.widget.NavigationButton;

import java.util.List;

public class NavFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Assigned in initView and null until then, which select checks for.
     */
    NavigationButton mNavIndex;

    NavigationButton mNavCircle;

    NavigationButton mNavDig;

    NavigationButton mNavMe;
    private NavigationButton mCurrentNavButton;
    private OnNavigationReselectListener mOnNavigationReselectListener;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    /**
     * Set only in setup; used for the login check and to instantiate tab fragments.
     */
    private Context mContext;

    @Override
    protected void initView(View view) {
        mNavIndex = view.findViewById(R.id.nav_item_index);
        mNavCircle = view.findViewById(R.id.nav_item_circle);
        mNavDig = view.findViewById(R.id.nav_item_dig);
        mNavMe = view.findViewById(R.id.nav_item_me);
        // Each button gets its icon, its label and the fragment class shown when it is selected;
        // the second tab opens IndexFragment and the third opens ShopCartsFragment.
        mNavIndex.init(R.drawable.tab_icon_index,R.string.main_tab_name_index, NewsFragment.class);
        mNavCircle.init(R.drawable.tab_icon_tweet,R.string.main_tab_name_classify,IndexFragment.class);
        mNavDig.init(R.drawable.tab_icon_explore,R.string.main_tab_name_carts,ShopCartsFragment.class);
        mNavMe.init(R.drawable.tab_icon_mine,R.string.main_tab_name_me,MineFragment.class);
        mNavIndex.setOnClickListener(this);
        mNavCircle.setOnClickListener(this);
        mNavDig.setOnClickListener(this);
        mNavMe.setOnClickListener(this);
        // doSelect uses mFragmentManager, so setup must already have run when the view is created.
        doSelect(mNavIndex);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_nav;
    }

    @Override
    public void onClick(View v) {
        // Only the cart tab is guarded: if checkOnLogin returns false, the click is ignored and
        // the selection stays unchanged.
        if(v.getId()==R.id.nav_item_dig){
            if(!LoginManger.checkOnLogin(mContext)){
                return;
            }
        }
        if (v instanceof NavigationButton) {
            NavigationButton nav = ((NavigationButton) v);
            doSelect(nav);
        }
    }

    public void setup(Context context, FragmentManager fragmentManager, int containerId, OnNavigationReselectListener listener) {
        mContext = context;
        mFragmentManager = fragmentManager;
        mContainerId = containerId;
        mOnNavigationReselectListener = listener;

        // 清除之前残留的所有Fragment
        clearOldFragment();

    }

    /**
     * Positions 0 to 3 follow the order of the tabs in initView; any other value does nothing.
     */
    public void select(int position) {
        switch (position) {
            case 0:
                if (mNavIndex != null) {
                    doSelect(mNavIndex);
                }
                break;
            case 1:
                if (mNavCircle != null) {
                    doSelect(mNavCircle);
                }
                break;
            case 2:
                if (mNavDig != null) {
                    doSelect(mNavDig);
                }
                break;

            case 3:
                if (mNavMe != null) {
                    doSelect(mNavMe);
                }
                break;
        }

    }

    /**
     * 清除之前残留的所有Fragment
     */
    private void clearOldFragment() {
        // 开启事务
        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        // 记录需要提交的情况
        boolean doCommit = false;

        // Every fragment the manager holds apart from this one is queued for removal, so the tabs
        // start from an empty container.
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (transaction != null && fragments != null && fragments.size() != 0) {
            for (Fragment fragment : fragments) {
                // 移除除自身以外的Fragment
                if (fragment != this && fragment != null) {
                    transaction.remove(fragment);
                    doCommit = true;
                }
            }
        }

        // 提交更改
        if (doCommit) {
            // commitNow applies the removals immediately instead of queuing them, so they complete
            // before any later tab transaction.
            transaction.commitNow();
        }
    }

    /**
     * Example: with the first tab current, tapping it again calls onReselect and changes nothing.
     * Tapping the fourth tab deselects the first, selects the fourth and swaps their fragments.
     */
    private void doSelect(NavigationButton newNavButton) {
        NavigationButton oldNavButton = null;

        // 得到之前的缓存
        if (mCurrentNavButton != null) {
            oldNavButton = mCurrentNavButton;
            // 再次点击的是同一个Tab
            if (oldNavButton == newNavButton) {
                onReselect(oldNavButton);
                return;
            }
            // 把之前的Tab设置为未选中
            oldNavButton.setSelected(false);
        }

        // 设置新的Tab为选中
        newNavButton.setSelected(true);
        doTabChanged(oldNavButton, newNavButton);
        mCurrentNavButton = newNavButton;
    }


    private void doTabChanged(NavigationButton oldNavButton, NavigationButton newNavButton) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (oldNavButton != null) {
            if (oldNavButton.getFragment() != null) {
                // 从界面移除，但不是完全移除
                ft.detach(oldNavButton.getFragment());
            }
        }
        if (newNavButton != null) {
            if (newNavButton.getFragment() == null) {
                // On a tab's first visit, the fragment is created from the button's class with no
                // arguments and stored on the button, so later visits reattach the same instance.
                Fragment fragment = Fragment.instantiate(mContext,newNavButton.getClx().getName(),null);
                // 初次添加到containter中
                ft.add(mContainerId, fragment, newNavButton.getTag());
                newNavButton.setFragment(fragment);
            } else {
                // 重新显示到之前的Fragment界面
                ft.attach(newNavButton.getFragment());
            }
        }
        // commit schedules the transaction, so the swap happens on a later main-thread pass rather
        // than before this method returns.
        ft.commit();
    }

    /**
     * 再次点击底部按钮时调用
     *
     * @param navigationButton NavigationButton
     */
    private void onReselect(NavigationButton navigationButton) {
        if (mOnNavigationReselectListener != null) {
            mOnNavigationReselectListener.onReselect(navigationButton);
        }
    }


    /**
     * 再次点击底部按钮时调用;
     * 主要用于onReselect发生时，界面的刷新操作
     */
    public interface OnNavigationReselectListener {
        void onReselect(NavigationButton navigationButton);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Passes the count to the cart tab's button; mNavDig is only set in initView, so this call
     * must follow view creation.
     */
    public void showRedDot(int number) {
        mNavDig.showRedDot(number);

    }

}
