/*
 * Shows one question that cannot be answered online: it renders the question's type and rich-text
 * title, then shows a photo-upload panel when recordType is 1 or a yes/no self-check panel when it
 * is 0 or 2. The answer state lives in mPaperUploadBean, which initData creates and fills with the
 * index given to setQuestionIndex. Yes/no taps fill that bean and post "Event_Update_Answer" and
 * then "Event_Go_Next_Question" over EventBus. A picked photo comes back through onActivityResult,
 * is compressed off the main thread, and is stored and posted the same way. A separate EventBus
 * route keyed by the question's pqid builds an LH_AnswerCommit and re-posts it as
 * "Event_Save_Answer_Paper".
 */
package com.smart.sxb.module_answer.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.smart.sxb.R;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.databinding.FragmentAnswerFillBinding;
import com.smart.sxb.module_answer.bean.JAnswerCardBean;
import com.smart.sxb.module_answer.bean.LH_AnswerCommit;
import com.smart.sxb.module_answer.bean.QuestionsTypeListBean;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.FileUtil;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.MasterEvent;
import com.smart.sxb.util.MyGlideEngine;
import com.smart.sxb.util.ObjectHelper;
import com.smart.sxb.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;

/**
 * 功能: 解答、主观、判断题目
 */
public class AnswerFillFragment extends XYDBaseFragment<FragmentAnswerFillBinding> {

    /**
     * Question read back from the arguments in initData; onMasterEvent and getBean dereference it,
     * so they assume initData has already run.
     */
    public QuestionsTypeListBean bean;

    /**
     * Answer record for this question, created fresh in initData and then changed in place by the
     * yes/no handlers and the photo result; getQuestionBean hands out this same instance, so the
     * owner sees every later change.
     */
    private JAnswerCardBean.PaperUploadBean mPaperUploadBean;

    private String mTitle;

    /**
     * Copied into the answer record only inside initData; stays empty when setQuestionIndex is
     * never called.
     */
    private String questionIndex = "";

    /**
     * Display mode from the arguments, 0 when absent: 1 shows the upload panel, 0 and 2 show the
     * yes/no panel, and any other value shows neither panel.
     */
    private int recordType;

    /**
     * Holds the last commit built by onMasterEvent.
     */
    private LH_AnswerCommit commit;


