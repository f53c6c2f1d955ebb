/*
 * Shows one question of a paper: its type name, rich-text title and analysis, and its answer
 * choices through AnswerItemAdapter. For question types other than 25, 1 and 7, it also shows
 * yes/no buttons that let the user mark the question right or wrong. The mark is stored through
 * SubmitAnswerSqliteUtils, keyed by the question id, with 0 meaning unmarked, 1 yes and 2 no.
 * Scroll position is reported to StartAnswerFragment.isTop, and a sticky event with code 1017
 * scrolls the question back to the top.
 */
package com.smart.sxb.activity.topic.start;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseFragment;
import com.smart.sxb.adapter.AnswerItemAdapter;
import com.smart.sxb.bean.PaperTypeData;
import com.smart.sxb.bean.StartAnswerData;
import com.smart.sxb.bean.SubmitAnswerData;
import com.smart.sxb.gen.SubmitAnswerSqliteUtils;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.view.RecyclerViewDivider;

import java.io.Serializable;
import java.util.List;

/**
 * Suppresses the lint API-level check, since View.OnScrollChangeListener and
 * setOnScrollChangeListener need API 23.
 */
@SuppressLint("NewApi")
public class AnswerItemFragment extends BaseFragment implements View.OnClickListener, View.OnScrollChangeListener{

    /**
     * The question being shown, read from the "data" argument. Its cqid, cpqid and cquestype drive
     * storage and layout.
     */
    StartAnswerData.QuestionstypelistData.QquestionchoiceData data;
    RecyclerView recyclerview;
    LinearLayout ll_paper;
    TextView tv_q_title,tv_paper_yes,tv_paper_no,tv_t_type;
    TextView tv_title,tv_q_status,tv_analysis,tv_knowledge;
    ScrollView scrollView;
    LinearLayout ll_isvisible,ll_answer,ll_answer2,ll_other_select;
    AnswerItemAdapter mAdapter;
    /**
     * Question type names. The entry whose tid equals the question's cquestype supplies the label
     * for tv_t_type.
     */
    List<PaperTypeData> paperTypeList;

