/*
 * Pages a fixed list of fragments and titles each tab from a second list, matched by index; the
 * page count comes only from the fragment list.
 */
package com.smart.sxb.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.smart.sxb.bean.MySubjectData;

import java.util.List;

/**
 * One page per course, titled with the course name.
 */
public class MySubjectPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<MySubjectData> courses;

    public MySubjectPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<MySubjectData> courses) {
        super(fm);
        this.fragments = fragments;
        this.courses = courses;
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
        // Needs courses.size() >= fragments.size(): with three fragments and two courses, the
        // third tab's title lookup throws IndexOutOfBoundsException.
        return courses.get(position).name;
    }
}
