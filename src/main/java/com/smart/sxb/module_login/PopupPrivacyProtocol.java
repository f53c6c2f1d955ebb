/*
 * Shows a full-screen popup with two text buttons and forwards their taps to an OnPopupListener
 * set by the caller; taps before a listener is set do nothing.
 */
package com.smart.sxb.module_login;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.base.XYDBasePopup;

public class PopupPrivacyProtocol extends XYDBasePopup implements View.OnClickListener {

    private Context context;
    private View popupView;
    private OnPopupListener onPopupListener;

    public interface OnPopupListener {
        void onClickLeft();

        void onClickRight();
    }

    private TextView mLeft;
    private TextView mRight;

    @Override
    public View onCreateContentView() {
        popupView = createPopupById(R.layout.login_popup_privacy_protocol);
        return popupView;
    }

    public PopupPrivacyProtocol(Context context) {
        super(context);
        // popupView is assigned only in onCreateContentView, so views are wired here only if that
        // ran during super(context); the field has no initializer that would reset it afterwards.
        if (popupView != null) {
            setPopupWindowFullScreen(true);
            mLeft = popupView.findViewById(R.id.tv_left);

            mRight = popupView.findViewById(R.id.tv_right);

            mLeft.setOnClickListener(this);
            mRight.setOnClickListener(this);


        }
    }

    @Override
    public void onClick(View v) {
        // The tapped view's id decides which listener method runs.
        if (v.getId() == R.id.tv_left) {
            if (onPopupListener != null) {
                onPopupListener.onClickLeft();
            }
        }
        if (v.getId() == R.id.tv_right) {
            if (onPopupListener != null) {
                onPopupListener.onClickRight();
            }
        }
    }

    public void setOnClickListener(OnPopupListener onPopupListener) {
        this.onPopupListener = onPopupListener;
    }
}
