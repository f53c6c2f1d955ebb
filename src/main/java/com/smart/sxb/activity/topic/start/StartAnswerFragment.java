/*
 * Shows one question of an answer paper and collects an image answer for it. The question, its
 * index and the list of question types come from the argument bundle that newInstance fills, and
 * initView(View, Bundle) then fills the views, while initData sets up the choice list and the
 * bottom sheet; initData reads fields that initView fills, so the order matters. When the question
 * has child questions, a bottom sheet holds a tabbed pager with one AnswerItemFragment per child.
 * For an image answer, a click asks for storage and camera permissions and opens the Matisse
 * picker with request code 200. onActivityResult compresses the picked file off the main thread
 * and passes it to uploadFile, which on success saves a SubmitAnswerData row locally and shows the
 * image. The static isTop flag is shared by every instance and is read by the bottom sheet
 * callback.
 */
package com.smart.sxb.activity.topic.start;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.androidkun.xtablayout.XTabLayout;
import com.deadline.statebutton.StateButton;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseFragment;
import com.smart.sxb.adapter.MyPageAdapter;
import com.smart.sxb.adapter.StartAnswerAdapter;
import com.smart.sxb.base.App;
import com.smart.sxb.bean.PaperTypeData;
import com.smart.sxb.bean.StartAnswerData;
import com.smart.sxb.bean.SubmitAnswerData;
import com.smart.sxb.gen.SubmitAnswerSqliteUtils;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.FileUtil;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.MyGlideEngine;
import com.smart.sxb.util.OSSPutObject;
import com.smart.sxb.util.ToastUtils;
import com.smart.sxb.view.RecyclerViewDivider;
import com.smart.sxb.view.ViewPagerBottomSheetBehavior;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import top.zibin.luban.Luban;

