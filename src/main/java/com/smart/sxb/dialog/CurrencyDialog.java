/*
 * A centred confirm dialog whose title, message and two button labels are passed to the
 * constructor. onCreate sets the layout, sets the width to 90% of the screen, finds the views and
 * then fills them in. Cancel notifies only the OnConfirmCancelClickListener. Submit dismisses
 * first and then calls setClick on each listener that has been set, so both run if both are given.
 */
package com.smart.sxb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.smart.sxb.R;

public class CurrencyDialog extends Dialog implements View.OnClickListener {

    Context mContext;

    String title;
    String content;
    String cancel;
    String submit;
    TextView tvDialogTitle,tvDialogContent,tvDialogCancel,tvDialogSubmit;

    private OnConfirmClickListener onfirmClickListener;

    public CurrencyDialog setmConfirmClickListener(OnConfirmClickListener mConfirmClickListener) {
        this.onfirmClickListener = mConfirmClickListener;
        return this;
    }

    public CurrencyDialog(@NonNull Context context,String title,String content,String cancel,String submit) {
        // Applies the DefaultDialog theme to the dialog window.
        super(context, R.style.DefaultDialog);
        this.mContext = context;
        this.title = title;
        this.content = content;
        this.cancel = cancel;
        this.submit = submit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_currency);
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is 90% of the display width, cut to an int; for example, 1080 pixels gives
        // 972.
        lp.width = (int) (metrics.widthPixels * 0.9);
        getWindow().setGravity(Gravity.CENTER);

        // initView must run before initData, because initData writes into the views that initView
        // finds.
        initView();
        initData();
    }

    public void initView(){
        tvDialogTitle = findViewById(R.id.tv_dialog_title);
        tvDialogContent = findViewById(R.id.tv_dialog_content);
        tvDialogCancel = findViewById(R.id.tv_dialog_cancel);
        tvDialogSubmit = findViewById(R.id.tv_dialog_submit);

        tvDialogCancel.setOnClickListener(this);
        tvDialogSubmit.setOnClickListener(this);
    }

    public void initData(){
        tvDialogTitle.setText(title);
        tvDialogContent.setText(content);
        tvDialogCancel.setText(cancel);
        tvDialogSubmit.setText(submit);
    }

    private OnConfirmCancelClickListener mOnConfirmCancelClickListener;

    public CurrencyDialog setOnConfirmCancelClickListener(OnConfirmCancelClickListener mOnConfirmCancelClickListener) {
        this.mOnConfirmCancelClickListener = mOnConfirmCancelClickListener;
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_cancel:
                // Cancel is reported only to the two-method listener; OnConfirmClickListener has
                // no cancel callback.
                if (mOnConfirmCancelClickListener != null) {
                    mOnConfirmCancelClickListener.setCancel();
                }
                this.dismiss();
                break;
            case R.id.tv_dialog_submit:
                // The dialog closes before the callbacks run; if both listeners are set, the
                // single-method one is called first.
                this.dismiss();
                if (onfirmClickListener != null) {
                    onfirmClickListener.setClick();
                }

                if (mOnConfirmCancelClickListener != null) {
                    mOnConfirmCancelClickListener.setClick();
                }
                break;
        }
    }


    /**
     * A listener for submit only, set through setmConfirmClickListener.
     */
    public interface OnConfirmClickListener {
        void setClick();
    }

    /**
     * A listener for both buttons. It can be set alongside OnConfirmClickListener, and then both
     * get setClick on submit.
     */
    public interface OnConfirmCancelClickListener {
        void setClick();

        void setCancel();
    }
}
