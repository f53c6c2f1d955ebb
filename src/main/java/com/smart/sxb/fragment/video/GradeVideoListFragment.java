/*
 * Shows a two-column grid of course videos for one id and grade, loaded 20 at a time from the
 * CourseVideo request. initView reads both keys from the arguments that getInstance set, builds
 * the grid and starts the first load. Pull-to-refresh resets the page to 1 and load-more keeps the
 * current page, and both go through getData. The shared page counter moves forward only when a
 * response succeeds, so a failed load is retried with the same page number. A tap opens the video
 * detail screen for a logged-in user and the login screen otherwise.
 */
package com.smart.sxb.fragment.video;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListFragment;
import com.smart.sxb.activity.video.VideoClassDetailActivity;
import com.smart.sxb.base.App;
import com.smart.sxb.data.Video;
import com.smart.sxb.data.VideoGradeBean;
import com.smart.sxb.module_home.adapter.HomeVideoAdapter;
import com.smart.sxb.module_login.LoginActivity;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.ToastUtils;
import com.smart.sxb.util.UIUtils;
import com.smart.sxb.view.GridSpacingItemDecoration;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class GradeVideoListFragment extends BaseListFragment {
    private RecyclerView rvVideo;
    private HomeVideoAdapter homeVideoAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Next page to request, counted from 1; getData sends it and onSuccess increments it, so after
     * the first load it is 2 and a load-more asks for page 2.
     */
    private int page = 1;
    private String id;
    private String gradeId;

    /**
     * Both values go into the fragment arguments under the keys "id" and "gradeId", which initView
     * reads back by the same names.
     */
    public static GradeVideoListFragment getInstance(String mId, String mGradeId) {
        Bundle b = new Bundle();
        b.putString("id", mId);
        b.putString("gradeId", mGradeId);
        GradeVideoListFragment f = new GradeVideoListFragment();
        f.setArguments(b);
        return f;
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before getData so the response takes the page-1 branch and replaces the list
        // instead of appending to it.
        page = 1;
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_refresh_video;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        id = getArguments().getString("id");
        gradeId = getArguments().getString("gradeId");
        rvVideo = view.findViewById(R.id.recyclerview);
        homeVideoAdapter = new HomeVideoAdapter(null);

        rvVideo.addItemDecoration(new GridSpacingItemDecoration(2, UIUtils.dip2px(getActivity(), 10), true));
        rvVideo.setLayoutManager(new GridLayoutManager(App.getAppContext(), 2));
        rvVideo.setHasFixedSize(true);
        rvVideo.setNestedScrollingEnabled(false);
        rvVideo.setAdapter(homeVideoAdapter);
        // The position indexes the adapter's current data; the numeric id becomes a string by
        // concatenation with an empty string.
        homeVideoAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (AppUtil.isLogin()) {
                VideoClassDetailActivity.goVideoClassDetailActivity(mContext, ""
                        + homeVideoAdapter.getData().get(position).getId(), homeVideoAdapter.getData().get(position).getImage());
            } else {
                LoginActivity.launchActivity(mContext);
            }
        });

        mSmartRefreshLayout = view.findViewById(R.id.smartrefreshlayout);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        getData();
    }


    private void getData() {
        Observable observable = HttpMethods.getInstance().getHttpApi().CourseVideo(id, gradeId, page, 20);
        OnNetCallback onNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                getViewHelper().showSuccessView();
                // The data field is itself a JSON object whose "videolist" value holds the hot
                // videos and the new videos as two separate lists.
                VideoGradeBean gradeBean = JSON.parseObject(JSON.parseObject(base.getData()).getString("videolist"), VideoGradeBean.class);
                if (page == 1) {
                    // On page 1, if both lists are empty, the empty view is shown and the adapter
                    // is given no new data; otherwise hot videos come first, followed by new ones.
                    if (gradeBean.getHotvideo().size() + gradeBean.getNewvideo().size() <= 0) {
                        getViewHelper().showEmptyView("暂无视频");
                    } else {
                        List<Video> list = new ArrayList<>();
                        list.addAll(gradeBean.getHotvideo());
                        list.addAll(gradeBean.getNewvideo());
                        homeVideoAdapter.setNewData(list);
                    }
                } else {
                    List<Video> list = new ArrayList<>();
                    list.addAll(gradeBean.getHotvideo());
                    list.addAll(gradeBean.getNewvideo());
                    homeVideoAdapter.addData(list);
                }
                // The same callback serves both refresh and load-more, so both finish calls run
                // and stop whichever gesture started this request.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                // Incremented on every success, including an empty page 1, so the next load-more
                // then asks for page 2.
                page++;
            }

            @Override
            protected void onFault(String ErrMsg) {
                ToastUtils.show(mContext, ErrMsg);
                // The page counter is left as it was, so the next load-more requests the same page
                // again.
                getViewHelper().showErrorView(ErrMsg);
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }
        };
        HttpMethods.getInstance().toSubscribe(observable, onNetCallback);
    }
}