public class StartAnswerFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    TextView tv_title;      //题干
    TextView tv_t_type;     //题型
    RecyclerView recyclerview;
    View bottomSheet;
    XTabLayout xTabLayout;
    ViewPager viewPager;
    List<PaperTypeData> paperTypeList;
    LinearLayout ll_paper;
    TextView tv_q_title;
    TextView tv_paper_yes;
    TextView tv_paper_no;
    LinearLayout ll_isvisible;
    LinearLayout ll_other_select;
    ImageView iv_up_pic;
    StateButton btn_up_pic;
    TextView tv_q_status;
    LinearLayout ll_answer;
    LinearLayout ll_answer2;
    TextView tv_analysis;
    TextView tv_knowledge;

    StartAnswerAdapter mAdapter;
    ViewPagerBottomSheetBehavior behavior;
    int position;
    StartAnswerData.QuestionstypelistData data;
    /**
     * Child pages built in initView for the child questions; the same list is given to
     * MyPageAdapter, so its order is the tab order.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Static, so one value is seen by every instance of this fragment; the bottom sheet callback
     * reads it on each drag to decide whether to force the sheet open.
     */
    public static boolean isTop = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_start_answer;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // getArguments() is only filled when the fragment is made through newInstance; the casts
        // assume the "list" and "data" keys hold the types newInstance stored.
        position = getArguments().getInt("position");
        paperTypeList = ((List<PaperTypeData>) getArguments().getSerializable("list"));
        data = (StartAnswerData.QuestionstypelistData) getArguments().getSerializable("data");
        // Must run before initData, which reads data, paperTypeList and bottomSheet set here.
        initView(view);
        initData();
    }

    public static StartAnswerFragment newInstance(StartAnswerData.QuestionstypelistData data, int position, List<PaperTypeData> list) {
        StartAnswerFragment fragment = new StartAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putInt("position", position);
        // The cast requires the passed list's class to implement Serializable, as ArrayList does;
        // any other class throws ClassCastException here.
        bundle.putSerializable("list", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void initView(View view) {
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_t_type = (TextView) view.findViewById(R.id.tv_t_type);
        bottomSheet = view.findViewById(R.id.bottom_sheet);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        xTabLayout = (XTabLayout) view.findViewById(R.id.xTabLayout);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);

        ll_paper = (LinearLayout) view.findViewById(R.id.ll_paper);
        tv_q_title = (TextView) view.findViewById(R.id.tv_q_title);
        tv_paper_yes = (TextView) view.findViewById(R.id.tv_paper_yes);
        tv_paper_no = (TextView) view.findViewById(R.id.tv_paper_no);
        ll_isvisible = (LinearLayout) view.findViewById(R.id.ll_isvisible);
        ll_other_select = (LinearLayout) view.findViewById(R.id.ll_other_select);
        iv_up_pic = (ImageView) view.findViewById(R.id.iv_up_pic);
        tv_q_status = (TextView) view.findViewById(R.id.tv_q_status);
        ll_answer = (LinearLayout) view.findViewById(R.id.ll_answer);
        ll_answer2 = (LinearLayout) view.findViewById(R.id.ll_answer2);
        tv_analysis = (TextView) view.findViewById(R.id.tv_analysis);
        tv_knowledge = (TextView) view.findViewById(R.id.tv_knowledge);
        btn_up_pic = (StateButton) view.findViewById(R.id.btn_up_pic);

        viewPager.addOnPageChangeListener(this);
        tv_paper_yes.setOnClickListener(this);
        tv_paper_no.setOnClickListener(this);
        btn_up_pic.setOnClickListener(this);

        //答案解析
        AppUtil.showRichText(data.analysis, tv_analysis, getActivity());

        //下方预览
        if (data.questype == 25 || data.questype == 1 || data.questype == 7) {
            // A question with no children has nothing to page through, so the sheet is hidden and
            // only the choice list is shown.
            if (data.childrenquestion.size() == 0) {
                bottomSheet.setVisibility(View.GONE);
            } else {
                bottomSheet.setVisibility(View.VISIBLE);
                List<String> mTabTitle = new ArrayList<>();
                for (int j = 0; j < data.childrenquestion.size(); j++) {
                    fragments.add(AnswerItemFragment.newInstance(data.childrenquestion.get(j),paperTypeList));
                    // Tab titles are 1-based: j = 0 gives "第1题", j = 2 gives "第3题".
                    mTabTitle.add(String.format("第%s题", j + 1));
                }
                // The child fragment manager is used because the pages live inside this fragment,
                // not directly in the activity.
                MyPageAdapter adapter = new MyPageAdapter(getChildFragmentManager(), fragments, mTabTitle);
                viewPager.setAdapter(adapter);
                // Keeps up to five pages on each side of the current one alive, so a paper with up
                // to 11 child questions never has a page rebuilt while swiping.
                viewPager.setOffscreenPageLimit(5);
                xTabLayout.setupWithViewPager(viewPager);
            }
        } else {
            if (data.childrenquestion.size() == 0) {
                bottomSheet.setVisibility(View.GONE);
                ll_paper.setVisibility(View.VISIBLE);
                // Called only on the no-children path of the non-25/1/7 types, right after
                // ll_paper is shown.
                changeTab();
            } else {
                bottomSheet.setVisibility(View.VISIBLE);
                ll_paper.setVisibility(View.GONE);
                List<String> mTabTitle = new ArrayList<>();
                for (int j = 0; j < data.childrenquestion.size(); j++) {
                    fragments.add(AnswerItemFragment.newInstance(data.childrenquestion.get(j),paperTypeList));
                    mTabTitle.add(String.format("第%s题", j + 1));
                }
                MyPageAdapter adapter = new MyPageAdapter(getChildFragmentManager(), fragments, mTabTitle);
                viewPager.setAdapter(adapter);
                viewPager.setOffscreenPageLimit(5);
                xTabLayout.setupWithViewPager(viewPager);
            }
        }

    }

    public void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.transparent)));
        // The adapter gets both the choice list and the whole question, so rows can be drawn
        // against the question's own fields.
        mAdapter = new StartAnswerAdapter(data.questionchoice, data);
        recyclerview.setAdapter(mAdapter);

        // Linear search for the first type whose tid matches the question type; if none matches,
        // tv_t_type keeps its layout text.
        for (PaperTypeData type : paperTypeList) {
            if (type.tid == data.questype) {
                tv_t_type.setText(type.name);
                break;
            }
        }

        AppUtil.showRichText(data.title, tv_title, getActivity());
        behavior = ViewPagerBottomSheetBehavior.from(bottomSheet);
        // Not hideable, so a user cannot swipe the sheet away.
        behavior.setHideable(false);

        behavior.setBottomSheetCallback(new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Checks the behavior's current state rather than newState; if the sheet ended up
                // hidden anyway, it gets a 30dp peek height (90 px at density 3.0) and is
                // collapsed, so it always stays reachable.
                if (behavior.getState() == ViewPagerBottomSheetBehavior.STATE_HIDDEN) {
                    int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
                    behavior.setPeekHeight(px);
                    behavior.setState(ViewPagerBottomSheetBehavior.STATE_COLLAPSED);
                }
                // While isTop is false, any drag forces the sheet back to expanded, so it cannot
                // be pulled down.
                if (newState == ViewPagerBottomSheetBehavior.STATE_DRAGGING && !isTop) {
                    behavior.setState(ViewPagerBottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every page change posts an event with code 1017 over the event bus; the page index
        // itself is not sent.
        EventBusUtils.post(new EventMessage<>(1017));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void changeTab() {

    }

    @Override
    public void onClick(View v) {
        // Only the upload button is handled below; clicks on tv_paper_yes and tv_paper_no reach
        // this switch but match no case.
        SubmitAnswerData answerBean = new SubmitAnswerData();
        switch (v.getId()) {
            case R.id.btn_up_pic:
                // The permission request is kept through addDisposable; the picker opens only if
                // both storage and camera permissions are granted.
                addDisposable(new RxPermissions(mActivity)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                Matisse.from(mActivity)
                                        .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG))//只显示JPEG和PNG图片
                                        .capture(true)
                                        .countable(true)
                                        .captureStrategy(new CaptureStrategy(true, "com.smart.sxb.fileProvider"))//存储到哪里
                                        .maxSelectable(1)//最大选择数量
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .thumbnailScale(0.85f)//缩放比例
                                        .theme(R.style.Matisse_Zhihu)
                                        .imageEngine(new MyGlideEngine())
                                        .forResult(200);
                            } else {
                                ToastUtils.show(App.getAppContext(), "需要相应的权限");
                            }
                        }));
                break;
        }
    }

    /**
     * 1 highlights the yes option, 2 highlights the no option, 0 resets both to grey; any other
     * value leaves both views unchanged.
     */
    public void changeYesOrNo(int index) {
        if (index == 1) {
            tv_paper_yes.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bule_1_bg));
            tv_paper_yes.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_paper_yes_selected);
            tv_paper_yes.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tv_paper_no.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_gay_bg));
            tv_paper_no.setTextColor(ContextCompat.getColor(mContext, R.color.colorGaryLight));
            Drawable drawable2 = ContextCompat.getDrawable(mContext, R.mipmap.ic_paper_no);
            tv_paper_no.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
        } else if (index == 2) {
            tv_paper_yes.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_gay_bg));
            tv_paper_yes.setTextColor(ContextCompat.getColor(mContext, R.color.colorGaryLight));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_paper_yes);
            tv_paper_yes.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tv_paper_no.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bule_1_bg));
            tv_paper_no.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            Drawable drawable2 = ContextCompat.getDrawable(mContext, R.mipmap.ic_paper_no_selected);
            tv_paper_no.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
        } else if (index == 0) {
            tv_paper_yes.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_gay_bg));
            tv_paper_yes.setTextColor(ContextCompat.getColor(mContext, R.color.colorGaryLight));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_paper_yes);
            tv_paper_yes.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tv_paper_no.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_gay_bg));
            tv_paper_no.setTextColor(ContextCompat.getColor(mContext, R.color.colorGaryLight));
            Drawable drawable2 = ContextCompat.getDrawable(mContext, R.mipmap.ic_paper_no);
            tv_paper_no.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks (result not RESULT_OK) do nothing and leave the shown image as it was.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // Copies the picker's paths so the stream below iterates its own list.
            List<String> listPath = new ArrayList<>(Matisse.obtainPathResult(data));
            if (listPath.size() > 0) {
                // On an io thread each path becomes a File and then a Luban-compressed file;
                // toList gathers them and the result is handled on the main thread.
                addDisposable(Observable.fromIterable(listPath)
                        .subscribeOn(Schedulers.io())
                        //路径转为文件后压缩
                        .map(s -> FileUtil.getFileByPath(s))
                        .map((file) -> Luban.with(mContext).load(file).get())
                        .toList()
                        .toObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(results -> {
                            // Only the first compressed file is uploaded, matching
                            // maxSelectable(1) in the picker.
                            uploadFile(results.get(0).getPath());
                        }, throwable -> ToastUtils.show(App.getAppContext(), "图片上传失败，请重试...")));
            }
        }
    }

    /**
     * The object key is only the file name, so two files with the same name map to the same key.
     */
    public void uploadFile(String filePath) {
        // The dialog is dismissed in both the success and failure callbacks, so every upload
        // closes it.
        progressUtils.showProgressDialog("上传中...");
        OSSPutObject.getInstance(mContext).putObject(new File(filePath).getName(), filePath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                progressUtils.dismissProgressDialog();
                // The record uses the uploaded object key as its answer, so the stored answer
                // points to the remote image, not the local path.
                SubmitAnswerData answerBean = new SubmitAnswerData();
                answerBean.setIscorrect(1);
                answerBean.setAnswertype(1);
                answerBean.setPqid(data.pqid);
                answerBean.setAnswer(request.getObjectKey());
                answerBean.setQid(String.valueOf(data.qid));
                // Saves the answer in the local SubmitAnswerSqliteUtils store.
                SubmitAnswerSqliteUtils.getInstance().insert(answerBean);
                // Loads the image by its object key into iv_up_pic, replacing any earlier image.
                GlideUtil.loadImage(mContext, request.getObjectKey(), 0, iv_up_pic);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                progressUtils.dismissProgressDialog();
                // On failure nothing is saved, so the user can tap the button and upload again.
                ToastUtils.show(App.getAppContext(), "图片上传失败，请重试...");
            }
        });
    }
}
