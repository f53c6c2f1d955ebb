/*
 * Sends the pay request for an order and routes the outcome. The activity stores a pay type and
 * price text through setPayType before calling PayOrder. On a successful response, types 1 and 2
 * hand the returned string to the matching PayUtils channel, whose result comes back through the
 * PayResultListener callbacks. Type 3 goes straight to onPaySuccess. Success, failure and cancel
 * each end in a toast, and success also moves on to the success page.
 */
package com.jm.ef.store_lib.ui.activity.common.order.paytype;

import android.app.Application;
import android.support.annotation.NonNull;

import com.jm.ef.store_lib.base.BaseViewModel;
import com.jm.ef.store_lib.base.PagePresentEntity;
import com.jm.ef.store_lib.base.UIState;
import com.jm.ef.store_lib.bean.BaseBean;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.jm.ef.store_lib.http.AbsObserver;
import com.jm.ef.store_lib.http.HttpHelper;
import com.jm.ef.store_lib.manager.JActivityManager;
import com.jm.ef.store_lib.ui.activity.common.order.pay.PaySuccessActivity;
import com.jm.ef.store_lib.ui.activity.common.order.sure.SureOrderActivity;
import com.jm.ef.store_lib.util.pay.PayListenerUtils;
import com.jm.ef.store_lib.util.pay.PayResultListener;
import com.jm.ef.store_lib.util.pay.PayUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class PayTypeViewModel extends BaseViewModel implements PayResultListener {
    /**
     * Pay type code: 1 and 2 select the two PayUtils channels, and 3 completes without an external
     * payment.
     */
    private int payType = 2;
    private String priceInfo;
    private String orderId;

    public PayTypeViewModel(@NonNull Application application) {
        super(application);
        // Registered here for the life of the view model and removed in onCleared; the success,
        // error and cancel callbacks come through this listener.
        PayListenerUtils.getInstance().addListener(this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        PayListenerUtils.getInstance().removeListener(this);
    }

    public void setPayType(int payType, String priceInfo) {
        this.payType = payType;
        this.priceInfo = priceInfo;
    }

    /**
     * The order id is kept because onPaySuccess may run later from a listener callback rather than
     * from this call.
     */
    public void PayOrder(String orderId) {
        this.orderId = orderId;
        HttpHelper.getInstance().PayOrder(orderId, payType, new AbsObserver<String>(this, UIState.PROGRESS) {
            @Override
            protected void onSuccessBean(String bean) {
                if (payType == 1) {
                    // The response string is passed unchanged to PayUtils as its payment payload,
                    // using whichever activity is in front at that moment.
                    PayUtils.getInstance(JActivityManager.getInstance().getCurrentActivity()).pay(PayUtils.PAY_TYPE_ALI, bean);
                } else if (payType == 2) {
                    PayUtils.getInstance(JActivityManager.getInstance().getCurrentActivity()).pay(PayUtils.PAY_TYPE_WX, bean);
                } else if (payType == 3) {
                    onPaySuccess();
                }
            }

            @Override
            protected boolean onCodeOther(BaseBean baseBean) {
                // A 203 response code also posts event 9006, and the default handling still runs
                // afterwards.
                if (baseBean.getCode() == 203)
                    EventBusUtils.post(new EventMessage<Integer>(9006));
                return super.onCodeOther(baseBean);
            }

            @Override
            protected void onErrorRequest(Throwable throwable) {

            }
        });
    }

    @Override
    public void onPaySuccess() {
        // Order matters: the success page is opened first, then SureOrderActivity and this page
        // are closed, so the user lands on the success page. The price passed on is the text last
        // set: coin text for type 3, money text otherwise.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("priceInfo", priceInfo);
        PagePresentEntity presentEntity = new PagePresentEntity(PaySuccessActivity.class, map, new ArrayList<Integer>(), true);
        pageChange(UIState.PRESENT, presentEntity);
        pageChange(UIState.TOAST, "支付成功");
        EventBusUtils.post(new EventMessage<Integer>(9001));
        JActivityManager.getInstance().finishOneActivity(SureOrderActivity.class);
        pageChange(UIState.FINISH, "关闭页面");
    }

    @Override
    public void onPayError() {
        pageChange(UIState.TOAST, "支付失败");
    }

    @Override
    public void onPayCancel() {
        pageChange(UIState.TOAST, "支付取消");
    }
}
