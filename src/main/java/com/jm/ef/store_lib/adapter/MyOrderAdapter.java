/*
 * Renders an order list where each order's item type picks one of five layouts, for status values
 * -1 through 3. convert first fills the fields shared by all layouts and then wires the buttons
 * for that status. Button clicks are Rx streams throttled to 500 ms, and each subscription's
 * Disposable is handed to the listener, which owns it. The click callbacks send the view id, the
 * order and its current position. setListener must be called before rows are bound, or no buttons
 * are wired.
 */
package com.jm.ef.store_lib.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.OrderListBean;
import com.jm.ef.store_lib.util.GlideUtil;
import com.jm.ef.store_lib.util.ScrUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyOrderAdapter extends BaseMultiItemQuickAdapter<OrderListBean.OrderlistBean, BaseViewHolder> {

    /**
     * Receives both the Disposables and the button clicks. When it is null, binding wires no
     * clicks.
     */
    private OnButtonsClickListener mListener;

    /**
     * Each addItemType maps an item type value to its layout. Type 1 has a layout but no buttons
     * wired in convert.
     */
    public MyOrderAdapter(List<OrderListBean.OrderlistBean> data) {
        super(data);
        addItemType(-1, R.layout.item_order_list_cancel);
        addItemType(0, R.layout.item_order_list_dfk);
        addItemType(1, R.layout.item_order_list_pay);
        addItemType(2, R.layout.item_order_list_receive);
        addItemType(3, R.layout.item_order_list_finish);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.OrderlistBean item) {
        // Runs for every type before the status-specific wiring.
        showBase(helper, item);
        switch (helper.getItemViewType()) {
            case -1:
                cancel(helper, item);
                break;
            case 0:
                //待付款
                noPay(helper, item);
                break;
            case 1:

                break;
            case 2:
                //待收货
                receive(helper, item);
                break;
            case 3:
                //已完成 订单详情
                showOrder(helper, item);
                break;
        }
    }

    private void showBase(BaseViewHolder helper, OrderListBean.OrderlistBean item) {
        helper.setText(R.id.tv_order_number, String.format("订单编号：%s", item.getOrdernumber()));
        helper.setText(R.id.tv_order_state, item.getStatusstr());
        // More than one sub-item switches to the horizontal thumbnail strip. Otherwise the
        // single-goods view reads index 0, so each order needs at least one sub-item.
        if (item.getOrdersublist().size() > 1) {
            helper.setVisible(R.id.cl_multi_goods, true);
            helper.setVisible(R.id.cl_single_goods, false);
            helper.setText(R.id.tv_count, item.getNumber());
            helper.setText(R.id.tv_count_multi, item.getNumber());
            helper.setText(R.id.tv_price_count, String.format("¥%s", item.getPrice()));
            RecyclerView rv_goods_list = (RecyclerView) helper.getView(R.id.rv_goods_list);
            // A fresh layout manager and adapter are created on every bind. An order with 3
            // sub-items gets a strip of 3 thumbnails.
            rv_goods_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // Unfreezing lets the reused RecyclerView lay out and scroll its new content.
            rv_goods_list.setLayoutFrozen(false);
            OrderMultiListAdapter multiListAdapter = new OrderMultiListAdapter(item.getOrdersublist());
            rv_goods_list.setAdapter(multiListAdapter);
        } else {
            helper.setVisible(R.id.cl_multi_goods, false);
            helper.setVisible(R.id.cl_single_goods, true);
            helper.setText(R.id.tv_goods_name, item.getOrdersublist().get(0).getName());
            helper.setText(R.id.tv_goods_type, item.getOrdersublist().get(0).getDescribes());
            helper.setText(R.id.tv_price, String.format("¥%s", item.getPrice()));
            helper.setText(R.id.tv_count, item.getNumber());
            GlideUtil.loadImageAllCircle(mContext, item.getOrdersublist().get(0).getImage(), ScrUtils.Dp2Px(mContext, 5), (ImageView) helper.getView(R.id.iv_img));
        }
    }

    /**
     * 待付款
     */
    private void noPay(BaseViewHolder helper, OrderListBean.OrderlistBean item) {
        if (mListener != null) {
            // throttleFirst passes the first click and drops any further clicks within 500 ms.
            // RxView.clicks installs the view's click listener, so the most recent bind's
            // subscription is the one that receives clicks.
            mListener.addDisposableClick(RxView.clicks(helper.getView(R.id.tv_pay)).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        // The listener is checked again at click time, because setListener can
                        // replace or clear it after binding. The position is taken from mData at
                        // click time, so it reflects later list changes.
                        if (mListener != null)
                            mListener.onButtonClick(R.id.tv_pay, item, mData.indexOf(item)); //立即支付
                    }));
        }
    }

    /**
     * 待收货
     */
    private void receive(BaseViewHolder helper, OrderListBean.OrderlistBean item) {
        if (mListener != null) {
            mListener.addDisposableClick(RxView.clicks(helper.getView(R.id.tv_receive)).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        if (mListener != null)
                            mListener.onButtonClick(R.id.tv_receive, item, mData.indexOf(item)); //查看物流
                    }));
        }
    }

    /**
     * 取消订单（再来一单、删除订单）
     */
    private void cancel(BaseViewHolder helper, OrderListBean.OrderlistBean item) {
        if (mListener != null) {
            // A cancelled order wires two buttons, rebuy and delete, and each subscription is
            // registered with the listener separately.
            mListener.addDisposableClick(RxView.clicks(helper.getView(R.id.tv_rebuy)).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> mListener.onButtonClick(R.id.tv_rebuy, item, mData.indexOf(item))));
        }
        if (mListener != null) {
            mListener.addDisposableClick(RxView.clicks(helper.getView(R.id.tv_delete_order)).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> mListener.onButtonClick(R.id.tv_delete_order, item, mData.indexOf(item))));
        }
    }

    /**
     * 已完成
     */
    private void showOrder(BaseViewHolder helper, OrderListBean.OrderlistBean item) {
        if (mListener != null) {
            // A finished order wires only the show-order button.
            mListener.addDisposableClick(RxView.clicks(helper.getView(R.id.tv_show_order)).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> mListener.onButtonClick(R.id.tv_show_order, item, mData.indexOf(item))));
        }
    }

    /**
     * Affects only rows bound after this call; rows already on screen keep the subscriptions made
     * at their last bind.
     */
    public void setListener(OnButtonsClickListener listener) {
        mListener = listener;
    }

    /**
     * Implemented by the screen that hosts the list.
     */
    public interface OnButtonsClickListener {
        /**
         * Receives every click subscription, so the implementer can dispose it.
         */
        void addDisposableClick(Disposable disposable);

        /**
         * The id tells which button was pressed. The position is mData.indexOf(bean), which is -1
         * if the order is no longer in the list.
         */
        void onButtonClick(int id, OrderListBean.OrderlistBean bean, int position);
    }
}
