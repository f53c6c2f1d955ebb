/*
 * Bottom-sheet purchase dialog for a video. Chained setters store the name, prices, coin price and
 * coin balance; onCreateDialog inflates dialog_buy_video and initView writes those values into the
 * views once, so the setters must run before the dialog is shown. Submit calls the listener's buy,
 * except when a role-2 user has no child token, in which case it routes to the school web page or
 * to login. The fragment stays on the event bus from onCreate to onDestroy and relabels the
 * current child when a set-child event arrives.
 */
package com.smart.sxb.dialog;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.web.SchoolWebActivity;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.http.HttpUrl;
import com.smart.sxb.module_login.LoginActivity;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.ObjectHelper;
import com.smart.sxb.util.ToastUtils;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyRushVideoDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Taken from the content view's parent in onCreateDialog and used in onStart, which relies on
     * the dialog being created before onStart runs.
     */
    BottomSheetBehavior mBottomSheetBehavior;

    Button submitBtn;
    private String name;
    private String discountprice;
    private String price;
    private String allCoin;
    /**
     * Shown through doubleValue, so trailing zeros disappear: a BigDecimal of 12.50 is displayed
     * as 12.5.
     */
    private BigDecimal priceCoin;
    TextView tv_coin_account;
    TextView tv_dialog_cancel;
    TextView tv_change_child;
    TextView tv_price_coin;
    private TextView mTvName;
    private TextView mTvPrice;

    private TextView mTvDiscountprice;

    private OnConfirmClickListener onfirmClickListener;

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Any drag is turned back into STATE_COLLAPSED, so swiping the sheet down does not
            // close it.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    public BuyRushVideoDialog setVideoName(String name) {
        this.name=name;
        return  this;
    }

    public BuyRushVideoDialog setVideoPrice(String price) {
        this.price=price;
        return  this;
    }

    public BuyRushVideoDialog setPriceCoin(BigDecimal priceCoin) {
        this.priceCoin=priceCoin;
        return  this;
    }

    public BuyRushVideoDialog setAllCoin(String allCoin) {
        this.allCoin=allCoin;
        return  this;
    }
    public BuyRushVideoDialog setDiscountprice(String discountprice) {
        this.discountprice=discountprice;
        return  this;
    }

    public BuyRushVideoDialog() {
    }


    /**
     * The arguments are an empty Bundle; every displayed value comes from the chained setters
     * instead.
     */
    public static BuyRushVideoDialog newInstance() {
        Bundle args = new Bundle();
        BuyRushVideoDialog fragment = new BuyRushVideoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public BuyRushVideoDialog setmConfirmClickListener(OnConfirmClickListener onfirmClickListener) {
        this.onfirmClickListener = onfirmClickListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before onCreateDialog builds the dialog with it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Paired with unregister in onDestroy; because the subscriber is sticky, a set-child event
        // that was already posted is delivered as soon as registration happens.
        EventBusUtils.register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
        // Removes the window's default background and stretches the sheet to full width, with its
        // height fitting the content.
        getDialog().getWindow().setBackgroundDrawable(null);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_buy_video, null);
        dialog.setContentView(contentView);
        // The behavior lives on the container that BottomSheetDialog wraps around the content,
        // hence getParent rather than contentView itself; this works only after setContentView.
        mBottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        initView(contentView);
        return dialog;
    }


    public void initView(View contentView) {
        mTvName = contentView.findViewById(R.id.tv_goods_name);
        mTvPrice = contentView.findViewById(R.id.tv_price);
        mTvDiscountprice = contentView.findViewById(R.id.tv_discountprice);
        submitBtn = contentView.findViewById(R.id.submitBtn);
        tv_change_child = contentView.findViewById(R.id.tv_change_child);
        tv_price_coin = contentView.findViewById(R.id.tv_price_coin);
        tv_coin_account = contentView.findViewById(R.id.tv_coin_account);
        tv_dialog_cancel = contentView.findViewById(R.id.tv_dialog_cancel);
        // role 2 is a parent account
        if(AppUtil.getUserModel().getRole()==2){
            tv_change_child.setVisibility(View.VISIBLE);
            tv_change_child.setText("当前孩子："+ AppUtil.getUserChildren().getName()+"  ");
        }
        tv_dialog_cancel.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        tv_change_child.setOnClickListener(this);
        if (mTvName != null && mTvPrice != null) {
            mTvName.setText(name);
            mTvPrice.setText("¥" + price);
            // The original price is drawn struck through so it reads as the price before discount.
            mTvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        mTvDiscountprice.setText("¥" + discountprice);

        // Hides the struck price when there is no discount: price 99 and discountprice 99 leave
        // only ¥99 visible, while 99 and 79 show both.
        if(!ObjectHelper.isEmpty(discountprice)&&!ObjectHelper.isEmpty(price)&&discountprice.equals(price)){
            mTvPrice.setVisibility(View.GONE);
        }
        tv_price_coin.setText(priceCoin.doubleValue() + "学币");
        tv_coin_account.setText(allCoin + "学币");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn:
                //购买视频按钮
                if(AppUtil.getUserModel().getRole()==2){//判断用户角色，如果为家长，判断用户是否绑定孩子，孩子是否有access_token
                    // A role-2 user with no child token cannot buy: buy is skipped, and the user
                    // is sent to the school web page if logged in or to login otherwise; the break
                    // then leaves the switch.
                    if (ObjectHelper.isEmpty(AppUtil.getUserChildren().getToken())) {
                        ToastUtils.show(getActivity(), "请先绑定孩子");
                        if (AppUtil.isLogin()) {
                            SchoolWebActivity.goWebActivity(getActivity(),"智慧学堂", HttpUrl.WISDOM_SCHOOL_URL);
                        } else {
                            LoginActivity.launchActivity(getActivity());
                        }
                        dismiss();
                        break;
                    }
                }
                if (onfirmClickListener != null) {
                    onfirmClickListener.buy();
                }
                dismiss();
                break;
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
            case R.id.tv_change_child:
                // Opens ChooseChildrenDialog; this call does not relabel the child, only the
                // set-child event handler below does.
                ChooseChildrenDialog.newInstance().show(getActivity().getSupportFragmentManager());
                break;
        }
    }

    /**
     * Delivered on the main thread so it can update the TextView directly; other event codes are
     * ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveStickyEvent(EventMessage message) {
        switch (message.getCode()) {
            case EventCode.event_code_set_child:
                tv_change_child.setText("当前孩子："+ AppUtil.getUserChildren().getName()+"  ");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Called from submit only when the purchase may proceed; the dialog dismisses itself right
     * after, and still dismisses when no listener is set.
     */
    public interface OnConfirmClickListener {
        void buy();
    }
}
