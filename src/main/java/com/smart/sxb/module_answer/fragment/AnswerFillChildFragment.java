/*
 * Shows one sub-question that cannot be answered online and builds the answer record for it in a
 * PaperUploadBean. initData reads the arguments stored by getInstance, copies the question ids
 * into the record, renders the title, and uses recordType to show either the photo-upload panel
 * (1) or the yes/no self-check panel (0). Each answer action updates that single record and posts
 * it as an "Event_Update_Answer" MasterEvent: tapping yes, tapping no, or picking a photo that
 * onActivityResult compresses. getQuestionBean returns the same instance. setQuestionIndex must
 * run before initData, because initData copies the index into the record.
 */
package com.smart.sxb.module_answer.fragment;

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
import com.smart.sxb.databinding.FragmentAnswerFillChildBinding;
import com.smart.sxb.module_answer.bean.ChildrenQuestionBean;
import com.smart.sxb.module_answer.bean.JAnswerCardBean;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.FileUtil;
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
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;

public class AnswerFillChildFragment extends XYDBaseFragment<FragmentAnswerFillChildBinding> {

    /**
     * Stays "" if setQuestionIndex is never called before initData, and that empty value is then
     * written into the record as its index.
     */
    private String questionIndex = "";
    public ChildrenQuestionBean bean;
    private int recordType;

    /**
     * The one answer record this fragment mutates and posts on every answer. Listeners receive
     * this same object each time, not a snapshot.
     */
    private JAnswerCardBean.PaperUploadBean mPaperUploadBean;
    private String matherId;

    /**
     * The bundle keys written here ("question", "recordType", "matherId") must match the keys
     * initData reads back. The child bean goes in through putSerializable, so its type has to be
     * Serializable.
     */
    public static AnswerFillChildFragment getInstance(ChildrenQuestionBean child, int type, String matherId) {
        AnswerFillChildFragment fragment = new AnswerFillChildFragment();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("question", child);
        mBundle.putInt("recordType", type);
        mBundle.putString("matherId", matherId);
        fragment.setArguments(mBundle);
        return fragment;
    }

    public AnswerFillChildFragment setQuestionIndex(String questionIndex) {
        this.questionIndex = questionIndex;
        return this;
    }

