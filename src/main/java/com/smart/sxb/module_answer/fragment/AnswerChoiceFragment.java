/*
 * Shows one top-level choice question, with its type label and rich-text title, an option list and
 * a strip of chosen serials. Option taps rewrite the shared mPaperUploadBean and post it on
 * EventBus as "Event_Update_Answer". On the single-choice path, "Event_Go_Next_Question" is posted
 * first. The re-choose button unflags every option, empties the strip and posts an empty answer.
 * getQuestionBean returns the same bean instance that the taps keep changing.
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
import com.smart.sxb.databinding.FragmentAnswerChoiceBinding;
import com.smart.sxb.module_answer.adapter.AnswerChoiceAdapter;
import com.smart.sxb.module_answer.bean.JAnswerCardBean;
import com.smart.sxb.module_answer.bean.LH_AnswerCommit;
import com.smart.sxb.module_answer.bean.QuestionChoiceBean;
import com.smart.sxb.module_answer.bean.QuestionsTypeListBean;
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
public class AnswerChoiceFragment extends XYDBaseFragment<FragmentAnswerChoiceBinding> {

    private List<String> treeSet = new ArrayList<>();
    private QuestionsTypeListBean bean;
    private List<QuestionChoiceBean> choiceList;
    private AnswerChoiceAdapter mAdapter;
    private LH_AnswerCommit commit;
    /**
     * Adapter for the horizontal strip. It is given answerIndex, so chosen serials appear in tap
     * order.
     */
    private MultiChoiceIndexAdapter mMultiChoiceIndexAdapter;
    /**
     * Serials in the order they were chosen. It is kept only on the multi-select path when the
     * select type is not 0, and cleared by re-choose.
     */
    private List<String> answerIndex = new ArrayList<>();
    private String mTitle;
    private int type = 0;
    private String questionIndex = "";
    /**
     * The answer record built in initData and rewritten by every tap. getQuestionBean exposes this
     * same object.
     */
    private JAnswerCardBean.PaperUploadBean mPaperUploadBean;

    /**
     * The question and record type travel in the arguments Bundle, which Android keeps across
     * fragment recreation.
     */
    public static AnswerChoiceFragment getInstance(QuestionsTypeListBean bean,int type) {
        AnswerChoiceFragment fragment = new AnswerChoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("question", bean);
        bundle.putInt("recordType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * initData copies this into the upload bean when it creates it, so call this before initData.
     * It returns this so it can be chained after getInstance.
     */
    public AnswerChoiceFragment setQuestionIndex(String questionIndex) {
        this.questionIndex = questionIndex;
        return this;
    }

    @Override
    protected void initListener() {
        // After an accepted click, throttleFirst drops further clicks for 500 ms. The handler
        // touches choiceList, both adapters and the upload bean, so initData must have run first.
        addDisposable(RxView.clicks(bindingView.tvRechoice)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    answerIndex.clear();
                    mMultiChoiceIndexAdapter.setNewData(answerIndex);
                    bindingView.tvRechoice.setVisibility(View.GONE);
                    for (QuestionChoiceBean data:choiceList) {
                        data.setClick(false);
                    }
                    // Rebinding the list redraws every row with its cleared flag; the upload bean
                    // is given an empty answer and posted again.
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
        return R.layout.fragment_answer_choice;
    }

    @Override
    protected void initData() {
        mPaperUploadBean = new JAnswerCardBean.PaperUploadBean();
        mPaperUploadBean.setIndex(questionIndex);
        // Bundle.getInt returns 0 when the key is absent.
        type = getArguments().getInt("recordType");
        bean = (QuestionsTypeListBean) getArguments().getSerializable("question");
        if(type !=2){
            // Not applied for record type 2. Otherwise the strip is made invisible for select type
            // 0, where answerIndex is never filled.
            bindingView.llChoiceNumberLis.setVisibility(bean.getSelecttype() == 0 ? View.INVISIBLE : View.VISIBLE);
        }
        initChoice();
        if (ObjectHelper.isNotEmpty(bean)) {
            mPaperUploadBean.setPqid(bean.getPqid());
            mPaperUploadBean.setQid(bean.getQid() + "");
            // Appending "" turns the type label into a string before it is shown.
            bindingView.tvQuestionsType.setText(bean.getQuestionTypeStr() + "");
            AppUtil.showRichText(bean.getTitle(),bindingView.webView);
            initAdapter();
            // question types 7 and 25 allow several selected options
            if(bean.getQuestype() == 7
                    || bean.getQuestype() == 25){
                // Only taps on the row container or its rich-text view are handled.
                mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if (view.getId() == R.id.ll_item||view.getId() == R.id.tv_rich_text) {
                        // Flips the tapped option's flag. Only that row changes, so only it is
                        // redrawn.
                        choiceList.get(position).setClick(!choiceList.get(position).isClick());
                        mAdapter.notifyItemChanged(position);
                        StringBuilder builder = new StringBuilder();
                        // With select type 0 the serials follow list order. For example, B tapped
                        // before A still gives "A,B,".
                        if (bean.getSelecttype() == 0) {
                            for (int i = 0; i < choiceList.size(); i++) {
                                if (choiceList.get(i).isClick()) {
                                    builder.append(choiceList.get(i).getSerial())
                                            .append(",");
                                }
                            }
                        } else {
                            // For other select types the serials follow tap order. For example, B
                            // then A gives answerIndex [B, A] and "B,A,", which the strip also
                            // shows.
                            if (choiceList.get(position).isClick()) {
                                answerIndex.add(choiceList.get(position).getSerial());
                            } else {
                                // Only the first matching serial string is removed.
                                answerIndex.remove(choiceList.get(position).getSerial());
                            }
                            // Shown while any serial is chosen. After the last one is unflagged it
                            // turns invisible, not gone.
                            bindingView.tvRechoice.setVisibility(answerIndex.size() > 0 ? View.VISIBLE : View.INVISIBLE);
                            mMultiChoiceIndexAdapter.setNewData(answerIndex);
                            for (String data : answerIndex) {
                                builder.append(data + ",");
                            }
                        }
                        // Cuts the final comma, so "B,A," becomes "B,A". An empty builder yields
                        // "".
                        String ans = TextUtils.isEmpty(builder) ? "" : builder.substring(0, builder.toString().length() - 1);
                        mPaperUploadBean.setAnswer(ans);
                        mPaperUploadBean.setIscorrect(1);
                        mPaperUploadBean.setAnswertype(0);
                        EventBus.getDefault().post(new MasterEvent<>("Event_Update_Answer",mPaperUploadBean));
                    }
                });
            }else {
                // Single choice: the tapped option ends up the only one flagged, and tapping it
                // again keeps it flagged.
                mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if (view.getId() == R.id.ll_item||view.getId() == R.id.tv_rich_text) {
                        for (int i = 0; i < choiceList.size(); i++) {
                            if (i == position) {
                                choiceList.get(i).setClick(true);
                            } else {
                                choiceList.get(i).setClick(false);
                            }
                        }
                        // A full refresh clears the row that was flagged before this tap.
                        mAdapter.notifyDataSetChanged();
                        mPaperUploadBean.setAnswer(choiceList.get(position).getSerial());
                        mPaperUploadBean.setIscorrect(1);
                        mPaperUploadBean.setAnswertype(0);
                        // The next-question event is posted before the updated answer, and this
                        // happens only on the single-choice path.
                        EventBus.getDefault().post(new MasterEvent<>("Event_Go_Next_Question"));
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
        // For question type 14 the options come from AppUtil instead of the question bean.
        if (bean.getQuestype() == 14) {
            choiceList = AppUtil.getJudgeList();
        } else {
            choiceList = bean.getQuestionchoice();
        }
        // The adapter starts with no data and then gets choiceList itself. The handlers mutate
        // that list's flags and only call notify methods.
        mAdapter = new AnswerChoiceAdapter(R.layout.rv_item_answer_choice, null, 111);
        bindingView.rvAnswerChoice.setLayoutManager(new LinearLayoutManager(mActivity));
        bindingView.rvAnswerChoice.setHasFixedSize(true);
        bindingView.rvAnswerChoice.setNestedScrollingEnabled(false);
        bindingView.rvAnswerChoice.setAdapter(mAdapter);
        mAdapter.setNewData(choiceList);

    }

    public JAnswerCardBean.PaperUploadBean getQuestionBean() {
        return mPaperUploadBean;
    }

    /**
     * 是否注册广播
     */
    @Override
    protected boolean isUseEventBus() {
        // Posting through EventBus.getDefault() works without registering this fragment as a
        // subscriber.
        return false;
    }
}
