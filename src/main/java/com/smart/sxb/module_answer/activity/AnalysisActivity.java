/*
 * Shows a finished paper's answer analysis as a swipeable pager, one page per top-level question.
 * initData reads the intent extras and calls analysis(), which fetches the paper and walks each
 * section's questions. That walk fills mFragments, fragmentIndex and answerList with one entry per
 * question in the same order, and cardList with one card per section holding one child per
 * question or per sub-question. initView binds the pager only after that walk. Page changes, the
 * favourite toggle and answer-card jumps then read these lists by pager position, so their lengths
 * and order must stay matched.
 */
package com.smart.sxb.module_answer.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.hawk.Hawk;
import com.smart.sxb.R;
import com.smart.sxb.adapter.MyPagerAdapter;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.databinding.ActivityAnswerNewBinding;
import com.smart.sxb.dialog.CurrencyDialog;
import com.smart.sxb.dialog.ShareDialog;
import com.smart.sxb.module_answer.bean.ChildrenQuestionBean;
import com.smart.sxb.module_answer.bean.LH_AnswerCard;
import com.smart.sxb.module_answer.bean.LH_AnswerCardChild;
import com.smart.sxb.module_answer.bean.LH_AnswerCommit;
import com.smart.sxb.module_answer.bean.LH_AnswerIndex;
import com.smart.sxb.module_answer.bean.PaperPaperListBean;
import com.smart.sxb.module_answer.bean.QuestionsTypeListBean;
import com.smart.sxb.module_answer.fragment.AnalysisChoiceFragment;
import com.smart.sxb.module_answer.fragment.AnalysisFillFragment;
import com.smart.sxb.module_answer.fragment.AnalysisMatherFragment;
import com.smart.sxb.module_answer.view.PopupAnswerCard;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.LogUtils;
import com.smart.sxb.util.MasterEvent;
import com.smart.sxb.util.MyTools;
import com.smart.sxb.util.ObjectHelper;
import com.smart.sxb.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Read-only analysis screen; it relies on the base class to inflate the layout from getLayoutId,
 * to call initData and initListener, and to register with EventBus because isUseEventBus returns
 * true.
 */
public class AnalysisActivity extends XYDBaseActivity<ActivityAnswerNewBinding> {

