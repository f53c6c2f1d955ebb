/*
 * Shows a bottom sheet in which the user picks an identity from the entries of
 * IdentityData.getData() and passes the pick to a listener. It takes no arguments. onCreateDialog
 * inflates the layout, initView hooks up the submit and cancel buttons, and initData fills a
 * three-column grid. Submitting with nothing checked shows a toast and keeps the sheet open;
 * otherwise the first checked entry is reported and the sheet closes.
 */
package com.smart.sxb.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.smart.sxb.R;
import com.smart.sxb.adapter.IdentityAdapter;
import com.smart.sxb.bean.IdentityData;

public class IdentityDialog extends BottomSheetDialogFragment implements View.OnClickListener {


    RecyclerView recyclerview;
    Button submitBtn;
    IdentityAdapter mAdapter;
    TextView tv_cancel;
    BottomSheetBehavior mBottomSheetBehavior;
    /**
     * The listener is not saved in the arguments; set it through the chained
     * setmConfirmClickListener after newInstance.
     */
    private OnConfirmClickListener onfirmClickListener;

    /**
     * The Bundle stays empty; it only gives the fragment an arguments object.
     */
    public static IdentityDialog newInstance() {
        Bundle args = new Bundle();
        IdentityDialog fragment = new IdentityDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public IdentityDialog setmConfirmClickListener(OnConfirmClickListener onfirmClickListener) {
        this.onfirmClickListener = onfirmClickListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set in onCreate so the theme is in place before onCreateDialog creates the
        // dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_identity, null);
        dialog.setContentView(contentView);
        mBottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        initView(contentView);
        // initView must run first because initData uses recyclerview.
        initData();
        return dialog;
    }

    public void initView(View contentView) {
        recyclerview = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        submitBtn = (Button) contentView.findViewById(R.id.submitBtn);
        tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    public void initData() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recyclerview.setLayoutManager(manager);
        // No span lookup is set here, so every identity takes one of the three cells in a row.
        mAdapter = new IdentityAdapter(IdentityData.getData());
        // initMap receives the data before the adapter is attached to the RecyclerView.
        mAdapter.initMap(IdentityData.getData());
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.submitBtn:
                if(mAdapter.checkList.size()==0){
                    Toast.makeText(getContext(), "请选择身份", Toast.LENGTH_SHORT).show();
                }else {
                    // Only the first checked identity is reported; the listener is not kept when
                    // the fragment is recreated, so it may be null here.
                    if (onfirmClickListener != null) {
                        onfirmClickListener.setData(mAdapter.checkList.get(0));
                    }
                    dismiss();
                }
                break;
            case R.id.tv_cancel:
                this.dismiss();
                break;
        }
    }

    public interface OnConfirmClickListener {
        void setData(IdentityData identity);
    }
}
