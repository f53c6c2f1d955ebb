/*
 * Shows a bottom sheet with a wheel picker holding 男 and 女 and reports the centered choice, with a
 * numeric code, to a listener. onCreateDialog inflates the layout, stores the bottom sheet
 * behavior and sets up the picker in initView. onStart, which runs after it, attaches a callback
 * that sends the sheet back to collapsed when a drag starts, and sizes the picker to a quarter of
 * the screen height. On submit, the label of the centered item and its code go to the listener and
 * the sheet closes.
 */
package com.smart.sxb.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.util.UIUtils;
import com.smart.sxb.view.WheelView;

public class SexSelectDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    WheelView picker;
    Button submitBtn;
    TextView tv_dialog_cancel;
    BottomSheetBehavior mBottomSheetBehavior;
    private OnConfirmClickListener onfirmClickListener;

    /**
     * Each time the sheet enters the dragging state, the behavior is set back to collapsed;
     * onSlide does nothing.
     */
    private BottomSheetBehavior.BottomSheetCallback
            mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    public static SexSelectDialog newInstance() {
        Bundle args = new Bundle();
        SexSelectDialog fragment = new SexSelectDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This returns this so it can be chained after newInstance; the listener is not stored in the
     * arguments.
     */
    public SexSelectDialog setmConfirmClickListener(OnConfirmClickListener onfirmClickListener) {
        this.onfirmClickListener = onfirmClickListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
        // mBottomSheetBehavior is already set here because onCreateDialog runs before onStart;
        // without it this line would throw a NullPointerException.
        mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);

        // The picker height is a quarter of the screen height; for example, 1920 px gives 480 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (UIUtils.getScreenHeight(getContext()) / 4));
        picker.setLayoutParams(params);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_sex_select, null);
        dialog.setContentView(contentView);
        // After setContentView, the content view's parent is the bottom sheet container the
        // behavior belongs to.
        mBottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        initView(contentView);
        return dialog;
    }

    public void initView(View contentView) {
        picker = (WheelView)contentView.findViewById(R.id.wheelview);
        submitBtn = (Button)contentView.findViewById(R.id.submitBtn);
        tv_dialog_cancel = (TextView)contentView.findViewById(R.id.tv_dialog_cancel);
        tv_dialog_cancel.setOnClickListener(this);
        submitBtn.setOnClickListener(this);

        picker.setTextColor(ContextCompat.getColor(getContext(),R.color.colorTextPrimary));
        picker.setTextColor(ContextCompat.getColor(getContext(),R.color.colorTextPrimary));
        picker.setLineColor(ContextCompat.getColor(getContext(),R.color.dirver));
        // Entries are added in this order, so index 0 passed to setCenterItem centers 男 when the
        // sheet opens.
        picker.addData("男");
        picker.addData("女");
        picker.setCenterItem(0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitBtn:
                // The listener is not kept when the fragment is recreated, so it may be null here.
                if (onfirmClickListener == null) {
                    dismiss();
                    break;
                }
                // 男 maps to code 1, 女 to 2, and any other label to 0.
                if(picker.getCenterItem().toString().equals("男")){
                    onfirmClickListener.setData(picker.getCenterItem().toString(),1);
                }else if(picker.getCenterItem().toString().equals("女")){
                    onfirmClickListener.setData(picker.getCenterItem().toString(),2);
                }else {
                    onfirmClickListener.setData(picker.getCenterItem().toString(),0);
                }
                dismiss();
                break;
            case R.id.tv_dialog_cancel:
                this.dismiss();
                break;
        }
    }

    public interface OnConfirmClickListener {
        void setData(String sex, int sexCode);
    }
}
