/*
 * Shows the read-only result of one child question inside a composite question. The question text,
 * analysis and knowledge point are rendered as rich text, the correct answer and the user's choice
 * are printed as labels, and the options are listed in a RecyclerView. getInstance packs the bean
 * and the title into the arguments, and initData reads them back and fills the views. initData
 * calls initAdapter only when the bean is not empty, because initAdapter dereferences the bean to
 * pick the option list and the adapter mode.
 */
package com.smart.sxb.module_answer.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.smart.sxb.R;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.databinding.FragmentAnalysisChoiceBinding;
import com.smart.sxb.module_answer.adapter.AnswerChoiceChildAdapter;
import com.smart.sxb.module_answer.bean.ChildrenQuestionBean;
import com.smart.sxb.module_answer.bean.CquestionChoiceBean;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.ObjectHelper;

import java.util.List;

/**
 * 知识点解析
 */
public class AnalysisChoiceChildFragment extends XYDBaseFragment<FragmentAnalysisChoiceBinding> {
    /**
     * Heading text for tvQuestionsType, read from the "title" argument in initData.
     */
    private String mTitle;
    private ChildrenQuestionBean bean;
    private AnswerChoiceChildAdapter mAdapter;
    private List<CquestionChoiceBean> choiceList;

    /**
     * The bean and title go into the arguments Bundle, so they come back with the fragment when it
     * is recreated instead of living only in fields; the bean must be Serializable for
     * putSerializable.
     */
    public static AnalysisChoiceChildFragment getInstance(ChildrenQuestionBean bean, String title) {
        AnalysisChoiceChildFragment testFragment = new AnalysisChoiceChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putSerializable("bean", bean);
        testFragment.setArguments(bundle);
        return testFragment;
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_analysis_choice;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        mTitle = getArguments().getString("title");
        // The cast must match the type that getInstance stored; any other Serializable under
        // "bean" would throw ClassCastException here.
        bean = (ChildrenQuestionBean) getArguments().getSerializable("bean");
        bindingView.tvQuestionsType.setText(mTitle);
        if (ObjectHelper.isNotEmpty(bean)) {
            AppUtil.showRichText(bean.getCtitle(), bindingView.webView);
            AppUtil.showRichText(bean.getCanalysis(), bindingView.webViewAnalysis);
            AppUtil.showRichText(bean.getCpoint(), bindingView.tvPoint);
            // A missing or empty answer falls back to "", so the label shows only its prefix
            // instead of appending null; an answer of "A" gives "正确答案：A".
            bindingView.tvTrueAnswer.setText("正确答案：" + (ObjectHelper.isEmpty(bean.getCanswer()) ? "" : bean.getCanswer()));
            bindingView.tvYouAnswer.setText("你的选择：" + (!ObjectHelper.isEmpty(bean.getCmyanswer()) ? bean.getCmyanswer() : ""));
            initAdapter();
        }
    }

    private void initAdapter() {
        // The question type picks both the option source and the mode value passed as the
        // adapter's last argument: types 25, 1 and 14 pass 222, and type 7 passes 333.
        switch (bean.getCquestype()) {
            case 25:
                choiceList = bean.getCquestionchoice();
                mAdapter = new AnswerChoiceChildAdapter(R.layout.rv_item_answer_choice, null, bean.getCanswer(), bean.getCmyanswer(), 222);
                break;
            case 1:
                choiceList = bean.getCquestionchoice();
                /**
                 * 此时的222  ===  单选
                 */
                mAdapter = new AnswerChoiceChildAdapter(R.layout.rv_item_answer_choice, null, bean.getCanswer(), bean.getCmyanswer(), 222);
                break;
            case 7:
                choiceList = bean.getCquestionchoice();
                /**
                 * 此时的333  ===  多选
                 */
                mAdapter = new AnswerChoiceChildAdapter(R.layout.rv_item_answer_choice, null, bean.getCanswer(), bean.getCmyanswer(), 333);
                break;
            case 14:
                // For type 14 the options come from AppUtil.getJudgeChildList instead of from the
                // bean.
                choiceList = AppUtil.getJudgeChildList();
                /**
                 * 此时的222  ===  单选
                 */
                mAdapter = new AnswerChoiceChildAdapter(R.layout.rv_item_answer_choice, null, bean.getCanswer(), bean.getCmyanswer(), 222);
                break;
        }
        bindingView.rvAnswerChoice.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
        bindingView.rvAnswerChoice.setHasFixedSize(true);
        bindingView.rvAnswerChoice.setNestedScrollingEnabled(false);
        // The adapter is built with null data and receives its list on the next line, only after
        // it is attached to the RecyclerView.
        bindingView.rvAnswerChoice.setAdapter(mAdapter);
        mAdapter.setNewData(choiceList);
    }

    @Override
    protected void initListener() {

    }
}
