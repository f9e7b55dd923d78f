/*
 * Withdrawal screen. It asks "wallet/getWithdrawalWay" for the list of allowed payout methods and,
 * once the list arrives, builds one pager page and one tab per entry. The codes "1", "2" and "3"
 * map to fragment types 0, 2 and 1, and each tab gets the matching label. Pages and tabs always
 * follow the fixed order 1, 2, 3, whatever order the list has. The static withdraw_profit is
 * filled by MyWalletActivity before this screen opens.
 */
package com.app.washcar.ui.user.me.wallet;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.entity.AgreementEntity;
import com.caltezo.http.HttpRequestUtil;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.callbck.JsonCallback;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMShareAPI;

public class ToWalletActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_to_wallet;
    }

    /**
     * Static, so its value is shared by all instances and survives between launches until it is
     * overwritten. This class itself never reads it.
     */
    public static String withdraw_profit;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt("提现");
        // Until this response arrives the pager has no adapter, so the screen shows no pages.
        getData();
    }

    private void getData() {
        HttpParams params = new HttpParams();
        HttpRequestUtil.get(mContext, "wallet/getWithdrawalWay", mContext.hashCode(), params, new JsonCallback<ResponseBean<AgreementEntity>>() {
            @Override
            public void onDataSuccess(ResponseBean<AgreementEntity> response) {
                // The adapter captures response and reads its list on every call. getCount returns
                // the list size, so an empty list gives no pages.
                FragmentPagerAdapter mPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public int getCount() {
                        return response.data.getList().size();
                    }

                    @Override
                    public Fragment getItem(int position) {
                        ToWalletFragment toWalletFragment = new ToWalletFragment();

                        // Position is the default type. It stays in effect only when none of the
                        // size cases below assigns one, such as a list longer than 3 or a single
                        // unknown code.
                        toWalletFragment.setType(position);
                        // Example: a single entry "3" gives type 1 at position 0.
                        if (response.data.getList().size() == 1) {
                            //设置一个选项
                            if (response.data.getList().get(0).equals("1")) {
                                //选中了支付宝，直接转支付宝
                                toWalletFragment.setType(0);
                            }
                            if (response.data.getList().get(0).equals("2")) {
                                //微信
                                toWalletFragment.setType(2);
                            }
                            if (response.data.getList().get(0).equals("3")) {
                                //银行卡
                                toWalletFragment.setType(1);
                            }
                        } else if (response.data.getList().size() == 2) {
                            // Example: with ["3","1"], position 0 gets type 0 and position 1 gets
                            // type 1, because the "1" page always comes first regardless of list
                            // order.
                            if (response.data.getList().contains("1")) {
                                if (position == 0) {
                                    toWalletFragment.setType(0);
                                } else if (response.data.getList().contains("2")&&position==1) {
                                    toWalletFragment.setType(2);
                                } else {
                                    toWalletFragment.setType(1);
                                }
                            } else {
                                // Without "1", a two-entry list is taken to be codes 2 and 3, so
                                // the pages get types 2 then 1.
                                if (position == 0) {
                                    toWalletFragment.setType(2);
                                } else {
                                    toWalletFragment.setType(1);
                                }
                            }
                        } else if (response.data.getList().size() == 3) {
                            // With three entries, the positions map to types 0, 2 and 1 without
                            // checking the codes.
                            if (position == 0) {
                                toWalletFragment.setType(0);
                            } else if (position == 1) {
                                toWalletFragment.setType(2);
                            } else if (position == 2) {
                                toWalletFragment.setType(1);
                            }
                        }

                        return toWalletFragment;
                    }
                };
                viewpager.setAdapter(mPagerAdapter);
                tablayout.setTabMode(TabLayout.MODE_FIXED);
                // setupWithViewPager creates the tabs from the adapter's page count. The adapter
                // defines no page titles, so the labels have to be set in the code after this
                // call, or they would be lost.
                tablayout.setupWithViewPager(viewpager);
                // The tab labels repeat the adapter's choices exactly, so tab i describes page i.
                // Any change to the type mapping above must be mirrored here.
                if (response.data.getList().size() == 1) {
                    //设置一个选项
                    if (response.data.getList().get(0).equals("1")) {
                        //选中了支付宝，直接转支付宝
                        tablayout.getTabAt(0).setText("转出到支付宝");
                    }
                    if (response.data.getList().get(0).equals("2")) {
                        //微信
                        tablayout.getTabAt(0).setText("转出到微信");
                    }
                    if (response.data.getList().get(0).equals("3")) {
                        //银行卡
                        tablayout.getTabAt(0).setText("转出到银行卡");
                    }
                } else if (response.data.getList().size() == 2) {
                    if (response.data.getList().contains("1")) {
                        tablayout.getTabAt(0).setText("转出到支付宝");

                        if (response.data.getList().contains("2")) {
                            tablayout.getTabAt(1).setText("转出到微信");
                        } else {
                            tablayout.getTabAt(1).setText("转出到银行卡");
                        }
                    } else {
                        tablayout.getTabAt(0).setText("转出到微信");
                        tablayout.getTabAt(1).setText("转出到银行卡");
                    }
                } else if (response.data.getList().size() == 3) {
                    tablayout.getTabAt(0).setText("转出到支付宝");
                    tablayout.getTabAt(1).setText("转出到微信");
                    tablayout.getTabAt(2).setText("转出到银行卡");
                }
            }

            @Override
            public void onError(Response<ResponseBean<AgreementEntity>> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to UMShareAPI after the base class handles it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
