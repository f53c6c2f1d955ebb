/*
 * Holds the paging state for the order list and runs its order actions. MyOrder requests the
 * current page. On success it posts the bean, stamped with that page number, to mData and advances
 * page. A sequence number discards responses from superseded requests. Delete posts the row
 * position to mDeleteBack, confirming receipt reloads from page 1, and rebuying shows the server
 * message and opens ShopCertActivity.
 */
package com.jm.ef.store_lib.ui.fragment.order;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.jm.ef.store_lib.base.BaseViewModel;
import com.jm.ef.store_lib.base.PagePresentEntity;
import com.jm.ef.store_lib.base.UIState;
import com.jm.ef.store_lib.bean.BaseBean;
import com.jm.ef.store_lib.bean.OrderListBean;
import com.jm.ef.store_lib.http.AbsObserver;
import com.jm.ef.store_lib.ui.activity.common.cert.ShopCertActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderListViewModel extends BaseViewModel {
    /**
     * Next page to request, 1-based; reset to 1 by refreshData and after confirming receipt.
     */
    private int page = 1;
    private int type = 0;
    /**
     * Incremented on every list request; only the response to the latest request is applied.
     */
    private int requestSeq = 0;
    private OrderListModel mOrderListModel;
    private MutableLiveData<OrderListBean> mData;
    private MutableLiveData<Integer> mDeleteBack;

    public OrderListViewModel(@NonNull Application application) {
        super(application);
        mData = new MutableLiveData<>();
        mDeleteBack = new MutableLiveData<>();
        mOrderListModel = new OrderListModel();
    }

    public MutableLiveData<OrderListBean> getData() {
        return mData;
    }

    public MutableLiveData<Integer> getDeleteBack() {
        return mDeleteBack;
    }

    public void refreshData() {
        this.page = 1;
        MyOrder(this.type);
    }

    public void loadData() {
        MyOrder(this.type);
    }

    public void MyOrder(int type) {
        this.type = type;
        // Page and sequence are captured per request. Suppose load-more sends page 2 as seq 3 and
        // a refresh then sends page 1 as seq 4. A late page-2 response sees 3 != 4 and is dropped,
        // so it neither appends to the refreshed list nor moves page.
        final int requestPage = this.page;
        final int seq = ++requestSeq;
        mOrderListModel.MyOrder(this.type, requestPage, new AbsObserver<OrderListBean>(this, UIState.NONE) {
            @Override
            protected void onSuccessBean(OrderListBean orderListBean) {
                if (seq != requestSeq) {
                    return;
                }
                // An empty first page switches to the empty state instead of posting data. An
                // empty later page is still posted, as an append of nothing, and page still
                // advances.
                if (requestPage == 1 && orderListBean.getOrderlist().size() <= 0) {
                    pageChange(UIState.EMPTY, "");
                } else {
                    orderListBean.setPage(requestPage);
                    mData.postValue(orderListBean);
                    // Derived from requestPage rather than incremented, so page follows the
                    // request that actually answered.
                    page = requestPage + 1;
                }
            }

            @Override
            protected void onErrorRequest(Throwable e) {

            }
        });
    }

    public void deleteOrder(int OrderId, int flag, int pos) {
        // The flag becomes the model's type argument.
        mOrderListModel.DeleteOrder(flag, OrderId, new AbsObserver<String>(this, UIState.PROGRESS) {
            @Override
            protected void onSuccessBean(String s) {
                // Echoes the caller's adapter position so the fragment can remove that row.
                mDeleteBack.postValue(pos);
            }

            @Override
            protected void onErrorRequest(Throwable e) {

            }
        });
    }

    public void SignOrder(int OrderId) {
        mOrderListModel.SignOrder(OrderId, new AbsObserver<String>() {
            @Override
            protected void onSuccessBean(String s) {
                // After receipt is confirmed, the list is reloaded from page 1 with the stored
                // type.
                page = 1;
                MyOrder(type);
            }

            @Override
            protected boolean onBaseBean(@NonNull BaseBean baseBean) {
                // Shows the server message as a toast, then defers to the default handling.
                pageChange(UIState.TOAST, baseBean.getMsg());
                return super.onBaseBean(baseBean);
            }

            @Override
            protected void onErrorRequest(Throwable e) {

            }
        });
    }

    public void AgainByOrder(int OrderId) {
        mOrderListModel.AgainByOrder(OrderId, new AbsObserver<String>(this, UIState.PROGRESS) {
            @Override
            protected void onSuccessBean(String s) {

            }

            @Override
            protected boolean onCodeOther(BaseBean baseBean) {
                // Other result codes only toast the server message.
                pageChange(UIState.TOAST, baseBean.getMsg());
                return super.onCodeOther(baseBean);
            }

            @Override
            protected boolean onBaseBean(@NonNull BaseBean baseBean) {
                // Toasts the message, then presents ShopCertActivity with no parameters and with
                // SINGLE_TOP and CLEAR_TOP flags.
                pageChange(UIState.TOAST, baseBean.getMsg());
                List<Integer> intentFlags = new ArrayList<>();
                intentFlags.add(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intentFlags.add(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PagePresentEntity presentEntity = new PagePresentEntity(ShopCertActivity.class,
                        new HashMap<String, String>(), intentFlags, true);
                pageChange(UIState.PRESENT, presentEntity);
                return super.onBaseBean(baseBean);
            }

            @Override
            protected void onErrorRequest(Throwable e) {

            }
        });
    }
}
