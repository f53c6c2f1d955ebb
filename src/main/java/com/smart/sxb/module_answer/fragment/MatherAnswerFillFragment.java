/*
 * Shows a parent question that has sub-questions. It renders the parent title and builds one child
 * fragment per sub-question: choice types use AnswerChoiceChildFragment and all others use
 * AnswerFillChildFragment. The children sit in a ViewPager with a tab strip, and the sub-question
 * panel can slide down out of view and back. getInstance sets the question and mode directly on
 * fields, and setIndex must come before initData, because that is where the child indexes are
 * formed. The owner gathers answers with getQuestionBean, which also refills the list returned by
 * getChildAnswers. Page changes are posted as "child_collection", and activity results go to the
 * child on screen.
 */
package com.smart.sxb.module_answer.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.smart.sxb.R;
import com.smart.sxb.adapter.FGPagerAdapter;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.databinding.FragmentMatherAnswerFillBinding;
import com.smart.sxb.module_answer.bean.ChildrenQuestionBean;
import com.smart.sxb.module_answer.bean.JAnswerCardBean;
import com.smart.sxb.module_answer.bean.QuestionsTypeListBean;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.MasterEvent;
import com.smart.sxb.util.ObjectHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能:  填空/主观
 */
public class MatherAnswerFillFragment extends XYDBaseFragment<FragmentMatherAnswerFillBinding> {

    /**
     * 问题主体
     */
    public QuestionsTypeListBean bean;

    /**
     * 小题面板是否展开
     */
    private boolean isExband = true;

    /**
     * Child pages in sub-question order; entry i belongs to getChildrenquestion() entry i, which
     * getChildIsCollect relies on when it looks up the current page.
     */
    private ArrayList<Fragment> fragments;
    /**
     * 当前是答题卡模式还是试卷
     */
    private int recordType;

    /**
     * 小题答题上传集合
     */
    private List<JAnswerCardBean.PaperUploadBean> mChildAnswerList = new ArrayList<>();

    /**
     * Parent question number used as the prefix of each child index; for example, 4 with three
     * sub-questions gives "4.1", "4.2" and "4.3".
     */
    private int index = 0;

    /**
     * Stores the question and mode on the new instance's fields directly; nothing goes into the
     * arguments Bundle.
     */
    public static MatherAnswerFillFragment getInstance(QuestionsTypeListBean question, int recordType) {
        MatherAnswerFillFragment fragment = new MatherAnswerFillFragment();
        fragment.bean = question;
        fragment.recordType = recordType;
        return fragment;
    }

    public MatherAnswerFillFragment setIndex(int index) {
        this.index = index;
        return this;
    }


