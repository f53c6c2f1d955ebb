/*
 * Lists the user's collected courses. It fetches them once on start, shows them in a vertical
 * list, and opens CollectionListActivity with a course's cid when a row is tapped. The list is
 * reloaded whenever an EventBus EventMessage with code 1020 arrives, which
 * CollectionDetailsActivity posts after a collection request succeeds and CollectionListActivity
 * posts when a filter is chosen. The view helper switches between success, empty and error states
 * for each load.
 */
package com.smart.sxb.module_mine.activity;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.adapter.CollectionListAdapter;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.data.CourseList;
import com.smart.sxb.databinding.MineActivityCollectionBinding;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.StatusbarUtils;
import com.smart.sxb.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionActivity extends XYDBaseActivity<MineActivityCollectionBinding> {

    private CollectionListAdapter mAdapter;

    /**
     * Returning false means the base class does not handle EventBus for this screen. The activity
     * registers itself in initData and unregisters in onDestroy, so those two calls must stay
     * paired.
     */
    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_collection;
    }

    @Override
    public void initData() {

        EventBus.getDefault().register(this);

        bindingView.toolbar.toolbarTitle.setText("我的收藏");
        StatusbarUtils.enableTranslucentStatusbar(this);//沉浸式状态栏
        StatusbarUtils.setStuBar(this, true);

        // The adapter starts with no data; rows arrive only through setNewData in collectionView.
        mAdapter = new CollectionListAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The cid is read from the adapter's current data at the tapped position, so after a
        // reload it matches the row now on screen.
        mAdapter.setOnItemClickListener((adapter, view, position) -> CollectionListActivity.laucherActivity(me,
                String.valueOf(mAdapter.getData().get(position).getCid())));
        bindingView.rv.setLayoutManager(manager);
        bindingView.rv.setAdapter(mAdapter);

        collectionView();
    }

    @Override
    protected void initListener() {
        // throttleFirst drops back taps that come within 1.5 s of the first one, so repeated taps
        // call finish only once. addDisposable takes the subscription.
        addDisposable(
                RxView.clicks(bindingView.toolbar.ivBack).throttleFirst(
                        AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS
                ).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    finish();
                })
        );

    }

    private void collectionView() {
        Observable observable = HttpMethods.getInstance().getHttpApi().CollectionView();
        OnNetCallback callback = new OnNetCallback(me, false) {
            @Override
            protected void onSuccess(Base response) {
                getViewHelper().showSuccessView();
                JSONObject jsonObject = JSON.parseObject(response.getData());
                List<CourseList> list = JSON.parseArray(jsonObject.getString("collectionview"), CourseList.class);
                // An empty list shows the empty view, but setNewData still runs, so any rows from
                // an earlier load are cleared.
                if (list.size() <= 0)
                    getViewHelper().showEmptyView();
                mAdapter.setNewData(list);
            }

            @Override
            protected void onFault(String errorMsg) {
                getViewHelper().showErrorView("");
                ToastUtils.show(App.getAppContext(), errorMsg);
            }
        };
        HttpMethods.getInstance().toSubscribe(observable, callback);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onMasterEvent(EventMessage message) {
        switch (message.getCode()) {
            // Only code 1020 triggers a refresh; any other code is ignored.
            case 1020: {
                collectionView();
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
