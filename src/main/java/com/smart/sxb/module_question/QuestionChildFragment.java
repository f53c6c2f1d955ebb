/*
 * Shows one course's paged question list inside a tab, with pull-to-refresh and load-more. The
 * first time the fragment is lazily shown, it reads the course id argument, wires the adapter and
 * calls autoRefresh. onRefresh then sets pageIndex to 1 and calls getData. Load-more waits 500 ms,
 * increments pageIndex and calls getData again. getData's callback replaces the adapter data for
 * page 1, appends it for later pages, and on failure steps pageIndex back. pageIndex is the state
 * all of these paths share.
 */
package com.smart.sxb.module_question;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smart.sxb.R;
import com.smart.sxb.adapter.QuestionItemListAdapter;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.bean.QuestionItemData;
import com.smart.sxb.databinding.FragmentQuestionItemBinding;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class QuestionChildFragment extends XYDBaseFragment<FragmentQuestionItemBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Stays 0 until onRefresh sets it to 1; getData treats 1 as the first page and any higher
     * value as a page to append.
     */
    private int pageIndex; //默认的页码
    /**
     * Never sent to the server; it is only compared with the returned count to detect the last
     * page, e.g. 7 items < 10 ends load-more.
     */
    private int pageSize = 10; //每页显示的个数
    private String id;//首页中的课程catid

    /**
     * The id is stored under "id" and read back with getString in onLazyLoadOnce, which works
     * because the stored value is a String.
     */
    public static QuestionChildFragment newInstance(String  id) {
        QuestionChildFragment fment = new QuestionChildFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("id", id);
        fment.setArguments(bundle);
        return fment;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_question_item;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onLazyLoadOnce() {
        id = getArguments().getString("id");
        // The adapter starts with no data; rows arrive only through setNewData or addData in
        // getData.
        mAdapter = new QuestionItemListAdapter(null);
        mAdapter.setOnLoadMoreListener(this, bindingView.rv);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setAdapter(mAdapter);
        bindingView.smartRefreshLayout.setOnRefreshListener(this);
        // autoRefresh fires onRefresh, so the first page is loaded through the refresh path with
        // pageIndex set to 1.
        bindingView.smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {

    }


    private QuestionItemListAdapter mAdapter;

    /**
     * 获取答疑列表信息
     */
    public void getData() {
        // Only the page number and course id are sent; the page size is left to the server.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        params.put("id", id);
        Observable<ResponseBody> obCourseList = HttpMethods.getInstance().getHttpApi().questionViewPage(params);
        OnNetCallback observer = new OnNetCallback() {

            @Override
            protected void onSuccess(Base bean) {
                String data = bean.getData();
                // The response data is a JSON object, and the items array sits under its
                // "teacherlist" key.
                String teacherlist = JSON.parseObject(data).getString("teacherlist");
                List<QuestionItemData> info = JSON.parseArray(teacherlist, QuestionItemData.class);
                if (pageIndex == 1) {
                    if (info.size() > 0) {
                        mAdapter.setNewData(info);
                        // A short first page passes true, which in this adapter library hides the
                        // load-more footer instead of showing the end view.
                        if (info.size() < pageSize) {
                            mAdapter.loadMoreEnd(true);
                        }
                    } else {
                        // An empty first page clears any old rows and shows helper_empty inside
                        // the RecyclerView's parent.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.helper_empty, (ViewGroup) bindingView.rv.getParent());
                    }
                    // The refresh spinner is finished only on the page-1 path; appended pages
                    // settle through the load-more calls instead.
                    bindingView.smartRefreshLayout.finishRefresh();
                } else {
                    // The load-more state is completed first, then ended if the page came back
                    // short or empty, e.g. 0 or 3 items out of 10.
                    mAdapter.loadMoreComplete();
                    if (info.size() > 0) {
                        mAdapter.addData(info);
                        if (info.size() < pageSize) {
                            mAdapter.loadMoreEnd(false);
                        }
                    } else {
                        mAdapter.loadMoreEnd(false);
                    }
                }
            }

            /**
             * 故障
             * @param errorMsg
             */
            @Override
            protected void onFault(String errorMsg) {
                // A failed load-more page marks the footer failed and steps pageIndex back so a
                // retry requests the same page.
                if (pageIndex > 1) {
                    pageIndex--;
                    mAdapter.loadMoreFail();
                }
                // finishRefresh runs for every failure, so a failed page-1 refresh also stops the
                // spinner.
                bindingView.smartRefreshLayout.finishRefresh();
                ToastUtils.show(App.getAppContext(), errorMsg);
            }
        };
        addDisposable(observer);
        HttpMethods.getInstance().toSubscribe(obCourseList, observer);
    }


    @Override
    public void onLoadMoreRequested() {
        // The timer runs on the io scheduler but delivers on the main thread, so pageIndex and the
        // adapter are only touched there; after page 1 a load-more request fetches page 2.
        addDisposable(Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        pageIndex++;
                        getData();
                    }
                }));
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, so its result replaces the list no matter how many
        // pages were appended before.
        pageIndex = 1;
        getData();
    }
}
