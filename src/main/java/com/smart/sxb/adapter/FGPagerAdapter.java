/*
 * Supplies a ViewPager with fragments from a given list and optional page titles.
 */
package com.smart.sxb.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FGPagerAdapter extends FragmentPagerAdapter {
	private ArrayList<Fragment> mFragmentList = null;
	private String[] title;

	public FGPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		mFragmentList = fragments;
	}

	public FGPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] title) {
		super(fm);
		this.mFragmentList = fragments;
		this.title = title;
	}

	@Override
	public int getCount() {
		return mFragmentList.size();
	}

	@Override
	public Fragment getItem(int position) {
		// An index past the end returns the first fragment rather than throwing.
		return position < mFragmentList.size() ? mFragmentList.get(position) : mFragmentList.get(0);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// With no titles every page has a null title; otherwise the array is indexed directly, so
		// it needs an entry for each fragment.
		if (title == null || title.length <= 0) {
			return null;
		} else {
			return title[position];
		}

	}

	@Override
	public int getItemPosition(Object object) {
		// Reports every page as changed, so notifyDataSetChanged makes the ViewPager remove and
		// re-add all pages.
		return POSITION_NONE;
	}
}
