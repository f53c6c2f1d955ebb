/*
 * Homework-correction fragment that only supplies its layout; its data, listener and immersion bar
 * hooks are empty.
 */
package com.smart.sxb.module_mine.homework;

import com.smart.sxb.R;
import com.smart.sxb.base.XYDBaseFragment;

/**
 * ● 作业批改
 */
public class HomeworkCorrectionTotalFragment extends XYDBaseFragment {



	@Override
	protected int getRootLayoutResID() {
		return R.layout.fragment_homework_correction_total;
	}

	@Override
	protected void initData() {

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
}
