/*
 * Hosts the shopping-cart fragment as a full screen with the action bar hidden, adding a fresh
 * ShopCartsFragment into R.id.container when the view is set up.
 */
package com.app.washcar.ui.shopcar;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.ui.main.ShopCartsFragment;

public class ShopCarActivity extends BaseActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_car;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        showActionBar(false);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.container,new ShopCartsFragment());
        // commit is asynchronous, so the fragment is attached on a later main-thread pass, not
        // before initView returns.
        fragmentTransaction.commit();
    }
}
