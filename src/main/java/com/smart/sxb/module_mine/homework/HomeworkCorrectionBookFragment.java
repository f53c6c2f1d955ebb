/*
 * Fragment for correcting homework by course: initData creates a view helper over the helper
 * container and gives the course RecyclerView a vertical layout. The listener and immersion bar
 * hooks are empty.
 */
package com.smart.sxb.module_mine.homework;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.smart.sxb.R;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.databinding.FragmentHomeworkCorrectionBookBinding;
import com.smart.sxb.module_mine.homework.adpter.HomeworkListCourseAdapter;
import com.smart.sxb.util.ViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * ● 批改作业
 */
public class HomeworkCorrectionBookFragment extends XYDBaseFragment<FragmentHomeworkCorrectionBookBinding> {

	private ViewHelper viewHelper;

	private HomeworkListCourseAdapter mAdapter;

	public static void goHomeworkCorrectionBookFragment(Context context) {
		context.startActivity(new Intent(context, HomeworkCorrectionBookFragment.class));
	}

	@Override
	protected int getRootLayoutResID() {
		return R.layout.fragment_homework_correction_book;
	}

	@Override
	protected void initData() {
		// Wraps the helper container, which switches between empty, error and loaded views.
		viewHelper = new ViewHelper(bindingView.helperContainer);
		LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

		bindingView.rvCourse.setLayoutManager(manager);

		List<String> list = new ArrayList<>();
		list.add("");
		list.add("");
		list.add("");
		list.add("");
		list.add("");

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
