/*
 * Shows the details of one coupon, fetched by the id passed in the launch intent. initData reads
 * the id, creates a ViewHelper over the content container and then calls CashCouponInfo, which
 * requests the coupon through HttpMethods. On success it fills the price, code, validity,
 * restriction notes and type texts and switches to the content view; on failure it shows the error
 * view and a toast.
 */
package com.smart.sxb.module_mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.smart.sxb.R;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.bean.CouponDetailBean;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.databinding.ActivityCouponDetailBinding;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.SpannableStringUtils;
import com.smart.sxb.util.ToastUtils;
import com.smart.sxb.util.UIUtils;
import com.smart.sxb.util.ViewHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * @Description: 优惠券详情
 */
public class CouponDetailActivity extends XYDBaseActivity<ActivityCouponDetailBinding> {

    private String id;
    private ViewHelper mViewHelper;


    /**
     * The id travels as a string extra under key "id", which initData reads back; CouponFragment
     * passes the numeric cid converted to a string.
     */
    public static void goCouponDetailActivity(Context context, String id) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).titleBar(bindingView.layoutToolbar.toolbar).statusBarDarkFont(true).init();
        bindingView.layoutToolbar.toolbarTitle.setText("使用说明");
        id = getIntent().getStringExtra("id");
        // The ViewHelper must exist before CashCouponInfo runs, because both network callbacks use
        // it.
        mViewHelper = new ViewHelper(bindingView.helperContainer);
        CashCouponInfo();
    }

    @Override
    protected void initListener() {
        addDisposable(RxView.clicks(bindingView.layoutToolbar.ivBack)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> finish()));
    }

    private void CashCouponInfo() {
        // isEmpty covers both a missing extra (null) and an empty string; either way no request is
        // sent.
        if (TextUtils.isEmpty(id)) {
            ToastUtils.show(me, "数据异常");
            return;
        }
        Observable observable = HttpMethods.getInstance().getHttpApi().CashCouponInfo(id);
        OnNetCallback onNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base basebean) {
                CouponDetailBean bean = JSON.parseObject(basebean.getData(), CouponDetailBean.class);
                // Both price strings are built from the same value and only one is shown, chosen
                // by type below; a price of 50 gives "¥50" and "50折".
                String cashText = "¥" + bean.getCashcouponinfo().getPrice();
                String discountText = bean.getCashcouponinfo().getPrice() + "折";
                // The header ends with a newline and every restriction is prefixed with one, so
                // ["a", "b"] yields "注意事项:\n\na\nb", with a blank line after the header.
                StringBuffer notice = new StringBuffer("注意事项:\n");
                for (String str : bean.getCashcouponinfo().getRestrictlist()) {
                    notice.append("\n" + str);
                }
                // For "8折" (length 2) the span runs from index 1 to 2, covering only the 折; for
                // "¥50" it runs from 0 to 1, covering only the ¥; the size is 10dp converted to
                // pixels.
                String numberType = bean.getCashcouponinfo().getType();
                // type 2 is a discount: shrink the trailing "折"; otherwise shrink the leading "¥"
                bindingView.tvPrice.setText("2".equals(numberType)
                        ? new SpannableStringUtils(me, discountText)
                                .setStyle(0, discountText.length() - 1, discountText.length())
                                .setTextSize(UIUtils.dip2px(me, 10.0F), discountText.length() - 1, discountText.length())
                                .getSpannableString()
                        : new SpannableStringUtils(me, cashText)
                                .setStyle(0, 0, 1)
                                .setTextSize(UIUtils.dip2px(me, 10.0F), 0, 1)
                                .getSpannableString());
                bindingView.tvCode.setText("券码：" + bean.getCashcouponinfo().getCashnumber());
                bindingView.tvDate.setText("有效期：" + bean.getCashcouponinfo().getDate());
                bindingView.tvNotice.setText(notice.toString());
                bindingView.tvTypeName.setText(bean.getCashcouponinfo().getTypename());
                bindingView.tvTypeMin.setText(bean.getCashcouponinfo().getMin());
                // The content view is shown only after every field has been filled.
                mViewHelper.showSuccessView();
            }

            @Override
            protected void onFault(String errorMsg) {
                // The error view gets an empty message; the server's text reaches the user through
                // the toast instead.
                mViewHelper.showErrorView("");
                ToastUtils.show(me, errorMsg);
            }
        };
        HttpMethods.getInstance().toSubscribe(observable, onNetCallback);
    }
}
