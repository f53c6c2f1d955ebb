/*
 * Detail fragment for a course's homework list; it uses the correction-record layout and binding,
 * and its setup hooks are empty.
 */
package com.smart.sxb.module_mine.homework;

import com.smart.sxb.R;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.databinding.FragmentHomeworkCorrectionRecordBinding;

/**
 * ● 作业批改  作业列表详情
 */
public class HomeworkCourseListDetailFragment extends XYDBaseFragment<FragmentHomeworkCorrectionRecordBinding> {



	@Override
	protected int getRootLayoutResID() {
		return R.layout.fragment_homework_correction_record;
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
