/*
 * Centered confirm dialog whose title, message and two button labels are given to the constructor
 * and written into dialog_currency when onCreate runs. Back and outside touches do not close it;
 * only its buttons do. Cancel notifies OnConfirmCancelClickListener, while confirm notifies both
 * listener kinds that are set.
 */
package com.jm.ef.store_lib.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jm.ef.store_lib.R;

public class CurrencyDialog extends Dialog implements View.OnClickListener {
    Context mContext;
    TextView tvDialogTitle;
    TextView tvDialogContent;
    TextView tvDialogCancel;
    TextView tvDialogSubmit;
    String title, content, cancel, submit;
    /**
     * Notified only on the confirm button; set through setmConfirmClickListener.
     */
    private OnConfirmClickListener onfirmClickListener;

    public CurrencyDialog setmConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {

        this.onfirmClickListener = onConfirmClickListener;
        return this;
    }

    public CurrencyDialog(@NonNull Context context , String mTitle, String mContent,String mCancel,String mSubmit) {
        super(context, R.style.DefaultDialog);
        this.mContext = context;
        this.title = mTitle;
        this.content = mContent;
        this.cancel = mCancel;
        this.submit = mSubmit;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_currency);
        //设置dialog的宽
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        //宽度设为屏幕宽度0.9
        getWindow().getAttributes().width = (int) (dm.widthPixels * 0.9);
        // The width change above takes effect without setAttributes because onCreate runs inside
        // show() before the window is added with these attributes. On a 1080-pixel-wide display
        // the dialog is 972 pixels wide.
        getWindow().setGravity(Gravity.CENTER);

        //设置点击外部和回退键不消失
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // initView must come first, because initData writes to the TextViews it finds.
        initView();
        initData();
    }

    public void initView() {
        tvDialogTitle = findViewById(R.id.tv_dialog_title);
        tvDialogContent = findViewById(R.id.tv_dialog_content);
        tvDialogCancel = findViewById(R.id.tv_dialog_cancel);
        tvDialogSubmit = findViewById(R.id.tv_dialog_submit);
        tvDialogCancel.setOnClickListener(this);
        tvDialogSubmit.setOnClickListener(this);
    }

    public void initData() {
        tvDialogTitle.setText(title);
        tvDialogContent.setText(content);
        tvDialogCancel.setText(cancel);
        tvDialogSubmit.setText(submit);

    }

    /**
     * Notified on both buttons, with setCancel for cancel and setClick for confirm.
     */
    private OnConfirmCancelClickListener mOnConfirmCancelClickListener;

    public CurrencyDialog setOnConfirmCancelClickListener(OnConfirmCancelClickListener onConfirmCancelClickListener) {
        mOnConfirmCancelClickListener = onConfirmCancelClickListener;
        return this;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_dialog_cancel) {//取消
            if (mOnConfirmCancelClickListener != null) {
                mOnConfirmCancelClickListener.setCancel();
            }
            dismiss();
        } else if (id == R.id.tv_dialog_submit) {//确认

            // Confirm dismisses first and then calls OnConfirmClickListener before
            // OnConfirmCancelClickListener, so with both set, both run in that order.
            dismiss();
            if (onfirmClickListener != null) {
                onfirmClickListener.setClick();
            }
            if (mOnConfirmCancelClickListener != null) {
                mOnConfirmCancelClickListener.setClick();
            }

        }
    }

    public interface OnConfirmClickListener {
        void setClick();
    }

    /**
     * For callers that need both outcomes; cancel reaches only this listener.
     */
    public interface OnConfirmCancelClickListener {
        void setClick();

        void setCancel();
    }
}
