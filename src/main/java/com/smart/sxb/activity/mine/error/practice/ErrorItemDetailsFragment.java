/*
 * Shows one child question of an error practice set, with its type name and rich-text title, then
 * either a list of answer options (question types 25, 1 and 7) or a pair of correct and wrong
 * buttons for every other type. Tapping a button stores a SubmitAnswerData row keyed by the
 * question's cqid through SubmitAnswerSqliteUtils and restyles both buttons. When the view is
 * built, changeTab reads that same store back, so an earlier choice reappears. Every scroll, and
 * the sticky event 1017, copies whether the ScrollView sits at the top into the static
 * StartAnswerFragment.isTop. The question must arrive through newInstance, because initView reads
 * it from the "data" argument before it does anything else.
 */
package com.smart.sxb.activity.mine.error.practice;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseFragment;
import com.smart.sxb.activity.topic.start.StartAnswerFragment;
import com.smart.sxb.adapter.ErrorItemDetailsOptionAdapter;
import com.smart.sxb.bean.QuestionListData;
import com.smart.sxb.bean.SubmitAnswerData;
import com.smart.sxb.gen.SubmitAnswerSqliteUtils;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.view.RecyclerViewDivider;

/**
 * Fragment 练习 题目详情
 */
@SuppressLint("NewApi")
public class ErrorItemDetailsFragment extends BaseFragment implements View.OnScrollChangeListener, View.OnClickListener {
    /**
     * View references are bound in initView and stay null until it runs, so no method below may be
     * called earlier.
     */
    ScrollView scrollView;
    TextView tv_t_type;
    RecyclerView recyclerview;
    TextView tv_title;
    LinearLayout ll_paper;
    TextView tv_paper_yes;
    TextView tv_paper_no;
    //数据
    ErrorItemDetailsOptionAdapter mAdapter;
    /**
     * The question being shown, restored from the arguments in initView; every other method reads
     * its type, title, options or cqid.
     */
    QuestionListData.QuestionslistData.ChildrenquestionData data;

    /**
     * Packs the question under the key "data", the same key initView reads back; fragment
     * arguments are kept when the framework recreates the fragment, so the question survives that.
     */
    public static ErrorItemDetailsFragment newInstance(QuestionListData.QuestionslistData.ChildrenquestionData data) {
        ErrorItemDetailsFragment fragment = new ErrorItemDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_error_item_details;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // getArguments() is null if the fragment was built without newInstance, and this line
        // would then throw.
        data = (QuestionListData.QuestionslistData.ChildrenquestionData) getArguments().getSerializable("data");
        scrollView = view.findViewById(R.id.scrollView);
        tv_t_type = view.findViewById(R.id.tv_t_type);
        recyclerview = view.findViewById(R.id.recyclerview);
        tv_title = view.findViewById(R.id.tv_title);
        ll_paper = view.findViewById(R.id.ll_paper);
        tv_paper_yes = view.findViewById(R.id.tv_paper_yes);
        tv_paper_no = view.findViewById(R.id.tv_paper_no);
        // Both answer buttons share onClick, which tells them apart by view id.
        tv_paper_yes.setOnClickListener(this);
        tv_paper_no.setOnClickListener(this);
        scrollView.setOnScrollChangeListener(this);
        // Runs last because initData writes to every view found above.
        initData();
    }


    public void initData() {
        tv_t_type.setText(data.questypename);
        AppUtil.showRichText(data.ctitle, tv_title);

        //这些题型显示选项列表，其它题型显示对错按钮
        if (data.cquestype == 25
                || data.cquestype == 1
                || data.cquestype == 7)
        {
            // Option-type questions hide the correct and wrong bar and show the adapter's option
            // list instead; the adapter also gets cqid to link options to this question.
            ll_paper.setVisibility(View.GONE);
            //隐藏答题按钮
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(OrientationHelper.VERTICAL);
            recyclerview.setLayoutManager(manager);
            // A divider is added on each call, so a second call to initData would stack another
            // decoration on the same RecyclerView.
            recyclerview.addItemDecoration(new RecyclerViewDivider(
                    mContext,
                    LinearLayoutManager.HORIZONTAL,
                    0,
                    getResources().getColor(R.color.transparent)));
            mAdapter = new ErrorItemDetailsOptionAdapter(data.cquestionchoice, data.cqid);
            recyclerview.setAdapter(mAdapter);
        } else {
            ll_paper.setVisibility(View.VISIBLE);
            // For button-type questions the buttons start in the state stored for this cqid, or
            // grey if nothing is stored.
            changeTab();
        }
    }


    @Override
    public void onReceiveStickyEvent(EventMessage event) {
        super.onReceiveStickyEvent(event);
        // Only event 1017 is handled; scrolling to 0 and then calling getY directly updates the
        // flag even when the view was already at 0 and no scroll callback fires.
        if (event.getCode() == 1017) {
            scrollView.setScrollY(0);
            getY();
        }
    }

