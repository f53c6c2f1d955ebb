/*
 * Shows a title-less dialog with two image buttons: one opens the school web page in
 * SchoolWebActivity and then closes the dialog, and the other only closes it. onCreate sets the
 * style first, then onCreateView reads the optional "param" argument, inflates the layout and
 * wires both click handlers.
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
import com.smart.sxb.activity.web.SchoolWebActivity;
import com.smart.sxb.http.HttpUrl;

@SuppressLint("ValidFragment")
public class LearnDialog extends DialogFragment{
    private String Param;



    private ImageView learnBtn;
    private ImageView closeBtn;


    /**
     * Sets no arguments, so getArguments() returns null in onCreateView and Param stays null.
     */
    public static LearnDialog newInstance() {
        return new LearnDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so the style is in place before the dialog window is built; setStyle
        // has no effect after that point.
        setStyle(STYLE_NO_TITLE, R.style.Custom_Progress);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Param = arguments.getString("param");
        }
        View inflate = inflater.inflate(R.layout.dialog_learn, container);

        learnBtn = inflate.findViewById(R.id.btn_learn);
        closeBtn = inflate.findViewById(R.id.btn_close);

        learnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the web page before dismissing, while getActivity() still returns the
                // host activity.
                SchoolWebActivity.goWebActivity(getActivity(),"智慧学堂", HttpUrl.WISDOM_SCHOOL_URL);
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
