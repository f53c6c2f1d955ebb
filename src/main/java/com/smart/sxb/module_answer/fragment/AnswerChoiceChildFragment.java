/*
 * Shows one child choice question and records the learner's pick. The question's rich-text title
 * goes into a web view, its options into a vertical list, and a horizontal strip lists the serials
 * chosen so far. Each tap on an option changes the options' click flags, rebuilds the answer
 * string into the single mPaperUploadBean, and posts that bean on EventBus as
 * "Event_Update_Answer". The re-choose button clears every selection and posts an empty answer.
 * getQuestionBean hands out the same bean instance, so readers see whatever the last tap wrote.
 */
package com.smart.sxb.module_answer.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.smart.sxb.R;
import com.smart.sxb.adapter.MultiChoiceIndexAdapter;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.databinding.FragmentAnswerChoiceChildBinding;
import com.smart.sxb.module_answer.adapter.AnswerCchoiceAdapter;
import com.smart.sxb.module_answer.bean.ChildrenQuestionBean;
import com.smart.sxb.module_answer.bean.CquestionChoiceBean;
import com.smart.sxb.module_answer.bean.JAnswerCardBean;
import com.smart.sxb.module_answer.bean.LH_AnswerCommit;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.MasterEvent;
import com.smart.sxb.util.ObjectHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择题
 */
public class AnswerChoiceChildFragment extends XYDBaseFragment<FragmentAnswerChoiceChildBinding> {

    /**
     * Backs the horizontal strip. It is fed answerIndex, so the strip shows serials in the order
     * they were tapped.
     */
    private MultiChoiceIndexAdapter mMultiChoiceIndexAdapter;
    private ChildrenQuestionBean bean;
    private List<CquestionChoiceBean> choiceList;
    private AnswerCchoiceAdapter mAdapter;
    /**
     * Holds the chosen serials in tap order. It is filled only on the multi-select path when the
     * select type is not 0, and the re-choose button empties it.
     */
    private List<String> answerIndex = new ArrayList<>();
    private int recordType = 0;
    private String matherId;
    private String questionIndex = "";
    /**
     * The one answer record this fragment fills and posts. initData creates it, and every later
     * tap overwrites its answer.
     */
    private JAnswerCardBean.PaperUploadBean mPaperUploadBean;

    /**
     * Arguments go into the Bundle so Android can restore them if it recreates the fragment. The
     * question bean is stored as a Serializable.
     */
    public static AnswerChoiceChildFragment getInstance(ChildrenQuestionBean bean,String matherId,int recordType) {
        AnswerChoiceChildFragment fragment = new AnswerChoiceChildFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("question", bean);
        bundle.putString("matherId", matherId);
        bundle.putInt("recordType", recordType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The index is kept only in this field, not in the arguments. initData copies it into the
     * upload bean, so it must be set before initData runs. The method returns this for chaining
     * after getInstance.
     */
    public AnswerChoiceChildFragment setQuestionIndex(String questionIndex) {
        this.questionIndex = questionIndex;
        return this;
    }

    @Override
    protected void initListener() {
        // throttleFirst accepts one click and then ignores further clicks for 500 ms. The handler
        // uses choiceList, both adapters and mPaperUploadBean, so it depends on initData having
        // set them up.
        addDisposable(RxView.clicks(bindingView.tvRechoice)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    answerIndex.clear();
                    mMultiChoiceIndexAdapter.setNewData(answerIndex);
                    bindingView.tvRechoice.setVisibility(View.GONE);
                    for (CquestionChoiceBean data:choiceList) {
                        data.setClick(false);
                    }
                    // The list is handed over again so every row redraws with its cleared flag;
                    // the upload bean's answer is emptied and posted like an empty selection.
                    mAdapter.setNewData(choiceList);
                    mPaperUploadBean.setAnswer("");
                    EventBus.getDefault().post(new MasterEvent<>("Event_Update_Answer",mPaperUploadBean));

                }));
    }

