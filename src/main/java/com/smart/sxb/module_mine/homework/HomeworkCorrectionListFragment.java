/*
 * Homework list fragment that builds a view helper over its helper container and gives the list a
 * vertical, non-reversed layout. Its listener and immersion bar hooks are empty.
 */
package com.smart.sxb.module_mine.homework;

import android.support.v7.widget.LinearLayoutManager;

import com.smart.sxb.R;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.databinding.FragmentHomeworkCorrectionListBinding;
import com.smart.sxb.module_mine.homework.adpter.HomeworkCorrectionListAdapter;
import com.smart.sxb.util.ViewHelper;

/**
 * ● 作业列表
 */
public class HomeworkCorrectionListFragment extends XYDBaseFragment<FragmentHomeworkCorrectionListBinding> {

	private ViewHelper viewHelper;

	private HomeworkCorrectionListAdapter mAdapter;

	@Override
	protected int getRootLayoutResID() {
		return R.layout.fragment_homework_correction_list;
	}

	@Override
	protected void initData() {
		// Helper over the container that switches between empty, error and loaded views.
		viewHelper = new ViewHelper(bindingView.helperContainer);
		LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

		bindingView.rvList.setLayoutManager(manager);

	}

	@Override
	protected void initListener() {
	}

	@Override
	public void initImmersionBar() {
	}

	@Override
	protected boolean isUseEventBus() {
		// Returning false keeps this fragment out of EventBus.
		return false;
	}
}
