/*
 * Runs an exam-paper answering screen: it reads the paper and record options from the launching
 * Intent, fetches the paper's sections and questions from the server, and flattens them into
 * parallel per-question lists for paging, answer storage and the answer-card popup.
 * getPaperQuesList builds those lists and only then calls initView, which installs the page
 * listener, the toolbar counter, the collection icon and the storage permission request. Answers
 * and navigation requests arrive as MasterEvent posts handled on the main thread in onMasterEvent,
 * which writes into commitList by each answer's qIndex and mirrors the state into cardList by
 * question id. fragmentIndex, commitList and mQuestionsTypeListBeans each get one entry per
 * question in the same flat order, so a ViewPager position, an index and a qIndex all point at the
 * same question.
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

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.smart.sxb.R;
import com.smart.sxb.adapter.MyPagerAdapter;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.databinding.ActivityAnswerNewBinding;
import com.smart.sxb.dialog.CurrencyDialog;
import com.smart.sxb.module_answer.bean.LH_AnswerCard;
import com.smart.sxb.module_answer.bean.LH_AnswerCardChild;
import com.smart.sxb.module_answer.bean.LH_AnswerCommit;
import com.smart.sxb.module_answer.bean.LH_AnswerIndex;
import com.smart.sxb.module_answer.bean.PaperPaperListBean;
import com.smart.sxb.module_answer.bean.QuestionsTypeListBean;
import com.smart.sxb.module_answer.view.PopupAnswerCard;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.FileUtil;
import com.smart.sxb.util.MasterEvent;
import com.smart.sxb.util.MyTools;
import com.smart.sxb.util.ObjectHelper;
import com.smart.sxb.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;

@SuppressWarnings("rawtypes")
public class AnswerActivity extends XYDBaseActivity<ActivityAnswerNewBinding> {

    /**
     * Taken from the "title" extra; shown in tvTitle and passed to every PopupAnswerCard that is
     * created.
     */
    private String paperTitle;

    /**
     * Taken from the "paperId" extra; used to request the question list, and passed to the popup
     * and to AchievementActivity.
     */
    private String paperId;

    /**
     * Read from the Intent but used only when submission succeeds, where it is forwarded to
     * AchievementActivity.
     */
    private boolean isContinue;

    /**
     * Like isContinue, only forwarded to AchievementActivity after a successful submission.
     */
    private String aid;

    /**
     * Defaults to 0 when the extra is absent; handed to each PopupAnswerCard.
     */
    private int recordType;

    /**
     * Total question count as text, set in initView to mIndex + 1 and shown as the denominator of
     * the toolbar counter.
     */
    private String quesCount;

    /**
     * Paper sections parsed from the "paperpaperlist" field of the response, in server order.
     */
    private List<PaperPaperListBean> list;

    /**
     * Running flat index across all sections, starting at -1 so the first question gets 0. With
     * sections of 3 and 2 questions the indexes run 0 to 4, mIndex ends at 4 and quesCount becomes
     * "5".
     */
    private int mIndex = -1;

    /**
     * qIndex of the page currently shown, refreshed in onPageSelected. It stays 0 until a page is
     * selected, and onActivityResult uses it to pick the pqid that keys the image event.
     */
    private int realIndex;

    /**
     * Replaced by a new instance each time the answer card is opened. A jump request in
     * onMasterEvent dismisses whichever instance was created last.
     */
    private PopupAnswerCard popupAnswerCard;

    /**
     * The same list instance is handed to MyPagerAdapter in initView as the pager's page source.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * One submission record per question in flat order, so a question's qIndex is also its
     * position here. Event handlers write answers and correctness into these records.
     */
    private List<LH_AnswerCommit> commitList = new ArrayList<>();

    /**
     * One card per paper section, each holding one child per question of that section. setCardList
     * finds children by question id.
     */
    private List<LH_AnswerCard> cardList = new ArrayList<>();

    /**
     * Per-page metadata indexed by ViewPager position. The collection flag that collect flips is
     * kept here.
     */
    private List<LH_AnswerIndex> fragmentIndex = new ArrayList<>();

    //所有题目
    private List<QuestionsTypeListBean> mQuestionsTypeListBeans = new ArrayList<>();

    /**
     * Reads the launch extras under the same keys launchActivity writes. Everything that depends
     * on question data waits for the network reply started at the end.
     */
    @Override
    protected void initData() {
        // Places the toolbar below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this)
                .titleBar(bindingView.layoutToolbar.toolbar)
                .statusBarDarkFont(true)
                .init();
        paperTitle = getIntent().getStringExtra("title");
        paperId = getIntent().getStringExtra("paperId");
        isContinue = getIntent().getBooleanExtra("isContinue",false);
        aid = getIntent().getStringExtra("aid");
        recordType = getIntent().getIntExtra("recordType",0);
        bindingView.tvTitle.setText(paperTitle);
        // initView is reached only from this request's success callback, so no page exists before
        // the reply arrives.
        getPaperQuesList(paperId);
    }

    /**
     * Starts this screen. The extra keys here must match the ones initData reads back.
     */
    public static void launchActivity(Context context, String paperId, String title, boolean isContinue,
                                      String aid ,int recordType) {
        Intent intent = new Intent(context, AnswerActivity.class);
        intent.putExtra("paperId",paperId);
        intent.putExtra("title",title);
        intent.putExtra("isContinue",isContinue);
        intent.putExtra("aid",aid);
        intent.putExtra("recordType",recordType);
        context.startActivity(intent);
    }

    /**
     * The back, collection and answer-card buttons drop repeated clicks within the
     * AppConstant.ThrottleFirst window; the next-question and analysis buttons are not throttled.
     */
    @Override
    protected void initListener() {
        //返回
        addDisposable(RxView.clicks(bindingView.layoutToolbar.ivBack)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> showTips()));
        //收藏
        addDisposable(RxView.clicks(bindingView.tvCollection)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> collect()));
        //题目
        addDisposable(RxView.clicks(bindingView.tvTopicCard)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    // A new popup is built on each click so it shows the current state of cardList
                    // and commitList.
                    popupAnswerCard = new PopupAnswerCard(me, cardList, commitList, paperId, recordType, paperTitle,true);
                    popupAnswerCard.showPopupWindow();
                }));
        //下一题
        addDisposable(RxView.clicks(bindingView.tvNext)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    // Relies on onPageSelected and initView writing exactly this text on the last
                    // page, so the button opens the answer card there instead of paging.
                    if (MyTools.getTextViewStr(bindingView.tvNext).equals("提交试卷")) {
                        popupAnswerCard = new PopupAnswerCard(me, cardList, commitList, paperId, recordType, paperTitle,true);
                        popupAnswerCard.showPopupWindow();
                    } else {
                        // Moves one page forward. On the last page the text check above takes the
                        // answer-card branch.
                        bindingView.viewpager.setCurrentItem(bindingView.viewpager.getCurrentItem() + 1);
                    }
                }));
        addDisposable(RxView.clicks(bindingView.tvAnalysis)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    QuestionsTypeListBean bean = mQuestionsTypeListBeans.get(bindingView.viewpager.getCurrentItem());
                }));
    }

    /**
     * Sends a collection request for the question on the current page, with its qId as a string
     * under "objects" and type 1. The entry is captured at click time, so a reply that arrives
     * after the user pages away still updates the right question.
     */
    public void collect() {
        Map<String, Object> map = new HashMap<>();
        final LH_AnswerIndex collectIndex = fragmentIndex.get(bindingView.viewpager.getCurrentItem());
        map.put("objects", "" + collectIndex.getqId());
        map.put("type", 1);
        Observable observable = HttpMethods.getInstance().getHttpApi().usersSetCollection(map);
        OnNetCallback callback = new OnNetCallback(me) {
            @Override
            protected void onSuccess(Base base) {
                // The local collection flag is flipped only after the server accepts the request.
                // It then updates the icon if that question's page is still current.
                if (collectIndex.getIscollection()==1){
                    collectIndex.setIscollection(0);
                } else {
                    collectIndex.setIscollection(1);
                }
                // Reference comparison against the captured object: the icon is redrawn only if
                // the user is still on the question that was toggled.
                if (fragmentIndex.get(bindingView.viewpager.getCurrentItem()) == collectIndex) {
                    isCollection(collectIndex.getIscollection());
                }
            }

            @Override
            protected void onFault(String message) {
                ToastUtils.show(App.getAppContext(), message);
            }
        };
        // Registers the callback with the activity's disposables like the other subscriptions.
        addDisposable(callback);
        HttpMethods.getInstance().toSubscribe(observable, callback);
    }

    /**
     * 获取试卷全部题目
     *
     * @param paperId 试卷id
     */

    private void getPaperQuesList(String paperId) {
        // On success the response's data field is parsed and each section is walked in order.
        // Every question gets one entry in fragmentIndex, commitList and the section's card child
        // list, all created as unanswered.
        Observable observable = HttpMethods.getInstance().getHttpApi().examinationPaperQuesList(paperId);
        OnNetCallback callback = new OnNetCallback(me) {
            @Override
            protected void onSuccess(Base base) {
                // The data field is itself JSON; only its "paperpaperlist" array is used.
                String listString = JSON.parseObject(base.getData()).getString("paperpaperlist");
                list = JSON.parseArray(listString, PaperPaperListBean.class);
                //真实下标
                int qIndex = -1;
                //试卷下题型索引
                for (int i = 0; i < list.size(); i++) {
                    //试题名称
                    String name = list.get(i).getName();
                    // One answer-card group per section, titled with the section name.
                    LH_AnswerCard answerCard = new LH_AnswerCard();
                    answerCard.setTitle(name);
                    //详细题目
                    List<QuestionsTypeListBean> questionsTypeListBeans = list.get(i).getQuestionstypelist();
                    // Appended section by section, so this list's positions match the flat
                    // question indexes assigned below.
                    mQuestionsTypeListBeans.addAll(questionsTypeListBeans);
                    //模板题目总览
                    List<LH_AnswerCardChild> childList = new ArrayList<>();
                    for (int j = 0; j < questionsTypeListBeans.size(); j++) {
                        QuestionsTypeListBean questionsTypeListBean = questionsTypeListBeans.get(j);
                        int type = questionsTypeListBean.getQuestype();
                        // Incremented once per question across all sections, giving the question's
                        // ViewPager position.
                        mIndex = mIndex + 1;
                        // Stored on the question bean so later events can report which page it
                        // sits on.
                        questionsTypeListBean.setIndex(mIndex);
                        //是否含有子题
                        if (ObjectHelper.isEmpty(questionsTypeListBean.getChildrenquestion())) {
                            //不含子题
                            LH_AnswerCommit answerCommit = new LH_AnswerCommit();
                            LH_AnswerIndex answerIndex = new LH_AnswerIndex();
                            //真实下标
                            qIndex = qIndex + 1;
                            questionsTypeListBean.setqIndex(qIndex);
                            questionsTypeListBean.setZiMu(false);
                            // Questions whose type model is 123 get answertype 0 and all others
                            // get 1. Questions with child questions always get 0 (below).
                            if (AppUtil.quesTypeModel(type) == 123) {
                                answerCommit.setAnswertype(0);
                            } else {
                                answerCommit.setAnswertype(1);
                            }
                            // Both branches fill the same fields; they differ only in the ZiMu
                            // flag and in how answertype is chosen.
                            answerIndex.setRealIndex(qIndex);
                            answerIndex.setZiMu(false);
                            answerIndex.setQuesType(type);
                            answerIndex.setqId(questionsTypeListBean.getQid());
                            // Every question starts with isPass 0 and iscorrect 0, the unanswered
                            // state that setCardList and the answer events later overwrite.
                            answerIndex.setIsPass(0);
                            // The server's collection flag seeds the local copy that collect
                            // toggles and isCollection displays.
                            answerIndex.setIscollection(questionsTypeListBean.getIscollection());
                            fragmentIndex.add(answerIndex);
                            answerCommit.setIndex(questionsTypeListBean.getIndex());
                            answerCommit.setQid(questionsTypeListBean.getQid());
                            answerCommit.setPqid(questionsTypeListBean.getPqid());
                            answerCommit.setIscorrect(0);
                            answerCommit.setQuesType(type);
                            answerCommit.setIsCollection(questionsTypeListBean.getIscollection());
                            answerCommit.setqIndex(qIndex);
                            answerCommit.setZiMu(false);
                            commitList.add(answerCommit);
                            LH_AnswerCardChild answerCardChild = new LH_AnswerCardChild();
                            answerCardChild.setQid(questionsTypeListBean.getQid());
                            answerCardChild.setIsCorrect(0);
                            answerCardChild.setZiMu(false);
                            answerCardChild.setIndex(questionsTypeListBean.getIndex());
                            // -1 marks a card entry that stands for a whole question rather than
                            // one of its child questions.
                            answerCardChild.setcIndex(-1);
                            // Collected per section and attached to the card after the inner loop
                            // ends.
                            childList.add(answerCardChild);
                        } else {
                            //含子题
                            LH_AnswerCommit answerCommit = new LH_AnswerCommit();
                            LH_AnswerIndex answerIndex = new LH_AnswerIndex();
                            //真实下标
                            qIndex = qIndex + 1;
                            // The parent question with child questions takes one flat slot like
                            // any other question; its children do not get slots here.
                            questionsTypeListBean.setqIndex(qIndex);
                            questionsTypeListBean.setZiMu(true);
                            answerCommit.setAnswertype(0);
                            answerIndex.setRealIndex(qIndex);
                            answerIndex.setZiMu(true);
                            answerIndex.setQuesType(type);
                            answerIndex.setqId(questionsTypeListBean.getQid());
                            answerIndex.setIsPass(0);
                            answerIndex.setIscollection(questionsTypeListBean.getIscollection());
                            fragmentIndex.add(answerIndex);
                            answerCommit.setIndex(questionsTypeListBean.getIndex());
                            answerCommit.setQid(questionsTypeListBean.getQid());
                            answerCommit.setPqid(questionsTypeListBean.getPqid());
                            answerCommit.setIscorrect(0);
                            answerCommit.setQuesType(type);
                            answerCommit.setIsCollection(questionsTypeListBean.getIscollection());
                            answerCommit.setqIndex(qIndex);
                            answerCommit.setZiMu(true);
                            commitList.add(answerCommit);
                            LH_AnswerCardChild answerCardChild = new LH_AnswerCardChild();
                            answerCardChild.setQid(questionsTypeListBean.getQid());
                            answerCardChild.setIsCorrect(0);
                            answerCardChild.setZiMu(true);
                            answerCardChild.setIndex(questionsTypeListBean.getIndex());
                            answerCardChild.setcIndex(-1);
                            childList.add(answerCardChild);
                        }
                    }
                    answerCard.setList(childList);
                    cardList.add(answerCard);
                }
                // Runs only after every section is processed, because initView reads mIndex,
                // commitList and fragmentIndex.
                initView();
            }

            @Override
            protected void onFault(String message) {
                ToastUtils.show(App.getAppContext(), message);
            }
        };
        addDisposable(callback);
        HttpMethods.getInstance().toSubscribe(observable, callback);
    }

    /**
     * 初始化试卷内容
     */
    @SuppressLint("SetTextI18n")
    private void initView() {
        //填充适配器
        bindingView.viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments));
        // Each page change updates the counter, the collection icon and the next-button text from
        // fragmentIndex and commitList.
        bindingView.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // With sections of 3 and 2 questions, selecting position 2 sets realIndex 2 and
                // the toolbar shows "3/5".
                realIndex = fragmentIndex.get(position).getRealIndex();
                bindingView.layoutToolbar.toolbarTitle.setText((realIndex + 1) + "/" + quesCount);
                isCollection(fragmentIndex.get(position).getIscollection());
                // The last page is the one where position equals commitList.size() - 1. The button
                // text set here is compared literally by the next-question click handler, so both
                // strings must stay identical.
                if (position == commitList.size() - 1) {
                    bindingView.tvNext.setText("提交试卷");
                } else {
                    bindingView.tvNext.setText("下一题");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //开始显示
        quesCount = "" + (mIndex + 1);
        bindingView.layoutToolbar.toolbarTitle.setText("1" + "/" + quesCount);
        bindingView.viewpager.setCurrentItem(0);
        // Keeps every page alive, so no page is rebuilt when the user moves between them.
        bindingView.viewpager.setOffscreenPageLimit(fragmentIndex.size());
        // A one-question paper has no later page change to set the submit text, so it is set here.
        if (commitList.size() == 1) {
            bindingView.tvNext.setText("提交试卷");
        }
        // Shows the first question's collection state; this needs the paper to contain at least
        // one question.
        isCollection(fragmentIndex.get(0).getIscollection());
        //是否具有权限
        RxPermissions rxPermissions = new RxPermissions(me);
        addDisposable(rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (!granted) {
                            ToastUtils.show(App.getAppContext(), "需要相应的权限");
                            AnswerActivity.this.finish();
                        }
                    }
                }));
    }

    /**
     * 是否收藏
     */
    private void isCollection(int type) {
        // Flag 0 shows the unselected icon; any other value shows the selected one. The icon sits
        // above the button text.
        if (type == 0) {
            //未收藏
            Drawable drawable = ContextCompat.getDrawable(me, R.mipmap.ic_menu_collect);
            bindingView.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            //已收藏
            Drawable drawable = ContextCompat.getDrawable(me, R.mipmap.ic_collect_selected);
            bindingView.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    @Override
    public void onBackPressed() {
        showTips();
    }

    /**
     * 退出确认
     */
    public void showTips() {
        // The screen closes only when the confirm button is tapped; cancel just dismisses the
        // dialog.
        new CurrencyDialog(me, "温馨提示", "退出后所回答的记录将被清空，是否退出答题？", "取消", "确定")
                .setmConfirmClickListener(new CurrencyDialog.OnConfirmClickListener() {
                    @Override
                    public void setClick() {
                        AnswerActivity.this.finish();
                    }
                })
                .show();
    }

    /**
     * 设置底部卡片提交情况
     *
     * @param qId       题目id
     * @param iscorrect 作答状态
     */
    private void setCardList(int qId, int iscorrect) {
        // Searches every section for the child with this question id. The break leaves only the
        // inner loop, so a matching id in another section is updated as well.
        for (int i = 0; i < cardList.size(); i++) {
            List<LH_AnswerCardChild> list = cardList.get(i).getList();
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getQid() == qId) {
                    cardList.get(i).getList().get(j).setIsCorrect(iscorrect);
                    break;
                }
            }
        }
    }

    /**
     * Runs on the main thread. Each event name maps to a numeric case, and its payload is cast to
     * the type that case expects.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onMasterEvent(MasterEvent masterEvent) {
        // Event names that are not listed leave flag at -1. No case matches then, so the event is
        // ignored.
        int flag = -1;
        switch (masterEvent.result) {
            case "Event_Go_Next_Question":
                flag = 0;
                break;
            case "Event_Save_Multi_Select":
                flag = 1;
                break;
            case "Event_Save_Answer_Paper":
                flag = 2;
                break;
            case "Event_Go_Position_Question":
                flag = 3;
                break;
            case "Event_Commit_Paper_Success":
                flag = 4;
                break;
        }
        switch (flag) {
            case 0:
                //选择题-继续答题
                LH_AnswerCommit answerCommitNext = (LH_AnswerCommit) masterEvent.reson;
                // The payload's qIndex addresses the commitList slot, and its index gives the
                // ViewPager position of the question.
                int commitQidFirst = answerCommitNext.getQid();
                int indexFirst = answerCommitNext.getIndex();
                int qIndexFirst = answerCommitNext.getqIndex();
                int iNextIndex = answerCommitNext.getqIndex() + 1;
                //保存答案
                commitList.get(qIndexFirst).setAnswer(answerCommitNext.getAnswer());
                commitList.get(qIndexFirst).setAnswertype(answerCommitNext.getAnswertype());
                commitList.get(qIndexFirst).setIscorrect(answerCommitNext.getIscorrect());
                setCardList(commitQidFirst, answerCommitNext.getIscorrect());
                // With 5 questions, an answer at qIndex 4 gives iNextIndex 5, equal to the size,
                // so the answer card opens instead of a page change.
                if (iNextIndex == commitList.size()) {
                    popupAnswerCard = new PopupAnswerCard(me, cardList, commitList, paperId, recordType, paperTitle,true);
                    popupAnswerCard.showPopupWindow();
                } else {
                    // Pages by flat index, which is the answered question's ViewPager position
                    // plus one.
                    bindingView.viewpager.setCurrentItem(indexFirst + 1);
                }
                break;
            case 1:
                //多选题保存
                LH_AnswerCommit answerCommitSec = (LH_AnswerCommit) masterEvent.reson;
                int commitQid = answerCommitSec.getQid();
                // A multi-select answer is stored with status 2 when it is not empty and reset to
                // status 0 when it is empty, and the card is updated to match.
                int qIndexSec = answerCommitSec.getqIndex();
                commitList.get(qIndexSec).setAnswertype(answerCommitSec.getAnswertype());
                if (ObjectHelper.isNotEmpty(answerCommitSec.getAnswer())) {
                    //提交答案
                    commitList.get(qIndexSec).setAnswer(answerCommitSec.getAnswer());
                    commitList.get(qIndexSec).setIscorrect(2);
                    setCardList(commitQid, 2);
                } else {
                    //不提交答案
                    commitList.get(qIndexSec).setIscorrect(0);
                    setCardList(commitQid, 0);
                }
                break;
            case 2:
                //非选择题提交
                LH_AnswerCommit answerCommitThr = (LH_AnswerCommit) masterEvent.reson;
                int commitQidFour = answerCommitThr.getQid();
                int qIndexThr = answerCommitThr.getqIndex();
                // For a non-choice answer the record keeps the iscorrect value from the event,
                // while the card child is always marked 2 when an answer is present.
                commitList.get(qIndexThr).setAnswertype(answerCommitThr.getAnswertype());
                if (ObjectHelper.isNotEmpty(answerCommitThr.getAnswer())) {
                    //提交答案
                    commitList.get(qIndexThr).setAnswer(answerCommitThr.getAnswer());
                    commitList.get(qIndexThr).setIscorrect(answerCommitThr.getIscorrect());
                    setCardList(commitQidFour, 2);
                } else {
                    //不提交答案
                    commitList.get(qIndexThr).setIscorrect(0);
                    setCardList(commitQidFour, 0);
                }
                break;
            case 3:
                //跳转至某一题
                LH_AnswerCardChild answerCardChild = (LH_AnswerCardChild) masterEvent.reson;
                // The card child's index is the ViewPager position of its question or parent
                // question.
                int indexNext = answerCardChild.getIndex();
                //子题
                if (answerCardChild.isZiMu()) {
                    //去该父题
                    bindingView.viewpager.setCurrentItem(indexNext);
                    //获取子题下标
                    int cIndex = answerCardChild.getcIndex();
                    //去该子题
                    EventBus.getDefault().post(new MasterEvent<>("Event_Go_Next_Child_Question", cIndex));

                } else {
                    //不是子题
                    bindingView.viewpager.setCurrentItem(indexNext);
                }
                // Closes the answer card after the jump so the chosen question is visible.
                if (popupAnswerCard.isShowing()) {
                    popupAnswerCard.dismiss();
                }
                break;
            case 4:
                //提交试卷成功
                finish();
                AchievementActivity.laucherActivity(me,paperId,isContinue,aid);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout matching the ActivityAnswerNewBinding data-binding class.
        return R.layout.activity_answer_new;
    }

    @Override
    protected boolean isUseEventBus() {
        // Enables EventBus registration for this screen, which onMasterEvent depends on.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent means nothing was picked, so there is nothing to process.
        if (data == null) {
            return;
        }
        if (requestCode == 200
                && resultCode == RESULT_OK) {
            // Copies the picked paths into a new list before the stream iterates it.
            List<String> pathList = new ArrayList<>(Matisse.obtainPathResult(data));
            if (pathList.size() > 0) {
                // Each path is turned into a File and compressed with Luban on an io thread. The
                // results are collected into one list and delivered on the main thread.
                addDisposable(Observable.fromIterable(pathList)
                        .subscribeOn(Schedulers.io())
                        .map(FileUtil::getFileByPath)
                        .map(file -> Luban.with(me).load(file).get())
                        .toList()
                        .toObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(files -> {
                            // Only the first compressed file is sent. The event name ends with the
                            // current question's pqid, so it addresses that question's page.
                            EventBus.getDefault().post(new MasterEvent<>("Event_Add_Answer_Paper"
                                    + commitList.get(realIndex).getPqid(), files.get(0).getPath()));
                        }, throwable -> ToastUtils.show(App.getAppContext(), "" + throwable.getMessage())));
            }
        }
    }
}
