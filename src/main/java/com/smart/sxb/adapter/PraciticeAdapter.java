/*
 * Fills each practice-record row with subject, title, time, difficulty, question count and a score
 * ring. The record's types, status, issubmit and grouptypes fields decide which of these appear.
 * The subject label gets a background tint from the record's color string. For a record with
 * status 1, the ring shows either a score or a percentage and receives both the scaled scoredou
 * and the parsed score string. Otherwise the ring and its companion views are hidden and a hint
 * text shows instead. Every branch sets visibility explicitly, so a reused row view never keeps
 * another record's state.
 */
package com.smart.sxb.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.PracticeListData;
import com.smart.sxb.view.TextRoundProgress;

import java.util.List;

public class PraciticeAdapter extends BaseAdapter<PracticeListData.AnswerrecordlistData> {


    public PraciticeAdapter(@Nullable List<PracticeListData.AnswerrecordlistData> data) {
        super(R.layout.listitem_pracitice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeListData.AnswerrecordlistData item) {
        TextRoundProgress textRoundProgress = helper.getView(R.id.ringProgress);
        TextView tv_name = helper.getView(R.id.tv_subject_name);
        TextView tv_not_run = helper.getView(R.id.tv_no_over);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_difficulty = helper.getView(R.id.tv_difficulty);
        ImageView imageView = helper.getView(R.id.iv_circle);

        tv_name.setText(item.name);
        try {
            // The drawable is mutated so recoloring it does not change other rows; a bad color
            // string is caught and the background is left as it was.
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(mContext,R.drawable.shape_curriculum_yuwen_bg).mutate();//取得背景
            drawable.setColor(Color.parseColor(item.color));//设置颜色
            tv_name.setBackground(drawable);//对TextView设置背景
        } catch (Exception e) {
            e.printStackTrace();
        }

        helper.setText(R.id.tv_title, item.title);
        tv_time.setText(item.consuming);
        tv_difficulty.setText(item.difficulty);
        helper.setText(R.id.tv_create_time, item.updatetime);
        helper.setText(R.id.tv_num, String.format("共%s道", item.totlecount));

        // A types value of 2 with issubmit 0 or 1 shows '家庭作业未批改' (homework not yet graded). Any
        // other types value with status 0 shows '试卷未做完' (paper not finished). Everything else
        // clears the text so a recycled row keeps no old hint.
        if (item.types == 2 && item.issubmit < 2) {
            tv_not_run.setText("家庭作业未批改");
        } else if (item.types != 2 && item.status == 0) {
            tv_not_run.setText("试卷未做完");
        } else {
            tv_not_run.setText("");
        }

        // Label choice: types 0 shows a plain score ('得分'). Types 2 also shows a plain score
        // unless grouptypes is 2, which switches to accuracy ('正确率') as a percentage. Every other
        // types value shows accuracy as a percentage.
        if (item.status == 1) {
            if (item.types == 0 || item.types == 2) {
                textRoundProgress.setText("得分");
                textRoundProgress.setShowPercentage(false);

                if (item.types == 2 && item.grouptypes == 2) {
                    textRoundProgress.setText("正确率");
                    textRoundProgress.setShowPercentage(true);
                }
            } else {
                textRoundProgress.setText("正确率");
                textRoundProgress.setShowPercentage(true);
            }
            // For types 2, results appear only once issubmit reaches 2; below that the row looks
            // like an unfinished one, with the grading hint visible.
            if (item.types == 2) {
                if (item.issubmit >= 2) {
                    tv_not_run.setVisibility(View.GONE);
                    tv_time.setVisibility(View.VISIBLE);
                    tv_difficulty.setVisibility(View.VISIBLE);
                    textRoundProgress.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.VISIBLE);

                    // An issubmit of exactly 2 appends '（老师已阅卷）' (teacher has marked it) to the
                    // title; higher values keep the plain title.
                    if (item.issubmit == 2) {
                        helper.setText(R.id.tv_title, item.title + "（老师已阅卷）");
                    } else {
                        helper.setText(R.id.tv_title, item.title);
                    }
                } else {
                    textRoundProgress.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                    tv_not_run.setVisibility(View.VISIBLE);
                    tv_time.setVisibility(View.GONE);
                    tv_difficulty.setVisibility(View.GONE);
                }
            } else {
                tv_not_run.setVisibility(View.GONE);
                tv_time.setVisibility(View.VISIBLE);
                tv_difficulty.setVisibility(View.VISIBLE);
                textRoundProgress.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
            }

            // scoredou is scaled by 100, so 0.85 becomes 85; the result is rounded to the nearest whole number.
            int tScore = Math.round(item.scoredou * 100);
            int cScore;
            // A score like "85%" is parsed as 85; a non-integer score such as "85.5" is rounded,
            // and a score that cannot be parsed counts as 0.
            if (item.score.contains("%")) {
                cScore=parseScore(item.score.replace("%", ""));
            } else {
                cScore=parseScore(item.score);
            }
            textRoundProgress.setProgressAnimated(tScore,cScore);
        } else {
            textRoundProgress.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            tv_not_run.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.GONE);
            tv_difficulty.setVisibility(View.GONE);

        }
    }

    /**
     * Math.round on a double gives a long that is cast back to int, with halves rounding up:
     * '85.5' gives 86 and '-0.5' gives 0. Double.parseDouble also ignores surrounding whitespace.
     */
    private static int parseScore(String score) {
        try {
            return (int) Math.round(Double.parseDouble(score));
        } catch (NumberFormatException e) {
            return 0;
        }
    }


}
