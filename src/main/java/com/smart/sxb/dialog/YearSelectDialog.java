/*
 * Shows a bottom-sheet year picker whose WheelView lists twelve consecutive years, starting on the
 * year passed to newInstance. onCreateDialog inflates the layout, takes the sheet's
 * BottomSheetBehavior and calls initView to fill the wheel. onStart then installs a callback that
 * cancels dragging and sets the wheel's height. Submitting passes the centred year to
 * OnConfirmClickListener, if one is set, and closes the sheet; cancelling only closes it. The
 * behavior field is shared between onCreateDialog and onStart, so its assignment must come first,
 * as the fragment lifecycle ensures.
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

import java.util.Calendar;

/**
 * Bottom-sheet wheel picker for the enrolment year (入学年份), starting on the year it is given and
 * reporting the chosen year as text.
 */
public class YearSelectDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    WheelView picker;
    Button submitBtn;
    TextView tv_dialog_cancel;
    BottomSheetBehavior mBottomSheetBehavior;
    /**
     * This is set through setmConfirmClickListener, not through the arguments bundle, so it is not
     * restored with the fragment.
     */
    private OnConfirmClickListener onfirmClickListener;

    private BottomSheetBehavior.BottomSheetCallback
            mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Whenever the user starts dragging, the sheet is set back to collapsed, which keeps
            // the picker from being dragged away or half-closed.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    /**
     * The year is passed as text and later compared to each wheel item with equals, so it must be
     * written as plain digits to be preselected.
     */
    public static YearSelectDialog newInstance(String year) {
        Bundle args = new Bundle();
        args.putString("year", year);
        YearSelectDialog fragment = new YearSelectDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public YearSelectDialog setmConfirmClickListener(OnConfirmClickListener onfirmClickListener) {
        this.onfirmClickListener = onfirmClickListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bottom-sheet theme must be set in onCreate, before onCreateDialog builds the dialog
        // that uses it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
        // mBottomSheetBehavior is assigned in onCreateDialog, which the fragment runs before
        // onStart, so it is set by this point.
        mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
        // The wheel height is a quarter of the screen height in pixels; a 2000-pixel-tall screen
        // gives 500.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (UIUtils.getScreenHeight(getContext()) / 4));
        picker.setLayoutParams(params);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_year_select, null);
        dialog.setContentView(contentView);
        // The behavior is taken from the content view's parent, the sheet container the dialog
        // wrapped around it.
        mBottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        initView(contentView);
        return dialog;
    }

    /**
     * Offers the twelve years up to next year; the given year is preselected when it is among them,
     * otherwise the current year.
     */
    public void initView(View contentView) {
        picker = (WheelView) contentView.findViewById(R.id.wheelview);
        submitBtn = (Button) contentView.findViewById(R.id.submitBtn);
        tv_dialog_cancel = (TextView) contentView.findViewById(R.id.tv_dialog_cancel);
        tv_dialog_cancel.setOnClickListener(this);
        submitBtn.setOnClickListener(this);

        picker.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextPrimary));
        picker.setLineColor(ContextCompat.getColor(getContext(), R.color.dirver));
        // With the current year Y, the loop adds Y-10 through Y+1, so index 10 is Y.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        String year = getArguments().getString("year");
        // The default index 10 is the current year, used when the given year is not in the list or
        // is null.
        int center = 10;
        for (int i = 0; i < 12; i++) {
            String item = String.valueOf(thisYear - 10 + i);
            picker.addData(item);
            if (item.equals(year)) {
                // If the given year is Y-3, it is found at index 7, and the wheel centres there.
                center = i;
            }
        }
        picker.setCenterItem(center);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitBtn:
                // The listener is not kept when the fragment is recreated, so it may be null here.
                if (onfirmClickListener != null) {
                    // The centred wheel item is turned back into text, so the listener gets a
                    // string such as the one passed to newInstance.
                    onfirmClickListener.setData(picker.getCenterItem().toString());
                }
                dismiss();
                break;
            case R.id.tv_dialog_cancel:
                this.dismiss();
                break;
        }
    }

    public interface OnConfirmClickListener {
        void setData(String year);
    }
}
