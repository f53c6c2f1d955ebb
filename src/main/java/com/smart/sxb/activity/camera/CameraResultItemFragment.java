/*
 * Shows one child question inside a parent question's bottom sheet: rich-text title, analysis and
 * answer, plus a RecyclerView of its choices. Its ScrollView reports every scroll change through
 * getY, which stores whether it sits at the top in the static CameraResultFragment.isTop that the
 * parent's bottom-sheet callback reads. When event 1017 arrives from a page switch in the parent,
 * it jumps back to the top and reports again.
 */
package com.smart.sxb.activity.camera;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.activity.BaseFragment;
import com.smart.sxb.adapter.CameraResultItemAdapter;
import com.smart.sxb.bean.StartAnswerData;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.view.RecyclerViewDivider;
import com.zzhoujay.richtext.RichText;

/**
 * Suppresses lint's API-level check for the View.OnScrollChangeListener and
 * setOnScrollChangeListener used below.
 */
@SuppressLint("NewApi")
public class CameraResultItemFragment extends BaseFragment implements View.OnScrollChangeListener {
    TextView tv_question_title, tv_question_anlysis, tv_question_answer;
    RecyclerView recyclerview;
    ScrollView scrollView;
    /**
     * The child question passed in newInstance. initData and getData read its cquestionchoice,
     * ctitle, canalysis and canswer fields.
     */
    StartAnswerData.QuestionstypelistData.QquestionchoiceData data;
    CameraResultItemAdapter mAdapter;

    public static CameraResultItemFragment newInstance(StartAnswerData.QuestionstypelistData.QquestionchoiceData data) {
        CameraResultItemFragment fragment = new CameraResultItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_camera_result_item;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        data = (StartAnswerData.QuestionstypelistData.QquestionchoiceData) getArguments().getSerializable("data");
        scrollView = view.findViewById(R.id.scrollView);
        tv_question_title = view.findViewById(R.id.tv_question_title);
        tv_question_anlysis = view.findViewById(R.id.tv_question_anlysis);
        tv_question_answer = view.findViewById(R.id.tv_question_answer);
        recyclerview = view.findViewById(R.id.recyclerview);
        //监听垂直的滚动事件
        scrollView.setOnScrollChangeListener(this);
        // Unlike the parent fragment, this one fills its views right away in initView, once every
        // view has been bound.
        initData();
        getData();
    }

    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.dirver)));
        // The adapter shows cquestionchoice, so that list must not be null.
        mAdapter = new CameraResultItemAdapter(data.cquestionchoice);
        recyclerview.setAdapter(mAdapter);

    }

    public void getData() {

        RichText.from(data.ctitle)
                .bind(this)
                .showBorder(false)
                .clickable(false)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .into(tv_question_title);

        RichText.from(data.canalysis)
                .bind(this)
                .showBorder(false)
                .clickable(false)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .into(tv_question_anlysis);

        RichText.from(data.canswer)
                .bind(this)
                .showBorder(false)
                .clickable(false)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .into(tv_question_answer);
    }

    /**
     * Registers this fragment with the event bus through BaseFragment, so it can receive the 1017
     * event.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveStickyEvent(EventMessage event) {
        super.onReceiveStickyEvent(event);
        // Handles only code 1017. It moves the scroll view to the top, and the getY call that
        // follows then sets isTop to true.
        if (event.getCode() == 1017) {
            //判断Y轴的位置大小
            scrollView.setScrollY(0);
            getY();
        }
    }

    /**
     * Fires on every scroll change, so isTop always tracks the most recent scroll.
     */
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        //返回滚动的Y轴的位置
        getY();
    }

    public void getY() {
        // The flag is true only at exactly 0; any other scroll offset, such as 1, makes it false.
        // Because isTop is static, whichever page scrolled last decides the value.
        if (scrollView.getScrollY() == 0) {
            CameraResultFragment.isTop = true;
        } else {
            CameraResultFragment.isTop = false;
        }
    }
}
