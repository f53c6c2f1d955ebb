/*
 * Shows a paged list of the user's coupons with one status, loaded the first time its tab becomes
 * visible and reloaded on pull-to-refresh or an EventBus message. MyCashCoupon requests page
 * `page` with 20 items for the status in `type`; page 1 replaces the adapter data and picks the
 * empty or content view, later pages append, and page then advances. Tapping an item opens the
 * detail screen and tapping an item's child view opens the transfer dialog, both with the coupon's
 * cid as a string. type must be set through getInstance before initData, which hands it to the
 * adapter.
 */
package com.smart.sxb.module_mine.activity;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.jm.ef.store_lib.event.EventMessage;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smart.sxb.R;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.bean.CouponListBean;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.databinding.FragmentCouponBinding;
import com.smart.sxb.dialog.TransCouponDialog;
import com.smart.sxb.module_video.adapter.CouponAdapter;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.ToastUtils;
import com.smart.sxb.util.ViewHelper;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponFragment extends XYDBaseFragment<FragmentCouponBinding> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * The default -1 equals the expired-status code, so a fragment built without getInstance
     * queries expired coupons.
     */
    private int type = -1;
    /**
     * The next page to request, starting at 1; it advances only on success, so a failed load
     * retries the same page.
     */
    private int page = 1;

    private CouponAdapter mCouponAdapter;
    private ViewHelper mViewHelper;
    private boolean isVisible = false;
    /**
     * Set only after a successful load, so a failure leaves it false and the next time the tab
     * becomes visible the load is tried again.
     */
    boolean isDataLoad = false; // 是否加载

    /**
     * 获取当前Fragment实例
     *
     * @param type 1-未使用、2-已使用、3-已赠送、-1-已过期
     */
    public static CouponFragment getInstance(int type) {
        CouponFragment fragment = new CouponFragment();
        fragment.setType(type);
        return fragment;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        // Becoming visible fetches only until the first success; after that only refresh,
        // load-more or event 1044 fetch again.
        if (this.isVisible && !isDataLoad) {
            MyCashCoupon();
        }
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    protected void initData() {
        mViewHelper = new ViewHelper(bindingView.commonRefreshList.helperContainer);
        bindingView.commonRefreshList.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mCouponAdapter = new CouponAdapter(null, type);
        // cid + "" turns the numeric id into the string the detail screen expects.
        mCouponAdapter.setOnItemClickListener((adapter, view, position) -> CouponDetailActivity.goCouponDetailActivity(getActivity(), mCouponAdapter.getData().get(position).getCid() + ""));
        // Fires for a child view click registered inside CouponAdapter; the dialog is hosted by
        // this fragment's child manager.
        mCouponAdapter.setOnItemChildClickListener((adapter, view, position) -> TransCouponDialog.showDialog(getChildFragmentManager(), mCouponAdapter.getData().get(position).getCid() + ""));
        bindingView.commonRefreshList.rv.setAdapter(mCouponAdapter);
        bindingView.commonRefreshList.refreshLayout.setOnRefreshListener(this);
        bindingView.commonRefreshList.refreshLayout.setOnLoadMoreListener(this);

    }

    @Override
    protected void initListener() {

    }

    private void MyCashCoupon() {
        // Requests 20 coupons per page for the current status and page.
        Observable observable = HttpMethods.getInstance().getHttpApi().MyCashCoupon(type, page, 20);
        final int requestPage = page;
        OnNetCallback onNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base basebean) {
                // A response for a page other than the current one is outdated and is ignored.
                if (requestPage != page) {
                    return;
                }
                CouponListBean couponListBean = JSON.parseObject(basebean.getData(), CouponListBean.class);
                // page == 1 marks a fresh load, so it replaces the list and decides between the
                // empty view and the content view; later pages only append.
                if (page == 1) {
                    mCouponAdapter.setNewData(couponListBean.getCashcouponlist());
                    if (couponListBean.getCashcouponlist().size() > 0) {
                        mViewHelper.showSuccessView();
                    } else {
                        mViewHelper.showEmptyView();
                    }
                } else {
                    mCouponAdapter.addData(couponListBean.getCashcouponlist());
                }
                // After a refresh, page goes from 1 to 2, so the next load-more requests page 2.
                page++;
                // Both indicators are finished because this callback serves both refresh and
                // load-more and does not know which one started the request.
                bindingView.commonRefreshList.refreshLayout.finishLoadMore();
                bindingView.commonRefreshList.refreshLayout.finishRefresh();
                isDataLoad = true;
            }

            @Override
            protected void onFault(String errorMsg) {
                mViewHelper.showErrorView("");
                bindingView.commonRefreshList.refreshLayout.finishLoadMore();
                bindingView.commonRefreshList.refreshLayout.finishRefresh();
                ToastUtils.show(getActivity(), errorMsg);
            }
        };
        HttpMethods.getInstance().toSubscribe(observable, onNetCallback);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        MyCashCoupon();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the result replace the list instead of appending to it.
        page = 1;
        MyCashCoupon();
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMasterEvent(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            // Code 1044 reloads from the first page as onRefresh does; ThreadMode.MAIN delivers it
            // on the main thread, where the views can be touched.
            case EventCode.event_code_refresh_coupon:
                page = 1;
                MyCashCoupon();
                break;
            default:
                break;
        }
    }

}
