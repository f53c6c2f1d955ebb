/*
 * Shows a popup with a question's answer, a second answer text, its analysis and its point text,
 * and closes it when the cancel view is tapped. The constructor stores the four strings and looks
 * up the views from the layout that onCreateContentView inflates. It then sets the second text
 * directly and renders the other three through AppUtil.showRichText, first replacing null or empty
 * values with empty strings. The show and dismiss animations translate vertically from 1 to 0 and
 * from 0 to 1, each with a duration of 500.
 */
package com.smart.sxb.module_answer.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.util.AppUtil;

import razerdp.basepopup.BasePopupWindow;

/**
 * 答案解析弹出
 */
public class AnalysisPop extends BasePopupWindow implements View.OnClickListener {
    private TextView tv_dialog_cancel;
    private TextView tv_answer_analysis;
    private TextView tv_answer;
    private TextView tv_an_an;
    private TextView tv_answer_point;

    private View popupView;
    private String answers;
    private String an_ans;
    private String answer_analysiss;
    private String answer_points;


    public AnalysisPop(Context context, String answer, String an_ans, String answer_analysis, String answer_point) {
        // The findViewById calls below rely on super(context) having already built the content
        // view through onCreateContentView.
        super(context);
        this.answers = answer;
        this.an_ans = an_ans;
        this.answer_analysiss = answer_analysis;
        this.answer_points = answer_point;
        tv_dialog_cancel = (TextView) findViewById(R.id.tv_window_cancel);
        tv_answer = (TextView) findViewById(R.id.tv_answer);
        tv_an_an = (TextView) findViewById(R.id.tv_an_an);
        tv_answer_analysis = (TextView) findViewById(R.id.tv_answer_analysis);
        tv_answer_point = (TextView) findViewById(R.id.tv_answer_point);
        tv_dialog_cancel.setOnClickListener(this);
        // an_ans is set as plain text and skips the empty-value check that the other three strings
        // get.
        tv_an_an.setText(an_ans);

        // These locals shadow the fields of the same names, so the defaulting below only changes
        // what is rendered; the fields keep the raw arguments, possibly null.
        String answer_analysiss = "";
        String answer_points = "";
        String answers = "";

        // Example: a null answer_analysis leaves the local as an empty string, so showRichText
        // never receives null.
        if (!TextUtils.isEmpty(answer_analysis))
            answer_analysiss = answer_analysis;

        if (!TextUtils.isEmpty(answer_point))
            answer_points = answer_point;

        if (!TextUtils.isEmpty(answer))
            answers = answer;

        AppUtil.showRichText(answer_analysiss, tv_answer_analysis, context);
        AppUtil.showRichText(answers, tv_answer, context);
        AppUtil.showRichText(answer_points, tv_answer_point, context);
    }

    @Override
    public View onCreateContentView() {
        popupView = createPopupById(R.layout.popup_window_analysis);
        return popupView;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 500);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 500);
    }

    @Override
    public void onClick(View v) {

        // Every click dismisses the popup; only the cancel view registers this listener.
        dismiss();


    }

}
