/*
 * Shows one tab of video courses, built from the CourseList passed to getInstance. On its first
 * lazy load it reads the course id, sets up the RecyclerView and triggers a refresh. onRefresh
 * resets pageNo, and getData then fetches that id's videos and wraps them into MyVideoList rows
 * for the adapter. Id 0 gets two titled sections, and any other id gets a single hot-video block.
 * An EventBus message with code 1000 triggers the same refresh from outside.
 */
package com.smart.sxb.module_video;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jm.ef.store_lib.event.EventMessage;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smart.sxb.R;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.data.CourseList;
import com.smart.sxb.data.VideoList;
import com.smart.sxb.databinding.LayoutCommonListBinding;
import com.smart.sxb.module_video.adapter.VideoChildAdapter;
import com.smart.sxb.mydata.MyVideoList;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.ObjectHelper;
import com.smart.sxb.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoChildFragment extends XYDBaseFragment<LayoutCommonListBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set only through getInstance. If it is empty, onLazyLoadOnce returns before any setup, so
     * the adapter is never created.
     */
    private CourseList bean;
    private int id;
    private int pageNo = 1;// 请求服务器的页数，默认为第一页
    private int pageSize = 20;
    private LinearLayoutManager linearLayoutManager;
    private VideoChildAdapter mAdapter;
    private VideoList info;
    private List<MyVideoList> mList;

    public static VideoChildFragment getInstance(CourseList bean) {
        VideoChildFragment fragment = new VideoChildFragment();
        fragment.bean = bean;
        return fragment;
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        if (ObjectHelper.isEmpty(bean)) return;
        id = bean.getId();
        initAdapter();
        bindingView.refreshLayout.setOnRefreshListener(this);
        // autoRefresh shows the refresh animation and fires onRefresh, which performs the first
        // load.
        bindingView.refreshLayout.autoRefresh();
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.layout_common_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    /**
     * description:初始化Adapter和recyclerView
     */
    private void initAdapter() {
        // The adapter starts empty and is built with the application context instead of the
        // fragment's.
        mAdapter = new VideoChildAdapter(App.getAppContext(), null);
        bindingView.rv.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(App.getAppContext());
        bindingView.rv.setLayoutManager(linearLayoutManager);//添加管理者
        bindingView.rv.setAdapter(mAdapter);//把数据放进适配器
    }

    /**
     * description:获取列表数据
     */
    private void getData() {
        // The request carries the course id, the current pageNo and a pageSize of 20.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("page", pageNo);
        params.put("pageSize", pageSize);
        Observable observable = HttpMethods.getInstance().getHttpApi().onlineCourseCourseVideo(params);
        OnNetCallback callback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                // The data field is parsed as a JSON object, and only its videolist member is
                // mapped to VideoList.
                JSONObject jsonObject = JSON.parseObject(base.getData());
                String videolist = jsonObject.getString("videolist");
                info = JSON.parseObject(videolist, VideoList.class);
                mList = new ArrayList<>();
                // Example: for id 0 the adapter gets four rows (header, hot videos, header, new
                // videos) built with first arguments 1, 2, 1, 3. For id 5 it gets a single row
                // built with 2 and the hot videos.
                if (id == 0) {
                    mList.add(new MyVideoList(1, "热门课程"));
                    mList.add(new MyVideoList(2, info.getHotvideo()));
                    mList.add(new MyVideoList(1, "新课上线"));
                    mList.add(new MyVideoList(3, info.getNewvideo()));
                } else {
                    mList.add(new MyVideoList(2, info.getHotvideo()));
                }
                // setNewData replaces the whole list on every successful response.
                mAdapter.setNewData(mList);
                bindingView.refreshLayout.finishRefresh();
            }

            @Override
            protected void onFault(String errMsg) {
                // On failure the error text is shown as a toast, and the refresh indicator is
                // still stopped.
                ToastUtils.show(App.getAppContext(), errMsg);
                bindingView.refreshLayout.finishRefresh();
            }
        };
        addDisposable(callback);
        HttpMethods.getInstance().toSubscribe(observable, callback);
    }

    /**
     * description:上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Waits 500 ms on a timer on the io scheduler, then, on the main thread, advances pageNo
        // and calls getData.
        addDisposable(Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        pageNo++;
                        getData();
                    }
                }));
    }

    /**
     * description:刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // A refresh always restarts at the first page.
        pageNo = 1;
        getData();
    }

    //在主线程那里执行回调，让ＵＩ进行更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMasterEvent(EventMessage event) {
        // Code 1000 from any sender reloads the list through autoRefresh, the same path as a
        // pull-down.
        if (event.getCode() == 1000) {
            bindingView.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void initImmersionBar() {
    }
}
