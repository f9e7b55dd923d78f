/*
 * Shows the goods of one category: it sets the title from a static field and adds an
 * IndexItem4Fragment into the container.
 */
package com.app.washcar.ui.main;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;

/**
 * 分类商品：标题为分类名，商品由IndexItem4Fragment按其classification_id、type加载
 */
public class FenleiActivity extends BaseActivity {
    /**
     * Static, so callers set it before starting the activity; it outlives each instance and is
     * shared across launches.
     */
    public static String title;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_fenlei;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleTxt(title);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.container, new IndexItem4Fragment());
        fragmentTransaction.commit();
    }
}
