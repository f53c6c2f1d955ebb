/*
 * A bottom action sheet with copy, report and cancel entries for one piece of text supplied at
 * creation. Copy puts that text on the clipboard and shows a toast. Report opens ReportActivity,
 * and cancel does nothing beyond closing. Every click ends in dismiss(), so the sheet always
 * closes after one choice. Window sizing in onStart matches InputDialog: full screen width,
 * wrapped height, anchored to the bottom.
 */
package com.jm.livelib.dialog;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.jm.ef.store_lib.view.dialog.AbsDialog;
import com.jm.livelib.R;
import com.jm.livelib.report.ReportActivity;

public class ReportDialog extends AbsDialog implements View.OnClickListener {
    private TextView copyTextView;
    private TextView reportTextView;
    private TextView cancelTextView;
    private String copyText;

    /**
     * The text to copy is kept only in the copyText field.
     */
    public static ReportDialog getInstance(String msg) {
        ReportDialog reportDialog = new ReportDialog();
        reportDialog.setCopyText(msg);
        return reportDialog;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_report_live;
    }

    public void setCopyText(String msg) {
        copyText = msg;
    }

    @Override
    protected void initView(Dialog dialog, View view) {
        copyTextView = (TextView) view.findViewById(R.id.tv_copy);
        reportTextView = (TextView) view.findViewById(R.id.tv_report);
        cancelTextView = (TextView) view.findViewById(R.id.tv_cancel);

        copyTextView.setOnClickListener(this);
        reportTextView.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle is called here, before the dialog is created, so the theme takes effect.
        setStyle(STYLE_NORMAL, com.jm.ef.store_lib.R.style.CustomBottomSheetDialogTheme);
    }

    /**
     * Runs after super.onStart() so getDialog() has a window. If there is no dialog, the window
     * setup is skipped.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout(dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onClick(View v) {
        // The cancel view matches neither branch, so clicking it only reaches dismiss().
        int id = v.getId();
        if (id == R.id.tv_report) {
            ReportActivity.goReportActivity(getActivity());
        } else if (id == R.id.tv_copy) {
            clipToBoard(getContext(), copyText, "复制成功");
        }
        // Runs for all three views after any report or copy action.
        this.dismiss();
    }

    /**
     * Writes msg as plain text to the system clipboard, then shows toast briefly. The clipboard
     * service comes from the context argument, but the toast uses getActivity().
     */
    public void clipToBoard(Context context, String msg, String toast) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(msg);
        Toast.makeText(getActivity(), toast, Toast.LENGTH_SHORT).show();
    }

}
