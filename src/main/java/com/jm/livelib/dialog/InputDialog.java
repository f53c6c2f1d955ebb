/*
 * A full-width dialog pinned to the bottom of the screen that opens the soft keyboard and hands
 * the trimmed text to an OnInputListener. The listener is set through getInstance or
 * setOnInputListener before the dialog is shown. The send view click and the keyboard's send
 * action both read mEditText, trim it, call onInput and dismiss. When no listener is set, neither
 * path dismisses the dialog.
 */
package com.jm.livelib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jm.ef.store_lib.view.dialog.AbsDialog;
import com.jm.livelib.R;

public class InputDialog extends AbsDialog implements View.OnClickListener {

    private OnInputListener mOnInputListener;
    private TextView mSendTextView;
    private EditText mEditText;


    /**
     * The listener lives only in a field, not in the fragment arguments, so only this instance
     * carries it.
     */
    public static InputDialog getInstance(OnInputListener onInputListener) {
        InputDialog dialog = new InputDialog();
        dialog.setOnInputListener(onInputListener);
        return dialog;
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        mOnInputListener = onInputListener;
    }

    /**
     * The fragment tag is the class's simple name, for example "InputDialog".
     */
    public void showSelf(FragmentManager fragmentManager) {
        this.show(fragmentManager, this.getClass().getSimpleName());
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_input;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle runs in onCreate, before the dialog is created.
        setStyle(STYLE_NORMAL, com.jm.ef.store_lib.R.style.CustomBottomSheetDialogTheme);
    }

    /**
     * The window exists only after super.onStart(), so the size, background and gravity are
     * applied here: width is the screen width in pixels and height wraps the content.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout(dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
            // A transparent window background leaves only the layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    protected void initView(Dialog dialog, View view) {
        mEditText = (EditText) view.findViewById(R.id.et_input);
        mSendTextView = (TextView) view.findViewById(R.id.tv_send);
        mSendTextView.setOnClickListener(this);

        // Show the soft keyboard shortly after the dialog opens
        Handler handler = new Handler();
        // The runnable fires 200 ms later, by which time the dialog may already be detached, hence
        // the null check on getActivity().
        handler.postDelayed(() -> {
            if (getActivity() == null) {
                return;
            }
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard's visibility, so it opens the keyboard only when
            // it is currently hidden.
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }, 200);


        // Only the send action is consumed (returns true). Other editor actions return false and
        // keep their default handling. Trimmed empty input is still passed on as "".
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String msg = mEditText.getText().toString().trim();
                if (mOnInputListener != null) {
                    mOnInputListener.onInput(msg);
                    this.dismiss();
                }
                return true;
            }
            return false;
        });

    }


    @Override
    public void onClick(View v) {
        // No view id check is needed because this listener is registered only on mSendTextView.
        String msg = mEditText.getText().toString().trim();
        if (mOnInputListener != null) {
            mOnInputListener.onInput(msg);
            this.dismiss();
        }
    }

    /**
     * Receives the trimmed input, which can be an empty string.
     */
    public interface OnInputListener {
        void onInput(String msg);
    }

}
