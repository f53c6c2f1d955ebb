/*
 * A bottom sheet that either hands the stored ShareEntity to ShareUtil, with one channel number
 * per button, or, in openApp mode, simply launches WeChat or QQ. newInstance puts the transparency
 * flag into the arguments. onCreateDialog then reads that flag, inflates the layout, captures the
 * sheet's BottomSheetBehavior and wires the buttons, and onStart attaches a drag callback to that
 * behavior. openApp has to be set through showShareText before the dialog builds its view, because
 * initView reads it only once. Every tap ends in dismiss(), but the OnDismissListener is told only
 * on the cancel and ShareUtil paths.
 */
package com.smart.sxb.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.util.ToastUtils;
import com.xyzlf.share.library.bean.ShareEntity;
import com.xyzlf.share.library.util.ShareUtil;

/**
 * Bottom sheet offering share targets. The content to share must be set with showShareImage or
 * showURL before a share button is tapped, because shareEntity stays null until then.
 */
public class ShareDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Read from the "IsTrans" argument in onCreateDialog; when true, the sheet container's
     * background is cleared to transparent.
     */
    private boolean isTrans = false;
    /**
     * Set by showShareText. When true, tvWeCircleShare and tvQznoeShare are hidden, and the WeChat
     * and QQ buttons launch the app instead of sharing.
     */
    private boolean openApp = false;

    /**
     * The flag travels in the arguments Bundle rather than a field, so it is still there if the
     * framework recreates the fragment.
     */
    public static ShareDialog newInstance(boolean isTrans) {
        Bundle bundle = new Bundle();
        ShareDialog dialog = new ShareDialog();
        bundle.putBoolean("IsTrans", isTrans);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only affects a dialog created after it, so it has to run here, before
        // onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    BottomSheetDialog dialog;

    @Override
    public void onStart() {
        super.onStart();
        // mBottomSheetBehavior is assigned in onCreateDialog, which the fragment runs before
        // onStart, so it is not null here.
        mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
    }

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {


            // Any drag immediately forces the sheet back to collapsed, so the user cannot drag it
            // taller or swipe it away. Together with setCanceledOnTouchOutside(false), this leaves
            // the buttons as the way to close it.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The key check keeps the default false when the dialog was built without newInstance.
        if (getArguments() != null && getArguments().containsKey("IsTrans")) {
            isTrans = getArguments().getBoolean("IsTrans", false);
        }
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_share, null);
        dialog.setContentView(contentView);
        if (isTrans) {
            // design_bottom_sheet is the container BottomSheetDialog wraps the content in;
            // clearing its background leaves only the inflated layout's own background visible.
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }
        dialog.setCanceledOnTouchOutside(false);
        // The content's parent is that container, which is the view carrying the
        // BottomSheetBehavior that from() looks up.
        mBottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        initView(contentView);
        return dialog;
    }

    BottomSheetBehavior mBottomSheetBehavior;
    TextView tvWechatShare, tvWeCircleShare, tvQQShare, tvQznoeShare, tvCancel;

    public void initView(View contentView) {
        tvWechatShare = contentView.findViewById(R.id.tvWechatShare);
        tvWeCircleShare = contentView.findViewById(R.id.tvWeCircleShare);
        tvQQShare = contentView.findViewById(R.id.tvQQShare);
        tvQznoeShare = contentView.findViewById(R.id.tvQznoeShare);
        tvCancel = contentView.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(this);
        tvWechatShare.setOnClickListener(this);
        tvWeCircleShare.setOnClickListener(this);
        tvQQShare.setOnClickListener(this);
        tvQznoeShare.setOnClickListener(this);
        // Visibility is decided once here, so calling showShareText after the dialog is shown
        // changes click handling but not which buttons appear.
        tvQznoeShare.setVisibility(openApp ? View.GONE : View.VISIBLE);
        tvWeCircleShare.setVisibility(openApp ? View.GONE : View.VISIBLE);
    }

    private ShareEntity shareEntity;


    /**
     * Image share: url goes into the constructor slot that showURL fills with content,
     * setShareBigImg marks a large-image share, and img is the image URL. Replaces any entity set
     * earlier.
     */
    public void showShareImage(String title, String url, String img) {
        shareEntity = new ShareEntity(title, url);
        shareEntity.setShareBigImg(true);
        shareEntity.setImgUrl(img);
    }

    /**
     * Only stores the openApp flag, which initView and onClick read; call it before the dialog is
     * shown.
     */
    public void showShareText(boolean openApp) {
        this.openApp = openApp;
    }

    /**
     * Link share: title and content go in through the constructor and again through the setters,
     * the app icon is the thumbnail and url is the target. Replaces any entity set earlier.
     */
    public void showURL(String title, String content, String url) {
        shareEntity = new ShareEntity(title, content);
        shareEntity.setTitle(title);
        shareEntity.setContent(content);
        shareEntity.setDrawableId(R.mipmap.icon); //默认为应用程序icon
        shareEntity.setUrl(url);
    }

    /**
     * Same as the three-argument form, plus an image URL set alongside the app icon.
     */
    public void showURL(String title, String content, String url, String img) {
        shareEntity = new ShareEntity(title, content);
        shareEntity.setTitle(title);
        shareEntity.setContent(content);
        shareEntity.setImgUrl(img);
        shareEntity.setDrawableId(R.mipmap.icon); //默认为应用程序icon
        shareEntity.setUrl(url);
    }


    @Override
    public void onClick(View v) {
        // Each share case passes ShareUtil a fixed channel number and request code 20112 together
        // with shareEntity, which must already be set by showShareImage or showURL.
        switch (v.getId()) {
            case R.id.tvCancel:
                if (listener != null) {
                    listener.dismiss();
                }
                break;
            case R.id.tvWechatShare:
                if (!openApp) {
                    ShareUtil.startShare(getActivity(), 1, shareEntity, 20112);
                    if (listener != null) {
                        listener.dismiss();
                    }
                } else {
                    // The launch intent is used only for its component, which is copied into a
                    // fresh MAIN/LAUNCHER intent with FLAG_ACTIVITY_NEW_TASK. If WeChat is absent,
                    // getLaunchIntentForPackage returns null, getComponent throws, and the catch
                    // shows the install hint.
                    try {
                        PackageManager packageManager = getActivity().getPackageManager();
                        Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                        Intent intent2 = new Intent(Intent.ACTION_MAIN);
                        intent2.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent2.setComponent(intent.getComponent());
                        startActivity(intent2);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getActivity(), "请检查是否安装微信", false);
                    }
                }
                break;
            case R.id.tvWeCircleShare:
                // No openApp branch is needed here, because this button is hidden in openApp mode.
                ShareUtil.startShare(getActivity(), 2, shareEntity, 20112);
                if (listener != null) {
                    listener.dismiss();
                }
                break;
            case R.id.tvQQShare:
                if (!openApp) {
                    ShareUtil.startShare(getActivity(), 8, shareEntity, 20112);
                    if (listener != null) {
                        listener.dismiss();
                    }
                } else {
                    try {
                        // Starts QQ's own launch intent directly; any exception thrown by the
                        // lookup or the launch ends in the install hint.
                        startActivity(getActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getActivity(), "请检查是否安装QQ", false);
                    }
                }
                break;
            case R.id.tvQznoeShare:
                // As with the moments button, this one is hidden in openApp mode, so it always
                // shares.
                ShareUtil.startShare(getActivity(), 16, shareEntity, 20112);
                if (listener != null) {
                    listener.dismiss();
                }
                break;
            default:
                break;
        }
        // Runs after every case, including cancel and a failed launch, so any tap closes the
        // sheet. The openApp paths reach this point without notifying the listener.
        dismiss();
    }

    /**
     * Notified only from onClick, not when the dialog closes by other means.
     */
    private OnDismissListener listener;

    public void setOnDismissListener(OnDismissListener listener) {
        this.listener = listener;
    }


    public interface OnDismissListener {
        void dismiss();
    }


}