    /**
     * Built anew with the current lists each time the answer card is opened; onMasterEvent uses
     * the most recently built instance.
     */
    private PopupAnswerCard popupAnswerCard;
    // 试卷id
    private String paperId, paperTitle;
    // 试卷题目总数
    private String quesCount;
    // 测试卷id
    private String aid;
    // fragment 集合
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    // 答案集合
    private List<LH_AnswerCommit> answerList = new ArrayList<>();
    // 答题卡
    private List<LH_AnswerCard> cardList = new ArrayList<>();
    // 当前题目
    private List<LH_AnswerIndex> fragmentIndex = new ArrayList<>();
    // 当前题目的真实下标
    private int realIndex;
    // 是否继续练习
    private boolean isContinue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_new;
    }


    @Override
    protected void initData() {
        // Pads the toolbar under the status bar and switches status-bar icons to dark so they show
        // on a light title bar.
        ImmersionBar.with(this)
                .titleBar(bindingView.layoutToolbar.toolbar)
                .statusBarDarkFont(true)
                .init();
        // These extra keys must match the ones written by launchActivity; isContinue falls back to
        // false when the extra is absent.
        paperTitle = getIntent().getStringExtra("title");
        paperId = getIntent().getStringExtra("paperId");
        isContinue = getIntent().getBooleanExtra("isContinue", false);
        aid = getIntent().getStringExtra("aid");
        bindingView.tvTitle.setText(paperTitle);
        // The button that would show the analysis is reused here as a share button, with a share
        // icon drawn above the text.
        Drawable drawable = ContextCompat.getDrawable(me, R.mipmap.ic_share_black);
        bindingView.tvAnalysis.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        bindingView.tvAnalysis.setText("分享");
        // 获得考试数据
        analysis();
    }

    /**
     * Only the caller-supplied values are passed on; aid reaches the server only when isContinue
     * is true, as analysis() shows.
     */
    public static void launchActivity(Context activity, String paperId, String title, boolean isContinue, String aid) {
        Intent intent = new Intent(activity, AnalysisActivity.class);
        intent.putExtra("paperId", paperId);
        intent.putExtra("title", title);
        intent.putExtra("isContinue", isContinue);
        intent.putExtra("aid", aid);
        activity.startActivity(intent);
    }

    @Override
    protected void initListener() {
        // The back arrow opens the exit confirmation instead of finishing at once; throttleFirst
        // drops repeat taps that arrive within AppConstant.ThrottleFirst milliseconds of the
        // first.
        addDisposable(RxView.clicks(bindingView.layoutToolbar.ivBack)//需要绑定的点击事件
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> showTips()));
        addDisposable(RxView.clicks(bindingView.tvAnalysis)//需要绑定的点击事件
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The share text and link are fixed and carry nothing about this paper or its
                    // score.
                    ShareDialog dialog = new ShareDialog();
                    // 分享网页
                    dialog.showURL("学习就是这么简单", "点击查看我的习题成绩，学习效果一目了然", "http://www.download.example/#/pages/download-jump");
                    dialog.show(getSupportFragmentManager(), "share");
                }));
        addDisposable(RxView.clicks(bindingView.tvCollection)//需要绑定的点击事件
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    collect();
                }));
        addDisposable(RxView.clicks(bindingView.tvTopicCard)//需要绑定的点击事件
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The card receives the live cardList and answerList, so it reflects whatever
                    // analysis() has loaded so far.
                    popupAnswerCard = new PopupAnswerCard(me, cardList, answerList, paperId, 0, paperTitle, false);
                    popupAnswerCard.showPopupWindow();
                }));
        // Unlike the other buttons this one has no throttle, so each tap is handled.
        addDisposable(RxView.clicks(bindingView.tvNext)//需要绑定的点击事件
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The label set by onPageSelected decides the action: on the last page it
                    // reads as the answer card, so the tap opens the card instead of moving past
                    // the end.
                    if (MyTools.getTextViewStr(bindingView.tvNext).equals("答题卡")) {
                        popupAnswerCard = new PopupAnswerCard(me, cardList, answerList, paperId, 0, paperTitle, false);
                        popupAnswerCard.showPopupWindow();
                    } else {
                        bindingView.viewpager.setCurrentItem(bindingView.viewpager.getCurrentItem() + 1);
                    }
                }));
    }

    // 收藏
    public void collect() {
        // Nothing is sent before analysis() has filled the list, or when the paper had no
        // questions.
        if (fragmentIndex.isEmpty()) {
            return;
        }
        // The question is fixed here at send time, so swiping to another page before the reply
        // arrives does not change which question gets toggled.
        final LH_AnswerIndex answerIndex = fragmentIndex.get(bindingView.viewpager.getCurrentItem());
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("objects", "" + answerIndex.getqId());
        paramsMap.put("type", 1);
        Observable usersSetCollection = HttpMethods.getInstance().getHttpApi().usersSetCollection(paramsMap);
        OnNetCallback collectCallback = new OnNetCallback(me) {
            @Override
            protected void onSuccess(Base data) {
                // The question is the one captured when the request was sent.
                if (answerIndex.getIscollection() == 1) {
                    // The response body is not read; any success flips the local flag, so 1
                    // becomes 0 and 0 becomes 1.
                    answerIndex.setIscollection(0);
                } else {
                    answerIndex.setIscollection(1);
                }
                // The icon is redrawn only if the user is still on that page; otherwise
                // onPageSelected will read the updated flag when the page is shown again.
                if (fragmentIndex.get(bindingView.viewpager.getCurrentItem()) == answerIndex) {
                    isCollection(answerIndex.getIscollection());
                }
            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(App.getAppContext(), errorMsg);
            }
        };
        // Registered with addDisposable like the click subscriptions, so the request is managed
        // together with them.
        addDisposable(collectCallback);
        HttpMethods.getInstance().toSubscribe(usersSetCollection, collectCallback);
    }

    private void analysis() {
        Map<String, String> paramsMap = new HashMap<>();
        // Checking contains first means an absent key never reaches the Boolean unboxing; the type
        // is 1 only when the stored flag is true, and 2 otherwise, including when it is absent.
        if (Hawk.contains("Hawk_Is_All_Analysis") && (Boolean) Hawk.get("Hawk_Is_All_Analysis")) {
            paramsMap.put("type", String.valueOf(1));
        } else {
            paramsMap.put("type", String.valueOf(2));
        }
        paramsMap.put("pgid", paperId);
        if (isContinue) {
            paramsMap.put("id", aid);
        }
        Observable paperAnalysis = HttpMethods.getInstance().getHttpApi().paperAnalysis(paramsMap);
        OnNetCallback analysisCallback = new OnNetCallback(me) {
            @Override
            protected void onSuccess(Base data) {
                // The payload is a JSON string whose "paperpaperlist" array holds the sections,
                // each carrying its own question list.
                JSONObject jsonObject = JSON.parseObject(data.getData());
                List<PaperPaperListBean> paperpaperlist = JSON.parseArray(jsonObject.getString("paperpaperlist"), PaperPaperListBean.class);
                // 真实下标
                int realIndex = -1;
                // 自定义题目下标
                int customIndex = -1;
                // Example: section A with two plain questions and section B with one question that
                // has three children gives pages 0, 1 and 2. mFragments, fragmentIndex and
                // answerList each get three entries, and cardList gets two cards with two and
                // three children. All of B's children carry index 2, with cIndex 0 to 2.
                for (int i = 0; i < paperpaperlist.size(); i++) {
                    // 大题标题
                    String title = paperpaperlist.get(i).getName();
                    LH_AnswerCard answerCard = new LH_AnswerCard();
                    answerCard.setTitle(title);
                    // 获取大题下的小题
                    List<QuestionsTypeListBean> questionstypelist = paperpaperlist.get(i).getQuestionstypelist();
                    // 创建答题卡集合，承接小题显示答题卡
                    List<LH_AnswerCardChild> cardListChildren = new ArrayList<>();
                    for (int j = 0; j < questionstypelist.size(); j++) {
                        QuestionsTypeListBean questionsTypeListBean = questionstypelist.get(j);
                        int questype = questionsTypeListBean.getQuestype();
                        // Both branches below also advance realIndex once per question, so
                        // customIndex and realIndex stay equal, and a card child's index is
                        // therefore a valid pager position.
                        customIndex = customIndex + 1;
                        questionsTypeListBean.setIndex(customIndex);
                        // 判断小题
                        if (ObjectHelper.isEmpty(questionsTypeListBean.getChildrenquestion())) {
                            LH_AnswerCommit lh_answerCommit = new LH_AnswerCommit();
                            LH_AnswerIndex lh_answerIndex = new LH_AnswerIndex();
                            realIndex = realIndex + 1;
                            questionsTypeListBean.setqIndex(realIndex);
                            questionsTypeListBean.setZiMu(false);
                            // 选择题
                            if (AppUtil.quesTypeModel(questype) == 123) {
                                mFragments.add(AnalysisChoiceFragment.getInstance(questionsTypeListBean, title));
                                // 作答类型(0表示选择题、1表示笔述题)
                                lh_answerCommit.setAnswertype(0);
                            } else {
                                mFragments.add(AnalysisFillFragment.getInstance(questionsTypeListBean, title));
                                lh_answerCommit.setAnswertype(1);
                            }
                            lh_answerIndex.setRealIndex(realIndex);
                            lh_answerIndex.setZiMu(false);
                            lh_answerIndex.setQuesType(questype);
                            lh_answerIndex.setqId(questionsTypeListBean.getQid());
                            lh_answerIndex.setIsPass(0);
                            lh_answerIndex.setIscollection(questionsTypeListBean.getIscollection());
                            fragmentIndex.add(lh_answerIndex);
                            lh_answerCommit.setIndex(questionsTypeListBean.getIndex());
                            lh_answerCommit.setQid(questionsTypeListBean.getQid());
                            lh_answerCommit.setPqid(questionsTypeListBean.getPqid());
                            lh_answerCommit.setIscorrect(0);
                            lh_answerCommit.setQuesType(questype);
                            lh_answerCommit.setIsCollection(questionsTypeListBean.getIscollection());
                            lh_answerCommit.setqIndex(realIndex);
                            lh_answerCommit.setZiMu(false);
                            answerList.add(lh_answerCommit);
                            LH_AnswerCardChild lh_answerCard = new LH_AnswerCardChild();
                            lh_answerCard.setQid(questionsTypeListBean.getQid());
                            lh_answerCard.setIsCorrect(0);
                            lh_answerCard.setZiMu(false);
                            lh_answerCard.setIndex(questionsTypeListBean.getIndex());
                            // A cIndex of -1 marks a cell with no sub-question, which
                            // onMasterEvent uses to decide whether to post a child jump.
                            lh_answerCard.setcIndex(-1);
                            cardListChildren.add(lh_answerCard);
                        } else {
                            // 表示子题
                            LH_AnswerCommit lh_answerCommit = new LH_AnswerCommit();
                            LH_AnswerIndex lh_answerIndex = new LH_AnswerIndex();
                            // 子题占一条下标
                            realIndex = realIndex + 1;
                            questionsTypeListBean.setqIndex(realIndex);
                            questionsTypeListBean.setZiMu(true);
                            questionsTypeListBean.setQuestionTypeStr(title);
                            // A question with child questions takes a single page, and its
                            // children are shown inside that fragment rather than as pages of
                            // their own.
                            mFragments.add(AnalysisMatherFragment.getInstance(questionsTypeListBean));
                            // 作答类型(1表示笔述题)
                            lh_answerCommit.setAnswertype(1);
                            lh_answerIndex.setRealIndex(realIndex);
                            lh_answerIndex.setZiMu(true);
                            lh_answerIndex.setQuesType(questype);
                            lh_answerIndex.setqId(questionsTypeListBean.getQid());
                            lh_answerIndex.setIsPass(0);
                            lh_answerIndex.setIscollection(questionsTypeListBean.getIscollection());
                            fragmentIndex.add(lh_answerIndex);
                            lh_answerCommit.setIndex(questionsTypeListBean.getIndex());
                            lh_answerCommit.setQid(questionsTypeListBean.getQid());
                            lh_answerCommit.setPqid(questionsTypeListBean.getPqid());
                            lh_answerCommit.setIscorrect(0);
                            lh_answerCommit.setQuesType(questype);
                            lh_answerCommit.setIsCollection(questionsTypeListBean.getIscollection());
                            lh_answerCommit.setqIndex(realIndex);
                            lh_answerCommit.setZiMu(false);
                            answerList.add(lh_answerCommit);
                            // Each child gets its own card cell, but all of them point at the
                            // parent's page index; cIndex keeps the child's position within the
                            // parent.
                            for (int i1 = 0; i1 < questionsTypeListBean.getChildrenquestion().size(); i1++) {
                                ChildrenQuestionBean childrenQuestionBean = questionsTypeListBean.getChildrenquestion().get(i1);
                                LH_AnswerCardChild lh_answerCard = new LH_AnswerCardChild();
                                lh_answerCard.setQid(childrenQuestionBean.getCqid());
                                lh_answerCard.setIsCorrect(0);
                                lh_answerCard.setZiMu(false);
                                lh_answerCard.setIndex(questionsTypeListBean.getIndex());
                                lh_answerCard.setcIndex(i1);
                                cardListChildren.add(lh_answerCard);
                            }
                        }
                    }
                    answerCard.setList(cardListChildren);
                    cardList.add(answerCard);
                }
                // Runs only once every list is complete; on failure onFault shows the error and
                // the pager never gets an adapter.
                initView();
            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(App.getAppContext(), errorMsg);
            }
        };
        addDisposable(analysisCallback);
        HttpMethods.getInstance().toSubscribe(paperAnalysis, analysisCallback);
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        bindingView.viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments));
        bindingView.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updates the field realIndex and shows a 1-based counter, so page 0 of 5 reads
                // 1/5.
                realIndex = fragmentIndex.get(position).getRealIndex();
                bindingView.layoutToolbar.toolbarTitle.setText((realIndex + 1) + "/" + quesCount);
                isCollection(fragmentIndex.get(position).getIscollection());
                // answerList holds one entry per page, so size minus one is the last page.
                if (position == answerList.size() - 1) {
                    bindingView.tvNext.setText("答题卡");
                } else {
                    bindingView.tvNext.setText("下一题");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 初始化
        quesCount = answerList.size() + "";
        // The first page's title and favourite icon are set here directly rather than through
        // onPageSelected.
        bindingView.layoutToolbar.toolbarTitle.setText("1/" + quesCount);
        bindingView.viewpager.setCurrentItem(0);
        // A limit equal to the page count keeps every fragment alive, so no page is rebuilt while
        // the user swipes.
        bindingView.viewpager.setOffscreenPageLimit(fragmentIndex.size());
        // Assumes the paper has at least one question; with an empty fragmentIndex, get(0) throws.
        isCollection(fragmentIndex.get(0).getIscollection());
    }

    /**
     * Only 0 shows the empty icon; any other value shows the collected icon.
     */
    private void isCollection(int collection) {
        if (collection == 0) {
            Drawable drawable = ContextCompat.getDrawable(me, R.mipmap.ic_menu_collect);
            bindingView.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(me, R.mipmap.ic_collect_selected);
            bindingView.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    @Override
    public void onBackPressed() {
        // The system back button goes through the same confirmation, so the screen closes only
        // when the user confirms.
        showTips();
    }

    // 确定退出弹窗提示
    public void showTips() {
        new CurrencyDialog(me, "温馨提示", "确定退出答题解析？", "取消", "确定")
                .setmConfirmClickListener(new CurrencyDialog.OnConfirmClickListener() {
                    @Override
                    public void setClick() {
                        // Called only from the confirm button; cancelling leaves the screen open.
                        finish();
                    }
                }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onMasterEvent(MasterEvent event) {
        // Only the jump-to-question event is handled; any other result string is ignored.
        switch (event.result) {
            case "Event_Go_Position_Question":
                LH_AnswerCardChild cardChild = (LH_AnswerCardChild) event.reson;
                // 跳转到指定题目
                int index = cardChild.getIndex();
                // getIndex holds the question's page position, because customIndex and realIndex
                // stay equal during analysis().
                bindingView.viewpager.setCurrentItem(index);
                // The card closes after the jump, and only if it is still showing.
                if (popupAnswerCard.isShowing()) {
                    popupAnswerCard.dismiss();
                }
                // For a child cell the pager has already moved to the parent page, and the child
                // position is then posted for any subscriber to select that sub-question.
                if (cardChild.getcIndex() != -1) {
                    // 有子题
                    EventBus.getDefault().post(new MasterEvent<>("Event_Go_Next_Child_Question", cardChild.getcIndex()));
                }
                break;
        }
    }

    @Override
    protected boolean isUseEventBus() {
        // Returning true makes the base class register the screen, which onMasterEvent needs in
        // order to receive events.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with this request code are only logged; either value reads as -1 when its extra
        // is absent.
        if (requestCode == 20112 && data != null) {
            // 分享页面回调结果
            LogUtils.LOGD("info", "channel:" + data.getIntExtra("extra_show_channel", -1) + "-----------status:" + data
                    .getIntExtra("extra_share_status", -1));
        }
    }
}
