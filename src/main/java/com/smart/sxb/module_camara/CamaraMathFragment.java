/*
 * Shows the math photo-question tab: an animated camera button, a link to the supported question
 * types, and a paged list of videos. Tapping the camera asks for storage and camera permissions
 * before opening MathCheckActivity. The list loads page 1 in initData. Pull-to-refresh resets page
 * to 1 and load-more increments it, and both then call getMSVideoList. A successful page 1
 * replaces the adapter data, later pages append to it, and both outcomes end the refresh and
 * load-more indicators.
 */
package com.smart.sxb.module_camara;

import android.Manifest;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smart.sxb.R;
import com.smart.sxb.activity.StudentTestActivity;
import com.smart.sxb.activity.WebviewActivity;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.data.MathFragmentBean;
import com.smart.sxb.databinding.FragmentCamaraMathBinding;
import com.smart.sxb.http.HttpUrl;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.IPermission;
import com.smart.sxb.util.StatusbarUtils;
import com.smart.sxb.util.ToastUtils;
import com.smart.sxb.util.VersionUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 拍题数学的fragment
 */
public class CamaraMathFragment extends XYDBaseFragment<FragmentCamaraMathBinding> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * The page number of the most recent list request, starting at 1. It is shared by the refresh,
     * load-more and callback code.
     */
    private int page = 1;
    private MathCheckFragmentAdapter mMathCheckFragmentAdapter;

    @Override
    protected void initData() {

        StatusbarUtils.setStuBar(getActivity(),true);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        bindingView.recyclerview.setLayoutManager(manager);
        // The adapter starts empty and is filled by the first getMSVideoList response.
        mMathCheckFragmentAdapter = new MathCheckFragmentAdapter(null, getContext());
        mMathCheckFragmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转到web查看详情
            WebviewActivity.laucherActivity(getContext(), mMathCheckFragmentAdapter.getData().get(position).getUrl());
        });
        bindingView.recyclerview.setAdapter(mMathCheckFragmentAdapter);
        bindingView.smartrefreshlayout.setOnRefreshListener(this);
        bindingView.smartrefreshlayout.setOnLoadMoreListener(this);
        getMSVideoList();
    }

    @Override
    protected void initListener() {


        // Starts the scale animation on the camera icon as soon as the listeners are set up.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_scale_math);
        bindingView.ivCamara.startAnimation(animation);

        //开启拍题的页面
        addDisposable(RxView.clicks(bindingView.ivCamara)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    mathPage();
                }));
        addDisposable(RxView.clicks(bindingView.tvSeeTypes)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    JSONObject object = new JSONObject();
                    // The version name with its dots removed is sent as "version". For example,
                    // "2.1.3" becomes "213".
                    object.put("version", VersionUtils.getVersionName(App.getAppContext()).replace(".",""));
                    StudentTestActivity.laucherActivity(mContext, object.toJSONString(), HttpUrl.support_type);
                }));
    }

    /**
     * 申请相关权限（数学）
     */
    private void mathPage() {
        // All three permissions are requested together under request code 1. MathCheckActivity
        // opens only when they are granted, and a denial shows a toast.
        IPermission.Permission.init(getFragmentManager())
                .want(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .check(1, new IPermission.ResultListener() {
                    @Override
                    public void onPermissionsGranted(IPermission permission, int requestCode) {
                        MathCheckActivity.goMathCheckActivity(getContext());
                    }

                    @Override
                    public void onPermissionsDenied(IPermission permission, int requestCode) {
                        ToastUtils.show(App.getAppContext(), "需要相应的权限");
                    }
                });
    }


    /**
     * Requests the video list for the current page and parses base.getData() into MathFragmentBean
     * with fastjson.
     */
    private void getMSVideoList() {
        Observable observable = HttpMethods.getInstance().getHttpApi().MSVideoList(page);
        OnNetCallback onNetCallback = new OnNetCallback(getActivity()) {

            @Override
            protected void onSuccess(Base base) {
                MathFragmentBean math = JSON.parseObject(base.getData(), MathFragmentBean.class);
                // Page 1 replaces the list so a refresh clears older rows. Higher pages append to
                // the existing rows.
                if (page == 1) {
                    mMathCheckFragmentAdapter.setNewData(math.getVideolist());
                } else {
                    mMathCheckFragmentAdapter.addData(math.getVideolist());
                }
                // On failure, onFault stops the header and footer and rolls back the page.
                bindingView.smartrefreshlayout.finishLoadMore();
                bindingView.smartrefreshlayout.finishRefresh();
            }

            @Override
            protected void onFault(String errorMsg) {
                // Page 1 is never decremented, so a failed refresh leaves page at 1.
                if (page > 1) {
                    page--;
                }
                ToastUtils.show(App.getAppContext(), errorMsg);
                bindingView.smartrefreshlayout.finishLoadMore();
                bindingView.smartrefreshlayout.finishRefresh();
            }
        };
        HttpMethods.getInstance().toSubscribe(observable, onNetCallback);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_camara_math;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request is made; a failed load rolls it back.
        page++;
        getMSVideoList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the success branch replace the list instead of appending.
        page = 1;
        getMSVideoList();
    }
}
