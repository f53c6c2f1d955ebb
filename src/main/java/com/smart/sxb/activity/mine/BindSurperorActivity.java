/*
 * Lets the user bind an invite code. The screen can open with a code passed through its launcher,
 * and the bind button sends whatever is in the text box to the server. On success the cached user
 * model gets the new promo code, an event with code 1000 is posted and the screen closes. On
 * failure only the error message is shown, and the screen stays open for another try.
 */
package com.smart.sxb.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.databinding.ActivityBindSurperorBinding;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.ProgressUtils;
import com.smart.sxb.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class BindSurperorActivity extends XYDBaseActivity<ActivityBindSurperorBinding> {

    private ProgressUtils mProgressUtils;
    private UserData mUserData;
    private String code;

    /**
     * Starts the screen with the code stored under the "code" extra; a null or empty code leaves
     * the input box blank.
     */
    public static void goBindSurperorActivity(Context context,String code) {
        Intent intent = new Intent(context,BindSurperorActivity.class);
        intent.putExtra("code",code);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mUserData = AppUtil.getUserModel();
        ImmersionBar.with(this).titleBar(bindingView.layoutToolbar.toolbar).statusBarDarkFont(true).init();
        bindingView.layoutToolbar.toolbarTitle.setText("绑定推荐人");
        mProgressUtils = new ProgressUtils(this);


        // The field only prefills the input; the value actually submitted is always read back from
        // the text box in BindPromoCode.
        if(getIntent().hasExtra("code")){
            code = getIntent().getStringExtra("code");
            if(!TextUtils.isEmpty(code)){
                bindingView.etInvite.setText(code);
            }
        }
    }

    @Override
    protected void initListener() {
        // throttleFirst drops repeat taps within 1.5 seconds, so a double tap on bind does not
        // send two requests.
        addDisposable(RxView.clicks(bindingView.layoutToolbar.ivBack)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> finish()));
        addDisposable(RxView.clicks(bindingView.tvBind)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> BindPromoCode()));
    }

    private void BindPromoCode() {
        // This local shadows the code field, so a value the user edited wins over the launch
        // extra; surrounding spaces are trimmed, so an all-space entry counts as empty.
        String code = bindingView.etInvite.getText().toString().trim();
        if(TextUtils.isEmpty(code)){
            ToastUtils.show(getBaseContext(),"请输入邀请码");
            return;
        }

        mProgressUtils.showProgressDialog();
        Observable obSource = HttpMethods.getInstance().getHttpApi().BindPromoCode(code);
        OnNetCallback netCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base response) {
                // The cached user model is updated and saved before the event is posted, so
                // listeners that reload it see the new code.
                mUserData.setPromocode(code);
                AppUtil.setUserModel(mUserData);
                ToastUtils.show(getBaseContext(),response.getMsg());
                mProgressUtils.dismissProgressDialog();
                //发送事件
                EventBusUtils.post(new EventMessage<>(1000));
                finish();
            }

            @Override
            protected void onFault(String errorMsg) {
                // The progress dialog is dismissed in both callbacks; without it here the dialog
                // would stay up after a failed request.
                ToastUtils.show(getBaseContext(),errorMsg);
                mProgressUtils.dismissProgressDialog();
            }
        };
        HttpMethods.getInstance().toSubscribe(obSource,netCallback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_surperor;
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }
}
