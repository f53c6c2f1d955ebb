/*
 * Lets the user pick a school subject from a wheel in a bottom sheet and returns the centred item
 * through OnConfirmClickListener.setData. The steps depend on lifecycle order. onCreate fills the
 * subject list, onCreateDialog inflates the layout and has initView copy that list into the
 * WheelView, and onStart sizes the wheel to a third of the screen height. Dragging the sheet is
 * blocked, so it closes only through its buttons.
 */
package com.smart.sxb.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.util.UIUtils;
import com.smart.sxb.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class ClassSelectDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    String classNameStr = "";
    WheelView picker;
    Button submitBtn;
    BottomSheetBehavior mBottomSheetBehavior;
    TextView tv_dialog_cancel;
    /**
     * Filled in onCreate, which runs before onCreateDialog, so the list is complete when initView
     * copies it into the wheel.
     */
    private List<String> className = new ArrayList<>();


    /**
     * The text is kept in the fragment arguments under "className", so unlike the listener it
     * survives recreation.
     */
    public static ClassSelectDialog newInstance(String text) {
        ClassSelectDialog fragment = new ClassSelectDialog();
        Bundle args = new Bundle();
        args.putString("className", text);
        fragment.setArguments(args);
        return fragment;
    }

    private OnConfirmClickListener onfirmClickListener;

    public ClassSelectDialog setmConfirmClickListener(OnConfirmClickListener mConfirmClickListener) {
        this.onfirmClickListener = mConfirmClickListener;
        return this;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // The order in which subjects are added is the order they appear on the wheel.
        className.add("语文");
        className.add("数学");
        className.add("物理");
        className.add("化学");
        className.add("生物");
        className.add("英语");
        className.add("政治");
        className.add("地理");
        className.add("历史");
    }

    @Override
    public void onStart() {
        super.onStart();
        mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
        // Height is the integer screen height divided by 3; for example, a 1920-pixel screen gives
        // a 640-pixel wheel.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                UIUtils.getScreenHeight(getContext()) / 3);
        // Done in onStart because picker is only assigned in initView, which runs from
        // onCreateDialog before this point.
        picker.setLayoutParams(lp);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_class_select, null);
        dialog.setContentView(contentView);
        mBottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());

        // getArguments() is set by newInstance, so it is non-null when the fragment is created
        // that way.
        classNameStr = getArguments().getString("className");

        initView(contentView);
        return dialog;
    }

    public void initView(View view) {
        tv_dialog_cancel = view.findViewById(R.id.tv_dialog_cancel);
        picker = view.findViewById(R.id.wheelview);
        submitBtn = view.findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(this);
        tv_dialog_cancel.setOnClickListener(this);

        picker.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextPrimary));
        picker.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextPrimary));
        picker.setLineColor(ContextCompat.getColor(getContext(), R.color.dirver));

        // Each subject is added in list order; the nine entries from onCreate become the wheel's
        // items.
        for (String add : className) {
            picker.addData(add);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitBtn:
                // The listener is not kept when the fragment is recreated, so it may be null here.
                if (onfirmClickListener != null) {
                    // Passes the string form of whatever item sits in the centre of the wheel when
                    // submit is pressed.
                    onfirmClickListener.setData(picker.getCenterItem().toString());
                }
                dismiss();
                break;
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
        }
    }

    public interface OnConfirmClickListener {
        void setData(String data);
    }


    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Any drag is reset to collapsed, so the sheet cannot be swiped closed.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };


}
