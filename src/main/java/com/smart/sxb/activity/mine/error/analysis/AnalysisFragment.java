/*
 * Shows the analysis of one answered question: its numbered title, type, choices, answer status,
 * chosen and correct answers, correct rate, error-prone option, explanation and knowledge point.
 * newInstance packs the question, its index, the paper type list and an optional aid into
 * arguments. initView reads them, builds the layout and calls getData, which posts
 * "Examination/WrongInfo" and fills the views in handlerRespSuccess. When the question has
 * sub-questions, each becomes an AnalysisItemFragment page with its own tab, shown in a bottom
 * sheet. Selecting a page posts an event with code 1017, and the static isTop decides whether
 * dragging the sheet forces it to expand.
 */
package com.smart.sxb.activity.mine.error.analysis;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.androidkun.xtablayout.XTabLayout;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseFragment;
import com.smart.sxb.adapter.ErrorQuestionDetailsAdapter;
import com.smart.sxb.adapter.MyPageAdapter;
import com.smart.sxb.bean.ErrorQuestionDetailsData;
import com.smart.sxb.bean.PaperTypeData;
import com.smart.sxb.bean.StartAnswerData;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.view.RecyclerViewDivider;
import com.smart.sxb.view.ViewPagerBottomSheetBehavior;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnalysisFragment extends BaseFragment implements ViewPager.OnPageChangeListener {


    /**
     * Tags the WrongInfo request so handlerRespSuccess can pick out its response.
     */
    private static final int reqcode_get_data = 200;

    TextView tv_title;
    TextView tv_t_type;
    RecyclerView recyclerview;

    XTabLayout xTabLayout;
    ViewPager viewPager;
    LinearLayout ll_paper;
    TextView tv_q_title;
    TextView tv_paper_yes;
    TextView tv_paper_no;

    LinearLayout ll_isvisible;
    LinearLayout ll_other_select;
    TextView tv_q_type; //当前题型
    TextView tv_correct; //正确
    TextView tv_error; //错误
    TextView tv_correctrate; //正确率
    TextView tv_errorprone; //易错项

    TextView tv_q_status; //答题状态
    LinearLayout ll_answer; //正确答案
    LinearLayout ll_answer2; //正确答案
    TextView tv_analysis; //题目解析
    TextView tv_knowledge; //考察知识点


    ViewPagerBottomSheetBehavior behavior;
    View bottomSheet;

    /**
     * Zero-based index of this question, shown as a 1-based number before the title.
     */
    int position;
    StartAnswerData.QuestionstypelistData data;
    List<Fragment> fragments = new ArrayList<>();

    ErrorQuestionDetailsAdapter mAdapter;
    List<PaperTypeData> paperTypeList;

    /**
     * Optional; sent with the request only when non-empty, and passed on to every sub-question
     * page.
     */
    String aid;


    /**
     * The cast requires the runtime list class to implement Serializable; otherwise it throws
     * ClassCastException.
     */
    public static AnalysisFragment newInstance(StartAnswerData.QuestionstypelistData data, int position, List<PaperTypeData> paperTypeList, String aid) {
        AnalysisFragment fragment = new AnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putInt("position", position);
        bundle.putSerializable("list", (Serializable) paperTypeList);
        bundle.putString("aid", aid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_start_answer;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Arguments must be read before initView(view), because its layout branching depends on
        // data. initData runs next because it needs recyclerview and bottomSheet already bound,
        // and getData runs last.
        position = getArguments().getInt("position");
        paperTypeList = (List<PaperTypeData>) getArguments().getSerializable("list");
        data = (StartAnswerData.QuestionstypelistData) getArguments().getSerializable("data");
        aid = getArguments().getString("aid");
        initView(view);
        initData();
        getData();
    }


    @SuppressLint("NewApi")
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
        tv_q_type = (TextView) view.findViewById(R.id.tv_q_type);
        tv_correct = (TextView) view.findViewById(R.id.tv_correct);
        tv_error = (TextView) view.findViewById(R.id.tv_error);
        tv_correctrate = (TextView) view.findViewById(R.id.tv_correctrate);
        tv_errorprone = (TextView) view.findViewById(R.id.tv_errorprone);
        tv_q_status = (TextView) view.findViewById(R.id.tv_q_status);
        ll_answer = (LinearLayout) view.findViewById(R.id.ll_answer);
        ll_answer2 = (LinearLayout) view.findViewById(R.id.ll_answer2);
        tv_analysis = (TextView) view.findViewById(R.id.tv_analysis);
        tv_knowledge = (TextView) view.findViewById(R.id.tv_knowledge);

        viewPager.addOnPageChangeListener(this);
        //分页
        if (data.questype == 25 || data.questype == 1 || data.questype == 7) {
            // Without sub-questions there is nothing to page through, so the sheet is hidden.
            if (data.childrenquestion.size() == 0) {
                bottomSheet.setVisibility(View.GONE);
            } else {
                bottomSheet.setVisibility(View.VISIBLE);
                List<String> titles = new ArrayList<>();
                // One page per sub-question, with tab titles built from i + 1: "第1题", "第2题" and so
                // on.
                for (int i = 0; i < data.childrenquestion.size(); i++) {
                    fragments.add(AnalysisItemFragment.newInstance(data.childrenquestion.get(i), paperTypeList, aid));
                    titles.add(String.format("第%s题", i + 1));
                }
                MyPageAdapter adapter = new MyPageAdapter(getChildFragmentManager(), fragments, titles);
                viewPager.setAdapter(adapter);
                // Keeps up to five pages on each side of the current one alive, so swiping among
                // them does not recreate their fragments.
                viewPager.setOffscreenPageLimit(5);
                xTabLayout.setupWithViewPager(viewPager);
            }
            ll_isvisible.setVisibility(View.VISIBLE);

            tv_q_status.setVisibility(View.VISIBLE);
            ll_answer.setVisibility(View.VISIBLE);
            ll_answer2.setVisibility(View.VISIBLE);
        } else {
            // Here ll_paper is shown only when there are no sub-questions, so it and the bottom
            // sheet are never visible together.
            if (data.childrenquestion.size() == 0) {
                bottomSheet.setVisibility(View.GONE);
                ll_paper.setVisibility(View.VISIBLE);
            } else {
                bottomSheet.setVisibility(View.VISIBLE);
                ll_paper.setVisibility(View.GONE);
                List<String> titles = new ArrayList<>();
                for (int i = 0; i < data.childrenquestion.size(); i++) {
                    fragments.add(AnalysisItemFragment.newInstance(data.childrenquestion.get(i), paperTypeList, aid));
                    titles.add(String.format("第%s题", i + 1));
                }
                MyPageAdapter adapter = new MyPageAdapter(getChildFragmentManager(), fragments, titles);
                viewPager.setAdapter(adapter);
                viewPager.setOffscreenPageLimit(5);
                xTabLayout.setupWithViewPager(viewPager);
            }
            ll_isvisible.setVisibility(View.VISIBLE);
            ll_other_select.setVisibility(View.GONE);
            tv_q_status.setVisibility(View.GONE);
            ll_answer.setVisibility(View.GONE);
            ll_answer2.setVisibility(View.GONE);
        }


    }


    public void initData() {

        //习题列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置为纵向排列
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addItemDecoration(new RecyclerViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.transparent)));

        // Starts empty; the choices are added once the WrongInfo response arrives.
        mAdapter = new ErrorQuestionDetailsAdapter(null);
        recyclerview.setAdapter(mAdapter);


        behavior = ViewPagerBottomSheetBehavior.from(bottomSheet);
        // With hiding disabled, the hidden check below only triggers if the state is set to hidden
        // some other way.
        behavior.setHideable(false);
        behavior.setBottomSheetCallback(new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Recovers from a hidden state by restoring a 30dp peek and collapsing; at density
                // 3.0 the peek is 90px.
                if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                            getResources().getDisplayMetrics());
                    behavior.setPeekHeight(px);
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                // While isTop is false, any drag start is turned into an expand, so the user
                // cannot pull the sheet down by dragging.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    if (!isTop) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

    }


    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        // qid is sent as its string form; aid is added only when present.
        params.put("qid", String.valueOf(data.qid));
        if(!TextUtils.isEmpty(aid)){
            params.put("aid", aid);
        }
        // Shows a loading message with the text "加载中..." while the request runs.
        post("Examination/WrongInfo", params, "加载中...", reqcode_get_data);

    }


    @Override
    protected void handlerRespSuccess(int what, String json, String msg) {
        super.handlerRespSuccess(what, json, msg);
        switch (what) {
            case reqcode_get_data:
                // The question sits under the "questioninfo" key, so the body is parsed twice:
                // first to extract that string, then to map it to the bean.
                ErrorQuestionDetailsData questioninfo = JSON.parseObject(JSON.parseObject(json).
                        getString("questioninfo"), ErrorQuestionDetailsData.class);
                tv_t_type.setText(questioninfo.questypename);
                // String concatenation runs left to right after position + 1 is computed, so
                // position 0 gives "1、" followed by the title.
                AppUtil.showRichText(position + 1 + "、" + questioninfo.title, tv_title);
                AppUtil.showRichText(questioninfo.analysis, tv_analysis, getActivity());

                // This static flag is shared by every ErrorQuestionDetailsAdapter and is set
                // before the choices are added.
                ErrorQuestionDetailsAdapter.isVisible = true;
                mAdapter.addAll(questioninfo.questionchoice);
                // An empty erroritem counts as a correct answer, and the correct answer is shown
                // as the user's choice. Otherwise both texts use the colorTextPrice colour and
                // show the wrong option.
                if (TextUtils.isEmpty(questioninfo.erroritem)) {
                    tv_q_status.setText("回答正确");
                    tv_q_status.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
                    tv_error.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
                    tv_error.setText(String.format("你的选择：%s", questioninfo.answer));

                } else{
                    tv_q_status.setText("回答错误");
                    tv_q_status.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrice));
                    tv_error.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrice));
                    tv_error.setText(String.format("你的选择：%s", questioninfo.erroritem));

                }
                tv_correct.setText(String.format("正确答案：%s", questioninfo.answer));
                tv_correctrate.setText(String.format("本题正确率：%s", questioninfo.correctrate));
                tv_errorprone.setText(String.format("易错项：%s", questioninfo.errorprone));
                tv_knowledge.setText(questioninfo.knowledge);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every page change broadcasts code 1017 with no payload. The parameter shadows the
        // position field, which stays unchanged.
        EventBusUtils.post(new EventMessage(1017));
    }


    /**
     * Static, so one value is shared by all instances. This class only sets its initial value of
     * true and reads it in the sheet callback.
     */
    public static boolean isTop = true;

}