    /**
     * {@link View.OnScrollChangeListener}
     */
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Each scroll step rewrites the shared flag, so it always follows the current position.
        getY();
    }

    /**
     * The flag is static and shared, so whichever fragment calls this last decides it; for example
     * scrollY 0 gives true, scrollY 35 gives false.
     */
    public void getY() {
        if (scrollView.getScrollY() == 0) {
            StartAnswerFragment.isTop = true;
        } else {
            StartAnswerFragment.isTop = false;
        }
    }


    /**
     * {@link View.OnClickListener}
     */
    @Override
    public void onClick(View view) {
        // A new record is built on every tap; pqid and answer stay empty, and qid is cqid as a
        // string, the same key changeTab later passes to getByQid.
        SubmitAnswerData submitAnswerData = new SubmitAnswerData();
        switch (view.getId()) {
            case R.id.tv_paper_yes://对
                submitAnswerData.setIscorrect(1);//对
                submitAnswerData.setPqid("");//试卷id
                submitAnswerData.setAnswer("");
                submitAnswerData.setQid(String.valueOf(data.cqid));
                SubmitAnswerSqliteUtils.getInstance().insert(submitAnswerData);
                // The buttons are restyled straight from the value just stored, without reading
                // the store again.
                changeYesOrNo(1);
                break;

            case R.id.tv_paper_no://错
                submitAnswerData.setIscorrect(2);//错
                submitAnswerData.setPqid("");//试卷id
                submitAnswerData.setAnswer("");
                submitAnswerData.setQid(String.valueOf(data.cqid));
                SubmitAnswerSqliteUtils.getInstance().insert(submitAnswerData);
                changeYesOrNo(2);
                break;
        }
    }


    public void changeTab() {
        // A null result means no answer is stored for this question, so both buttons get the grey,
        // unselected style.
        SubmitAnswerData queryItem = SubmitAnswerSqliteUtils.getInstance().getByQid(String.valueOf(data.cqid));
        if (queryItem == null) {//未作答
            tv_paper_yes.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_gay_bg));
            tv_paper_yes.setTextColor(ContextCompat.getColor(mContext, R.color.colorGaryLight));
            Drawable drawableLeft_1 = ContextCompat.getDrawable(mContext, R.mipmap.ic_paper_yes);
            tv_paper_yes.setCompoundDrawablesWithIntrinsicBounds(drawableLeft_1, null, null, null);


            tv_paper_no.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_gay_bg));
            tv_paper_no.setTextColor(ContextCompat.getColor(mContext, R.color.colorGaryLight));
            Drawable drawableLeft_2 = ContextCompat.getDrawable(mContext, R.mipmap.ic_paper_no);
            tv_paper_no.setCompoundDrawablesWithIntrinsicBounds(drawableLeft_2, null, null, null);

        } else {
            // The stored value goes through changeYesOrNo, which handles only 1, 2 and 0; any
            // other value leaves the buttons as they are.
            changeYesOrNo(queryItem.getIscorrect());
        }
    }

    /**
     * Both buttons are set on every call, so at most one is highlighted: 1 selects the correct
     * button, 2 selects the wrong button, 0 greys both.
     */
    public void changeYesOrNo(int iscorrect) {
        if (iscorrect == 1) {//是
            tv_paper_yes.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bule_1_bg));
            tv_paper_yes.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            Drawable drawableLeft_1 = ContextCompat.getDrawable(mContext, R.mipmap.ic_paper_yes_selected);
            tv_paper_yes.setCompoundDrawablesWithIntrinsicBounds(drawableLeft_1, null, null, null);

            tv_paper_no.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_gay_bg));
            tv_paper_no.setTextColor(ContextCompat.getColor(mContext, R.color.colorGaryLight));
            Drawable drawableLeft_2 = ContextCompat.getDrawable(mContext, R.mipmap.ic_paper_no);
            tv_paper_no.setCompoundDrawablesWithIntrinsicBounds(drawableLeft_2, null, null, null);

        } else if (iscorrect == 2) {//否
            tv_paper_yes.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_gay_bg));
            tv_paper_yes.setTextColor(ContextCompat.getColor(mContext, R.color.colorGaryLight));
            Drawable drawableLeft_1 = ContextCompat.getDrawable(mContext, R.mipmap.ic_paper_yes);
            tv_paper_yes.setCompoundDrawablesWithIntrinsicBounds(drawableLeft_1, null, null, null);


            tv_paper_no.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bule_1_bg));
            tv_paper_no.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            Drawable drawableLeft_2 = ContextCompat.getDrawable(mContext, R.mipmap.ic_paper_no_selected);
            tv_paper_no.setCompoundDrawablesWithIntrinsicBounds(drawableLeft_2, null, null, null);
        } else if (iscorrect == 0)//未作答
        {
            tv_paper_yes.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_gay_bg));
            tv_paper_yes.setTextColor(ContextCompat.getColor(mContext, R.color.colorGaryLight));
            Drawable drawableLeft_1 = ContextCompat.getDrawable(mContext, R.mipmap.ic_paper_yes);
            tv_paper_yes.setCompoundDrawablesWithIntrinsicBounds(drawableLeft_1, null, null, null);


            tv_paper_no.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_gay_bg));
            tv_paper_no.setTextColor(ContextCompat.getColor(mContext, R.color.colorGaryLight));
            Drawable drawableLeft_2 = ContextCompat.getDrawable(mContext, R.mipmap.ic_paper_no);
            tv_paper_no.setCompoundDrawablesWithIntrinsicBounds(drawableLeft_2, null, null, null);
        }
    }


    /**
     * 是否注册EventBus
     *
     * @return true | false
     */
    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true opts this fragment into EventBus, which the sticky 1017 handler above
        // relies on.
        return true;
    }
}