    /**
     * The list is cast to Serializable to go into the arguments, so the list passed in must be
     * serializable at runtime or the cast throws.
     */
    public static AnswerItemFragment newInstance(StartAnswerData.QuestionstypelistData.QquestionchoiceData data, List<PaperTypeData> paperTypeList) {
        AnswerItemFragment fragment = new AnswerItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putSerializable("list", (Serializable) paperTypeList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_item;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Arguments are read before the views are bound, because initData needs both values.
        data = (StartAnswerData.QuestionstypelistData.QquestionchoiceData) getArguments().getSerializable("data");
        paperTypeList = (List<PaperTypeData>) getArguments().getSerializable("list");
        initView(view);
        initData();
    }
    public void initView(View v){
        recyclerview = v.findViewById(R.id.recyclerview);
        ll_paper = v.findViewById(R.id.ll_paper);
        tv_q_title = v.findViewById(R.id.tv_q_title);
        tv_paper_yes = v.findViewById(R.id.tv_paper_yes);
        tv_paper_no = v.findViewById(R.id.tv_paper_no);
        tv_t_type = v.findViewById(R.id.tv_t_type);
        tv_title = v.findViewById(R.id.tv_title);
        scrollView = v.findViewById(R.id.scrollView);
        ll_isvisible = v.findViewById(R.id.ll_isvisible);
        ll_other_select = v.findViewById(R.id.ll_other_select);
        tv_q_status = v.findViewById(R.id.tv_q_status);
        ll_answer = v.findViewById(R.id.ll_answer);
        ll_answer2 = v.findViewById(R.id.ll_answer2);
        tv_analysis = v.findViewById(R.id.tv_analysis);
        tv_knowledge = v.findViewById(R.id.tv_knowledge);

        tv_paper_yes.setOnClickListener(this);
        tv_paper_no.setOnClickListener(this);
        // Every scroll updates StartAnswerFragment.isTop through getY.
        scrollView.setOnScrollChangeListener(this);
    }
    public void initData(){
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.transparent)));
        // The adapter receives both the choice list and the whole question.
        mAdapter = new AnswerItemAdapter(data.cquestionchoice,data);
        recyclerview.setAdapter(mAdapter);

        // The first matching tid wins. With no match, the type label keeps its layout text.
        for(PaperTypeData mData : paperTypeList){
            if (mData.tid == data.cquestype){
                tv_t_type.setText(mData.name);
                break;
            }
        }
        AppUtil.showRichText(data.ctitle,tv_title);
        AppUtil.showRichText(data.canalysis,tv_analysis,getActivity());

        // Types 25, 1 and 7 hide the self-mark panel. Every other type shows it and restores any
        // stored mark through changeTab.
        if (data.cquestype == 25 || data.cquestype == 1 || data.cquestype == 7 ){
            ll_paper.setVisibility(View.GONE);
        }else {
            ll_paper.setVisibility(View.VISIBLE);
            ll_other_select.setVisibility(View.VISIBLE);
            changeTab();
        }
    }

    public void changeTab(){
        // Looks up the stored mark for this question id.
        SubmitAnswerData submitAnswerData = SubmitAnswerSqliteUtils.getInstance().getByQid(String.valueOf(data.cqid));
        if (submitAnswerData == null){
            // First visit: stores an unmarked record (iscorrect 0, empty answer) so the question
            // has a row, then draws both buttons unselected.
            SubmitAnswerData d = new SubmitAnswerData();
            d.setIscorrect(0);
            d.setPqid(data.cpqid);
            d.setAnswer("");
            d.setQid(String.valueOf(data.cqid));
            SubmitAnswerSqliteUtils.getInstance().insert(d);

            tv_paper_yes.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_button_gay_bg));
            tv_paper_yes.setTextColor(ContextCompat.getColor(mContext,R.color.colorGaryLight));
            Drawable d1 = ContextCompat.getDrawable(mContext,R.mipmap.ic_paper_yes);
            tv_paper_yes.setCompoundDrawablesWithIntrinsicBounds(d1,null,null,null);

            tv_paper_no.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_button_gay_bg));
            tv_paper_no.setTextColor(ContextCompat.getColor(mContext,R.color.colorGaryLight));
            Drawable d2 = ContextCompat.getDrawable(mContext,R.mipmap.ic_paper_no);
            tv_paper_no.setCompoundDrawablesWithIntrinsicBounds(d2,null,null,null);
        }else {
             // An existing record redraws its stored mark; for example, iscorrect 2 highlights the
             // no button.
             changeYesOrNo(submitAnswerData.getIscorrect());
        }

    }
    /**
     * Draws the buttons for a mark: 1 highlights yes, 2 highlights no, and 0 leaves both grey. Any
     * other value changes nothing.
     */
    public void changeYesOrNo(int status){

        if (status == 1){
            tv_paper_yes.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_bule_1_bg));
            tv_paper_yes.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
            Drawable d1 = ContextCompat.getDrawable(mContext,R.mipmap.ic_paper_yes_selected);
            tv_paper_yes.setCompoundDrawablesWithIntrinsicBounds(d1,null,null,null);

            tv_paper_no.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_button_gay_bg));
            tv_paper_no.setTextColor(ContextCompat.getColor(mContext,R.color.colorGaryLight));
            Drawable d2 = ContextCompat.getDrawable(mContext,R.mipmap.ic_paper_no);
            tv_paper_no.setCompoundDrawablesWithIntrinsicBounds(d2,null,null,null);
        }else if (status == 2){
            tv_paper_yes.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_button_gay_bg));
            tv_paper_yes.setTextColor(ContextCompat.getColor(mContext,R.color.colorGaryLight));
            Drawable d1 = ContextCompat.getDrawable(mContext,R.mipmap.ic_paper_yes);
            tv_paper_yes.setCompoundDrawablesWithIntrinsicBounds(d1,null,null,null);

            tv_paper_no.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_bule_1_bg));
            tv_paper_no.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
            Drawable d2 = ContextCompat.getDrawable(mContext,R.mipmap.ic_paper_no_selected);
            tv_paper_no.setCompoundDrawablesWithIntrinsicBounds(d2,null,null,null);
        }else if (status == 0){
            tv_paper_yes.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_button_gay_bg));
            tv_paper_yes.setTextColor(ContextCompat.getColor(mContext,R.color.colorGaryLight));
            Drawable d1 = ContextCompat.getDrawable(mContext,R.mipmap.ic_paper_yes);
            tv_paper_yes.setCompoundDrawablesWithIntrinsicBounds(d1,null,null,null);

            tv_paper_no.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_button_gay_bg));
            tv_paper_no.setTextColor(ContextCompat.getColor(mContext,R.color.colorGaryLight));
            Drawable d2 = ContextCompat.getDrawable(mContext,R.mipmap.ic_paper_no);
            tv_paper_no.setCompoundDrawablesWithIntrinsicBounds(d2,null,null,null);
        }
    }
    @Override
    public void onClick(View v) {
        // Each tap builds a fresh record carrying the new mark and this question's pqid and qid,
        // inserts it, then redraws the buttons to match.
        SubmitAnswerData d = new SubmitAnswerData();
        switch (v.getId()){
            case R.id.tv_paper_yes:
                d.setIscorrect(1);
                d.setPqid(data.cpqid);
                d.setAnswer("");
                d.setQid(String.valueOf(data.cqid));
                SubmitAnswerSqliteUtils.getInstance().insert(d);
                changeYesOrNo(1);
                break;
            case R.id.tv_paper_no:
                d.setIscorrect(2);
                d.setPqid(data.cpqid);
                d.setAnswer("");
                d.setQid(String.valueOf(data.cqid));
                SubmitAnswerSqliteUtils.getInstance().insert(d);
                changeYesOrNo(2);
                break;
        }
    }
    @Override
    public void onScrollChange(View view, int i, int i1, int i2, int i3) {
        getY();
    }

    @Override
    public void onReceiveStickyEvent(EventMessage eventMessage) {
        super.onReceiveStickyEvent(eventMessage);
        // Code 1017 puts the question back at the top, and getY then updates isTop from the reset
        // position.
        if (eventMessage.getCode() == 1017){
            scrollView.setScrollY(0);
            getY();
        }
    }

    /**
     * isTop is a static field shared with StartAnswerFragment. It is true only at scroll position
     * 0 and false for any other offset.
     */
    public void getY(){
        if(scrollView.getScrollY() == 0){
            StartAnswerFragment.isTop = true;
        }else {
            StartAnswerFragment.isTop = false;
        }
    }

    /**
     * Returning true registers the fragment for events, which is what lets onReceiveStickyEvent
     * see the 1017 message.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
