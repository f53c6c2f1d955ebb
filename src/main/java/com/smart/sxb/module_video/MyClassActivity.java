/*
 * Shows the user's own course list with three filter tabs, pull-to-refresh and paging. Loading
 * starts in initData with OnlineCourseTop, which fetches the filter options into myClassTopBean,
 * puts a 全部 entry at the front of the first two option lists, and then calls MyOnlineCourse for
 * the list itself. The fields cid, hid, status and page are shared state. The filter popup's
 * listener rewrites the filters and resets page to 1, and MyOnlineCourse reads all four for each
 * request and advances page after each success. Tapping a row opens a detail screen chosen by that
 * row's hometypes value.
 */
package com.smart.sxb.module_video;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smart.sxb.R;
import com.smart.sxb.activity.HomeType4Activity;
import com.smart.sxb.activity.home.course.CoursesDetailsActivity;
import com.smart.sxb.activity.home.course.NineCoursesDetailsActivity;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.bean.MyClassTopBean;
import com.smart.sxb.bean.MyCourseDataBean;
import com.smart.sxb.databinding.ActivityMyClassBinding;
import com.smart.sxb.http.HttpUrl;
import com.smart.sxb.module_mine.activity.MyCurriculumActivity;
import com.smart.sxb.module_video.adapter.MyCourseListAdapter;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.ActivityUtil;
import com.smart.sxb.util.ViewHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class MyClassActivity extends XYDBaseActivity<ActivityMyClassBinding> implements OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Static entry point that starts the screen with a plain Intent and no extras, so every filter
     * begins from its field default.
     */
    public static void goMyClassActivity(Context context) {
        context.startActivity(new Intent(context, MyClassActivity.class));
    }

    private MyCourseListAdapter mMyCourseListAdapter;
    /**
     * cid, hid and status are sent as strings to MyOnlineCourse; "0", "0" and "-1" are the values
     * used until a filter is picked in the popup.
     */
    private String cid = "0";
    private String hid = "0";
    private String status = "-1";
    /**
     * Next page to request: 1 means the response replaces the list, and any larger value appends
     * to it. It is incremented only after a successful response, so a failed load-more asks for
     * the same page again.
     */
    private int page = 1;
    /**
     * Wraps helperContainer and switches between the empty, error and content views.
     */
    private ViewHelper mViewHelper;
    private MyClassTopBean myClassTopBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_class;
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void initData() {
        //初始化沉浸式
        ImmersionBar.with(this)
                .titleBar(bindingView.toolbar.toolbar)
                .statusBarDarkFont(true)
                .init();
        bindingView.toolbar.toolbarTitle.setText("我的课程");
        bindingView.toolbar.tvTime.setText("云帆课表");
        bindingView.smartRefreshLayout.setOnRefreshListener(this);
        bindingView.smartRefreshLayout.setOnLoadMoreListener(this);
        mViewHelper = new ViewHelper(bindingView.helperContainer);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        bindingView.rvList.setLayoutManager(mLayoutManager);
        // The adapter starts without data; rows arrive later from MyOnlineCourse through
        // setNewData or addData.
        mMyCourseListAdapter = new MyCourseListAdapter(null);
        mMyCourseListAdapter.setOnItemClickListener(this);
        bindingView.rvList.setAdapter(mMyCourseListAdapter);
        // Only the filter request is started here, and the list request follows from its success
        // callback.
        OnlineCourseTop();
    }

    @Override
    protected void initListener() {
        addDisposable(RxView.clicks(bindingView.toolbar.ivBack).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            finish();
        }));
        // Each tab click highlights its own tab and opens the popup at that index, using whatever
        // options OnlineCourseTop last stored in myClassTopBean.
        addDisposable(RxView.clicks(bindingView.select.llTab1).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            changeViewState(1);
            bindingView.classifyType.showWindow(myClassTopBean, 1);
        }));
        addDisposable(RxView.clicks(bindingView.select.llTab2).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            changeViewState(2);
            bindingView.classifyType.showWindow(myClassTopBean, 2);
        }));
        addDisposable(RxView.clicks(bindingView.select.llTab3).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            changeViewState(3);
            bindingView.classifyType.showWindow(myClassTopBean, 3);
        }));
        // Runs when a choice is made in the popup. Only non-null arguments update their filter and
        // tab label, so untouched filters keep their values; the list then reloads.
        bindingView.classifyType.setOnClassifyListener((courseListBean, homeconfig, state) -> {
            if (courseListBean != null) {
                cid = courseListBean.cid + "";
                bindingView.select.tvTab1.setText(courseListBean.name);
            }
            if (homeconfig != null) {
                hid = homeconfig.hid + "";
                bindingView.select.tvTab2.setText(homeconfig.name);
            }
            if (state != null) {
                this.status = state.getState() + "";
                bindingView.select.tvTab3.setText(state.getName());
            }
            // Resetting page before the request makes MyOnlineCourse treat the response as a fresh
            // first page (setNewData) instead of appending it.
            page = 1;
            MyOnlineCourse();
        });
        // throttleFirst drops repeat taps within 500 ms, so a quick burst of taps opens
        // MyCurriculumActivity once.
        addDisposable(RxView.clicks(bindingView.toolbar.tvTime).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe((o) -> {
                    ActivityUtil.goForward(this, MyCurriculumActivity.class, null, false);
                }));
    }

    /**
     * Marks exactly one of the three tab labels as selected; values other than 1 to 3 leave every
     * tab unchanged.
     */
    private void changeViewState(int type) {
        if (type == 1) {
            changeViewState(bindingView.select.tvTab1, true);
            changeViewState(bindingView.select.tvTab2, false);
            changeViewState(bindingView.select.tvTab3, false);
        } else if (type == 2) {
            changeViewState(bindingView.select.tvTab1, false);
            changeViewState(bindingView.select.tvTab2, true);
            changeViewState(bindingView.select.tvTab3, false);
        } else if (type == 3) {
            changeViewState(bindingView.select.tvTab1, false);
            changeViewState(bindingView.select.tvTab2, false);
            changeViewState(bindingView.select.tvTab3, true);
        }
    }

    /**
     * A selected tab gets the accent colour and the selected triangle, and an unselected tab gets
     * the normal pair. setBounds is needed because setCompoundDrawables draws a drawable only
     * within bounds already set on it, here its minimum size.
     */
    private void changeViewState(TextView textView, boolean state) {
        textView.setTextColor(state ? getResources().getColor(com.smart.sxb.R.color.colorAccent) : getResources().getColor(com.smart.sxb.R.color.color_2d2e30));
        final Drawable img = getResources().getDrawable(
                state ? com.smart.sxb.R.mipmap.ic_triangle_selected : com.smart.sxb.R.mipmap.ic_triangle_normal);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        textView.setCompoundDrawables(null, null, img, null);
    }

    /**
     * Fetches the filter options. On success it resets the captions of tabs whose filter is unset,
     * shows the filter bar and requests the first list page. If the parse result is null, it shows
     * the empty view and makes no list request.
     */
    private void OnlineCourseTop() {
        Observable observable = HttpMethods.getInstance().getHttpApi().OnlineCourseTop();
        OnNetCallback mOnNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                myClassTopBean = JSON.parseObject(base.getData(), MyClassTopBean.class);
                if (myClassTopBean != null) {
                    // add(0, …) places the 全部 option, built with 0 as its first argument, at the
                    // top of each list so the popup shows it first.
                    myClassTopBean.getCourselist().add(0, new MyClassTopBean.CourselistBean(0, "全部"));
                    myClassTopBean.getHomeconfiglist().add(0, new MyClassTopBean.HomeconfiglistBean(0, "全部"));
                    if ("0".equals(cid)) bindingView.select.tvTab1.setText("科目");
                    if ("0".equals(hid)) bindingView.select.tvTab2.setText("类型");
                    if ("-1".equals(status)) bindingView.select.tvTab3.setText("状态");
                    bindingView.llClassify.setVisibility(View.VISIBLE);
                    MyOnlineCourse();
                } else {
                    mViewHelper.showEmptyView();
                    bindingView.smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            protected void onFault(String errMsg) {
                mViewHelper.showErrorView("");
                bindingView.smartRefreshLayout.finishRefresh(false);
            }
        };
        HttpMethods.getInstance().toSubscribe(observable, mOnNetCallback);
    }

    /**
     * Requests one page of 20 courses with the current filters. On page 1 the adapter content is
     * replaced, and the helper shows the empty view for a null or empty list and the content
     * otherwise. Later pages are appended.
     */
    private void MyOnlineCourse() {
        Observable observable = HttpMethods.getInstance().getHttpApi().MyOnlineCourse(
                cid,//分类id(默认all)
                hid,//类型id(默认all)
                status,//状态id(默认all)
                page,
                20
        );
        OnNetCallback mOnNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                MyCourseDataBean myCourseBean = JSON.parseObject(base.getData(), MyCourseDataBean.class);
                if (page == 1) {
                    mMyCourseListAdapter.setNewData(myCourseBean.getOpeningclasslist());
                    if (myCourseBean.getOpeningclasslist() == null)
                        mViewHelper.showEmptyView();
                    else if (myCourseBean.getOpeningclasslist().size() > 0) {
                        mViewHelper.showSuccessView();
                    } else {
                        mViewHelper.showEmptyView();
                    }
                } else {
                    mMyCourseListAdapter.addData(myCourseBean.getOpeningclasslist());
                }
                // Example: after the first page loads, page becomes 2, so the next pull-up asks
                // for page 2 and appends it.
                page++;
                // Both indicators are finished on every success, since either a pull-down or a
                // pull-up may have started this call.
                bindingView.smartRefreshLayout.finishRefresh();
                bindingView.smartRefreshLayout.finishLoadMore();
            }

            @Override
            protected void onFault(String errMsg) {
                if (page == 1) {
                    mViewHelper.showErrorView("");
                }
                bindingView.smartRefreshLayout.finishRefresh(false);
                bindingView.smartRefreshLayout.finishLoadMore(false);
            }
        };
        HttpMethods.getInstance().toSubscribe(observable, mOnNetCallback);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        MyOnlineCourse();
    }

    /**
     * Pull-to-refresh restarts at page 1 and reloads the filter options first. cid, hid and status
     * keep their values, and OnlineCourseTop keeps the captions of tabs whose filter is set.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        OnlineCourseTop();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data list directly, so rows and list entries must stay
        // one to one.
        MyCourseDataBean.OpeningclasslistBean entity = mMyCourseListAdapter.getDatas().get(position);
        // The destination depends on hometypes. Values 1 and 2 both open
        // NineCoursesDetailsActivity with different argument sets, 3 opens CoursesDetailsActivity,
        // and 4 opens HomeType4Activity; any other value does nothing.
        if (entity.getHometypes() == 1) {
            NineCoursesDetailsActivity.laucherActivity(getBaseContext(), entity.getOid() + "", true, "");
        } else if (entity.getHometypes() == 2) {
            NineCoursesDetailsActivity.laucherActivity(getBaseContext(), entity.getOid() + "", "");
        } else if (entity.getHometypes() == 3) {
            CoursesDetailsActivity.laucherActivity(getBaseContext(), entity.getOid() + "");
        } else if (entity.getHometypes() == 4) {
            // For type 4 the id travels as JSON text, so oid 12 becomes {"oid":12}. It is passed
            // together with HttpUrl.TYPE4_URL and the row's name.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("oid", entity.getOid());
            HomeType4Activity.laucherActivity(getBaseContext(), jsonObject.toJSONString(), HttpUrl.TYPE4_URL, entity.getName());
        }
    }
}
