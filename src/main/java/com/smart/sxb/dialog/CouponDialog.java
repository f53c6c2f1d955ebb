/*
 * Shows a titled list of coupons in a dialog built on AbsDialog, which supplies the layout through
 * setLayoutId and calls initView with the inflated view. showDialog sets the title and coupons
 * before show, so both are ready when initView reads them. The single button either opens
 * CouponActivity or, when that screen is already current, posts a refresh event to it. Both paths
 * then close the dialog.
 */
package com.smart.sxb.dialog;

import android.app.Dialog;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.base.App;
import com.smart.sxb.bean.CouponBean;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.module_mine.activity.CouponActivity;
import com.smart.sxb.module_video.adapter.CouponDialogAdapter;

import java.util.List;

public class CouponDialog extends AbsDialog implements View.OnClickListener {

    private List<CouponBean> mCouponBeans;

    /**
     * The setters run before show, because initView reads the title and coupon list only when the
     * view is created.
     */
    public static void showDialog(FragmentManager fragmentManager, String title, List<CouponBean> couponBeans) {
        CouponDialog couponDialog = new CouponDialog();
        couponDialog.setTitle(title);
        couponDialog.setCouponBeans(couponBeans);
        couponDialog.show(fragmentManager, "couponDialog");
    }

    private String title;

    //setters
    public void setTitle(String title) {
        this.title = title;
    }

    public void setCouponBeans(List<CouponBean> couponBeans) {
        mCouponBeans = couponBeans;
    }

    private TextView mTextView;
    private View btn_see_detail;
    private RecyclerView mRecyclerView;

    @Override
    public void onClick(View v) {
        // If the coupon screen is already in front, a refresh is posted to that screen instead of
        // opening a second copy.
        if (!(App.getInstance().getCurrentActivity() instanceof CouponActivity)) {
            CouponActivity.goCouponActivity(getActivity());
        } else {
            EventBusUtils.post(new EventMessage(EventCode.event_code_refresh_coupon));
        }
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Removes the window background and makes the dialog full width, with height sized to its
        // content.
        getDialog().getWindow().setBackgroundDrawable(null);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    protected void initView(Dialog dialog, View customView) {
        mTextView = (TextView) customView.findViewById(R.id.tv_title);
        btn_see_detail = customView.findViewById(R.id.btn_see_detail);
        mRecyclerView = customView.findViewById(R.id.rv_list);

        mTextView.setText(title);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        CouponDialogAdapter adapter = new CouponDialogAdapter(mCouponBeans);
        mRecyclerView.setAdapter(adapter);
        // This is the only view wired to onClick, which is why onClick does not check the view id.
        btn_see_detail.setOnClickListener(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_coupon;
    }
}
