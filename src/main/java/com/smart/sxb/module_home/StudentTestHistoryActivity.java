/*
 * Shows the student's evaluation history as a paged list with pull-to-refresh and load-more,
 * backed by the EvaluationHistory request. initData builds the list and loads the first page.
 * getData's callback either replaces or appends rows depending on the shared page counter, then
 * advances it. Refresh resets that counter and load-more reuses it, so both gestures go through
 * the same request and callback.
 */
package com.smart.sxb.module_home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.smart.sxb.R;
import com.smart.sxb.activity.home.course.CoursesDetailsActivity;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.bean.CourseSubjectData;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.databinding.ActivityStudentHistoryBinding;
import com.smart.sxb.module_home.adapter.HomeClassAdapter;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.StatusbarUtils;
import com.smart.sxb.util.ToastUtils;
import com.smart.sxb.util.ViewHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/*
* 学生考试历史记录
* */
public class StudentTestHistoryActivity extends XYDBaseActivity<ActivityStudentHistoryBinding> implements OnRefreshListener, OnRefreshLoadMoreListener {
    /**
     * Holds the loaded course rows. A row click reads oid from this adapter's data list at the
     * clicked position.
     */
    private HomeClassAdapter mHomeClassAdapter;
    /**
     * Next page to request, starting at 1. It advances only after a successful response, so a
     * failed load-more retries the same page, and onRefresh resets it to 1. Example: the first
     * load asks for page 1 and leaves 2; the next load-more asks for 2 and leaves 3.
     */
    private int page = 1;
    /**
     * Switches helperContainer between the empty, success and error states; only first-page
     * results change it.
     */
    private ViewHelper mViewHelper;

    public static void goStudentTestHistoryActivity(Context context) {
        context.startActivity(new Intent(context, StudentTestHistoryActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_history;
    }

    @Override
    protected void initData() {
        bindingView.layoutToolbar.toolbarTitle.setText("历史测评");
        mViewHelper = new ViewHelper(bindingView.helperContainer);
        StatusbarUtils.enableTranslucentStatusbar(this);
        StatusbarUtils.setStuBar(this, true);
        bindingView.refreshLayout.setOnRefreshListener(this);
        bindingView.refreshLayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        bindingView.rv.setLayoutManager(manager);
        // Starts with no data; getData fills it through setNewData or addData.
        mHomeClassAdapter = new HomeClassAdapter(null);
        mHomeClassAdapter.setOnItemClickListener((adapter, view, position) -> {
            // oid is concatenated with an empty string to pass it as a String id.
            CoursesDetailsActivity.laucherActivity(getBaseContext(), mHomeClassAdapter.getData().get(position).oid + "");
        });
        bindingView.rv.setAdapter(mHomeClassAdapter);

        getData();
    }

    private void getData() {
        // Each request asks for the current page with a page size of 20.
        Observable observable = HttpMethods.getInstance().getHttpApi()
                .EvaluationHistory(page, 20);
        OnNetCallback onNetCallback = new OnNetCallback(me, false) {
            @Override
            protected void onSuccess(Base base) {
                // The payload is a JSON string whose openingclasslist array is parsed into course
                // rows.
                JSONObject object = JSON.parseObject(base.getData());
                List<CourseSubjectData.OpeningclasslistData> opeening = JSON.parseArray(object.getString("openingclasslist"), CourseSubjectData.OpeningclasslistData.class);
                // Page 1 replaces the whole list and picks the empty or success view; later pages
                // append without changing the view state.
                if (page == 1) {
                    mHomeClassAdapter.setNewData(opeening);
                    if (opeening.size() <= 0) {

                        mViewHelper.showEmptyView();
                    } else {
                        mViewHelper.showSuccessView();
                    }
                } else {
                    mHomeClassAdapter.addData(opeening);
                }
                // Both indicators are finished because the same callback serves pull-to-refresh
                // and load-more.
                bindingView.refreshLayout.finishRefresh();
                bindingView.refreshLayout.finishLoadMore();
                page++;
            }

            @Override
            protected void onFault(String errorMsg) {
                // The refresh indicators are finished on failure; only a failed first page shows the
                // error view, so a failed load-more keeps the existing list.
                if (page == 1) {
                    mViewHelper.showErrorView("");
                }
                bindingView.refreshLayout.finishRefresh(false);
                bindingView.refreshLayout.finishLoadMore(false);
                ToastUtils.show(App.getAppContext(), errorMsg);
            }
        };
        addDisposable(onNetCallback);
        HttpMethods.getInstance().toSubscribe(observable, onNetCallback);
    }



    @Override
    protected void initListener() {
        addDisposable(RxView.clicks(bindingView.layoutToolbar.ivBack).throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(
                view -> {
                    finish();
                }
        ));
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page before getData makes the response take the page-1 branch, which replaces
        // the list instead of appending.
        page = 1;
        getData();
    }


}
