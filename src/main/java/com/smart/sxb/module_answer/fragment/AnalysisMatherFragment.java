/*
 * Hosts the analysis of a composite question. It renders the parent question text, builds one
 * child page per sub-question in a ViewPager with numbered tabs, and slides the panel holding
 * those pages down or up on a tap. initData builds the pages, and initListener wires the two tap
 * targets to childPanelAnim, which flips isExband only when its animation ends. isUseEventBus
 * returns true so that onMasterEvent can move the pager to a given child page when a MasterEvent
 * asks for it.
 */
package com.smart.sxb.module_answer.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.smart.sxb.R;
import com.smart.sxb.adapter.FGPagerAdapter;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.databinding.FragmentAnalysisMatherBinding;
import com.smart.sxb.module_answer.bean.ChildrenQuestionBean;
import com.smart.sxb.module_answer.bean.QuestionsTypeListBean;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.MasterEvent;
import com.smart.sxb.util.ObjectHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnalysisMatherFragment extends XYDBaseFragment<FragmentAnalysisMatherBinding> {
    private QuestionsTypeListBean bean;
    private ArrayList<Fragment> fragments;

    /**
     * Only the parent bean is stored; each child page's title is taken later from the parent's
     * question type string.
     */
    public static AnalysisMatherFragment getInstance(QuestionsTypeListBean bean) {
        AnalysisMatherFragment testFragment = new AnalysisMatherFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        testFragment.setArguments(bundle);
        return testFragment;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_analysis_mather;
    }

    @Override
    protected void initData() {
        bean = (QuestionsTypeListBean) getArguments().getSerializable("bean");
        if (!ObjectHelper.isEmpty(bean)) {
            AppUtil.showRichText(bean.getTitle(), bindingView.webView);
            bindingView.tvQuestionsType.setText(bean.getQuestionTypeStr());

            fragments = new ArrayList<>();
            // There is one tab name per child: index 0 gives "第1题" and index 2 gives "第3题".
            String[] tabNames = new String[bean.getChildrenquestion().size()];
            for (int i = 0; i < bean.getChildrenquestion().size(); i++) {
                ChildrenQuestionBean c = bean.getChildrenquestion().get(i);
                tabNames[i] = String.format("第%d题", i + 1);
                // The parent's type string is copied onto each child bean before that bean is
                // serialized into its page's arguments.
                c.setQuestionTypeStr(bean.getQuestionTypeStr());
                // A child whose type maps to 123 through AppUtil.quesTypeModel gets the
                // choice-style page; every other type gets the image-answer page.
                if (AppUtil.quesTypeModel(c.getCquestype()) == 123) {
                    fragments.add(AnalysisChoiceChildFragment.getInstance(c, bean.getQuestionTypeStr()));
                } else {
                    fragments.add(AnalysisFillChildFragment.getInstance(c, bean.getQuestionTypeStr()));
                }
            }
            // The limit equals the child count, so the pager keeps every child page alive instead
            // of destroying pages that are off screen.
            bindingView.vpPager.setOffscreenPageLimit(tabNames.length);
            FGPagerAdapter adapter = new FGPagerAdapter(getChildFragmentManager(), fragments, tabNames);
            bindingView.vpPager.setAdapter(adapter);
            bindingView.slTab.setViewPager(bindingView.vpPager);
            bindingView.tvQuestionsType.setText(bean.getQuestionTypeStr());
        }
    }

    @Override
    protected void initListener() {
        // Taps are throttled to one per AppConstant.ThrottleFirst milliseconds before the panel
        // animation starts.
        addDisposable(RxView.clicks(bindingView.ivThumb).throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            childPanelAnim();
        }));
        // The bottom handle hides itself and makes the content visible again before the panel
        // slides back up.
        addDisposable(RxView.clicks(bindingView.ivSheetBottom).throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            bindingView.ivSheetBottom.setVisibility(View.GONE);
            bindingView.clContent.setVisibility(View.VISIBLE);
            childPanelAnim();
        }));
    }


    /**
     * isExband用来记录子项目面板展开状态,true为展开,false为折叠
     */
    private boolean isExband = true;

    private void childPanelAnim() {
        // The slide distance is clContent's current height. At a height of 600 px, an expanded
        // panel animates clChild's translationY from 0 to 600, and a collapsed one from 600 to 0.
        float heightTranslate = (float) bindingView.clContent.getHeight();
        //1->0  0->1
        ObjectAnimator animator = ObjectAnimator.ofFloat(bindingView.clChild, "translationY", isExband ? 0 : heightTranslate, isExband ? heightTranslate : 0);
        animator.setDuration(800);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The state flips only when the 800 ms animation ends. After a collapse, clContent
                // is hidden and ivSheetBottom becomes the tap target that reopens the panel.
                isExband = !isExband;
                if (!isExband) {
                    bindingView.clContent.setVisibility(View.GONE);
                    bindingView.ivSheetBottom.setVisibility(View.VISIBLE);
                }
            }
        });
        animator.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onMasterEvent(MasterEvent event) {
        // Only the "Event_Go_Next_Child_Question" result is handled; any other result is ignored.
        switch (event.result) {
            case "Event_Go_Next_Child_Question":
                // event.reson is cast to int and used directly as the pager index, so it must name
                // an existing child page.
                bindingView.vpPager.setCurrentItem((int) event.reson);
                break;
        }
    }
}
