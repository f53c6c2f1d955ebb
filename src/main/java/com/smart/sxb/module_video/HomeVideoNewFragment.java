/*
 * Shows a two-column grid of videos of one type with paged loading. getInstance hands over a first
 * list and the type; the list is kept in mVideos until initData has built the adapter, and is
 * shown then. VideoListPage requests the page held in page for that type, replaces the list on
 * page 1 or appends otherwise, and advances page after each success. Load-more requests the next
 * page and refresh restarts at page 1. Taps open the video detail screen, or the login screen for
 * logged-out users.
 */
package com.smart.sxb.module_video;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smart.sxb.R;
import com.smart.sxb.activity.video.VideoClassDetailActivity;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.data.Video;
import com.smart.sxb.databinding.FragmentHomeVideoNewBinding;
import com.smart.sxb.module_home.adapter.HomeVideoAdapter;
import com.smart.sxb.module_login.LoginActivity;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.UIUtils;
import com.smart.sxb.util.ViewHelper;
import com.smart.sxb.view.GridSpacingItemDecoration;

import io.reactivex.Observable;

import java.util.List;

public class HomeVideoNewFragment extends XYDBaseFragment<FragmentHomeVideoNewBinding> implements OnRefreshListener, OnLoadMoreListener {

    private HomeVideoAdapter mHomeVideoAdapter;
    private List<Video> mVideos;
    ViewHelper mViewHelper;
    /**
     * Next page to request; it starts at 2, so the fetch run from initData appends to any list
     * that was handed over rather than replacing it, and only onRefresh resets it to 1.
     */
    private int page = 2;
    /**
     * Category passed to the video list request; it is set through getInstance.
     */
    private int type;

    GridLayoutManager gridLayoutManager;
    GridSpacingItemDecoration decoration;
    public static HomeVideoNewFragment getInstance(@Nullable List<Video> videoBeanList, int type) {
        HomeVideoNewFragment homeVideoNewFragment = new HomeVideoNewFragment();
        homeVideoNewFragment.setVideos(videoBeanList);
        homeVideoNewFragment.setType(type);
        return homeVideoNewFragment;
    }
    public void setType(int type){
        this.type = type;
    }
    /**
     * Stores the list and shows it only when it is non-empty and the adapter exists. Called from
     * getInstance before the view is built, it only stores the list, and initData calls it again
     * to show it.
     */
    public void setVideos(List<Video> videos) {
        mVideos = videos;
        if (mVideos != null && mVideos.size() > 0 && mHomeVideoAdapter != null) {
            mHomeVideoAdapter.setNewData(mVideos);
            if (mViewHelper != null) mViewHelper.showSuccessView();
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_home_video_new;
    }


    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initData() {
        mViewHelper = new ViewHelper(bindingView.clContent.helperContainer);
        bindingView.clContent.refreshLayout.setOnRefreshListener(this);
        bindingView.clContent.refreshLayout.setOnLoadMoreListener(this);

        mHomeVideoAdapter = new HomeVideoAdapter(null);
        // show videos handed over before the adapter existed
        setVideos(mVideos);

        gridLayoutManager = new GridLayoutManager(App.getAppContext(), 2);
        // Two columns with 15dp spacing converted to pixels, matching the grid span of 2.
        decoration =  new GridSpacingItemDecoration(2, UIUtils.dip2px(getActivity(), 15), true);
        bindingView.clContent.rv.setLayoutManager(gridLayoutManager);
        bindingView.clContent.rv.addItemDecoration(decoration);

        bindingView.clContent.rv.setAdapter(mHomeVideoAdapter);
        // Pull-to-refresh is turned off, so the user cannot trigger onRefresh by pulling and the
        // list grows through load-more.
        bindingView.clContent.refreshLayout.setEnableRefresh(false);
        mHomeVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtil.isLogin()) {
                // The id is sent as a string together with the cover image of the tapped row.
                VideoClassDetailActivity.goVideoClassDetailActivity(mContext,
                        mHomeVideoAdapter.getData().get(position).getId() + "",
                        mHomeVideoAdapter.getData().get(position).getImage()
                );
            } else {
                LoginActivity.launchActivity(mContext);
            }


        });
        VideoListPage();
    }

    private void VideoListPage() {
        Observable observable = HttpMethods.getInstance().getHttpApi().VideoListPage(type, page);
        OnNetCallback onNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                JSONObject jsonObject = JSON.parseObject(base.getData());
                List<Video> videoBeansList = JSON.parseArray(jsonObject.getString("videolist"), Video.class);

                // Only page 1 replaces the data and chooses between the success and empty views;
                // later pages append, and an empty later page changes nothing shown but still
                // advances page.
                if (page == 1) {
                    mHomeVideoAdapter.setNewData(videoBeansList);

                    if (videoBeansList.size() > 0) {
                        mViewHelper.showSuccessView();
                    }else{
                        mViewHelper.showEmptyView();
                    }
                } else {
                    mHomeVideoAdapter.addData(videoBeansList);

                }
                // Both finish calls run whichever gesture started the request, since the same
                // method serves refresh and load-more.
                bindingView.clContent.refreshLayout.finishRefresh();
                bindingView.clContent.refreshLayout.finishLoadMore();
                page++;
            }

            @Override
            protected void onFault(String errorMsg) {
                bindingView.clContent.refreshLayout.finishRefresh();
                bindingView.clContent.refreshLayout.finishLoadMore();
            }
        };
        HttpMethods.getInstance().toSubscribe(observable, onNetCallback);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        VideoListPage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        VideoListPage();
    }
}
