/*
 * Shows a paged list of orders of one type and lets the user act on each order. The data comes
 * from OrderListViewModel. onCreated sets up the list and adapter, then loadData asks for the
 * first page only once the fragment is both prepared and visible. Pull-to-refresh and load-more go
 * to the view model's refreshData and loadData. Pages come back through getData: page 1 replaces
 * the adapter contents and later pages are appended. Row buttons open dialogs or pages, or call
 * view model actions. A successful delete returns a row position through getDeleteBack, and that
 * row is then removed.
 */
package com.jm.ef.store_lib.ui.fragment.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.adapter.MyOrderAdapter;
import com.jm.ef.store_lib.base.BaseFragment;
import com.jm.ef.store_lib.base.PagePresentEntity;
import com.jm.ef.store_lib.base.UIState;
import com.jm.ef.store_lib.bean.OrderListBean;
import com.jm.ef.store_lib.databinding.FragmentOrderListBinding;
import com.jm.ef.store_lib.event.EventMessage;
import com.jm.ef.store_lib.ui.activity.common.order.detail.OrderDetailActivity;
import com.jm.ef.store_lib.ui.activity.common.order.paytype.PayTypeActivity;
import com.jm.ef.store_lib.util.ViewHelper;
import com.jm.ef.store_lib.view.dialog.CurrencyDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseFragment<OrderListViewModel, FragmentOrderListBinding> implements OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, MyOrderAdapter.OnButtonsClickListener {
    /**
     * Order type sent with every list request; stays 0 until setType or the "type" argument sets
     * it.
     */
    private int type = 0;

    /**
     * The type is also kept in the fragment arguments, so a fragment the system recreates keeps
     * its type.
     */
    public static OrderListFragment getInstance(int orderType) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt("type", orderType);
        fragment.setArguments(args);
        // Setting the field directly makes the type available before onCreated reads the arguments
        // again.
        fragment.setType(orderType);
        return fragment;
    }

    public void setType(int type) {
        this.type = type;
    }

    private MyOrderAdapter mMyOrderAdapter;
    private ViewHelper mViewHelper;

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        // Created first because error, empty and data callbacks all draw through this helper.
        mViewHelper = new ViewHelper(binding.helperContainer);
        if (getArguments() != null) {
            // The stored argument wins over the field, and the field's current value is the
            // fallback when the key is absent.
            type = getArguments().getInt("type", type);
        }
        setSwipeRefreshLayout(binding.smartRefreshLayout);
        LinearLayoutManager lm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvOrderList.setLayoutManager(lm);
        mMyOrderAdapter = new MyOrderAdapter(null);
        mMyOrderAdapter.setOnItemClickListener(this);
        mMyOrderAdapter.setListener(this);
        binding.rvOrderList.setAdapter(mMyOrderAdapter);
        // Set only after the adapter is attached, so loadData and the refresh event do nothing
        // until the list can take results.
        isPrepared = true;
        loadData();
    }

    @Override
    protected void registerData() {
        mViewModel.getData().observe(this, orderListBean -> {
            // The view model stamps each bean with the page it requested. A refresh answers with
            // page 1 and replaces the rows; the following load-more answers with page 2 and
            // appends.
            if (orderListBean.getPage() == 1) {
                mMyOrderAdapter.setNewData(orderListBean.getOrderlist());
            } else {
                mMyOrderAdapter.addData(orderListBean.getOrderlist());
            }
            mViewHelper.showSuccessView();
        });
        mViewModel.getDeleteBack().observe(this, integer -> {
            // The value is the adapter position passed to deleteOrder. Removing the last remaining
            // row switches to the empty view.
            mMyOrderAdapter.remove(integer);
            if (mMyOrderAdapter.getData().size() == 0) {
                mViewHelper.showEmptyView();
            }
        });
    }

    @Override
    protected void registerListener() {
        binding.smartRefreshLayout.setOnLoadMoreListener(this);
        binding.smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void error() {
        super.error();
        // Shows the error view with an empty message.
        mViewHelper.showErrorView("");
    }

    @Override
    protected void empty() {
        super.empty();
        mViewHelper.showEmptyView();
    }

    @Override
    protected void loadData() {
        if (isPrepared && isVisble) {
            // The view model stores this type, so later refresh and load-more calls reuse it with
            // its own current page.
            mViewModel.MyOrder(type);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mViewModel.loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mViewModel.refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data list, which holds every loaded page in
        // order.
        OrderListBean.OrderlistBean bean = mMyOrderAdapter.getData().get(position);
        OrderDetailActivity.goOrderDetailActivity(getContext(), bean.getId() + "");
    }

    /**
     * Asks before deleting. The request is sent only from the confirm button, with flag passed
     * through as the delete type and pos echoed back for row removal.
     */
    private void showNotice(final int OrderId, final int flag, final int pos) {
        CurrencyDialog dialog = new CurrencyDialog(getContext(), "温馨提示", "是否删除此订单？", "取消", "删除");
        dialog.setOnConfirmCancelClickListener(new CurrencyDialog.OnConfirmCancelClickListener() {
            @Override
            public void setClick() {
                mViewModel.deleteOrder(OrderId, flag, pos);
            }

            @Override
            public void setCancel() {
            }
        });
        // Tapping outside cannot dismiss the dialog, so it closes only through one of its two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showNoticeConfirm(final int OrderId) {
        CurrencyDialog dialog = new CurrencyDialog(getContext(), "温馨提示", "是否确认收货？", "取消", "确认");
        dialog.setOnConfirmCancelClickListener(new CurrencyDialog.OnConfirmCancelClickListener() {
            @Override
            public void setClick() {
                mViewModel.SignOrder(OrderId);
            }

            @Override
            public void setCancel() {
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onButtonClick(int viewId, OrderListBean.OrderlistBean orderlistBean, int position) {
        // Dispatches on the id of the button tapped inside the row; ids not listed here are
        // ignored.
        if (viewId == R.id.tv_pay) {
            //支付
            String moneyInfo = String.format("支付金额: <font color=\"#FF6043\">￥%s</font>", orderlistBean.getPrice() + "");
            String coinInfo = String.format("支付学币: <font color=\"#FF6043\">%s个</font>", orderlistBean.getPaidincoin() + "");
            HashMap<String, String> map = new HashMap<>();
            map.put("orderId", orderlistBean.getId() + "");
            map.put("moneyInfo", moneyInfo);
            map.put("coinInfo", coinInfo);
            List<Integer> intentFlags = new ArrayList<>();
            intentFlags.add(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PagePresentEntity presentEntity = new PagePresentEntity(PayTypeActivity.class, map, intentFlags, false);
            mViewModel.pageChange(UIState.PRESENT, presentEntity);
        } else if (viewId == R.id.tv_receive) {
            //确认收货
            showNoticeConfirm(orderlistBean.getId());
        } else if (viewId == R.id.tv_rebuy) {
            //再次购买
            mViewModel.AgainByOrder(orderlistBean.getId());
        } else if (viewId == R.id.tv_delete_order) {
            //删除订单
            showNotice(orderlistBean.getId(), 2, position);
        } else if (viewId == R.id.tv_show_order) {
            //查看订单
            OrderDetailActivity.goOrderDetailActivity(getContext(), orderlistBean.getId() + "");
        }
    }

    @Override
    public void addDisposableClick(Disposable d) {
        // Hands disposables from the adapter's buttons to the base fragment's addDisposable.
        addDisposable(d);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onMasterEvent(EventMessage baseEventMessage) {
        // Only an event with code 9001 refreshes the list, and only while the fragment is visible
        // and prepared; otherwise the event is dropped.
        if (baseEventMessage.getCode() == 9001 && isVisble && isPrepared) {
            //刷新我的订单列表
            mViewModel.refreshData();
        }
    }
}
