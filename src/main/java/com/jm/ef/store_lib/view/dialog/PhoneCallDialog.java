/*
 * Bottom-sheet style dialog that lists phone numbers and opens the dialer prefilled with the
 * tapped one. setPhone fills the list before the dialog is shown. onCreate picks the theme,
 * onStart stretches the window to screen width and pins it to the bottom, and initView binds the
 * list and the cancel button.
 */
package com.jm.ef.store_lib.view.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists phone numbers; tapping one opens the dialer with it.
 */
public class PhoneCallDialog extends AbsDialog {

    /**
     * Filled by setPhone; the adapter is built over this list, and taps read from it by position.
     */
    private List<String> mPhones = new ArrayList<>();

    public static PhoneCallDialog newInstance() {
        return new PhoneCallDialog();
    }

    public PhoneCallDialog setPhone(List<String> phones) {
        mPhones.clear();
        // Replaces any earlier numbers; a null list throws NullPointerException from addAll.
        mPhones.addAll(phones);
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for the theme to take effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Full screen width with content height. The transparent window background lets the
            // layout draw its own shape, and bottom gravity anchors it to the screen's bottom
            // edge.
            dialog.getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_phone_call;
    }

    @Override
    protected void initView(Dialog dialog, View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rv_phone);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_phone_call, mPhones) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_phone, item);
            }
        };
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed; the dialog closes right after.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhones.get(position))));
            dismiss();
        });
        recyclerView.setAdapter(adapter);
        // Cancel closes the dialog without opening the dialer.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
