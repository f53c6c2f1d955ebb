/*
 * Serves the same fragment list and optional titles to a ViewPager, but on the state-saving pager
 * adapter, which destroys fragments that leave the kept range and saves their state.
 */
package com.smart.sxb.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FGPagerStateAdapter extends FragmentStatePagerAdapter {
	private ArrayList<Fragment> mFragmentList = null;

	private String[] title;

	public FGPagerStateAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);

		mFragmentList = fragments;
	}

	public FGPagerStateAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] title) {
		super(fm);

		mFragmentList = fragments;

		this.title = title;
	}

	@Override
	public int getCount() {
		return mFragmentList.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Out-of-range positions fall back to the first fragment.
		return position < mFragmentList.size() ? mFragmentList.get(position) : mFragmentList.get(0);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Null or empty titles give every page a null title.
		if (title == null || title.length <= 0) {
			return null;
		} else {
			return title[position];
		}

	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes every page be rebuilt after notifyDataSetChanged.
		return POSITION_NONE;
	}

}