    @Override
    protected void initData() {
        // The record is created here, not in the constructor. The index therefore reflects any
        // setQuestionIndex call made between getInstance and this point.
        mPaperUploadBean = new JAnswerCardBean.PaperUploadBean();
        mPaperUploadBean.setIndex(questionIndex);

        bean = (ChildrenQuestionBean) getArguments().getSerializable("question");
        // A missing key defaults to 0, so such a fragment shows the yes/no panel. Values other
        // than 0 and 1 show neither panel.
        recordType = getArguments().getInt("recordType", 0);
        matherId = getArguments().getString("matherId");

        // When the bean is empty, no views are filled and no click handlers are attached. The
        // record then carries only its index.
        if (ObjectHelper.isNotEmpty(bean)) {

            mPaperUploadBean.setPqid(bean.getCpqid());
            // Appending "" turns the question id into the string the record's qid field takes.
            mPaperUploadBean.setQid(bean.getCqid() + "");
            mPaperUploadBean.setMatherId(matherId);


            bindingView.tvQuestionsType.setText(bean.getQuestionTypeStr());
            AppUtil.showRichText(bean.getCtitle(), bindingView.webView);
            //选择上传拍照
            if (recordType == 1) {
                bindingView.tvTips.setText("（本题暂不支持在线作答，请在纸上解答后再拍摄上传）");
                bindingView.llUpAnswer.setVisibility(View.VISIBLE);
            }
            //选择对与错题目
            if (recordType == 0) {
                bindingView.tvTips.setText("（本题暂不支持在线作答，请在纸上解答后再校对答案）");
                bindingView.llOtherSelect.setVisibility(View.VISIBLE);
            }

            // Each tap asks for storage and camera permission together. RxPermissions' request
            // emits a single boolean that is true only when every listed permission is granted.
            // Only then is the picker opened.
            addDisposable(RxView.clicks(bindingView.btnUpPic).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                RxPermissions mPermissions = new RxPermissions(mActivity);
                addDisposable(mPermissions
                        .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                        .subscribe(granted -> {
                            if (granted) {
                                // The picker allows at most one JPEG or PNG, with camera capture
                                // through the app's file provider. Its request code 200 must match
                                // the check in onActivityResult.
                                Matisse.from(mActivity)
                                        .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG))
                                        .capture(true)
                                        .countable(true)
                                        .captureStrategy(
                                                new CaptureStrategy(true, "com.smart.sxb.fileProvider"))
                                        .maxSelectable(1)
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .thumbnailScale(0.85f)
                                        .theme(R.style.Matisse_Zhihu)
                                        .imageEngine(new MyGlideEngine())
                                        .forResult(200);
                            } else {
                                ToastUtils.show(App.getAppContext(), "需要相应的权限");
                            }
                        }));
            }));

            // The yes and no taps share one pattern. First the highlight is updated, then the
            // record is filled, then it is posted. Yes writes answer "yes" and iscorrect 1. No
            // writes "no" and iscorrect 2. Both write answertype 0, which marks a self-check
            // answer.
            addDisposable(RxView.clicks(bindingView.tvPaperYes).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                changeYesOrNo(1);
                mPaperUploadBean.setAnswer("yes");
                mPaperUploadBean.setIscorrect(1);
                mPaperUploadBean.setAnswertype(0);
                EventBus.getDefault().post(new MasterEvent<>("Event_Update_Answer", mPaperUploadBean));
            }));
            addDisposable(RxView.clicks(bindingView.tvPaperNo).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                changeYesOrNo(2);
                mPaperUploadBean.setAnswer("no");
                mPaperUploadBean.setIscorrect(2);
                mPaperUploadBean.setAnswertype(0);
                EventBus.getDefault().post(new MasterEvent<>("Event_Update_Answer", mPaperUploadBean));
            }));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMasterEvent(MasterEvent event) {
    }

    /**
     * type 1 highlights yes and greys out no, type 2 does the reverse, and type 0 greys out both.
     * Any other value leaves the views unchanged.
     */
    public void changeYesOrNo(int type) {
        if (type == 1) {
            bindingView.tvPaperYes.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bule_1_bg));
            bindingView.tvPaperYes.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            Drawable yesDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_paper_yes_selected);
            bindingView.tvPaperYes.setCompoundDrawablesWithIntrinsicBounds(yesDrawable, null, null, null);
            bindingView.tvPaperNo.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_gay_bg));
            bindingView.tvPaperNo.setTextColor(ContextCompat.getColor(mContext, R.color.colorGaryLight));
            Drawable noDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_paper_no);
            bindingView.tvPaperNo.setCompoundDrawablesWithIntrinsicBounds(noDrawable, null, null, null);
        } else if (type == 2) {
            bindingView.tvPaperYes.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_gay_bg));
            bindingView.tvPaperYes.setTextColor(ContextCompat.getColor(mContext, R.color.colorGaryLight));
            Drawable yesDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_paper_yes);
            bindingView.tvPaperYes.setCompoundDrawablesWithIntrinsicBounds(yesDrawable, null, null, null);
            bindingView.tvPaperNo.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bule_1_bg));
            bindingView.tvPaperNo.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            Drawable noDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_paper_no_selected);
            bindingView.tvPaperNo.setCompoundDrawablesWithIntrinsicBounds(noDrawable, null, null, null);
        } else if (type == 0) {
            bindingView.tvPaperYes.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_gay_bg));
            bindingView.tvPaperYes.setTextColor(ContextCompat.getColor(mContext, R.color.colorGaryLight));
            Drawable yesDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_paper_yes);
            bindingView.tvPaperYes.setCompoundDrawablesWithIntrinsicBounds(yesDrawable, null, null, null);
            bindingView.tvPaperNo.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_gay_bg));
            bindingView.tvPaperNo.setTextColor(ContextCompat.getColor(mContext, R.color.colorGaryLight));
            Drawable noDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_paper_no);
            bindingView.tvPaperNo.setCompoundDrawablesWithIntrinsicBounds(noDrawable, null, null, null);
        }
    }

    /**
     * Returns the live record, which may still be incomplete if the user has not answered yet.
     */
    public JAnswerCardBean.PaperUploadBean getQuestionBean() {
        return mPaperUploadBean;

    }

    /**
     * 上传图片回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This null check comes first because Matisse.obtainPathResult reads the intent. A
        // cancelled picker can return no data.
        if (data == null) {
            return;
        }
        // Only the picker's request code 200 with RESULT_OK is handled. Results for other request
        // codes pass through untouched.
        if ((requestCode == 200) && (resultCode == Activity.RESULT_OK)) {
            List<String> photos = new ArrayList<>(Matisse.obtainPathResult(data));
            if (photos.size() > 0) {
                // Off the main thread, each path is turned into a File and compressed
                // synchronously by Luban's get(). The results are collected into a list, and the
                // list is delivered on the main thread. Each map step is one-to-one, so the list
                // is as long as the photo list. If any step throws, the error branch shows a toast
                // and leaves the record unchanged.
                addDisposable(Observable.fromIterable(photos)
                        .subscribeOn(Schedulers.io())
                        .map(FileUtil::getFileByPath)
                        .map(file -> Luban.with(getContext()).load(file).get())
                        .toList()
                        .toObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(files -> {
                            // Because the picker allows one selection, only the first compressed
                            // file is used. For example, one picked photo gives answer = its
                            // compressed path, iscorrect 2, answertype 1, which marks a photo
                            // answer.
                            mPaperUploadBean.setAnswer(files.get(0).getPath());
                            mPaperUploadBean.setIscorrect(2);
                            mPaperUploadBean.setAnswertype(1);
                            EventBus.getDefault().post(new MasterEvent<>("Event_Update_Answer", mPaperUploadBean));
                            // The preview loads the compressed file, not the original path, so it
                            // shows exactly what will be uploaded.
                            Glide.with(getContext()).asBitmap().load(files.get(0)).into(bindingView.ivUpPic);
                        }, throwable -> ToastUtils.show(App.getAppContext(), "图片处理失败")));
            }
        }
    }

    @Override
    protected boolean isUseEventBus() {
        // Returns true to the base class, matching the @Subscribe method declared on this
        // fragment.
        return true;
    }

    @Override
    protected int getRootLayoutResID() {
        // Names the layout whose generated binding class FragmentAnswerFillChildBinding types
        // bindingView.
        return R.layout.fragment_answer_fill_child;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initListener() {

    }

}
