/*
 * Feeds a fixed list of fragments to a ViewPager. It takes each page title from a parallel string
 * array and, when a bundle array is given, sets each fragment's arguments from the bundle at the
 * same position.
 */
package com.caltezo.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonViewPagerAdapter extends FragmentPagerAdapter {

    // 存放Fragment 的List
    private List<Fragment> mFragments = new ArrayList<>();
    // 标题
    private String[] title;

    /**
     * Null when the three-argument constructor is used, which turns off argument setting in
     * getItem.
     */
    private Bundle[] mBundles;

    public CommonViewPagerAdapter(FragmentManager fm, List<Fragment> list, String[] title) {
        super(fm);
        mFragments.clear();
        mFragments.addAll(list);
        this.title = title;
    }

    public CommonViewPagerAdapter(FragmentManager fm, List<Fragment> list, String[] title,Bundle[] mBundles) {
        super(fm);
        mFragments.clear();
        mFragments.addAll(list);
        this.title = title;
        this.mBundles=mBundles;
    }

    @Override
    public Fragment getItem(int arg0) {
        // Runs on every getItem call. A non-empty bundle array shorter than the fragment list
        // throws ArrayIndexOutOfBoundsException here.
        if(!isEmpty(mBundles))
            mFragments.get(arg0).setArguments(mBundles[arg0]);
        return mFragments.get(arg0);
    }



    @Override
    public int getCount() {
        return mFragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }

    private static boolean isEmpty(Object obj[]) {
        if (obj == null || obj.length == 0) {
            return true;
        }
        return false;
    }
}
