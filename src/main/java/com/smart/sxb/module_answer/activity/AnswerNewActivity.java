/*
 * Runs one answering session for a paper, homework or homework history, one question per ViewPager
 * page. initData reads the launch extras and fetches the question sections. On success,
 * initQuestionData builds the page list, the fragment list, the answerMap answer records and the
 * answer-card groups, then wires the pager; paperTime starts an elapsed-time display. Question
 * fragments post MasterEvents to record answers or move on. Those events keep answerMap and the
 * card groups in step, and the card's commit button runs checkAnswers. For homework, photo answers
 * are uploaded on an io thread before uploadPaperAnswer submits everything as one JSON string.
 */
package com.smart.sxb.module_answer.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.smart.sxb.R;
import com.smart.sxb.activity.mine.setting.BindPhoneActivity;
import com.smart.sxb.adapter.MyPagerAdapter;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.databinding.ActivityAnswerNewBinding;
import com.smart.sxb.dialog.CurrencyDialog;
import com.smart.sxb.module_answer.bean.ChildrenQuestionBean;
import com.smart.sxb.module_answer.bean.JAnswerCardBean;
import com.smart.sxb.module_answer.bean.PaperPaperListBean;
import com.smart.sxb.module_answer.bean.QuestionsTypeListBean;
import com.smart.sxb.module_answer.dialog.AnalysisPop;
import com.smart.sxb.module_answer.fragment.AnswerChoiceFragment;
import com.smart.sxb.module_answer.fragment.AnswerFillFragment;
import com.smart.sxb.module_answer.fragment.MatherAnswerFillFragment;
import com.smart.sxb.module_answer.view.AnswerCardWindow;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.MasterEvent;
import com.smart.sxb.util.ObjectHelper;
import com.smart.sxb.util.ProgressUtils;
import com.smart.sxb.util.ToastUtils;
import com.smart.sxb.util.UploadHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Question pages in mQuestions and mFragments share one index order, which is also the ViewPager's
 * page index; many methods rely on that to cast the fragment at the current item.
 */
public class AnswerNewActivity extends XYDBaseActivity<ActivityAnswerNewBinding> {

    //编辑试卷
    public static final int PAPER = 0;
    //编辑作业
    public static final int HOMEWORK = 1;
    //作业历史
    public static final int HOMEWORK_HISTORY = 2;
    //试卷题目
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * One entry per pager page, in the order the sections and their questions arrive; a combined
     * question is a single entry that carries its children.
     */
    private List<QuestionsTypeListBean> mQuestions = new ArrayList<>();
    /**
     * One group per section, in section order, holding a record for each plain question and each
     * child of a combined question but not the combined parent itself; the answer card is built
     * from these.
     */
    private List<JAnswerCardBean> jAnswerCardBeans = new ArrayList<>();
    /**
     * Snapshot of the answers for a homework submission; uploadImageSingle walks it with
     * imageIndex and may rewrite photo answers in place.
     */
    private List<JAnswerCardBean.PaperUploadBean> mPaperUploadFinalData = new ArrayList<>();

    private String paperTitle;
    private String paperId;
    private String hwid = "";
    /**
     * When non-empty, questions are loaded through ContinueAnswer, and when isContinue is also set
     * it is sent as arid on submit.
     */
    private String aid;//继续做审的id
    /**
     * Stays 0 (PAPER) when the extra is absent; compared against PAPER, HOMEWORK and
     * HOMEWORK_HISTORY throughout.
     */
    private int recordType;//0:普通试卷，1：作业（hw）,2:作业历史（history）
    private boolean isContinue;
    /**
     * Rebuilt on every showAnswerCard call, so it always reflects the current jAnswerCardBeans.
     */
    private AnswerCardWindow popupAnswerCard;
    private ProgressUtils mProgressUtils;
    //所有题目记录
    private HashMap<Integer, JAnswerCardBean.PaperUploadBean> answerMap = new HashMap<>();

