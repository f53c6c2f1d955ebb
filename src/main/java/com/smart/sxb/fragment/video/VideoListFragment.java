/*
 * Shows a two-column, paged grid of the videos the server returns for the id passed in this
 * fragment's arguments, with pull-to-refresh and load-more. initView reads the id, wires the
 * adapter and the refresh layout, and requests the first page. Refresh resets the page counter
 * before requesting, while load-more requests whatever page the counter holds. getData's success
 * callback replaces the grid on page 1 and appends on later pages, then advances the counter. On
 * failure it shows the error and stops both indicators but leaves the counter as it was.
 */
package com.smart.sxb.fragment.video;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListFragment;
import com.smart.sxb.activity.video.VideoClassDetailActivity;
import com.smart.sxb.base.App;
import com.smart.sxb.data.Video;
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

import java.util.List;

/**
 * 视频
 */
public class VideoListFragment extends BaseListFragment {

    private RecyclerView rvVideo;
    private SmartRefreshLayout mSmartRefreshLayout;
    private HomeVideoAdapter homeVideoAdapter;
    private String id;
    /**
     * Next page to request, starting at 1; only a successful response advances it, so a failed
     * load-more asks for the same page again.
     */
    private int page = 1;

    /**
     * Stores the id in the arguments bundle under "id", the key initView reads it back from, so it
     * is kept when the system recreates the fragment.
     */
    public static VideoListFragment getInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page counter is left as it is because onSuccess already moved it on; for example,
        // after page 1 loads it holds 2.
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 makes the response replace the adapter's data instead of appending
        // to it.
        page = 1;
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_refresh_video;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        id=getArguments().getString("id");
        rvVideo = view.findViewById(R.id.recyclerview);
        // The adapter starts with no items; getData's first response fills it.
        homeVideoAdapter = new HomeVideoAdapter(null);
        // Two columns, matching the span count of the GridLayoutManager below, with 15dp of
        // spacing converted to pixels.
        rvVideo.addItemDecoration(new GridSpacingItemDecoration(2,UIUtils.dip2px(getActivity(),15),true));
        rvVideo.setLayoutManager(new GridLayoutManager(App.getAppContext(),2));
        rvVideo.setHasFixedSize(true);
        rvVideo.setNestedScrollingEnabled(false);
        rvVideo.setAdapter(homeVideoAdapter);
        homeVideoAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (AppUtil.isLogin()){
                // Joining "" with the tapped item's id turns it into the string the detail screen
                // takes, and the item's image is passed along with it; a user who is not logged in
                // is sent to login instead.
                VideoClassDetailActivity.goVideoClassDetailActivity(mContext,""+ homeVideoAdapter.getData().get(position).getId(),  homeVideoAdapter.getData().get(position).getImage());

            }else {
                LoginActivity.launchActivity(mContext);
            }
        });

        mSmartRefreshLayout = view.findViewById(R.id.smartrefreshlayout);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        getData();
    }

    private void getData() {
        // Asks for 20 videos per page for this fragment's id at the current page.
        Observable observable = HttpMethods.getInstance().getHttpApi().BuyVideoList(id, page, 20);
        OnNetCallback onNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                getViewHelper().showSuccessView();
                JSONObject jsonObject = JSON.parseObject(base.getData());
                // The video array sits under the "videolist" key of the JSON in the response's
                // data field.
                List<Video> videolist = JSON.parseArray(jsonObject.getString("videolist"), Video.class);
                if (page==1){
                    // An empty first page shows the empty view, and setNewData still runs with the
                    // empty list, so the adapter drops any rows from before the refresh.
                    if (videolist.size() <= 0) {
                        getViewHelper().showEmptyView("您还没购买视频");
                    }
                    homeVideoAdapter.setNewData(videolist);
                }else {
                    homeVideoAdapter.addData(videolist);
                }
                // One callback serves both gestures, so both indicators are stopped whichever one
                // started the request.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                page++;
            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(mContext,errorMsg);
                // The page counter is not advanced here, so the next attempt asks for the same
                // page.
                getViewHelper().showErrorView(errorMsg);
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }
        };
        HttpMethods.getInstance().toSubscribe(observable, onNetCallback);
    }
}
