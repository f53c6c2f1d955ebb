/*
 * Lists the videos returned by playVideoList for one course id in a two-column grid, 20 per page,
 * and lets other screens switch the grid into a multi-select edit mode over EventBus. Loading
 * waits until the page is visible: initView and setUserVisibleHint both call getData, gated by the
 * visibility hint and by isDataLoad, which becomes true after the first successful response.
 * Refresh, load-more and a finished delete all go through getData and share the page counter,
 * which moves forward only on success. Edit events change each Video's selected and show-choose
 * flags and redraw the grid, and select-all also posts the play ids back on the bus.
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
import com.smart.sxb.module_home.adapter.CurrentVideoEditAdapter;
import com.smart.sxb.module_login.LoginActivity;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.MasterEvent;
import com.smart.sxb.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoCurrentListFragment extends BaseListFragment {
    private RecyclerView rvVideo;
    private CurrentVideoEditAdapter currentVideoEditAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Next page to request, counted from 1; incremented in onSuccess and reset to 1 by refresh and
     * by the delete-finished event.
     */
    private int page = 1;
    private String id;

    public static VideoCurrentListFragment getInstance(String courseId) {
        Bundle b = new Bundle();
        b.putString("id", courseId);
        VideoCurrentListFragment f = new VideoCurrentListFragment();
        f.setArguments(b);
        return f;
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

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_refresh_video;
    }
    /**
     * Holds the last visibility hint received; it is only read inside setUserVisibleHint.
     */
    boolean isPageVisible= false;
    /**
     * Set after the first successful load and never cleared in this class, so later visibility
     * changes do not load again; refresh and load-more still work.
     */
    boolean isDataLoad = false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isPageVisible = isVisibleToUser;
        // setUserVisibleHint can be called before initView, while id and the adapter are still
        // unset; it then waits for initView. It asks for the current page and does not reset page to 1.
        if(isPageVisible && currentVideoEditAdapter != null){
            if(!isDataLoad){
                getData();
            }
        }
    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // 注册绑定
        EventBus.getDefault().register(this);

        id = getArguments().getString("id");
        rvVideo = view.findViewById(R.id.recyclerview);
        currentVideoEditAdapter = new CurrentVideoEditAdapter(null);

        rvVideo.setLayoutManager(new GridLayoutManager(App.getAppContext(), 2));
        rvVideo.setHasFixedSize(true);
        rvVideo.setNestedScrollingEnabled(false);
        rvVideo.setAdapter(currentVideoEditAdapter);
        // Opens the detail screen with the video's id, whereas select-all further down collects
        // playid values.
        currentVideoEditAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (AppUtil.isLogin()) {
                VideoClassDetailActivity.goVideoClassDetailActivity(mContext, ""
                        + currentVideoEditAdapter.getData().get(position).getId(), currentVideoEditAdapter.getData().get(position).getImage());
            } else {
                LoginActivity.launchActivity(mContext);
            }
        });

        mSmartRefreshLayout = view.findViewById(R.id.smartrefreshlayout);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        // Loads only when the page is already visible; otherwise the visibility hint loads it later.
        if (getUserVisibleHint()) getData();
    }


    private void getData() {
        Observable observable = HttpMethods.getInstance().getHttpApi().playVideoList(id,page, 20);
        OnNetCallback onNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                getViewHelper().showSuccessView();
                // Here "videolist" inside the data object is a plain array of videos that is
                // parsed directly into a list.
                List<Video> videoList = JSON.parseArray(JSON.parseObject(base.getData()).getString("videolist"), Video.class);
                if (page == 1) {
                    // When page 1 is empty the empty view is shown and setNewData still receives
                    // the empty list, so items from an earlier load are replaced.
                    if (videoList.size() <= 0) {
                        getViewHelper().showEmptyView("您最近没有看视频哦");
                    }
                    currentVideoEditAdapter.setNewData(videoList);
                } else {
                    currentVideoEditAdapter.addData(videoList);
                }
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                page++;
                // Marks the first load as done, so setUserVisibleHint no longer calls getData.
                isDataLoad = true;
            }

            @Override
            protected void onFault(String ErrMsg) {
                ToastUtils.show(mContext, ErrMsg);
                getViewHelper().showErrorView(ErrMsg);
                // After a failure isDataLoad stays false and the page counter is unchanged, so the
                // next time the page becomes visible it requests the same page again.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }
        };
        HttpMethods.getInstance().toSubscribe(observable, onNetCallback);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videostart(MasterEvent masterEvent) {
        // Entering edit mode shows the choice control on every item and clears all selections.
        if (masterEvent.result.equals("EDIT_VIDEO_CURRENT")) {
            List<Video> list = currentVideoEditAdapter.getData();
            for (Video model : list) {
                model.setSelected(false);
                model.setShowChoose(true);
            }
            // The adapter's own list, with its items changed in place, is passed back to
            // setNewData so the grid is drawn with the new flags.
            currentVideoEditAdapter.setNewData(list);
        } else if (masterEvent.result.equals("CANCEL_EDIT_VIDEO_CURRENT")) {
            List<Video> list = currentVideoEditAdapter.getData();
            for (Video model : list) {
                model.setSelected(false);
                model.setShowChoose(false);
            }
            currentVideoEditAdapter.setNewData(list);
        } else if (masterEvent.result.equals("DELETE_FINISH_VIDEO_CURRENT")) {
            // After a delete, the list is reloaded from page 1 so the removed items disappear.
            page = 1;
            getData();
        }

        // check all
        else if ("EDIT_VIDEO_CURRENT_SELECT_ALL".equals(masterEvent.result)) {
            // Collects each item's play id as a string in list order; with an empty list, an empty
            // id list is still posted.
            List<String> ids = new ArrayList<>();
            List<Video> list = currentVideoEditAdapter.getData();
            for (Video model : list) {
                model.setSelected(true);
                model.setShowChoose(true);
                ids.add(model.getPlayid()+"");
            }
            currentVideoEditAdapter.setNewData(list);
            // This is posted on the same bus this fragment listens to, but "SelectedAll" matches
            // none of the branches here, so this method ignores it.
            EventBus.getDefault().post(new MasterEvent("SelectedAll", ids));
        }else if ("CANCEL_EDIT_VIDEO_CURRENT_SELECT_ALL".equals(masterEvent.result)) {
            // Clears every selection but stays in edit mode, unlike the plain cancel, which also
            // hides the choice controls.
            List<Video> list = currentVideoEditAdapter.getData();
            for (Video model : list) {
                model.setSelected(false);
                model.setShowChoose(true);
            }
            currentVideoEditAdapter.setNewData(list);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in initView.
        EventBus.getDefault().unregister(this);
    }
}
