/*
 * Bottom-sheet style dialog that lists cash coupons and reports the id of the tapped one. setList
 * fills the coupons, and showSelf stores the listener and shows the dialog. initView binds the
 * list, so a tap passes the coupon's cid to the listener and closes the dialog.
 */
package com.jm.ef.store_lib.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.adapter.CouponAdapter;
import com.jm.ef.store_lib.bean.CouponListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠券
 */
public class TicketDialog extends AbsDialog {

    private OnSelectListener mOnSelectListener;
    private List<CouponListBean.CashcouponlistBean> mList = new ArrayList<>();

    public static TicketDialog newInstance() {
        return new TicketDialog();
    }

    public TicketDialog setList(List<CouponListBean.CashcouponlistBean> array) {
        mList.clear();
        // A null array leaves the list empty instead of throwing.
        if (array != null) mList.addAll(array);
        return this;
    }

    public void showSelf(FragmentManager manager, OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
        // The fragment tag is the class's simple name.
        show(manager, getClass().getSimpleName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called here so the theme applies before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Full width, content height, transparent background and pinned to the bottom,
            // matching the phone dialog's window.
            dialog.getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_ticket;
    }

    @Override
    protected void initView(Dialog dialog, View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rv_ticket);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        CouponAdapter adapter = new CouponAdapter(mList);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            // The listener is null when the dialog was shown with plain show instead of showSelf;
            // a tap then only closes the dialog.
            if (mOnSelectListener != null) {
                mOnSelectListener.onSelect(mList.get(position).getCid());
            }
            dismiss();
        });
        recyclerView.setAdapter(adapter);
        // Closing with the icon dismisses without calling the listener, so no coupon is chosen.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    /**
     * Receives the cid of the chosen coupon.
     */
    public interface OnSelectListener {
        void onSelect(int id);
    }
}
