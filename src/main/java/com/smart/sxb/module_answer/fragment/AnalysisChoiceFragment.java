/*
 * Shows the read-only result of a standalone choice question. The question text, analysis and
 * knowledge point are rendered as rich text, the options are listed in a RecyclerView, and the
 * correct answer and the user's choice are printed as labels. getInstance stores the bean and the
 * title in the arguments, and initData restores them and fills the views. initAdapter runs only
 * when the bean is not empty, since it reads the bean's type, options and answers.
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
import com.smart.sxb.module_answer.adapter.AnswerChoiceAdapter;
import com.smart.sxb.module_answer.bean.QuestionChoiceBean;
import com.smart.sxb.module_answer.bean.QuestionsTypeListBean;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.ObjectHelper;

import java.util.List;

/**
 * 知识点解析
 */
public class AnalysisChoiceFragment extends XYDBaseFragment<FragmentAnalysisChoiceBinding> {
    /**
     * Heading text for tvQuestionsType, taken from the "title" argument.
     */
    private String mTitle;
    private QuestionsTypeListBean bean;
    private AnswerChoiceAdapter mAdapter;
    private List<QuestionChoiceBean> choiceList;

    /**
     * Keeping the bean and title in the arguments Bundle lets them survive fragment recreation;
     * the bean must be Serializable.
     */
    public static AnalysisChoiceFragment getInstance(QuestionsTypeListBean bean, String title) {
        AnalysisChoiceFragment testFragment = new AnalysisChoiceFragment();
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
        // The cast has to match the QuestionsTypeListBean stored by getInstance, or it throws
        // ClassCastException.
        bean = (QuestionsTypeListBean) getArguments().getSerializable("bean");
        bindingView.tvQuestionsType.setText(mTitle);
        if (ObjectHelper.isNotEmpty(bean)) {
            AppUtil.showRichText(bean.getTitle(), bindingView.webView);
            // Unlike the question text, the analysis and the knowledge point are rendered with the
            // host activity passed to showRichText.
            AppUtil.showRichText(bean.getAnalysis(), bindingView.webViewAnalysis, getActivity());
            AppUtil.showRichText(bean.getPoint(), bindingView.tvPoint, getActivity());
            initAdapter();
            // Null or empty answers become "", so each label shows its prefix alone rather than
            // the text null.
            bindingView.tvTrueAnswer.setText("正确答案：" + (ObjectHelper.isEmpty(bean.getAnswer()) ? "" : bean.getAnswer()));
            bindingView.tvYouAnswer.setText("你的选择：" + (!ObjectHelper.isEmpty(bean.getMyanswer()) ? bean.getMyanswer() : ""));
        }
    }

    private void initAdapter() {
        // The type decides the option list and the mode value given last to AnswerChoiceAdapter:
        // 25, 1 and 14 pass 222, and 7 passes 333.
        switch (bean.getQuestype()) {
            case 25:
                choiceList = bean.getQuestionchoice();
                mAdapter = new AnswerChoiceAdapter(R.layout.rv_item_answer_choice, null, bean.getAnswer(), bean.getMyanswer(), 222);
                break;
            case 1:
                choiceList = bean.getQuestionchoice();
                /**
                 * 此时的222  ===  单选
                 */
                mAdapter = new AnswerChoiceAdapter(R.layout.rv_item_answer_choice, null, bean.getAnswer(), bean.getMyanswer(), 222);
                break;
            case 7:
                choiceList = bean.getQuestionchoice();
                /**
                 * 此时的333  ===  多选
                 */
                mAdapter = new AnswerChoiceAdapter(R.layout.rv_item_answer_choice, null, bean.getAnswer(), bean.getMyanswer(), 333);
                break;
            case 14:
                // For type 14 the options come from AppUtil.getJudgeList rather than from the
                // bean's own choice list.
                choiceList = AppUtil.getJudgeList();
                /**
                 * 此时的222  ===  单选
                 */
                mAdapter = new AnswerChoiceAdapter(R.layout.rv_item_answer_choice, null, bean.getAnswer(), bean.getMyanswer(), 222);
                break;
        }
        bindingView.rvAnswerChoice.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
        bindingView.rvAnswerChoice.setHasFixedSize(true);
        bindingView.rvAnswerChoice.setNestedScrollingEnabled(false);
        bindingView.rvAnswerChoice.setAdapter(mAdapter);
        // The adapter is created with null data and is filled here, after it is attached to the
        // RecyclerView.
        mAdapter.setNewData(choiceList);
    }

    @Override
    protected void initListener() {

    }
}
