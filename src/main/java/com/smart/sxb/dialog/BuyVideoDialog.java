/*
 * Shows a bottom sheet for buying a video: its name, a struck-through list price, the discount
 * price, the price in 学币 and the user's 学币 balance. Callers fill it through the chained setters
 * before it is shown, because initView reads those values only once, when onCreateDialog builds
 * the views. When the account role is 2 and the current child has an empty token, the buy button
 * sends the user to the school web page (if logged in) or to login. Otherwise it calls the
 * OnConfirmClickListener. The fragment registers with the event bus in onCreate and unregisters in
 * onDestroy, so that a child-change event from ChooseChildrenDialog can update the child label.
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
import com.smart.sxb.data.VideoClassDetailBean;
import com.smart.sxb.http.HttpUrl;
import com.smart.sxb.module_login.LoginActivity;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.ObjectHelper;
import com.smart.sxb.util.ToastUtils;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyVideoDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    private TextView mTvName;
    private TextView mTvPrice;
    private TextView mTvDiscountprice;
    Button submitBtn;
    BottomSheetBehavior mBottomSheetBehavior;
    TextView tv_change_child, tv_dialog_cancel;

    TextView tv_price_coin, tv_coin_account;

    private VideoClassDetailBean mVideo;

    /**
     * Concatenated as a double, so a value of 12 is shown as "12.0学币".
     */
    private double priceCoin;
    private String allCoin;

    /**
     * Read only in initView; a call made after the dialog has been created does not change what is
     * already on screen.
     */
    public BuyVideoDialog setVideo(VideoClassDetailBean video) {
        mVideo = video;
        return this;
    }

    public BuyVideoDialog setPriceCoin(double priceCoin) {
        this.priceCoin = priceCoin;
        return this;
    }

    public BuyVideoDialog setAllCoin(String allCoin) {
        this.allCoin = allCoin;
        return this;
    }

    /**
     * The Bundle is left empty, and the setters' values and listener are plain fields, so a
     * fragment recreated by the system does not get them back.
     */
    public static BuyVideoDialog newInstance() {
        Bundle args = new Bundle();
        BuyVideoDialog fragment = new BuyVideoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private OnConfirmClickListener onfirmClickListener;

    public BuyVideoDialog setmConfirmClickListener(OnConfirmClickListener mConfirmClickListener) {
        this.onfirmClickListener = mConfirmClickListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Paired with the unregister call in onDestroy, so the subscription lasts for the
        // fragment's whole lifetime.
        EventBusUtils.register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // mBottomSheetBehavior is assigned in onCreateDialog, which runs before onStart, so it is
        // set by the time the callback is attached here.
        mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
        getDialog().getWindow().setBackgroundDrawable(null);
        // Makes the window fill the screen in both directions and drops the window background, so
        // only the layout's own background shows.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_buy_video, null);
        dialog.setContentView(contentView);
        // The behaviour belongs to the container that setContentView wraps the content in, so it
        // can only be looked up after that call.
        mBottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        initView(contentView);
        return dialog;
    }

    public void initView(View view) {
        mTvName = view.findViewById(R.id.tv_goods_name);
        mTvPrice = view.findViewById(R.id.tv_price);
        mTvDiscountprice = view.findViewById(R.id.tv_discountprice);
        submitBtn = view.findViewById(R.id.submitBtn);
        tv_change_child = view.findViewById(R.id.tv_change_child);
        tv_price_coin = view.findViewById(R.id.tv_price_coin);
        tv_coin_account = view.findViewById(R.id.tv_coin_account);
        tv_dialog_cancel = view.findViewById(R.id.tv_dialog_cancel);

        // Role 2 is the parent case (see the comment in onClick), so only that role gets the
        // current-child label and the option to switch children.
        if (AppUtil.getUserModel().getRole() == 2) {
            tv_change_child.setVisibility(View.VISIBLE);
            tv_change_child.setText("当前孩子：" + AppUtil.getUserChildren().getName() + "  ");
        }

        tv_dialog_cancel.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        tv_change_child.setOnClickListener(this);
        if (mVideo != null && mVideo.getVideoinfo() != null) {
            if (mTvName != null && mTvPrice != null) {
                mTvName.setText(mVideo.getVideoinfo().getName());
                mTvPrice.setText("¥" + mVideo.getVideoinfo().getPrice());
                // Setting the paint flag strikes through the list price, so it reads as the old
                // price next to the discount price.
                mTvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mTvDiscountprice.setText("¥" + mVideo.getVideoinfo().getDiscountprice());
            }
            // When both prices are non-empty and equal, only the discount line stays visible. For
            // example, a price of 99 and a discount price of 99 hide the struck-through price.
            if (!ObjectHelper.isEmpty(mVideo.getVideoinfo().getPrice()) && !ObjectHelper.isEmpty(mVideo.getVideoinfo().getDiscountprice())) {
                if (mVideo.getVideoinfo().getPrice().equals(mVideo.getVideoinfo().getDiscountprice())) {
                    mTvPrice.setVisibility(View.GONE);
                }
            }
        }
        tv_price_coin.setText(priceCoin + "学币");
        tv_coin_account.setText(allCoin + "学币");
    }


    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                // Any drag is pushed back to collapsed, so the user cannot swipe the sheet away;
                // it closes through cancel or submit.
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 切换孩子
            case R.id.tv_change_child:
                ChooseChildrenDialog.newInstance().show(Objects.requireNonNull(getActivity()).getSupportFragmentManager());
                break;
            case R.id.tv_dialog_cancel:
                this.dismiss();
                break;
            // 购买
            case R.id.submitBtn:
                //  如果是家长   去绑定孩子
                if (AppUtil.getUserModel().getRole() == 2 && ObjectHelper.isEmpty(AppUtil.getUserChildren().getToken())) {
                    ToastUtils.show(getActivity(), "请先绑定孩子");
                    if (AppUtil.isLogin()) {
                        SchoolWebActivity.goWebActivity(getActivity(), "智慧学堂", HttpUrl.WISDOM_SCHOOL_URL);
                    } else {
                        LoginActivity.launchActivity(getActivity());
                    }
                    // The dialog is dismissed on both branches, so a blocked purchase also closes
                    // the sheet.
                    this.dismiss();
                } else {
                    // With no listener set, submit only closes the dialog.
                    if (onfirmClickListener != null) {
                        onfirmClickListener.buy();
                    }
                    this.dismiss();
                }

                break;
        }
    }

    public interface OnConfirmClickListener {
        void buy();
    }

    // 接收EventBus消息  修改孩子
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveStickyEvent(EventMessage message) {
        switch (message.getCode()) {
            case EventCode.event_code_set_child: // 跟换完孩子之后 刷新页面
                // ChooseChildrenDialog stores the new child before posting the event, so reading
                // AppUtil here gives the new name.
                tv_change_child.setText("当前孩子：" + AppUtil.getUserChildren().getName() + "  ");
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
