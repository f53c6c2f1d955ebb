/*
 * Supplies a ViewPager with fragments from a list the caller owns, counting pages by that list and
 * reading tab titles, if given, from a second list at the same index.
 */
package com.smart.sxb.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment pages with their tab titles (titles may be null: no titles).
 */
public class MyPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    /**
     * Null means no tab titles; otherwise entry i titles fragments.get(i), so it must hold at
     * least as many entries as fragments.
     */
    private final List<String> titles;

    public MyPageAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? null : titles.get(position);
    }
}