    @Override
    protected void initListener() {
        // The thumb toggles the panel. throttleFirst drops further taps within
        // AppConstant.ThrottleFirst milliseconds, so a double tap does not start a second slide
        // while one is running.
        addDisposable(RxView.clicks(bindingView.ivThumb)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    childPanelAnim();
                }));

        // The bottom handle makes the content visible again before sliding back up, because a
        // collapse hid clContent.
        addDisposable(RxView.clicks(bindingView.ivSheetBottom)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    bindingView.ivSheetBottom.setVisibility(View.GONE);
                    bindingView.clContent.setVisibility(View.VISIBLE);
                    childPanelAnim();
                }));
    }

    /**
     * Slides clChild by the height of clContent. Expanded, it moves from 0 to height; collapsed,
     * from height back to 0. With a height of 600, the first tap moves it 0→600. isExband flips
     * only when the 800 ms animation ends, and after a collapse the content is hidden and the
     * handle shown.
     */
    private void childPanelAnim() {
        float height = bindingView.clContent.getHeight();
        ObjectAnimator translationY = ObjectAnimator.ofFloat(bindingView.clChild,
                "translationY", isExband ? 0 : height, isExband ? height : 0);
        translationY.setDuration(800);
        translationY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isExband = !isExband;
                if (!isExband) {
                    bindingView.clContent.setVisibility(View.GONE);
                    bindingView.ivSheetBottom.setVisibility(View.VISIBLE);
                }
            }
        });
        translationY.start();
    }


    @Override
    protected void initData() {
        fragments = new ArrayList<>();
        if (bean != null) {
            // The title count follows the sub-question list, so an empty list gives no pages.
            String[] titles = new String[bean.getChildrenquestion().size()];
            for (int i = 0; i < bean.getChildrenquestion().size(); i++) {
                ChildrenQuestionBean childrenQuestionBean = bean.getChildrenquestion().get(i);
                titles[i] = String.format("第%d题", (i + 1));

                // Each child inherits the parent's type label, so the child fragments show the
                // same type text.
                childrenQuestionBean.setQuestionTypeStr(bean.getQuestionTypeStr());

                // A model value of 123 marks a choice sub-question; every other value gets the
                // fill page. Both receive the parent qid as a string and an index such as "2.3".
                if (AppUtil.quesTypeModel(childrenQuestionBean.getCquestype()) == 123) { //选择类题目
                    fragments.add(AnswerChoiceChildFragment.getInstance(childrenQuestionBean,
                            bean.getQid() + "", recordType).setQuestionIndex(String.format("%d.%d", index, (i + 1))));
                } else {
                    fragments.add(AnswerFillChildFragment.getInstance(childrenQuestionBean, recordType,
                            bean.getQid() + "").setQuestionIndex(String.format("%d.%d", index, (i + 1))));
                }
            }

            // Keeping as many offscreen pages as there are children holds every child fragment
            // alive, so getQuestionBean can read answers from pages far from the current one.
            bindingView.vpPager.setOffscreenPageLimit(titles.length);//设置缓存的页面数量
            //给ViewPager设置适配器
            FGPagerAdapter adapter = new FGPagerAdapter(getChildFragmentManager(), fragments, titles);

            bindingView.vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i2) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Broadcasts the newly selected page position so listeners can update
                    // per-child state such as the collection mark.
                    EventBus.getDefault().post(new MasterEvent<>("child_collection", position));
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            bindingView.vpPager.setAdapter(adapter);
            bindingView.slTab.setViewPager(bindingView.vpPager);
            bindingView.tvQuestionsType.setText(bean.getQuestionTypeStr());

            if (ObjectHelper.isNotEmpty(bean)) {
                AppUtil.showRichText(bean.getTitle(), bindingView.webView);
            }
        }

    }

    /**
     * 获取当前小题位置
     */
    public int getCurrentChildIndex() {
        // Falls back to 0 when the pager is not there.
        if (bindingView.vpPager != null) {
            return bindingView.vpPager.getCurrentItem();
        } else {
            return 0;
        }
    }

    public ArrayList<Fragment> getChildFragments() {
        return fragments;
    }

    /**
     * 获取习题用户答案信息
     *
     * @return PaperUploadBean
     */
    public JAnswerCardBean.PaperUploadBean getQuestionBean() {
        // 父级问题
        JAnswerCardBean.PaperUploadBean questionBean = new JAnswerCardBean.PaperUploadBean();
        // The parent record carries only its ids; it gets iscorrect 1 and an empty answer as soon
        // as any child has iscorrect above 0, and otherwise keeps its default values.
        questionBean.setPqid(bean.getPqid());
        questionBean.setQid(bean.getQid() + "");
        // Cleared on every call so repeated calls do not stack duplicates; children that return
        // null are skipped, so the list can be shorter than the page count.
        mChildAnswerList.clear();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    if (fragment instanceof AnswerChoiceChildFragment) {
                        JAnswerCardBean.PaperUploadBean bean = ((AnswerChoiceChildFragment) fragment).getQuestionBean();
                        if (bean != null) {
                            mChildAnswerList.add(bean);
                            if (bean.getIscorrect() > 0) {
                                questionBean.setIscorrect(1);
                                questionBean.setAnswer("");
                            }
                        }
                    } else if (fragment instanceof AnswerFillChildFragment) {
                        JAnswerCardBean.PaperUploadBean bean = ((AnswerFillChildFragment) fragment).getQuestionBean();
                        if (bean != null) {
                            mChildAnswerList.add(bean);
                            if (bean.getIscorrect() > 0) {
                                questionBean.setIscorrect(1);
                                questionBean.setAnswer("");
                            }
                        }
                    }
                }
            }
        }
        return questionBean;
    }

    /**
     * Reflects the most recent getQuestionBean call, not the live child state.
     */
    public List<JAnswerCardBean.PaperUploadBean> getChildAnswers() {
        return mChildAnswerList;
    }

    public void goChild(int index) {
        // Moves only when there is at least one child page.
        if (bindingView.vpPager != null && fragments.size() > 0) {
            bindingView.vpPager.setCurrentItem(index);
        }
    }

    public int getChildIndex() {
        if (bindingView.vpPager != null && fragments.size() > 0) {
            return bindingView.vpPager.getCurrentItem();
        } else {
            return 0;
        }
    }

    /**
     * Reads the collection flag of the sub-question shown on the current page; returns 0 when
     * there are no children or the entry is null.
     */
    public int getChildIsCollect() {
        if (bindingView.vpPager != null && fragments.size() > 0) {
            ChildrenQuestionBean repuestion = bean.getChildrenquestion().get(bindingView.vpPager.getCurrentItem());
            if (repuestion != null) {
                return repuestion.getCiscollection();
            }
        }
        return 0;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onMasterEvent(MasterEvent event) {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 当前显示的子项
        Fragment fragment = fragments.get(bindingView.vpPager.getCurrentItem());
        // The result goes only to the page currently on screen, and only when that page is a fill
        // child; choice pages and hidden pages never receive it.
        if (fragment instanceof AnswerFillChildFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_mather_answer_fill;
    }

    @Override
    public void initImmersionBar() {

    }
}