    @Override
    public void initImmersionBar() {
    }
    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_answer_choice_child;
    }

    @Override
    protected void initData() {
        mPaperUploadBean = new JAnswerCardBean.PaperUploadBean();
        mPaperUploadBean.setIndex(questionIndex);
        // Reads back the values getInstance stored. The record type falls back to 0 when absent.
        bean = (ChildrenQuestionBean) getArguments().getSerializable("question");
        matherId = getArguments().getString("matherId");
        recordType = getArguments().getInt("recordType",0);
        if (ObjectHelper.isNotEmpty(bean)) {
            if(recordType !=2){
                // For record type 2 this is skipped and the layout's own visibility stays.
                // Otherwise the strip is hidden, but keeps its space, when the select type is 0,
                // because only the other select types fill answerIndex.
                bindingView.llChoiceNumberLis.setVisibility(bean.getCselecttype() == 0 ? View.INVISIBLE : View.VISIBLE);
            }
            // The strip adapter must exist before any tap handler calls setNewData on it.
            initChoice();
            mPaperUploadBean.setPqid(bean.getCpqid());
            // The question id is turned into a string by concatenating it with "".
            mPaperUploadBean.setQid(bean.getCqid() + "");
            mPaperUploadBean.setMatherId(matherId);
            AppUtil.showRichText(bean.getCtitle(),bindingView.webView);
            initAdapter();
            // question types 7 and 25 allow several selected options
            if(bean.getCquestype() == 7
                    || bean.getCquestype() == 25){
                // Only taps on the row container or its rich-text view count. Other child views of
                // the row are ignored.
                mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if (view.getId() == R.id.ll_item||view.getId() == R.id.tv_rich_text) {
                        // Toggles only the tapped option. Only that row is refreshed because no
                        // other flag changes.
                        choiceList.get(position).setClick(!choiceList.get(position).isClick());
                        mAdapter.notifyItemChanged(position);
                        StringBuilder builder = new StringBuilder();
                        // With select type 0 the answer follows list order, whatever order the
                        // taps came in. For example, options A, B and C with A and C flagged give
                        // "A,C,".
                        if (bean.getCselecttype() == 0) {
                            for (int i = 0; i < choiceList.size(); i++) {
                                if (choiceList.get(i).isClick()) {
                                    builder.append(choiceList.get(i).getCserial())
                                            .append(",");
                                }
                            }
                        } else {
                            // With any other select type the answer follows tap order. For
                            // example, tapping C and then A gives answerIndex [C, A] and "C,A,".
                            // The same list also drives the strip.
                            if (choiceList.get(position).isClick()) {
                                answerIndex.add(choiceList.get(position).getCserial());
                            } else {
                                // List.remove(Object) drops only the first equal serial string.
                                answerIndex.remove(choiceList.get(position).getCserial());
                            }
                            // The re-choose button shows while anything is selected. Unflagging
                            // the last option hides it but keeps its space.
                            bindingView.tvRechoice.setVisibility(answerIndex.size() > 0 ? View.VISIBLE : View.INVISIBLE);
                            mMultiChoiceIndexAdapter.setNewData(answerIndex);
                            for (String data : answerIndex) {
                                builder.append(data + ",");
                            }
                        }
                        // Drops the trailing comma: "C,A," becomes "C,A". When nothing is flagged
                        // the builder is empty and the answer is "".
                        String ans = TextUtils.isEmpty(builder) ? "" : builder.substring(0, builder.toString().length() - 1);
                        mPaperUploadBean.setAnswer(ans);
                        mPaperUploadBean.setIscorrect(1);
                        mPaperUploadBean.setAnswertype(0);
                        EventBus.getDefault().post(new MasterEvent<>("Event_Update_Answer",mPaperUploadBean));
                    }
                });
            }else {
                mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if (view.getId() == R.id.ll_item||view.getId() == R.id.tv_rich_text) {
                        // For single choice, the tapped option is flagged and every other option
                        // is unflagged, so at most one stays chosen.
                        for (int i = 0; i < choiceList.size(); i++) {
                            if (i == position) {
                                choiceList.get(i).setClick(true);
                            } else {
                                choiceList.get(i).setClick(false);
                            }
                        }
                        // The whole list is refreshed because the row chosen before this tap may
                        // also have changed.
                        mAdapter.notifyDataSetChanged();
                        // The answer is just the tapped option's serial. Tapping the same option
                        // again posts the same answer.
                        mPaperUploadBean.setAnswer(choiceList.get(position).getCserial());
                        mPaperUploadBean.setIscorrect(1);
                        mPaperUploadBean.setAnswertype(0);
                        EventBus.getDefault().post(new MasterEvent<>("Event_Update_Answer",mPaperUploadBean));
                    }
                });
            }
        }
    }

    private void initChoice() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bindingView.rvUserOptions.setLayoutManager(layoutManager);
        mMultiChoiceIndexAdapter = new MultiChoiceIndexAdapter(null);
        bindingView.rvUserOptions.setAdapter(mMultiChoiceIndexAdapter);
    }

    private void initAdapter() {
        // For question type 14 the options come from AppUtil rather than from the question bean.
        if (bean.getCquestype() == 14) {
            choiceList = AppUtil.getCJudgeList();
        } else {
            choiceList = bean.getCquestionchoice();
        }
        // The adapter starts empty and then gets choiceList. The tap handlers change flags on that
        // same list and only notify the adapter, so they rely on it showing this list.
        mAdapter = new AnswerCchoiceAdapter(R.layout.rv_item_answer_choice, null, 111);
        bindingView.rvAnswerChoice.setLayoutManager(new LinearLayoutManager(mActivity));
        bindingView.rvAnswerChoice.setHasFixedSize(true);
        bindingView.rvAnswerChoice.setNestedScrollingEnabled(false);
        bindingView.rvAnswerChoice.setAdapter(mAdapter);
        mAdapter.setNewData(choiceList);

    }

    /**
     * Builds a new LH_AnswerCommit from the question's index, ids and qIndex, with answer type 0.
     * No answer text is set on it.
     */
    private LH_AnswerCommit getBean() {
        LH_AnswerCommit item = new LH_AnswerCommit();
        item.setIndex(bean.getIndex());
        item.setPqid(bean.getCpqid());
        item.setQid(bean.getCqid());
        item.setqIndex(bean.getqIndex());
        item.setAnswertype(0);
        return item;
    }

    public JAnswerCardBean.PaperUploadBean getQuestionBean() {
        return mPaperUploadBean;
    }

    /**
     * 是否注册广播
     */
    @Override
    protected boolean isUseEventBus() {
        // The fragment only posts through EventBus.getDefault(), which needs no subscriber
        // registration.
        return false;
    }
}