    /**
     * Puts the question and mode into the arguments Bundle rather than fields, so initData reads
     * them from there; the question travels by Java serialization.
     */
    public static AnswerFillFragment getInstance(QuestionsTypeListBean question, int recordType) {
        AnswerFillFragment fragment = new AnswerFillFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("question", question);
        bundle.putInt("recordType", recordType);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Returns this so it can be chained after getInstance; it has to run before initData, because
     * the index is copied into the answer record only there.
     */
    public AnswerFillFragment setQuestionIndex(String index) {
        questionIndex = index;
        return this;
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mPaperUploadBean = new JAnswerCardBean.PaperUploadBean();
        mPaperUploadBean.setIndex(questionIndex);

        bean = (QuestionsTypeListBean) getArguments().getSerializable("question");
        recordType = getArguments().getInt("recordType", 0);
        // When the question is empty, nothing below runs, including the click wiring, so the tips
        // text, panels and buttons stay inert.
        if (ObjectHelper.isNotEmpty(bean)) {

            mPaperUploadBean.setPqid(bean.getPqid());
            mPaperUploadBean.setQid(bean.getQid() + "");
            bindingView.tvQuestionsType.setText(bean.getQuestionTypeStr());

            AppUtil.showRichText(bean.getTitle(), bindingView.webView);

            if (recordType == 1) {
                bindingView.tvTips.setText("（本题暂不支持在线作答，请在纸上解答后再拍摄上传）");
                bindingView.llUpAnswer.setVisibility(View.VISIBLE);
            }

            if (recordType == 0) {
                bindingView.tvTips.setText("（本题暂不支持在线作答，请在纸上解答后再校对答案）");
                bindingView.llOtherSelect.setVisibility(View.VISIBLE);
            }

            if (recordType == 2) {
                bindingView.tvTips.setText("（本题暂不支持在线作答，请在纸上解答后再校对答案）");
                bindingView.llOtherSelect.setVisibility(View.VISIBLE);
            }
            // A tap first asks for storage and camera permission. Only when the result is granted
            // does it open the Matisse picker, limited to one JPEG or PNG and allowing a camera
            // capture; the chosen path comes back under request code 200 in onActivityResult.
            addDisposable(RxView.clicks(bindingView.btnUpPic)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            RxPermissions rxPermissions = new RxPermissions(mActivity);
                            addDisposable(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean granted) {
                                            if (granted) {
                                                Matisse.from(mActivity)
                                                        .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG))
                                                        .capture(true)
                                                        .countable(true)
                                                        .captureStrategy(new CaptureStrategy(true, "com.smart.sxb.fileProvider"))
                                                        .maxSelectable(1)//最大选择数量
                                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                                        .thumbnailScale(0.85f)
                                                        .theme(R.style.Matisse_Zhihu)
                                                        .imageEngine(new MyGlideEngine())
                                                        .forResult(200);
                                            } else {
                                                // Denial only shows a toast; nothing in the answer
                                                // record changes.
                                                ToastUtils.show(App.getAppContext(),"需要相应的权限");
                                            }
                                        }
                                    }));
                        }
                    })
            );

            addDisposable(RxView.clicks(bindingView.tvPaperYes)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {

                            // "Yes" marks the self-check as iscorrect 1 with answertype 0. The
                            // update event is posted before the go-next event, so listeners store
                            // the answer before the view moves on.
                            mPaperUploadBean.setAnswer("yes");
                            mPaperUploadBean.setIscorrect(1);
                            mPaperUploadBean.setAnswertype(0);
                            EventBus.getDefault().post(new MasterEvent<>("Event_Update_Answer", mPaperUploadBean));
                            EventBus.getDefault().post(new MasterEvent<>("Event_Go_Next_Question"));
                        }
                    })
            );

            addDisposable(RxView.clicks(bindingView.tvPaperNo)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {

                            // "No" uses the same flow with iscorrect 2; the flag values 1 and 2
                            // are the ones changeYesOrNo takes to highlight the matching button.
                            mPaperUploadBean.setAnswer("no");
                            mPaperUploadBean.setIscorrect(2);
                            mPaperUploadBean.setAnswertype(0);
                            EventBus.getDefault().post(new MasterEvent<>("Event_Update_Answer", mPaperUploadBean));
                            EventBus.getDefault().post(new MasterEvent<>("Event_Go_Next_Question"));
                        }
                    })
            );

        }
    }

    /**
     * 问答题答题状态选择
     */
    public void changeYesOrNo(int flag) {
        // Restyles both buttons from the flag: 1 highlights yes, 2 highlights no, and 0 resets
        // both to grey. Any other value leaves the current styling as it is.
        if (flag == 1) {
            bindingView.tvPaperYes.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bule_1_bg));
            bindingView.tvPaperYes.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            Drawable drawableLeft = ContextCompat.getDrawable(mContext, R.mipmap.ic_paper_yes_selected);
            bindingView.tvPaperYes.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);

            bindingView.tvPaperNo.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_gay_bg));
            bindingView.tvPaperNo.setTextColor(ContextCompat.getColor(mContext, R.color.colorGaryLight));
            Drawable drawableLeft2 = ContextCompat.getDrawable(mContext, R.mipmap.ic_paper_no);
            bindingView.tvPaperNo.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null);
        } else if (flag == 2) {
            bindingView.tvPaperYes.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_gay_bg));
            bindingView.tvPaperYes.setTextColor(ContextCompat.getColor(mContext, R.color.colorGaryLight));
            Drawable drawableLeft = ContextCompat.getDrawable(mContext, R.mipmap.ic_paper_yes);
            bindingView.tvPaperYes.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);

            bindingView.tvPaperNo.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bule_1_bg));
            bindingView.tvPaperNo.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            Drawable drawableLeft2 = ContextCompat.getDrawable(mContext, R.mipmap.ic_paper_no_selected);
            bindingView.tvPaperNo.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null);

        } else if (flag == 0) {
            bindingView.tvPaperYes.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_gay_bg));
            bindingView.tvPaperYes.setTextColor(ContextCompat.getColor(mContext, R.color.colorGaryLight));
            Drawable drawableLeft = ContextCompat.getDrawable(mContext, R.mipmap.ic_paper_yes);
            bindingView.tvPaperYes.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);

            bindingView.tvPaperNo.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_gay_bg));
            bindingView.tvPaperNo.setTextColor(ContextCompat.getColor(mContext, R.color.colorGaryLight));
            Drawable drawableLeft2 = ContextCompat.getDrawable(mContext, R.mipmap.ic_paper_no);
            bindingView.tvPaperNo.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMasterEvent(MasterEvent event) {
        // Reacts only when the event key is the prefix followed by this question's pqid; for
        // example, pqid 57 matches "Event_Add_Answer_Paper57". Other question fragments on the
        // same bus therefore ignore it. The image path travels in event.reson.
        if (event.result.equals("Event_Add_Answer_Paper" + bean.getPqid())) {
            String path = (String) event.reson;
            // Records a photo answer with iscorrect 2 and answertype 1, the same values the picker
            // path uses. It sends an LH_AnswerCommit under its own event name and leaves
            // mPaperUploadBean unchanged.
            commit = getBean();
            commit.setIscorrect(2);
            commit.setAnswer(path);
            commit.setAnswertype(1);
            EventBus.getDefault().post(new MasterEvent<>("Event_Save_Answer_Paper", commit));
            GlideUtil.loadImage(mContext, path, 0, bindingView.ivUpPic);
        }
    }

    /**
     * Builds a new commit on each call, copying only the identifying fields of the question; the
     * caller fills in the answer fields.
     */
    private LH_AnswerCommit getBean() {
        LH_AnswerCommit commit = new LH_AnswerCommit();
        commit.setIndex(bean.getIndex());
        commit.setPqid(bean.getPqid());
        commit.setQid(bean.getQid());
        commit.setqIndex(bean.getqIndex());
        return commit;
    }

    /**
     * Returns the live record, not a copy; before initData it is null.
     */
    public JAnswerCardBean.PaperUploadBean getQuestionBean() {
        return mPaperUploadBean;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and a null data Intent.
        if (data != null && requestCode == 200 && resultCode == Activity.RESULT_OK) {
            List<String> mSelected = new ArrayList<>(Matisse.obtainPathResult(data));
            if (mSelected.size() > 0) {
                // Turns each path into a File and compresses it synchronously with Luban on the io
                // scheduler. The results are gathered into one list and delivered on the main
                // thread. Only the first file is used, which matches maxSelectable(1). Any failure
                // in the chain shows a toast and leaves the answer record untouched.
                addDisposable(Observable.fromIterable(mSelected)
                        .subscribeOn(Schedulers.io())
                        .map(FileUtil::getFileByPath)
                        .map(file -> Luban.with(getContext()).load(file).get())
                        .toList()
                        .toObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(files -> {
                            // The stored answer is the path of the compressed copy, not of the
                            // original pick.
                            mPaperUploadBean.setAnswer(files.get(0).getPath());
                            mPaperUploadBean.setAnswertype(1);
                            mPaperUploadBean.setIscorrect(2);
                            EventBus.getDefault().post(new MasterEvent<>("Event_Update_Answer", mPaperUploadBean));
                            Glide.with(getContext()).asBitmap().load(files.get(0))
                                    .into(bindingView.ivUpPic);
                        }, throwable -> ToastUtils.show(App.getAppContext(), "图片处理失败")));
            }
        }
    }


    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_answer_fill;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected boolean isUseEventBus() {
        // Makes the base class register this fragment with EventBus, which is how onMasterEvent
        // receives the paper-upload events.
        return true;
    }
}
