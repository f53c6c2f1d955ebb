/*
 * Hosts one child fragment inside the fl_content container. initData creates a FragmentHelper
 * bound to this fragment and that container, asks initFragment for position 0, and shows the
 * returned HomeworkCorrectionListFragment.
 */
package com.smart.sxb.module_mine.homework;

import android.support.v4.app.Fragment;

import com.smart.sxb.R;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.databinding.FragmentHomeworkCorrectionRecordBinding;
import com.smart.sxb.util.FragmentHelper;

/**
 * ● 作业列表
 */
public class HomeworkCorrectionRecordFragment extends XYDBaseFragment<FragmentHomeworkCorrectionRecordBinding> {



	private FragmentHelper helper;

	private HomeworkCorrectionListFragment mHomeworkCorrectionListFragment;

	@Override
	protected int getRootLayoutResID() {
		return R.layout.fragment_homework_correction_record;
	}

	@Override
	protected void initData() {
		// Child fragments are shown inside the fl_content view of this fragment's layout.
		helper = new FragmentHelper(this, R.id.fl_content);
		Fragment fragment = initFragment(0);
		if (fragment != null) {
			helper.show(fragment);
		}
	}

	@Override
	protected void initListener() {
	}

	@Override
	public void initImmersionBar() {
	}

	@Override
	protected boolean isUseEventBus() {
		return false;
	}


	/**
	 * 初始化fragment
	 *
	 * @param position FragmentPosition
	 * @return Fragment
	 */
	private Fragment initFragment(int position) {


		switch (position) {
			case 0:
				// Created on first request and kept in the field, so later calls return the same
				// instance.
				if (mHomeworkCorrectionListFragment == null) {
					mHomeworkCorrectionListFragment = new HomeworkCorrectionListFragment();
				}
				return mHomeworkCorrectionListFragment;
			default:
		}

		// Any position other than 0 yields null, which initData checks before showing anything.
		return null;
	}
}
