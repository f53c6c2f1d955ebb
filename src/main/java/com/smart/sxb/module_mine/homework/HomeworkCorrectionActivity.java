/*
 * Shows the homework-correction list, filtered by course and grade and loaded page by page from
 * the server. initData sets up the title bar, an upload button that opens UploadHomeworkActivity,
 * and the list, then starts a refresh. The refresh layout's listener calls GetMyWork, which sends
 * the current page with both filters and either replaces or appends the adapter's rows. Picking a
 * course or grade stores it in a field and starts a refresh, so loading restarts at page 1 with
 * the new filter. The page field is shared: onRefresh sets it to 1 and each successful load adds
 * one.
 */
package com.smart.sxb.module_mine.homework;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.bean.HomeWorkUploadListBean;
import com.jm.ef.store_lib.http.AbsObserver;
import com.jm.ef.store_lib.http.HttpHelper;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.smart.sxb.R;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.bean.GradeListData;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.databinding.ActivityHomeworkCorrectionBinding;
import com.smart.sxb.dialog.ClassSelectDialog;
import com.smart.sxb.dialog.GradeDialog;
import com.smart.sxb.module_mine.homework.adpter.HomeworkCorrectionListAdapter;
import com.smart.sxb.util.ObjectHelper;
import com.smart.sxb.util.ViewHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * ● 批改作业
 */
public class HomeworkCorrectionActivity extends XYDBaseActivity<ActivityHomeworkCorrectionBinding> {

	private ViewHelper mViewHelper;
	private HomeworkCorrectionListAdapter mAdapter;
	/**
	 * Page number for the next request; after pages 1 and 2 load it holds 3, and a refresh puts it
	 * back to 1.
	 */
	private int page = 1;
	/**
	 * Grade filter sent with every request; empty until a grade is chosen in GradeDialog.
	 */
	String grade = "";
    /**
     * Course filter, sent to the server under the "tag" key; empty until a course is chosen.
     */
    private String course = "";

	public static void goHomeworkCorrectionActivity(Context context) {
		context.startActivity(new Intent(context, HomeworkCorrectionActivity.class));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_homework_correction;
	}

	@Override
	protected void initData() {
		// Switches the list area between the empty, error and loaded views used by GetMyWork.
		mViewHelper = new ViewHelper(bindingView.helperContainer);
		ImmersionBar.with(this).titleBar(bindingView.title.toolbar)
				.statusBarDarkFont(true).init();
		bindingView.title.toolbarTitle.setText("作业批改");
		bindingView.title.tvTime.setText("上传");
        bindingView.title.tvTime.setTextColor(getResources().getColor(R.color.blue));

		// Starts with no data; the first successful page fills it through setNewData.
		mAdapter = new HomeworkCorrectionListAdapter(null);
		bindingView.rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		bindingView.rvList.setAdapter(mAdapter);

        bindingView.title.tvTime.setOnClickListener(view->{
            UploadHomeworkActivity.goUploadHomeworkActivity(this);
        });

		// Fires the refresh listener registered in initListener, which loads page 1.
		bindingView.smlRefresh.autoRefresh();

	}

	@Override
	protected void initListener() {
		// Every click stream here is throttled by AppConstant.ThrottleFirst milliseconds so a
		// burst of taps acts once, and is registered with addDisposable.
		addDisposable(RxView.clicks(bindingView.title.ivBack).throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
				.subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> finish()));
		addDisposable(RxView.clicks(bindingView.tvCourse).throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
				.subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            ClassSelectDialog.newInstance("")
                    .setmConfirmClickListener(course1 -> {
                        // The new course replaces the filter; the refresh that follows resets page
                        // to 1 before loading.
                        course = course1;
                        bindingView.tvCourse.setText(course);
                        bindingView.smlRefresh.autoRefresh();
                    })
                    .show(getSupportFragmentManager(), "course");
        }));

		addDisposable(RxView.clicks(bindingView.tvGrade).throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
				.subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
					// The grade list comes from a JSON string in Hawk storage; if nothing is
					// stored there the tap opens no dialog.
					if (ObjectHelper.isNotEmpty(Hawk.get("Hawk_Grade_List", ""))) {
						List<GradeListData> gradeListData =
								JSON.parseArray(Hawk.get("Hawk_Grade_List", ""), GradeListData.class);
						GradeDialog.newInstance(gradeListData, "")
								.setmConfirmClickListener(new GradeDialog.OnConfirmClickListener() {
									@Override
									public void setData(GradeListData.GradelistData data) {
										// Stores the picked grade name as the filter, shows it,
										// and reloads from page 1.
										grade = "" + data.name;
										bindingView.tvGrade.setText(data.name);
										bindingView.smlRefresh.autoRefresh();
									}
								}).show(getSupportFragmentManager(), "年级选择");
					}

				}));

		bindingView.smlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// Uses the page value as it stands, which the last successful load already moved
				// to the next page.
				GetMyWork(course, grade);
			}

			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				page = 1;
				GetMyWork(course, grade);
			}
		});
	}

	private void GetMyWork(String tag, String grade) {

		// Holds the three request parameters: page, tag (the course) and grade.
		Map<String, Object> map = new HashMap<>(4);
		map.put("page", page);
		map.put("tag", tag);
		map.put("grade", grade);

		HttpHelper.getInstance().GetMyWork(map, new AbsObserver<List<HomeWorkUploadListBean>>() {
			@Override
			protected void onSuccessBean(List<HomeWorkUploadListBean> data) {
				// Page 1 replaces the rows and shows the empty view when none came back; later
				// pages append and show the loaded view.
				if (page == 1) {
					mAdapter.setNewData(data);
					if (mAdapter.getData().size() <= 0) {
						mViewHelper.showEmptyView();
					} else {
						mViewHelper.showSuccessView();

					}
				} else {
					mAdapter.addData(data);
					mViewHelper.showSuccessView();
				}
				// Advanced only on success, so a failed load-more asks for the same page again
				// next time.
				page++;
				// Both finish calls run because either a pull-to-refresh or a load-more may have
				// started this request.
				bindingView.smlRefresh.finishLoadMore();
				bindingView.smlRefresh.finishRefresh();
			}

			@Override
			protected void onErrorRequest(Throwable throwable) {
				bindingView.smlRefresh.finishLoadMore();
				bindingView.smlRefresh.finishRefresh();
				// Error view appears only when no rows are on screen, so rows loaded earlier stay
				// visible after a failed load-more.
				if (mAdapter.getData() == null || mAdapter.getData().size() <= 0) {
					mViewHelper.showErrorView("");
				}
			}
		});
	}

	@Override
	protected boolean isUseEventBus() {
		return false;
	}

}
