/*
 * Shows a title-less dialog that sends the user to the lucky-dial web page, handing the string
 * given to newInstance on to MyWebActivity. newInstance stores that string in the fragment
 * arguments, and onCreateView copies it into Param before any click can happen. The btn_luck and
 * iv_luck_btn views open the same page and close the dialog, and the close button only dismisses
 * it.
 */
package com.smart.sxb.activity.home.luck;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.smart.sxb.R;
import com.smart.sxb.activity.web.MyWebActivity;
import com.smart.sxb.http.HttpUrl;

@SuppressLint("ValidFragment")
public class LuckDialog extends DialogFragment{
    private String Param;



    private ImageView joinBtn;
    private ImageView closeBtn;


    /**
     * Keeps the value in the arguments Bundle rather than a field, so the fragment manager
     * restores it when the fragment is recreated.
     */
    public static LuckDialog newInstance(String param) {
        LuckDialog fragment = new LuckDialog();
        Bundle args = new Bundle();
        args.putString("param", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Custom_Progress);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Read here so that both click handlers below see the same value; it can still be null
            // if "param" was given as null.
            Param = arguments.getString("param");
        }
        View inflate = inflater.inflate(R.layout.dialog_luck, container);

        joinBtn = inflate.findViewById(R.id.btn_luck);
        closeBtn = inflate.findViewById(R.id.btn_close);
        ImageView iv_luck_btn = inflate.findViewById(R.id.iv_luck_btn);
        joinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyWebActivity.goWebActivity(getActivity(),Param,"幸运大转盘", HttpUrl.LUCKY_DIAL);
                dismiss();
            }
        });
        // A second tap target with the same action as btn_luck, so tapping either view opens the
        // page with the same Param.
        iv_luck_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyWebActivity.goWebActivity(getActivity(),Param,"幸运大转盘", HttpUrl.LUCKY_DIAL);
                dismiss();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return inflate;
    }

}