    /**
     * Its uploadHeadUrl is called synchronously from uploadImageSingle, which runs on an io thread
     * via homeworkData.
     */
    private UploadHelper uploadHelper;
    /**
     * Child position inside the current combined question; collect and the child_collection event
     * write it, and collect, initView and its own response check read it.
     */
    int index = 0;
    /**
     * Cursor into mPaperUploadFinalData for the recursive upload walk; buildData resets it to 0
     * before each run.
     */
    private int imageIndex = 0;
    /**
     * Each extra is read only if present, so a missing one keeps its field default: hwid stays "",
     * recordType stays 0, isContinue stays false. These must all be set before getPaperQuesList,
     * because it picks its endpoint from aid, recordType and hwid.
     */
    @Override
    protected void initData() {
        mProgressUtils = new ProgressUtils(this);
        uploadHelper = new UploadHelper();
        ImmersionBar.with(this)
                .titleBar(bindingView.layoutToolbar.toolbar)
                .statusBarDarkFont(true)
                .init();
        if (getIntent().hasExtra("title")) {
            paperTitle = getIntent().getStringExtra("title");
        }
        if (getIntent().hasExtra("paperId")) {
            paperId = getIntent().getStringExtra("paperId");
        }
        if (getIntent().hasExtra("isContinue")) {
            isContinue = getIntent().getBooleanExtra("isContinue", false);
        }
        if (getIntent().hasExtra("aid")) {
            aid = getIntent().getStringExtra("aid");
        }
        if (getIntent().hasExtra("recordType")) {
            recordType = getIntent().getIntExtra("recordType", 0);
        }
        if (getIntent().hasExtra("hwid")) {
            hwid = getIntent().getStringExtra("hwid");
        }
        bindingView.tvTitle.setText(paperTitle);
        // The pager stays empty until this request succeeds; initQuestionData then fills it.
        getPaperQuesList(paperId);
    }

    /**
     * Sends no hwid, so the new activity keeps hwid as ""; a HOMEWORK launch through this overload
     * with an empty aid then requests PaperQuesListPost with an empty hwid.
     */
    public static void launchActivity(Context mActivity, String paperId, String title,
                                      boolean isContinue, String aid, final int recordType) {
        Intent intent = new Intent(mActivity, AnswerNewActivity.class);
        intent.putExtra("paperId", paperId);
        intent.putExtra("title", title);
        intent.putExtra("isContinue", isContinue);
        intent.putExtra("aid", aid);
        intent.putExtra("recordType", recordType);
        mActivity.startActivity(intent);
    }

    /**
     * Same as the other overload but also passes hwid, which homework loading and homework
     * submission both send to the server.
     */
    public static void launchActivity(Context mActivity, String paperId, String title,
                                      boolean isContinue, String aid, final int recordType, String hwid) {
        Intent intent = new Intent(mActivity, AnswerNewActivity.class);
        intent.putExtra("paperId", paperId);
        intent.putExtra("title", title);
        intent.putExtra("isContinue", isContinue);
        intent.putExtra("aid", aid);
        intent.putExtra("recordType", recordType);
        intent.putExtra("hwid", hwid);
        mActivity.startActivity(intent);
    }

