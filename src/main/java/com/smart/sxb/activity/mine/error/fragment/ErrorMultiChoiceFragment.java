/*
 * Shows one choice-type child question from a wrong-answer record: its stem, analysis and
 * knowledge point as rich text, the correct answer, the user's wrong answer, and the options in a
 * list. The question and title are handed over through fields set in getInstance, and initData
 * builds everything from them. initAdapter picks the option source and an adapter mode by
 * cquestype. getBeans converts the options into the bean type that the shared answer adapter
 * takes. showErrorDetail reveals the detail section when a caller asks for it.
 */
package com.smart.sxb.activity.mine.error.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.smart.sxb.R;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.bean.ErrorQuestionDetailsData;
import com.smart.sxb.databinding.FragmentErrorQuestionMultiChoiceBinding;
import com.smart.sxb.module_answer.adapter.AnswerChoiceChildAdapter;
import com.smart.sxb.module_answer.bean.CquestionChoiceBean;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.ObjectHelper;

import java.util.ArrayList;
import java.util.List;

public class ErrorMultiChoiceFragment extends XYDBaseFragment<FragmentErrorQuestionMultiChoiceBinding> {
    private AnswerChoiceChildAdapter mAdapter;
    private List<ErrorQuestionDetailsData.ChildrenquestionData.CquestionchoiceData> choiceList;
    private ErrorQuestionDetailsData.ChildrenquestionData bean;
    private String mTitle;

    /**
     * Stores the question and title directly in fields rather than in fragment arguments; initData
     * reads them from there.
     */
    public static ErrorMultiChoiceFragment getInstance(ErrorQuestionDetailsData.ChildrenquestionData bean, String title) {
        ErrorMultiChoiceFragment mFragment = new ErrorMultiChoiceFragment();
        mFragment.mTitle = title;
        mFragment.bean = bean;
        return mFragment;
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * The title is always set, but everything else runs only when bean is non-empty, and the
     * adapter is built before the answer labels are filled. When ObjectHelper reports answer or
     * erroritem as empty, an empty string is appended, so that label shows only its prefix.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        //设置标题
        bindingView.tvQuestionsType.setText(mTitle);
        //设置题干和解析
        if (ObjectHelper.isNotEmpty(bean)) {
            AppUtil.showRichText(bean.ctitle, bindingView.webView);
            AppUtil.showRichText(bean.canalysis, bindingView.webViewAnalysis, getActivity());
            //设置考点
            AppUtil.showRichText(bean.knowledge, bindingView.tvPoint, getActivity());
            //初始化适配器
            initAdapter();
            //设置正确答案
            bindingView.tvTrueAnswer.setText("正确答案：" + (ObjectHelper.isEmpty(bean.answer) ? "" : bean.answer));
            //设置你的答案
            bindingView.tvYouAnswer.setText("你的选择：" + (ObjectHelper.isEmpty(bean.erroritem) ? "" : bean.erroritem));
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Each handled cquestype builds the adapter with no initial items, the correct answer, the
     * user's erroritem and a mode number: types 1, 14 and 25 pass 222, and type 7 passes 333.
     * Types 1, 7 and 25 take their options from the question, while type 14 uses the fixed list
     * from AppUtil.getECJudgeList. The list is then given a vertical layout, a fixed size and
     * nested scrolling turned off, and the converted options are set last.
     */
    private void initAdapter() {
        switch (bean.cquestype) {
            case 1:
                choiceList = bean.cquestionchoice;
                mAdapter = new AnswerChoiceChildAdapter(R.layout.rv_item_answer_choice, null
                        , bean.answer
                        , bean.erroritem
                        , 222);
                break;
            case 7:
                choiceList = bean.cquestionchoice;
                mAdapter = new AnswerChoiceChildAdapter(R.layout.rv_item_answer_choice, null
                        , bean.answer
                        , bean.erroritem
                        , 333);
                break;
            case 14:
                //判断题
                choiceList = AppUtil.getECJudgeList();
                mAdapter = new AnswerChoiceChildAdapter(R.layout.rv_item_answer_choice, null, bean.answer
                        , bean.erroritem
                        , 222);
                break;
            case 25:
                choiceList = bean.cquestionchoice;
                mAdapter = new AnswerChoiceChildAdapter(R.layout.rv_item_answer_choice, null, bean.answer
                        , bean.erroritem
                        , 222);
                break;
            default:
                break;
        }
        bindingView.rvAnswerChoice.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
        bindingView.rvAnswerChoice.setHasFixedSize(true);
        bindingView.rvAnswerChoice.setNestedScrollingEnabled(false);
        bindingView.rvAnswerChoice.setAdapter(mAdapter);
        mAdapter.setNewData(getBeans(choiceList));
    }

    /**
     * Copies only coptions and cserial from each option into a new CquestionChoiceBean, keeping
     * the input order; an empty input gives an empty list.
     */
    private List<CquestionChoiceBean> getBeans(List<ErrorQuestionDetailsData.ChildrenquestionData.CquestionchoiceData> data) {
        List<CquestionChoiceBean> beans = new ArrayList<>();
        for (ErrorQuestionDetailsData.ChildrenquestionData.CquestionchoiceData bean : data) {
            CquestionChoiceBean cquestionChoiceBean = new CquestionChoiceBean();
            cquestionChoiceBean.setCoptions(bean.coptions);
            cquestionChoiceBean.setCserial(bean.cserial);
            beans.add(cquestionChoiceBean);
        }
        return beans;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_error_question_multi_choice;
    }

    /**
     * 主干展示 题干,解读,笔记，考点
     */
    public void showErrorDetail() {
        bindingView.llErrorDetail.setVisibility(View.VISIBLE);
    }
}
