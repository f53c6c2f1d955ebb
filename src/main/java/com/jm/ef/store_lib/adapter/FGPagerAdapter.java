/*
 * Serves a fixed list of fragments to a ViewPager, with an optional array of page titles indexed
 * by the same positions. Returning POSITION_NONE makes the pager re-query every page whenever the
 * adapter reports a data change.
 */
package com.jm.ef.store_lib.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FGPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragmentList = null;
    private String[] title;

    public FGPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
        super(fm);
        this.mFragmentList = fragmentList;
    }

    public FGPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList, String[] title) {
        super(fm);
        this.mFragmentList = fragmentList;
        this.title = title;
    }


    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end of the list returns the first fragment instead of failing.
        return position < mFragmentList.size() ? mFragmentList.get(position) : mFragmentList.get(0);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by the pager position, so the array has to follow the same order as the
        // fragment list. A null or empty array gives no titles.
        if (null != title && title.length > 0)
            return title[position];
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // On notifyDataSetChanged this makes the ViewPager treat every page as changed, so it
        // rebuilds its pages.
        return POSITION_NONE;
    }
}
