/*
 * Shows one saved multi-part question. It loads the question named by the "qid" extra, renders its
 * stem into a web view and builds one pager page per child question, each a choice or a fill
 * fragment. The info object filled by the load callback backs every later action: delete,
 * collection toggle and page selection all index info.childrenquestion with the pager's current
 * position, so they rely on a finished load. The collection icon follows the ciscollection flag of
 * whichever child is showing, and a bottom panel holding the child pages can slide down and back.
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
import com.smart.sxb.util.ProgressUtils;
import com.smart.sxb.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CollectionQuestionMutiDetailsActivity extends XYDBaseActivity<ActivityErrorQuestionMultiDetailsBinding> implements ViewPager.OnPageChangeListener {
    /**
     * Filled in the same order as info.childrenquestion, so a pager position picks both the data
     * item and its fragment.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private FGPagerAdapter mFGPagerAdapter;
    private String qid;
    /**
     * True while the child panel is at rest at translationY 0; childPanelAnim flips it only when
     * an animation ends, and the value picks the direction of the next slide.
     */
    private boolean isExband = true;
    /**
     * Stays null until CollectionInfo succeeds; the click handlers return until pages exist, and
     * onPageSelected runs only once they do.
     */
    private ErrorQuestionDetailsData info;
    private ProgressUtils mProgressUtils;


    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_error_question_multi_details;
    }

    @Override
    protected void initData() {
        mProgressUtils = new ProgressUtils(this);
        ImmersionBar.with(this).titleBar(bindingView.layoutToolbar.toolbar).statusBarDarkFont(true).init();
        bindingView.layoutToolbar.toolbarTitle.setText("收藏详情");
        // The id comes from the extra set by goCollectionQuestionMutiDetailsActivity and is passed
        // unchanged to the load request.
        qid = getIntent().getStringExtra("qid");
        CollectionInfo(qid);
    }

    public static void goCollectionQuestionMutiDetailsActivity(Context context,String qid) {
        Intent i = new Intent(context, CollectionQuestionMutiDetailsActivity.class);
        i.putExtra("qid", qid);
        context.startActivity(i);
    }

    @Override
    protected void initListener() {

        // Every click stream uses throttleFirst, so only the first tap in each 1.5 s window is
        // handled; the subscriptions are collected through addDisposable. Delete targets the cqid
        // of the child now showing, not the parent qid.
        addDisposable(RxView.clicks(bindingView.tvDelete)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)//防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    //点击事件
                    if (mFragments.size() <= 0)
                        return;
                    DeleteWrongQuestion(info.childrenquestion.get(bindingView.vpPager.getCurrentItem()).cqid+"");
                }));

        addDisposable(RxView.clicks(bindingView.tvCollection)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)//防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The icon is not changed here; collection() updates it only after the server
                    // answers.
                    if (mFragments.size() <= 0)
                        return;
                    collection(info.childrenquestion.get(bindingView.vpPager.getCurrentItem()).cqid+"");
                    //点击事件
                }));

        // Opens a share dialog with fixed title and description text, shown under the fragment tag
        // "share".
        addDisposable(RxView.clicks(bindingView.tvShare)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)//防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    //点击事件
                    ShareDialog shareDialog = new ShareDialog();
                    shareDialog.showURL("学习就是这么简单", "点击查看我的习题成绩，学习效果一目了然", "http://download.example/#/pages/download-jump");
                    shareDialog.show(getSupportFragmentManager(), "share");
                }));

        addDisposable(RxView.clicks(bindingView.layoutToolbar.ivBack)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)//防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    //点击事件
                    finish();
                }));

        // The guard returns before any page exists, such as while the load is still running or
        // when no children came back.
        addDisposable(RxView.clicks(bindingView.submitBtn)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)//防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    //点击事件
                    if (bindingView.vpPager == null || mFragments.size() <= 0)
                        return;
                    // Works because mFragments and the pager share the same order.
                    Fragment f = mFragments.get(bindingView.vpPager.getCurrentItem());
                    // Dispatches on runtime type because each fragment class has its own
                    // showErrorDetail; any other fragment type is ignored.
                    if (f instanceof ErrorMultiFillFragment) {
                        ((ErrorMultiFillFragment) f).showErrorDetail();
                    } else if (f instanceof ErrorMultiChoiceFragment) {
                        ((ErrorMultiChoiceFragment) f).showErrorDetail();
                    }
                }));

        addDisposable(RxView.clicks(bindingView.ivThumb)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)//防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Slides the panel away from or back to its resting place, depending on
                    // isExband.
                    childPanelAnim();
                }));

        addDisposable(RxView.clicks(bindingView.ivSheetBottom)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)//防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The handle is hidden and the content shown before the slide starts, so the
                    // panel comes back into a visible area while childPanelAnim runs with isExband
                    // false.
                    bindingView.ivSheetBottom.setVisibility(View.GONE);
                    bindingView.clContent.setVisibility(View.VISIBLE);
                    childPanelAnim();
                }));



    }

    /**
     * Moves clChild vertically by the current height of clContent. For a height of 600: with
     * isExband true it animates translationY from 0 to 600, then on end sets isExband false, hides
     * clContent and shows ivSheetBottom. The next call goes from 600 to 0 and sets isExband back
     * to true, leaving visibility to the caller.
     */
    private void childPanelAnim() {
        float h = bindingView.clContent.getHeight();
        ObjectAnimator animator = ObjectAnimator.ofFloat(bindingView.clChild, "translationY", isExband ? 0 : h, !isExband ? 0 : h);
        animator.setDuration(800);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The flag changes only once the 800 ms animation has finished, so the next
                // direction is based on where the panel actually stopped.
                isExband = !isExband;
                if (!isExband) {
                    bindingView.clContent.setVisibility(View.GONE);
                    bindingView.ivSheetBottom.setVisibility(View.VISIBLE);
                }
            }
        });
        animator.start();
    }


    //收藏列表详情
    private void CollectionInfo(String qid) {
        // The dialog is dismissed in both onSuccess and onFault.
        mProgressUtils.showProgressDialog();
        Observable observable = HttpMethods.getInstance().getHttpApi().CollectionInfo(qid);
        OnNetCallback mOnNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                // The payload is nested: the data string is parsed, and its paperpaperlist field
                // is parsed again into ErrorQuestionDetailsData.
                String data = JSON.parseObject(base.getData()).getString("paperpaperlist");
                info = JSON.parseObject(data, ErrorQuestionDetailsData.class);
                bindingView.tvQType.setText(info.questypename);
                AppUtil.showRichText(info.title, bindingView.webView);
                // Keeps every child page alive while paging; with 3 children the limit is 3.
                if (info.childrenquestion != null)
                    bindingView.vpPager.setOffscreenPageLimit(info.childrenquestion.size());
                // Clearing first keeps a repeated load from adding duplicate pages.
                mFragments.clear();

                if (info.childrenquestion != null && info.childrenquestion.size() > 0) {
                    String[] titles = new String[info.childrenquestion.size()];
                    for (int n = 0; n < info.childrenquestion.size(); n++) {
                        // Titles are one-based, so index 0 becomes 第1题.
                        titles[n] = String.format("第%d题", n + 1);
                    }
                    for (int i = 0; i < info.childrenquestion.size(); i++) {
                        ErrorQuestionDetailsData.ChildrenquestionData item = info.childrenquestion.get(i);
                        // A quesTypeModel result of 123 selects the choice fragment; every other
                        // value falls through to the fill fragment.
                        if (AppUtil.quesTypeModel(item.cquestype) == 123) {
                            mFragments.add(ErrorMultiChoiceFragment.getInstance(item, item.questypename));
                        } else {
                            mFragments.add(ErrorMultiFillFragment.getInstance(item, item.questypename));
                        }
                    }
                    mFGPagerAdapter = new FGPagerAdapter(getSupportFragmentManager(), mFragments, titles);
                    // The activity itself listens so that onPageSelected can refresh the
                    // collection icon.
                    bindingView.vpPager.addOnPageChangeListener(CollectionQuestionMutiDetailsActivity.this);
                    bindingView.vpPager.setAdapter(mFGPagerAdapter);
                    bindingView.slTab.setViewPager(bindingView.vpPager);

                    if (info != null && info.childrenquestion.size() > 0) {
                        // Only child 0 is checked because the pager opens on the first page; later
                        // pages are handled in onPageSelected.
                        if (info.childrenquestion.get(0).ciscollection == 0) {   //是否收藏  0 否 1 是
                            Drawable drawable = ContextCompat.getDrawable(CollectionQuestionMutiDetailsActivity.this.getBaseContext(), R.mipmap.ic_menu_collect);
                            bindingView.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        } else {
                            Drawable drawable = ContextCompat.getDrawable(CollectionQuestionMutiDetailsActivity.this.getBaseContext(), R.mipmap.ic_collect_selected);
                            bindingView.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        }
                    }
                }


                mProgressUtils.dismissProgressDialog();
            }

            @Override
            protected void onFault(String errorMsg) {
                // On failure info is not set, so the pages stay empty and the submit guard keeps
                // returning.
                ToastUtils.showToast(CollectionQuestionMutiDetailsActivity.this.me, errorMsg, false);
                mProgressUtils.dismissProgressDialog();
            }
        };
        HttpMethods.getInstance().toSubscribe(observable, mOnNetCallback);
    }


    /**
     * Sends the child's cqid to the delete endpoint. On success it posts an EventMessage with code
     * 1019, shows the server message and closes the screen; failures give no feedback.
     */
    private void DeleteWrongQuestion(String cqid) {

        Observable observable = HttpMethods.getInstance().getHttpApi().DeleteWrongQuestion(cqid);
        OnNetCallback mOnNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {

                EventBusUtils.post(new EventMessage(1019));
                ToastUtils.show(getBaseContext(),base.getMsg());
                finish();
            }

            @Override
            protected void onFault(String errorMsg) {

            }
        };
        HttpMethods.getInstance().toSubscribe(observable, mOnNetCallback);

    }

    /**
     * Sends objects set to the given id and type set to 1. The callback flips the current child's
     * ciscollection to match, so the local flag follows the server's toggle.
     */
    private void collection(String cqid) {
        final int pos = bindingView.vpPager.getCurrentItem();
        Map<String, Object> params = new HashMap<>();
        params.put("objects", cqid);
        params.put("type", 1);

        Observable obCollection = HttpMethods.getInstance().getHttpApi().usersSetCollection(params);

        OnNetCallback mUsersSetCollection = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {

                // The page that was showing when the request was sent is used.
                if (info.childrenquestion.get(pos).ciscollection == 1) {

                    info.childrenquestion.get(pos).ciscollection = 0;
                    Drawable drawable = ContextCompat.getDrawable(CollectionQuestionMutiDetailsActivity.this.getBaseContext(), R.mipmap.ic_menu_collect);
                    bindingView.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

                    // Un-collecting posts code 1020 and closes the screen; the toast below still
                    // runs after finish is called.
                    EventBusUtils.post(new EventMessage(1020));

                    finish();

                } else {
                    // Collecting keeps the screen open and only switches the icon to the selected
                    // image.
                    info.childrenquestion.get(pos).ciscollection = 1;

                    if (pos == bindingView.vpPager.getCurrentItem()) {
                        Drawable drawable = ContextCompat.getDrawable(CollectionQuestionMutiDetailsActivity.this.getBaseContext(), R.mipmap.ic_collect_selected);
                        bindingView.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    }
                }

                ToastUtils.show(getBaseContext(), base.getMsg());
            }

            @Override
            protected void onFault(String errorMsg) {
            }
        };
        HttpMethods.getInstance().toSubscribe(obCollection, mUsersSetCollection);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Reads the flag of the newly selected child, which collection() updates in place, so
        // going back to a toggled page shows its current state.
        if (info.childrenquestion.get(position).ciscollection == 0) {   //是否收藏  0 否 1 是
            Drawable drawable = ContextCompat.getDrawable(CollectionQuestionMutiDetailsActivity.this.getBaseContext(), R.mipmap.ic_menu_collect);
            bindingView.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(CollectionQuestionMutiDetailsActivity.this.getBaseContext(), R.mipmap.ic_collect_selected);
            bindingView.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
