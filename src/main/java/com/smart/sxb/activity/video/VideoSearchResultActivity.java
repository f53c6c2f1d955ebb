/*
 * Shows the server's video matches for a search term in a two-column grid, with pull-to-refresh
 * and paged loading. getData requests the page number held in page, 20 items at a time. On
 * success, the first page replaces the adapter data and later pages are appended, then page
 * advances by one. onRefresh resets page to 1 before fetching, while onLoadMore fetches the next
 * page. Tapping an item opens its detail screen when logged in, otherwise the login screen.
 */
package com.smart.sxb.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.base.App;
import com.smart.sxb.data.Video;
import com.smart.sxb.module_home.adapter.HomeVideoAdapter;
import com.smart.sxb.module_login.LoginActivity;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.ToastUtils;

import io.reactivex.Observable;

import java.util.List;

/**
 * 搜索列表
 */
public class VideoSearchResultActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    private RecyclerView rvVideo;
    private HomeVideoAdapter homeVideoAdapter;


    private SmartRefreshLayout mSmartRefreshLayout;


    /**
     * Search term from the launching intent, sent unchanged with every page request.
     */
    private String searchStr;

    /**
     * Next page to request. It starts at 1 and rises only after a successful reply, so a failed
     * load-more asks for the same page again.
     */
    private int page = 1;

    public static void goVideoSearchResultActivity(Context context, String searchStr) {
        Intent intent = new Intent(context, VideoSearchResultActivity.class);
        intent.putExtra("searchStr", searchStr);

        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_search_result);
        setTitle("搜索列表");
        searchStr = getIntent().getStringExtra("searchStr");
        rvVideo = findViewById(R.id.recyclerview);
        // Starts with no data; the first getData call fills it.
        homeVideoAdapter = new HomeVideoAdapter(null);
        rvVideo.setLayoutManager(new GridLayoutManager(App.getAppContext(), 2));
        rvVideo.setHasFixedSize(true);
        rvVideo.setNestedScrollingEnabled(false);
        rvVideo.setAdapter(homeVideoAdapter);
        homeVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AppUtil.isLogin()) {
                    // Passes the tapped item's id as a string, plus its image, to the detail
                    // screen.
                    VideoClassDetailActivity.goVideoClassDetailActivity(mContext, "" + homeVideoAdapter.getData().get(position).getId(), homeVideoAdapter.getData().get(position).getImage());
                } else {
                    LoginActivity.launchActivity(mContext);
                }
            }
        });


        mSmartRefreshLayout = findViewById(R.id.smartrefreshlayout);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        getData();


    }

    private void getData() {
        // Page size is fixed at 20 per request.
        Observable observable = HttpMethods.getInstance().getHttpApi().SearchVideoList(searchStr, page, 20);
        OnNetCallback callback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base baseResult) {
                getViewHelper().showSuccessView();
                // The list sits under the videolist key of the response data JSON.
                JSONObject jsonObject = JSON.parseObject(baseResult.getData());
                String json = jsonObject.getString("videolist"); //视频课程列表
                List<Video> videoList = JSON.parseArray(json, Video.class);
                // A refresh lands here too, because onRefresh sets page to 1. Example: a first
                // page with 0 items shows the empty view and sets the adapter to the empty list.
                if (page == 1) {
                    if (videoList.size() <= 0) {
                        getViewHelper().showEmptyView("没有找到您搜索的视频");
                    }
                    homeVideoAdapter.setNewData(videoList);
                } else {
                    homeVideoAdapter.addData(videoList);
                }
                // Both finish calls run whichever gesture started the load, so the indicator stops
                // in either case.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                // Example: after page 1 loads, page becomes 2, so the next load-more requests page
                // 2.
                page++;

            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(mContext, errorMsg);
                // page is left unchanged on failure, so the next load-more repeats the same
                // request.
                if (page == 1) {
                    getViewHelper().showErrorView(errorMsg);
                }
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }
        };
        HttpMethods.getInstance().toSubscribe(observable, callback);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }
}
