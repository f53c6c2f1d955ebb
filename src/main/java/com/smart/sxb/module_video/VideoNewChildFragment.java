/*
 * Shows one page of course sections for a given type. It requests the course home view and, for
 * type 0 only, also fills a banner. Each config section with at least one class becomes one row in
 * a HomeAdapter list. Loading starts when initData calls autoRefresh, which leads to onRefresh and
 * getHomeData. A ViewHelper placed on the helper container switches between the success, empty and
 * error views after each response.
 */
package com.smart.sxb.module_video;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smart.sxb.R;
import com.smart.sxb.activity.WebviewActivity;
import com.smart.sxb.adapter.BannerVideoViewHolder;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.bean.HomeViewBeanV2;
import com.smart.sxb.databinding.FragmentVideoNewChildBinding;
import com.smart.sxb.module_home.adapter.HomeAdapter;
import com.smart.sxb.mydata.MyHomeData;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.ViewHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class VideoNewChildFragment extends XYDBaseFragment<FragmentVideoNewChildBinding> implements OnRefreshListener {


    /**
     * Sent to the request. Type 0 also gets the banner and never gets the empty view.
     */
    private int type = 0;
    private HomeAdapter mAdapter;
    private ViewHelper mViewHelper;
    /**
     * Set by getInstance and set to true after every response, success or failure.
     */
    private boolean isLoad = false;
    /**
     * One list reused across loads. It is cleared and refilled on each success, then handed to the
     * adapter.
     */
    private List<MyHomeData> mList = new ArrayList();

    /**
     * Type and load flag are stored through setters on the new instance.
     */
    public static VideoNewChildFragment getInstance(int type, boolean isLoad) {
        VideoNewChildFragment fragment = new VideoNewChildFragment();
        fragment.setType(type);
        fragment.setLoad(isLoad);
        return fragment;
    }

    public VideoNewChildFragment() {
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_video_new_child;
    }

    @Override
    protected void initData() {
        bindingView.smartRefreshLayout.setOnRefreshListener(this);
        mViewHelper = new ViewHelper(bindingView.helperContainer);
        // Starts with no data. The list is supplied by setNewData after the first response.
        mAdapter = new HomeAdapter(App.getAppContext(), null);
        bindingView.rvList.setNestedScrollingEnabled(false);
        bindingView.rvList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        bindingView.rvList.setLayoutManager(linearLayoutManager);
        bindingView.rvList.setAdapter(mAdapter);
        // Starts the first load by showing the refresh indicator, which calls onRefresh.
        bindingView.smartRefreshLayout.autoRefresh();
    }

    public void getHomeData() {
        Observable observable = HttpMethods.getInstance().getHttpApi().CourseHomeView(type);
        OnNetCallback onNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                JSONObject jsonObject = JSON.parseObject(base.getData());
                HomeViewBeanV2.HomeviewBean homeviewBean = jsonObject.getObject("homeview", HomeViewBeanV2.HomeviewBean.class);
                // The banner is only made visible and filled for type 0.
                if (type == 0) {
                    bindingView.banner.setVisibility(View.VISIBLE);
                    List<HomeViewBeanV2.HomeviewBean.BannerlistBean> bannerlist = homeviewBean.getBannerlist();
                    // Pages advance every 5000 ms.
                    bindingView.banner.setDelayedTime(5000);
                    bindingView.banner.setIndicatorVisible(false);
                    // The listener keeps this response's banner list, so a click opens the URL at
                    // the clicked position in that list.
                    bindingView.banner.setBannerPageClickListener((banner, position) -> WebviewActivity.laucherActivity(mContext, bannerlist.get(position).getUrl()));
                    bindingView.banner.setPages(bannerlist,
                            () -> new BannerVideoViewHolder());
                    bindingView.banner.start();
                }
                mList.clear();
                // Sections with an empty class list are skipped. ismore is turned into a boolean,
                // true only when it equals 1.
                for (HomeViewBeanV2.HomeviewBean.HomeconfiglistBean homeconfiglistBean : homeviewBean.homeconfiglist) {
                    if (homeconfiglistBean.openingclasslist.size() > 0) {
                        mList.add(new MyHomeData(homeconfiglistBean.type, homeconfiglistBean.openingclasslist, homeconfiglistBean.name, homeconfiglistBean.ismore == 1, homeconfiglistBean.hid));
                    }
                }
                // Item types are registered from the new list before it is set as the adapter's
                // data.
                mAdapter.addItemType(mList);
                mAdapter.setNewData(mList);
                if (mList.size() > 0) {
                    mViewHelper.showSuccessView();
                } else {
                    // With no sections, type 0 still shows the success view because its banner has
                    // content. Other types show the empty view.
                    if (type != 0) {
                        mViewHelper.showEmptyView();
                    } else {
                        mViewHelper.showSuccessView();
                    }
                }
                bindingView.smartRefreshLayout.finishRefresh();
                // Marked loaded even if the list turned out empty.
                isLoad = true;
            }

            @Override
            protected void onFault(String errorMsg) {
                bindingView.smartRefreshLayout.finishRefresh();
                // The error view gets an empty message, and the server's message is not shown.
                mViewHelper.showErrorView("");
                isLoad = true;
            }
        };
        addDisposable(onNetCallback);
        HttpMethods.getInstance().toSubscribe(observable, onNetCallback);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getHomeData();
    }
}
