/*
 * Shows one wrong-answer question with several child questions. The id from the launching intent
 * drives a network load, and the parsed record fills the type label and the rich-text stem; each
 * child then becomes a choice or fill-in fragment in a tabbed pager. The shared info field and the
 * pager's current position together pick the child that the delete, collect and reveal-answer
 * buttons act on, so those buttons rely on the load having finished. The collect icon follows the
 * selected child's ciscollection flag on load, on page change and after a collect toggle, and a
 * slide animation hides and restores the content panel.
 */
package com.smart.sxb.activity.mine.error;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.mine.error.fragment.ErrorMultiChoiceFragment;
import com.smart.sxb.activity.mine.error.fragment.ErrorMultiFillFragment;
import com.smart.sxb.adapter.FGPagerAdapter;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.bean.ErrorQuestionDetailsData;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.databinding.ActivityErrorQuestionMultiDetailsBinding;
import com.smart.sxb.dialog.ShareDialog;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ErrorQuestionMutiDetailsActivity extends XYDBaseActivity<ActivityErrorQuestionMultiDetailsBinding> implements ViewPager.OnPageChangeListener {
    /**
     * Fragments in child-question order: index i matches info.childrenquestion index i and pager
     * position i, which the submit handler relies on when it looks up the current fragment.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Parent question id, read from the "qid" extra and sent to WrongInfo.
     */
    private String qid;
    private FGPagerAdapter mFGPagerAdapter;

    /**
     * Starts true and is flipped only when an animation ends, so it decides which way the next
     * childPanelAnim call slides.
     */
    private boolean isExband = true;//内容区域是否展开

    /**
     * Parsed WrongInfo response, null until that call succeeds; its child list is changed in place
     * when a collect toggle succeeds.
     */
    private ErrorQuestionDetailsData info;

    /**
     * Puts the parent question id under the "qid" extra, which initData reads back.
     */
    public static void goErrorQuestionMutiDetailsActivity(Context context, String qid) {
        Intent intent = new Intent(context, ErrorQuestionMutiDetailsActivity.class);
        intent.putExtra("qid", qid);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Pads the toolbar below the status bar and switches the status bar to dark text.
        ImmersionBar.with(this).titleBar(bindingView.layoutToolbar.toolbar).statusBarDarkFont(true).init();
        bindingView.layoutToolbar.toolbarTitle.setText("错题详情");
        this.qid = getIntent().getStringExtra("qid");
        // The load starts at once, and every view that shows question data waits for its response.
        WrongInfo(qid);
    }

    @Override
    protected void initListener() {
        // Each button takes only its first click in any 1500 ms window, so rapid taps do not fire
        // duplicate requests; the subscriptions go to addDisposable. Delete and collect act on the
        // child at the pager's current position and pass its cqid as a String built by
        // concatenation.
        addDisposable(RxView.clicks(bindingView.tvDelete).throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if (info != null && info.childrenquestion != null && !info.childrenquestion.isEmpty()) {
                DeleteWrongQuestion(info.childrenquestion.get(bindingView.vpPager.getCurrentItem()).cqid + "");
            }
        }));


        addDisposable(RxView.clicks(bindingView.tvCollection).throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if (info != null && info.childrenquestion != null && !info.childrenquestion.isEmpty()) {
                collection(info.childrenquestion.get(bindingView.vpPager.getCurrentItem()).cqid + "");
            }
        }));

        // The share dialog uses fixed title, text and link and does not depend on the loaded
        // question.
        addDisposable(RxView.clicks(bindingView.tvShare).throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            ShareDialog shareDialog = new ShareDialog();
            shareDialog.showURL("学习就是这么简单", "点击查看我的习题成绩，学习效果一目了然", "http://share.example/#/pages/download-jump");
            shareDialog.show(getSupportFragmentManager(), "share");
        }));
        addDisposable(RxView.clicks(bindingView.layoutToolbar.ivBack).throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> finish()));
        // Asks the visible child fragment to reveal its answer details; the size check does
        // nothing before any fragments exist, and the instanceof checks call the method on
        // whichever of the two fragment types is showing.
        addDisposable(RxView.clicks(bindingView.submitBtn).throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if (bindingView.vpPager != null && mFragments.size() > 0) {
                Fragment fragment = mFragments.get(bindingView.vpPager.getCurrentItem());
                if (fragment instanceof ErrorMultiFillFragment) {
                    ((ErrorMultiFillFragment) fragment).showErrorDetail();
                } else if (fragment instanceof ErrorMultiChoiceFragment) {
                    ((ErrorMultiChoiceFragment) fragment).showErrorDetail();
                }
            }
        }));

        // Tapping the thumb slides the panel in whichever direction isExband currently gives.
        addDisposable(RxView.clicks(bindingView.ivThumb).throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> childPanelAnim()));

        // The bottom handle is shown only after a collapse, which also set the content to GONE, so
        // the content is made visible again before the panel slides back up.
        addDisposable(RxView.clicks(bindingView.ivSheetBottom).throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            bindingView.ivSheetBottom.setVisibility(View.GONE);
            bindingView.clContent.setVisibility(View.VISIBLE);
            childPanelAnim();
        }));
    }

    /**
     * 展开或收起内容区域
     */
    private void childPanelAnim() {
        // The content height is the slide distance. For a 600 px content area, an expanded panel
        // animates translationY from 0 to 600 and a collapsed one from 600 to 0.
        float h = bindingView.clContent.getHeight();

        ObjectAnimator animator = ObjectAnimator.ofFloat(bindingView.clChild, "translationY", isExband ? 0 : h, isExband ? h : 0);
        animator.setDuration(800);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Flipping here, after the animation, means isExband describes the finished state
                // rather than the one in progress.
                isExband = !isExband;
                // Only a collapse changes visibility here; on expand, the handle's click handler
                // has already swapped the views.
                if (!isExband) {
                    bindingView.clContent.setVisibility(View.GONE);
                    bindingView.ivSheetBottom.setVisibility(View.VISIBLE);
                }
            }
        });
        animator.start();
    }

    /**
     * Loads the parent question and rebuilds the pager from its children. onFault is empty, so a
     * failed load shows no message and leaves the question views unfilled.
     */
    private void WrongInfo(String qid) {
        Observable observable = HttpMethods.getInstance().getHttpApi().WrongInfo(qid);
        OnNetCallback onNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base data) {
                // The questioninfo field inside the payload is read as JSON text and parsed again
                // into ErrorQuestionDetailsData.
                String questioninfo = JSON.parseObject(data.getData()).getString("questioninfo");
                info = JSON.parseObject(questioninfo, ErrorQuestionDetailsData.class);
                // 题型
                bindingView.tvQType.setText(info.questypename);
                //问题详情
                AppUtil.showRichText(info.title, bindingView.webView);
                // Clearing first means a repeated load replaces the old pages instead of appending
                // to them.
                mFragments.clear();
                if (info.childrenquestion != null && info.childrenquestion.size() > 0) {
                    // A limit equal to the child count keeps every child page alive, so input in one
                    // page survives switching tabs.
                    bindingView.vpPager.setOffscreenPageLimit(info.childrenquestion.size());
                    String[] titlesStr = new String[info.childrenquestion.size()];

                    for (int i = 0; i < info.childrenquestion.size(); i++) {
                        // Tab titles count from 1, so index 0 becomes 第1题.
                        titlesStr[i] = String.format("第%d题", i + 1);
                        ErrorQuestionDetailsData.ChildrenquestionData childrenquestionData = info.childrenquestion.get(i);
                        //选择题
                        if (AppUtil.quesTypeModel(childrenquestionData.cquestype) == 123) {
                            // A child whose cquestype maps to 123 under AppUtil.quesTypeModel gets
                            // the choice fragment; any other value gets the fill-in fragment.
                            mFragments.add(ErrorMultiChoiceFragment.getInstance(childrenquestionData, childrenquestionData.questypename));
                        } else {//填空题
                            mFragments.add(ErrorMultiFillFragment.getInstance(childrenquestionData, childrenquestionData.questypename));
                        }
                    }
                    mFGPagerAdapter = new FGPagerAdapter(getSupportFragmentManager(), mFragments, titlesStr);
                    // The activity listens for page changes itself so that the collect icon
                    // follows the selected child.
                    bindingView.vpPager.addOnPageChangeListener(ErrorQuestionMutiDetailsActivity.this);
                    bindingView.vpPager.setAdapter(mFGPagerAdapter);
                    // The tab strip is bound only after setAdapter, so it has pages to show.
                    bindingView.slTab.setViewPager(bindingView.vpPager);
                    if (info != null && info.childrenquestion.size() > 0) {
                        // ViewPager does not report the initial page 0 through onPageSelected, so
                        // the first child's collect icon is set here directly.
                        if (info.childrenquestion.get(0).ciscollection == 0) {
                            Drawable drawable = ContextCompat.getDrawable(getBaseContext(), R.mipmap.ic_menu_collect);
                            bindingView.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        } else {
                            Drawable drawable = ContextCompat.getDrawable(getBaseContext(), R.mipmap.ic_collect_selected);
                            bindingView.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        }
                    }
                }
            }

            @Override
            protected void onFault(String errorMsg) {

            }
        };
        HttpMethods.getInstance().toSubscribe(observable, onNetCallback);
    }

    /**
     * 删除子题目
     *
     * @param cqid
     */
    private void DeleteWrongQuestion(String cqid) {
        // On success it posts EventMessage 1019, shows the server's message and closes the whole
        // screen, not just the deleted child's page; failures are silent.
        Observable observable = HttpMethods.getInstance().getHttpApi().DeleteWrongQuestion(cqid);
        OnNetCallback onNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base data) {
                EventBusUtils.post(new EventMessage(1019));
                ToastUtils.show(getBaseContext(), data.getMsg());
                finish();
            }

            @Override
            protected void onFault(String errorMsg) {

            }
        };
        HttpMethods.getInstance().toSubscribe(observable, onNetCallback);
    }

    /**
     * 收藏或取消收藏子题目
     *
     * @param cqid
     */
    private void collection(String cqid) {
        // The body carries the id under "objects" with type 1. The argument here is the child's
        // cqid, not the parent qid field.
        Map map = new HashMap<>();
        map.put("objects", cqid);
        map.put("type", 1);

        Observable observable = HttpMethods.getInstance().getHttpApi().usersSetCollection(map);
        OnNetCallback onNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base data) {
                // The response body is not examined. Success flips the stored flag of the child at
                // the current position between 1 and 0 and swaps the icon to match, so later page
                // switches show the new state.
                if (info.childrenquestion.get(bindingView.vpPager.getCurrentItem()).ciscollection == 1) {//当为已收藏的时候
                    info.childrenquestion.get(bindingView.vpPager.getCurrentItem()).ciscollection = 0;
                    Drawable drawable = ContextCompat.getDrawable(getBaseContext(), R.mipmap.ic_menu_collect);
                    bindingView.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                } else {
                    info.childrenquestion.get(bindingView.vpPager.getCurrentItem()).ciscollection = 1;
                    Drawable drawable = ContextCompat.getDrawable(getBaseContext(), R.mipmap.ic_collect_selected);
                    bindingView.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                }
                ToastUtils.show(getBaseContext(), data.getMsg());
            }

            @Override
            protected void onFault(String errorMsg) {

            }
        };
        HttpMethods.getInstance().toSubscribe(observable, onNetCallback);
    }


    @Override
    protected boolean isUseEventBus() {
        // Returns false for the base class's event-bus switch.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_error_question_multi_details;
    }

    /**
     * Required by OnPageChangeListener; only onPageSelected does any work.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A flag of 0 shows the plain collect icon, and any other value shows the selected icon.
        if (info.childrenquestion.get(position).ciscollection == 0) {//当为未收藏的时候
            Drawable drawable = ContextCompat.getDrawable(getBaseContext(), R.mipmap.ic_menu_collect);
            bindingView.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(getBaseContext(), R.mipmap.ic_collect_selected);
            bindingView.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
