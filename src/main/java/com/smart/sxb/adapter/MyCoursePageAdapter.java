/*
 * Fragment pager whose pages come from a list of fragments and whose tab titles come from a
 * parallel list of courses at the same positions.
 */
package com.smart.sxb.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.smart.sxb.bean.CourseSubjectData;

import java.util.List;

/**
 * One page per course, titled with the course name.
 */
public class MyCoursePageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    /**
     * This list must be at least as long as fragments, because getPageTitle indexes it with the
     * same positions.
     */
    private final List<CourseSubjectData.CourselistData> courses;

    public MyCoursePageAdapter(FragmentManager fm, List<Fragment> fragments, List<CourseSubjectData.CourselistData> courses) {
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
        // The page count comes from fragments alone.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return courses.get(position).name;
    }
}