    /**
     * Each click stream is registered with addDisposable. throttleFirst drops repeat taps inside
     * the window; the analysis button has no throttle, and next uses a fixed 500 ms.
     */
    @Override
    protected void initListener() {
        /*退出*/
        addDisposable(RxView.clicks(bindingView.layoutToolbar.ivBack)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    // Same rule as onBackPressed: history views close at once, other modes ask
                    // first because answers would be lost.
                    if (recordType != HOMEWORK_HISTORY) {
                        showTips();
                    } else {
                        finish();
                    }
                }));
        //分析
        addDisposable(RxView.clicks(bindingView.tvAnalysis)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    // Only HOMEWORK hides the analysis; PAPER and HOMEWORK_HISTORY both show it.
                    if (recordType != HOMEWORK) {
                        QuestionsTypeListBean bean = mQuestions.get(bindingView.viewpager.getCurrentItem());
                        // A question with children was given a MatherAnswerFillFragment at the
                        // same index in initQuestionData, which is why this cast holds.
                        if (bean.getChildrenquestion().size() > 0) {
                            MatherAnswerFillFragment answerFillFragment
                                    = (MatherAnswerFillFragment) mFragments.get(bindingView.viewpager.getCurrentItem());
                            int i = answerFillFragment.getCurrentChildIndex();
                            ChildrenQuestionBean currentChild;
                            if (bean.getChildrenquestion() != null && bean.getChildrenquestion().size() > 0) {
                                currentChild = bean.getChildrenquestion().get(i);
                                // Shows the correct answer, analysis and point of the child
                                // currently shown inside the combined question, anchored above the
                                // bottom bar; the second argument is a fixed label.
                                new AnalysisPop(this, currentChild.getCanswer(), "本题正确率：| 易错项： ",
                                        currentChild.getCanalysis(), currentChild.getCpoint()).showPopupWindow(bindingView.llBottom);
                            }
                        } else {
                            // Plain question: the same popup, filled from the question's own
                            // fields.
                            new AnalysisPop(this, bean.getAnswer(), "本题正确率：| 易错项： ",
                                    bean.getAnalysis(), bean.getPoint()).showPopupWindow(bindingView.llBottom);
                        }
                    } else {
                        ToastUtils.show(this, "做完试卷才能看解析");
                    }
                }));
        //收藏
        addDisposable(RxView.clicks(bindingView.tvCollection)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> collect()));
        /*答题卡*/
        addDisposable(RxView.clicks(bindingView.tvTopicCard)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> showAnswerCard()));
        /*下一题*/
        addDisposable(RxView.clicks(bindingView.tvNext)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> goNext()));
    }

    /**
     * Endpoint choice: a non-empty aid always uses ContinueAnswer(id, aid) whatever the
     * recordType; with an empty aid, HOMEWORK uses PaperQuesListPost(hwid, id) and every other
     * type uses examinationPaperQuesList(id).
     */
    private void getPaperQuesList(String id) {
        Observable examinationPaperQuesList = TextUtils.isEmpty(aid) ? recordType == HOMEWORK ? HttpMethods.getInstance().
                        getHttpApi().PaperQuesListPost(hwid, id) :
                HttpMethods.getInstance().getHttpApi().examinationPaperQuesList(id)
                : HttpMethods.getInstance().getHttpApi().ContinueAnswer(id, aid);
        OnNetCallback onNetCallback = new OnNetCallback(me) {
            @Override
            protected void onSuccess(Base bean) {
                // The payload is a JSON object whose "paperpaperlist" array holds the sections,
                // each with its questionstypelist.
                JSONObject jsonObject = JSON.parseObject(bean.getData());
                List<PaperPaperListBean> paperPaperListBeans =
                        JSON.parseArray(jsonObject.getString("paperpaperlist"), PaperPaperListBean.class);
                // The timer starts only after the data is built; on a fault neither happens, so
                // the toolbar shows no time.
                initQuestionData(paperPaperListBeans);
                paperTime();
            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(App.getAppContext(), errorMsg);
            }
        };
        addDisposable(onNetCallback);
        HttpMethods.getInstance().toSubscribe(examinationPaperQuesList, onNetCallback);
    }

    /**
     * 收藏和取消收藏
     */
    public void collect() {
        // Reset to 0 so a plain question does not carry over the last child position; for a
        // combined question it is replaced by the fragment's current child index.
        index = 0;
        if (mFragments.size() > 0 && bindingView.viewpager != null) {
            if (mQuestions.size() == 0) {
                return;
            }
            QuestionsTypeListBean questionsBean = mQuestions.get(bindingView.viewpager.getCurrentItem());
            if (questionsBean == null) {
                return;
            }
            int qid = -1;
            if (questionsBean != null && questionsBean.getChildrenquestion().size() > 0) {
                MatherAnswerFillFragment answerFillFragment = (MatherAnswerFillFragment) mFragments.get(bindingView.viewpager.getCurrentItem());
                if (answerFillFragment != null) {
                    index = answerFillFragment.getChildIndex();
                    qid = questionsBean.getChildrenquestion().get(index).getCqid();
                }

            } else {
                qid = questionsBean.getQid();
            }
            // Position and child index are captured now because the response arrives later; the
            // toggle must land on the question that was showing when the tap happened, even if the
            // user has swiped since.
            final int position = bindingView.viewpager.getCurrentItem();
            final int childIndex = index;
            // The request sends the question or child id as objects with a fixed type of 1.
            Map map = new HashMap();
            map.put("objects", qid);
            map.put("type", 1);
            Observable observable = HttpMethods.getInstance().getHttpApi().usersSetCollection(map);
            OnNetCallback onNetCallback = new OnNetCallback(me) {
                @Override
                protected void onSuccess(Base bean) {
                    // The local flag is flipped rather than read back from the server, e.g.
                    // iscollection 1 becomes 0; the response body is not inspected.
                    if (mQuestions.get(position).getChildrenquestion().size() <= 0) {
                        if (mQuestions.get(position).
                                getIscollection() == 1) {
                            mQuestions.get(position).setIscollection(0);
                        } else {
                            mQuestions.get(position).setIscollection(1);
                        }
                        // The icon is refreshed only if the toggled question is still on screen;
                        // otherwise onPageSelected shows the new flag later.
                        if (position == bindingView.viewpager.getCurrentItem()) {
                            isCollection(mQuestions.get(position).getIscollection());
                        }
                    } else {
                        if (mQuestions.get(position).getChildrenquestion().get(childIndex).getCiscollection() == 1) {
                            mQuestions.get(position).
                                    getChildrenquestion().get(childIndex).
                                    setCiscollection(0);
                        } else {
                            mQuestions.get(position).
                                    getChildrenquestion().get(childIndex).
                                    setCiscollection(1);
                        }
                        // Compares against the field index, which a later child_collection event
                        // may have changed, so the icon updates only while the same child is still
                        // selected.
                        if (position == bindingView.viewpager.getCurrentItem() && childIndex == index) {
                            isCollection(mQuestions.get(position).
                                    getChildrenquestion().get(childIndex).getCiscollection());
                        }

                    }
                }

                @Override
                protected void onFault(String errorMsg) {
                    ToastUtils.show(App.getAppContext(), errorMsg);
                }
            };
            addDisposable(onNetCallback);
            HttpMethods.getInstance().toSubscribe(observable, onNetCallback);

        }
    }

    /**
     * Page labels come from mQuestions.size() right after the add, so they are 1-based and run
     * across sections: if the first section has 2 questions, the second section's first question
     * is "3". Children of that question get "3.1", "3.2" and so on.
     */
    private void initQuestionData(List<PaperPaperListBean> paperPaperListBeans) {
        for (int i = 0; i < paperPaperListBeans.size(); i++) {
            PaperPaperListBean bean = paperPaperListBeans.get(i);
            List<JAnswerCardBean.PaperUploadBean> currentPaperUpLoadBeans = new ArrayList<>();
            for (int j = 0; j < bean.getQuestionstypelist().size(); j++) {
                String keyId = "";
                QuestionsTypeListBean questionsTypeListBean = bean.getQuestionstypelist().get(j);
                questionsTypeListBean.setQuestionTypeStr(bean.getName());
                mQuestions.add(questionsTypeListBean);
                // A plain question gets one page, one answerMap record and one card record.
                if (questionsTypeListBean.getChildrenquestion().size() == 0) {
                    // A type that maps to 123 (single or multiple choice) gets the choice page;
                    // every other type gets the fill page.
                    int currentModel = AppUtil.quesTypeModel(questionsTypeListBean.getQuestype());
                    if (currentModel == 123) {
                        //单项选择 || 多项选择
                        mFragments.add(AnswerChoiceFragment.getInstance(questionsTypeListBean, recordType)
                                .setQuestionIndex(String.valueOf(mQuestions.size())));
                        // answerMap is keyed by the integer qid, so a repeated id replaces the
                        // earlier record.
                        answerMap.put(questionsTypeListBean.getQid(),
                                buildAnswerBean(questionsTypeListBean.getQid(), questionsTypeListBean.getPqid(),
                                        0, "",
                                        String.valueOf(mQuestions.size())));
                    } else {
                        //判断 ， 简答 ，填空
                        mFragments.add(AnswerFillFragment.getInstance(questionsTypeListBean, recordType).
                                setQuestionIndex(String.valueOf(mQuestions.size())));
                        answerMap.put(questionsTypeListBean.getQid(),
                                buildAnswerBean(questionsTypeListBean.getQid(), questionsTypeListBean.getPqid(),
                                        0, "",
                                        String.valueOf(mQuestions.size())));
                    }
                    // The card record is a separate object from the answerMap record, which is why
                    // onMasterEvent updates both.
                    currentPaperUpLoadBeans.add(buildAnswerBean(questionsTypeListBean.getQid(), questionsTypeListBean.getPqid(),
                            0, "", String.valueOf(mQuestions.size())));
                } else {
                    // The combined parent is recorded in answerMap with matherId set to its own
                    // qid but gets no card record; checkAnswers still counts it, so it must be
                    // marked answered, which onMasterEvent does when any child is answered.
                    answerMap.put(questionsTypeListBean.getQid(), buildAnswerBean(questionsTypeListBean.getQid(),
                            questionsTypeListBean.getPqid(),
                            0, questionsTypeListBean.getQid() + "", String.valueOf(mQuestions.size())));
                    keyId = questionsTypeListBean.getQid() + "";
                    //组合题
                    mFragments.add(MatherAnswerFillFragment.getInstance(questionsTypeListBean, recordType).setIndex(mQuestions.size()));
                    for (int k = 0; k < questionsTypeListBean.getChildrenquestion().size(); k++) {
                        ChildrenQuestionBean bean1 = questionsTypeListBean.getChildrenquestion().get(k);
                        // Child records are keyed by cqid in the same map as question qids; their
                        // matherId is the parent qid and their index is j, the question's position
                        // inside its section, not the page label.
                        answerMap.put(bean1.getCqid(), buildAnswerBean(bean1.getCqid(),
                                bean1.getCpqid(), 0, questionsTypeListBean.getQid() + "", j + ""));
                        // Card labels use page.child, e.g. the second child of the question on
                        // page 4 becomes "4.2".
                        currentPaperUpLoadBeans.add(buildAnswerBean(bean1.getCqid(), bean1.getCpqid(),
                                0, keyId,
                                String.format("%d.%d", mQuestions.size(), k + 1)));
                    }
                }
            }
            // The card group is named after the section.
            JAnswerCardBean cardBean = new JAnswerCardBean();
            cardBean.setName(bean.getName());
            cardBean.setPaperUploadBeans(currentPaperUpLoadBeans);
            jAnswerCardBeans.add(cardBean);
        }
        // Runs only after every list is filled, because initView sizes the pager and reads the
        // first question.
        initView();
    }

    /**
     * Starts each record as unanswered with an empty answer; qid is stored as a string and parsed
     * back to an int key in onMasterEvent.
     */
    private JAnswerCardBean.PaperUploadBean buildAnswerBean(int qid, String pqid, int answerType, String matherId, String index) {
        JAnswerCardBean.PaperUploadBean bean = new JAnswerCardBean.PaperUploadBean();
        //0：未答
        bean.setIscorrect(0);
        //0:普通填写，1:图片上传
        bean.setAnswertype(answerType);
        bean.setAnswer("");
        bean.setPqid(pqid);
        bean.setQid(qid + "");
        bean.setIndex(index);
        bean.setMatherId(matherId);
        return bean;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // The counter for page 1 is set here; later pages update it in onPageSelected.
        bindingView.layoutToolbar.toolbarTitle.setText("1/" + mQuestions.size());
        // With a single page, onPageSelected never fires for the last page, so the final label has
        // to be set now.
        if (mQuestions.size() == 1) {
            if (recordType == HOMEWORK_HISTORY) {
                bindingView.tvNext.setText("退出");
            } else {
                bindingView.tvNext.setText("提交");
            }
        }
        // The offscreen limit equals the page count, so every fragment stays alive and keeps its
        // input while the user moves between pages.
        bindingView.viewpager.setOffscreenPageLimit(mFragments.size());
        bindingView.viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments));
        bindingView.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so page index 2 of 10 reads "3/10".
                bindingView.layoutToolbar.toolbarTitle.setText(position + 1 + "/" + mQuestions.size());
                // The last page turns next into submit, or exit for history, matching goNext's
                // end-of-list branch.
                if (position == mFragments.size() - 1) {
                    if (recordType == HOMEWORK_HISTORY) {
                        bindingView.tvNext.setText("退出");
                    } else {
                        bindingView.tvNext.setText("提交");
                    }

                } else {
                    bindingView.tvNext.setText("下一题");
                }
                // For a combined question the icon follows the child that fragment is showing, not
                // the parent's flag.
                if (mQuestions.get(position).getChildrenquestion().size() <= 0) {
                    isCollection(mQuestions.get(position).getIscollection());
                } else {
                    MatherAnswerFillFragment answerFillFragment = (MatherAnswerFillFragment) mFragments.get(position);
                    isCollection(answerFillFragment.getChildIsCollect());
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //内存卡写入读取权限
        addDisposable(new RxPermissions(me).request(Manifest.permission.
                WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            // Storage permission is required; a denial closes the answering screen.
            if (!granted) {
                ToastUtils.show(App.getAppContext(), "需要相应的权限");
                finish();
            }
        }));
        // Sets the icon for the first page; for a combined question it uses index, which is 0
        // unless collect or a child event ran earlier.
        if (mQuestions.get(bindingView.viewpager.getCurrentItem()).getChildrenquestion().size() <= 0) {
            isCollection(mQuestions.get(bindingView.viewpager.getCurrentItem()).getIscollection());
        } else {
            isCollection(mQuestions.get(bindingView.viewpager.getCurrentItem()).getChildrenquestion().get(index).getCiscollection());
        }
    }

    /**
     * Opened from the card button and from goNext on the last page.
     */
    private void showAnswerCard() {
        //答题卡
        popupAnswerCard = new AnswerCardWindow(this, jAnswerCardBeans, paperTitle, recordType);
        // Commit runs checkAnswers, whose returned value is not used here.
        popupAnswerCard.setIOnCommitListener(() -> {
            checkAnswers();
        });
        //子Item点击
        popupAnswerCard.setOnIchildClickListener(bean -> {
            // The tapped record is matched to a page by qid for plain questions, or by matherId
            // for combined ones; within a combined page the child is then found by cqid.
            if (!ObjectHelper.isEmpty(bean)) {
                for (int j = 0; j < mQuestions.size(); j++) {
                    if (mQuestions.get(j).getChildrenquestion().size() <= 0) {
                        //单选
                        if (!ObjectHelper.isEmpty(mQuestions.get(j))) {
                            // Plain pages whose qid differs are skipped; a match moves the pager.
                            if (!bean.getQid().equals(String.valueOf(mQuestions.get(j).getQid()))) {
                                continue;
                            } else {
                                bindingView.viewpager.setCurrentItem(j);
                            }
                        }
                    } else {
                        if (!ObjectHelper.isEmpty(mQuestions.get(j))) {
                            //组合
                            if (bean.getMatherId().equals(String.valueOf(mQuestions.get(j).getQid()))) {
                                // Moves to the combined page first, so getCurrentItem below
                                // returns j and the cast picks that page's fragment.
                                bindingView.viewpager.setCurrentItem(j);
                                for (int i = 0; i < mQuestions.get(j).getChildrenquestion().size(); i++) {
                                    ChildrenQuestionBean bean1 = mQuestions.get(j).getChildrenquestion().get(i);
                                    if (bean.getQid().equals(bean1.getCqid() + "")) {
                                        MatherAnswerFillFragment fragment = (MatherAnswerFillFragment) mFragments.get(bindingView.viewpager.getCurrentItem());
                                        // Switches the combined page to the matching child.
                                        fragment.goChild(i);
                                    } else {
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        popupAnswerCard.showPopupWindow();
    }

    /**
     * 跳转下一题
     */
    private void goNext() {
        // Before the last page this just advances; on the last page history mode closes, and other
        // modes open the answer card so the user can submit from there.
        if (bindingView.viewpager.getCurrentItem() < mFragments.size() - 1) {
            bindingView.viewpager.setCurrentItem(bindingView.viewpager.getCurrentItem() + 1);
        } else {
            if (recordType != HOMEWORK_HISTORY) {
                showAnswerCard();
            } else {
                finish();
            }
        }
    }

    /**
     * Replaces the matching record in place, matched on both pqid and qid, so the card shows the
     * new answer state the next time it is built.
     */
    private void updateAnswerCard(JAnswerCardBean.PaperUploadBean bean) {
        if (bean == null) return;
        for (int i = 0; i < jAnswerCardBeans.size(); i++) {
            for (int j = 0; j < jAnswerCardBeans.get(i).getPaperUploadBeans().size(); j++) {
                if (bean.getPqid().equals(jAnswerCardBeans.get(i).getPaperUploadBeans().get(j).getPqid())
                        && bean.getQid().equals(jAnswerCardBeans.get(i).getPaperUploadBeans().get(j).getQid())) {

                    jAnswerCardBeans.get(i).getPaperUploadBeans().set(j, bean);
                }
            }
        }
    }

    /**
     * Counts the answerMap records whose iscorrect is not 0, including combined parents. For
     * example, with 5 records of which 3 are answered, the partial dialog appears. None answered
     * blocks submission, and all answered submits without asking. HOMEWORK_HISTORY submits in no
     * branch. The return value is a constant false.
     */
    private boolean checkAnswers() {
        List<JAnswerCardBean.PaperUploadBean> paperUploadBeans = new ArrayList<>();
        int answerCount = 0;
        if (answerMap.size() > 0) {
            for (int key : answerMap.keySet()) {
                JAnswerCardBean.PaperUploadBean bean = answerMap.get(key);
                if (bean != null) {
                    //检查提交的题目
                    if (bean.getIscorrect() != 0) {
                        answerCount++;
                    }
                    paperUploadBeans.add(bean);
                }
            }
            // The confirm handler is empty, so both buttons just close the dialog.
            if (answerCount == 0) {
                new CurrencyDialog(me, "温馨提示",
                        "您还没开始答题，不能提交！", "取消", "继续答题")
                        .setmConfirmClickListener(() -> {
                        }).show();
            } else if (answerCount > 0 && answerCount < answerMap.size()) {
                new CurrencyDialog(me, "温馨提示",
                        "你还有未做完的题目，是否交卷", "继续答题", "直接交卷")
                        .setmConfirmClickListener(new CurrencyDialog.OnConfirmClickListener() {
                            @Override
                            public void setClick() {
                                // PAPER sends the records directly; HOMEWORK goes through
                                // homeworkData, which shows its own progress dialog and uploads
                                // photos first.
                                if(recordType==PAPER){
                                    mProgressUtils.showProgressDialog();
                                    uploadPaperAnswer(recordType, new Gson().toJson(paperUploadBeans));
                                } else if(recordType == HOMEWORK){
                                    homeworkData(paperUploadBeans);
                                }
                            }
                        }).show();

            } else if (answerCount == answerMap.size()) {
                // Every record answered: submit right away with the same split by recordType.
                if(recordType==PAPER){
                    uploadPaperAnswer(recordType, new Gson().toJson(paperUploadBeans));
                }  else if(recordType == HOMEWORK){
                    homeworkData(paperUploadBeans);
                }
            }
        }
        return false;
    }

    /**
     * The records are copied into mPaperUploadFinalData because the upload walk reads that field.
     * The JSON is built on an io thread because photo uploads block, and the submission then runs
     * on the main thread.
     */
    private void homeworkData(List<JAnswerCardBean.PaperUploadBean> paperUploadBeans){
        mPaperUploadFinalData.clear();
        mPaperUploadFinalData.addAll(paperUploadBeans);
        mProgressUtils.showProgressDialog();
        // Only onNext is emitted; an exception thrown while building the data reaches onError
        // instead.
        Observable.<String>create(emitter -> {
            emitter.onNext(buildData());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        uploadPaperAnswer(recordType, s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure in building the data ends here with a generic failure toast.
                        mProgressUtils.dismissProgressDialog();
                        ToastUtils.show(App.getAppContext(), "提交失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Recursive walk over mPaperUploadFinalData from imageIndex, appending each record to data in
     * order. Photo records (answertype 1) with an existing local file are uploaded, get the
     * returned value as their answer, and iscorrect 2. Photo records with no file are cleared to
     * unanswered. Other records pass through unchanged.
     */
    private void uploadImageSingle(List<JAnswerCardBean.PaperUploadBean> data) {
        if (imageIndex < mPaperUploadFinalData.size()) {
            JAnswerCardBean.PaperUploadBean paperUploadBean = mPaperUploadFinalData.get(imageIndex);
            if (paperUploadBean.getAnswertype() == 1) {
                //有照片的选项
                if (!TextUtils.isEmpty(paperUploadBean.getAnswer()) && (new File(paperUploadBean.getAnswer())).exists()) {
                    String result = uploadHelper.uploadHeadUrl(paperUploadBean.getAnswer());
                    paperUploadBean.setAnswer(result);
                    paperUploadBean.setIscorrect(2);
                    // imageIndex advances only when the upload result is non-empty; otherwise the
                    // next recursive call handles the same record again.
                    if (!TextUtils.isEmpty(result)) {
                        imageIndex++;
                        data.add(paperUploadBean);
                    }
                } else {
                    //无照片属于未答
                    paperUploadBean.setAnswer("");
                    paperUploadBean.setIscorrect(0);
                    imageIndex++;
                    data.add(paperUploadBean);
                }
            } else {
                imageIndex++;
                data.add(paperUploadBean);
            }
            // Recursion depth grows with the number of records, one call per step.
            uploadImageSingle(data);
        }
    }

    /**
     * Resets the cursor so each submission walks every record from the first.
     */
    private String buildData() {
        ArrayList<JAnswerCardBean.PaperUploadBean> data = new ArrayList<>();
        imageIndex = 0;
        uploadImageSingle(data);
        Gson gson = new Gson();
        return gson.toJson(data);
    }


    /**
     * 上传所有答案
     */
    private void uploadPaperAnswer(int recordType,String answerData){
        // Sends arid only when continuing, plus pgid, recordtypes and the answers JSON as
        // answerdate; HOMEWORK also adds hwid and uses submitPaper, while every other type uses
        // submitPaperOther.
        Map params = new HashMap();
        if (isContinue) {
            params.put("arid", aid);
        }
        params.put("pgid", paperId);
        params.put("recordtypes", recordType);
        params.put("answerdate", answerData);
        Observable observable;
        // The parameter shadows the field, so this check uses the field; every caller passes the
        // field's value anyway.
        if (this.recordType == HOMEWORK) {
            params.put("hwid",hwid);
            observable = HttpMethods.getInstance().getHttpApi().submitPaper(params);
        }else {
            observable = HttpMethods.getInstance().getHttpApi().submitPaperOther(params);
        }
        OnNetCallback onNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base bean) {

                mProgressUtils.dismissProgressDialog();
                ToastUtils.show(App.getAppContext(), bean.getMsg());
                // Non-homework submissions open the results screen with the same paper and
                // continuation data; every successful submission then closes this screen.
                if (AnswerNewActivity.this.recordType!=HOMEWORK) {
                    AchievementActivity.laucherActivity(me, paperId, isContinue, aid);
                }
                finish();

            }

            @Override
            protected void onFault(String errorMsg) {
                mProgressUtils.dismissProgressDialog();
                ToastUtils.show(App.getAppContext(), errorMsg);
            }
        };
        addDisposable(onNetCallback);
        HttpMethods.getInstance().toSubscribe(observable, onNetCallback);
    }
    /**
     * 0 shows the plain collect icon and any other value shows the selected one, drawn above the
     * button text.
     */
    private void isCollection(int isCollect) {
        if (isCollect == 0) {
            Drawable drawable = ContextCompat.getDrawable(me, R.mipmap.ic_menu_collect);
            bindingView.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(me, R.mipmap.ic_collect_selected);
            bindingView.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    @Override
    public void onBackPressed() {
        // Back follows the same rule as the toolbar back arrow.
        if (recordType != HOMEWORK_HISTORY) {
            showTips();
        } else {
            finish();
        }
    }

    /**
     * Answers live only in this activity's fields, so confirming the exit drops them.
     */
    public void showTips() {
        new CurrencyDialog(me, "温馨提示", "退出后所回答的记录将被清空，是否退出答题？",
                "取消", "确定").setmConfirmClickListener(new CurrencyDialog.OnConfirmClickListener() {
            @Override
            public void setClick() {
                finish();
            }
        }).show();
    }

    /**
     * The result strings are compared with ==, i.e. by reference, so an event matches only when
     * the sender passes the identical string instance, such as the same interned literal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onMasterEvent(MasterEvent masterEvent) {
        if ("Event_Go_Next_Question" == masterEvent.result) {
            // A fragment can request the next page the same way the next button does.
            goNext();
        } else if ("Event_Update_Answer" == masterEvent.result) {
            JAnswerCardBean.PaperUploadBean paperUploadBean =
                    (JAnswerCardBean.PaperUploadBean) masterEvent.reson;
            if (paperUploadBean != null) {
                updateAnswerCard(paperUploadBean);
                // Replaces the initial record for this qid, keyed by its parsed integer id.
                answerMap.put(Integer.parseInt(paperUploadBean.getQid()), paperUploadBean);
                // A child answer marks its combined parent as answered (iscorrect 1) so that
                // checkAnswers counts the parent.
                if (!TextUtils.isEmpty(paperUploadBean.getMatherId())) {
                    JAnswerCardBean.PaperUploadBean bean = answerMap.get(Integer.parseInt(paperUploadBean.getMatherId()));
                    bean.setIscorrect(1);
                    answerMap.put(Integer.parseInt(paperUploadBean.getMatherId()), bean);
                    updateAnswerCard(bean);
                }
            }
        } else if ("child_collection" == masterEvent.result) {
            // The event carries the child index now shown in the combined fragment; storing it
            // keeps collect and the icon pointed at that child.
            index = (int) masterEvent.reson;
            isCollection(mQuestions.get(bindingView.
                    viewpager.getCurrentItem()).getChildrenquestion().get(index).getCiscollection());
        }
    }

    /**
     * 将结果转发给当前页面的填空题或组合题Fragment
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only fill and combined fragments receive the result, and only the one on the current
        // page; choice pages do not get it.
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragments.size() > 0) {
            Fragment fragment = mFragments.get(bindingView.viewpager.getCurrentItem());
            if (fragment instanceof AnswerFillFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            } else if (fragment instanceof MatherAnswerFillFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * interval emits 0, 1, 2 and so on once a second, starting after the first second, and each
     * value is shown as minutes:seconds padded to two digits. For example, 125 gives "02:05",
     * while 6000 gives "100:00".
     */
    private void paperTime() {
        //显示答题用时
        addDisposable(Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(seconds -> {
                    long whole = seconds / 60;
                    long remainder = seconds % 60;
                    String during = String.format("%s:%s", whole < 10 ? "0" + whole : whole + "", remainder < 10 ? "0" + remainder : remainder + "");
                    bindingView.layoutToolbar.tvTime.setText(during);
                }));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning without a bound phone number opens the binding screen
        // again.
        UserData user = AppUtil.getUserModel();
        if (user != null && TextUtils.isEmpty(user.phone)){
            BindPhoneActivity.laucherActivity(me, 2, user);
        }
    }

    @Override
    protected boolean isUseEventBus() {
        // Turns on the event bus subscription that delivers onMasterEvent.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_new;
    }

}
