/*
 * A themed modal dialog that shows a message from the progress_dialog layout, built and shown in
 * one call by the static show overloads. A message set before the dialog is created is held in a
 * field and written to the TextView once onCreate has inflated the layout.
 */
package com.jm.ef.store_lib.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jm.ef.store_lib.R;

/**
 * <pre>
 *  ProgressDialog  dialog = ProgressDialog.show(context,
 *        "title", "message", false, null);
 *  ...
 *  //do some
 * dialog.dismiss()
 * </pre>
 */
public class ProgressDialog extends Dialog {
    public static ProgressDialog show(Context context, CharSequence title,
                                      CharSequence message) {
        return show(context, title, message, false);
    }

    public static ProgressDialog show(Context context, CharSequence title,
                                      CharSequence message, boolean cancelable) {
        return show(context, title, message, cancelable, null);
    }

    /**
     * The shorter overloads end here with cancelable false and no cancel listener. setMessage runs
     * before show(), so the text is buffered until show() creates the dialog.
     */
    public static ProgressDialog show(Context context, CharSequence title,
                                      CharSequence message, boolean cancelable,
                                      DialogInterface.OnCancelListener cancelListener) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }

    public ProgressDialog(Context context) {
        super(context, R.style.Custom_Progress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.progress_dialog, null);
        mMessageView = view.findViewById(R.id.dialog_message);
        setContentView(view);

        // These need to be after setContentView()
        if (mMessage != null)
            setMessage(mMessage);

        super.onCreate(savedInstanceState);
    }

    /**
     * Before onCreate the TextView is still null, so the text is kept in mMessage for onCreate to
     * apply. After that it goes straight to the view.
     */
    public void setMessage(CharSequence message) {

        if (mMessageView != null)
            mMessageView.setText(message);
        else
            mMessage = message;
    }

    private CharSequence mMessage;
    private TextView mMessageView;
    private Context context;

}
