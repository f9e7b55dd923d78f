/*
 * Screen that hides the action bar and shows a single ClassifyFragment inside a one-page
 * ViewPager.
 */
package com.app.washcar.ui.index;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.washcar.R;
import com.app.washcar.base.BaseActivity;
import com.app.washcar.ui.main.ClassifyFragment;

public class FenLeiActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    public void initView(Bundle savedInstanceState) {
        showActionBar(false);
        // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for
        // that position yet, so returning a new instance here does not duplicate the page.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new ClassifyFragment();
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_fen_lei;
    }
}
