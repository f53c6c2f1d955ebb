/*
 * A dialog that collects a phone number and an SMS code and sends them, with the coupon id cid, to
 * the TransferCashCoupon endpoint. Tapping the get-code button checks the phone field and requests
 * a code. On success it starts a countdown that keeps that button disabled. Tapping sure checks
 * both fields, closes the dialog and then sends the request; a success toasts the server message
 * and posts a coupon-refresh event. The countdown subscription is kept in timerDisposable so
 * onDestroyView can stop it.
 */
package com.smart.sxb.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.base.App;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TransCouponDialog extends AbsDialog implements View.OnClickListener {

    /**
     * Sent as the third argument of the transfer request; it stays null unless setCid was called,
     * which showDialog does.
     */
    private String cid;
    private TextView sureTextView;
    private TextView CodeTextView;

    private EditText et_phone, et_code;

    private ImageView iv_close;

    /**
     * Holds the running countdown so it can be disposed together with the view.
     */
    private Disposable timerDisposable;

    /**
     * cid is set before show, so it is in place before any click can reach sendTicket.
     */
    public static void showDialog(FragmentManager fm, String cid) {

        TransCouponDialog dialog = new TransCouponDialog();
        dialog.setCid(cid);
        dialog.show(fm, "trans");
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_getcode:
                getCode();
                break;
            case R.id.tv_sure:
                // sendTicket dismisses the dialog only once the input has passed validation.
                sendTicket();
                break;

        }
    }

    private void getCode() {
        String phone = et_phone.getText().toString().trim();
        // Only an empty field is rejected; no format check is made before the request.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(getActivity(), "请输入手机号");
            return;
        }
        getCode(phone);
    }

    private void sendTicket() {
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(getActivity(), "请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(getActivity(), "请输入验证码");
            return;
        }
        // The dialog closes before the request is even built, so the outcome can only be reported
        // by toast and event, and a failed transfer does not reopen it.
        dismiss();


        Observable observable = HttpMethods.getInstance().getHttpApi().TransferCashCoupon(
                phone,
                code,
                cid);
        OnNetCallback netCallback = new OnNetCallback(){

            @Override
            protected void onSuccess(Base result) {
                // App.getAppContext() is used because the fragment was already dismissed and may
                // no longer have an activity.
                ToastUtils.show(App.getAppContext(), result.getMsg());
                // The event tells subscribers the transfer succeeded so they can refresh.
                EventBusUtils.post(new EventMessage(EventCode.event_code_refresh_coupon));
            }

            @Override
            protected void onFault(String errorMsg) {

                ToastUtils.show(App.getAppContext(), errorMsg);

            }
        };

        HttpMethods.getInstance().toSubscribe(observable, netCallback);
    }

    private void getCode(String phone) {

        // Request parameters for the code: the trimmed phone and the fixed type value "5".
        Map map = new HashMap();
        map.put("phone", phone);
        map.put("type", "5");

        Observable observable = HttpMethods.getInstance().getHttpApi().smsCode(
                map);
        OnNetCallback netCallback = new OnNetCallback(getActivity()) {

            @Override
            protected void onSuccess(Base result) {
                ToastUtils.show(App.getAppContext(), result.getMsg());
                // The countdown starts only after the server accepts the request, so a failed
                // request leaves the button usable for another try.
                startTime(CodeTextView);
            }

            @Override
            protected void onFault(String errorMsg) {

                ToastUtils.show(App.getAppContext(), errorMsg);

            }
        };

        HttpMethods.getInstance().toSubscribe(observable, netCallback);
    }


    /**
     * The countdown shows 60 down to 2, since take(59) with interval(0, 1) gives ticks 0 to 58,
     * and about 59 s later the button is enabled again. The subscription is disposed when the view
     * is destroyed.
     */
    private void startTime(final TextView tvGetCode) {
        // interval emits on RxJava's computation scheduler, so observeOn moves the text updates to
        // the main thread.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(59)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long elapsedSeconds) throws Exception {
                        return 60 - elapsedSeconds;   //倒计时从60秒开始
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        tvGetCode.setEnabled(false);    //开始倒计时时按钮不可用
                    }
                }).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                timerDisposable = d;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(Long secondsLeft) {
                tvGetCode.setText("剩余" + secondsLeft + "秒");
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // Reached after the 59th tick; disposing in onDestroyView keeps this from touching
                // a destroyed view.
                tvGetCode.setEnabled(true);    //计时完毕时按钮可用
                tvGetCode.setText("获取验证码");
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts, once the dialog window exists; the window is as wide
        // as the screen and as tall as the layout.
        getDialog().getWindow().setBackgroundDrawable(null);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    @Override
    protected void initView(Dialog dialog, View rootView) {
        iv_close = rootView.findViewById(R.id.iv_close);
        CodeTextView = (TextView) rootView.findViewById(R.id.tv_getcode);
        sureTextView = (TextView) rootView.findViewById(R.id.tv_sure);
        et_phone = (EditText) rootView.findViewById(R.id.et_phone);
        et_code = (EditText) rootView.findViewById(R.id.et_code);


        iv_close.setOnClickListener(this);

        sureTextView.setOnClickListener(this);
        CodeTextView.setOnClickListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Still null if no code request has succeeded yet.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_trans_coupon;
    }
}
