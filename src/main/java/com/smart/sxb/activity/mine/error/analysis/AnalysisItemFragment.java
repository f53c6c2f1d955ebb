/*
 * Shows the analysis of one answered question. It first renders the title and analysis carried in
 * the arguments, then posts a request for the question's detail and fills the same views with the
 * server's values. The question type decides which answer panels are visible. Each scroll change,
 * and each sticky event 1017 (which scrolls back to the top), rewrites the static
 * StartAnswerFragment.isTop flag from the current scroll offset.
 */
package com.smart.sxb.activity.mine.error.analysis;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseFragment;
import com.smart.sxb.activity.topic.start.StartAnswerFragment;
import com.smart.sxb.adapter.ErrorQuestionDetailsAdapter;
import com.smart.sxb.bean.ErrorQuestionDetailsData;
import com.smart.sxb.bean.PaperTypeData;
import com.smart.sxb.bean.StartAnswerData;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.view.RecyclerViewDivider;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * View.OnScrollChangeListener and ScrollView.setOnScrollChangeListener exist only from API 23, so
 * the whole class is limited to that level.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class AnalysisItemFragment extends BaseFragment implements View.OnScrollChangeListener {

    // constant
    private static final int reqcode_get_data = 200;
    // widget
    RecyclerView recyclerview;
    LinearLayout ll_paper;
    TextView tv_q_title;
    TextView tv_paper_yes;
    TextView tv_paper_no;
    TextView tv_t_type;
    TextView tv_title;
    ErrorQuestionDetailsAdapter mAdapter;
    ScrollView scrollView;
    LinearLayout ll_isvisible;
    LinearLayout ll_other_select;
    LinearLayout ll_answer;
    LinearLayout ll_answer2;
    TextView tv_q_status;
    TextView tv_analysis;
    TextView tv_q_type;
    TextView tv_correct;
    TextView tv_error;
    TextView tv_correctrate;
    TextView tv_errorprone;
    TextView tv_knowledge;
    //data
    List<PaperTypeData> paperTypeList;
    /**
     * Optional id that is added to the request only when it is non-empty.
     */
    String aid;
    StartAnswerData.QuestionstypelistData.QquestionchoiceData data;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_item;
    }

    /**
     * The list is cast to Serializable, so passing a List implementation that is not Serializable
     * fails here with a ClassCastException.
     */
    public static AnalysisItemFragment newInstance(StartAnswerData.QuestionstypelistData.QquestionchoiceData data, List<PaperTypeData> paperTypeList, String aid) {
        AnalysisItemFragment newAnswerItemFragment = new AnalysisItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putSerializable("list", (Serializable) paperTypeList);
        bundle.putString("aid", aid);
        newAnswerItemFragment.setArguments(bundle);
        return newAnswerItemFragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Arguments must be read before initData runs, because initData dereferences data. A
        // fragment built without newInstance has no arguments, and this line throws.
        data = (StartAnswerData.QuestionstypelistData.QquestionchoiceData) getArguments().getSerializable("data");
        paperTypeList = (List<PaperTypeData>) getArguments().getSerializable("list");
        aid = getArguments().getString("aid");
        // The order is required: views are bound before initData writes to them, and the adapter
        // exists before getData's response calls addAll on it.
        initView(view);
        initData();
        getData();
    }


    public void initView(View view) {
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        ll_paper = (LinearLayout) view.findViewById(R.id.ll_paper);
        tv_q_title = (TextView) view.findViewById(R.id.tv_q_title);
        tv_paper_yes = (TextView) view.findViewById(R.id.tv_paper_yes);
        tv_paper_no = (TextView) view.findViewById(R.id.tv_paper_no);
        tv_t_type = (TextView) view.findViewById(R.id.tv_t_type);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        ll_isvisible = (LinearLayout) view.findViewById(R.id.ll_isvisible);
        ll_other_select = (LinearLayout) view.findViewById(R.id.ll_other_select);
        tv_q_status = (TextView) view.findViewById(R.id.tv_q_status);
        ll_answer = (LinearLayout) view.findViewById(R.id.ll_answer);
        ll_answer2 = (LinearLayout) view.findViewById(R.id.ll_answer2);
        tv_analysis = (TextView) view.findViewById(R.id.tv_analysis);
        tv_knowledge = (TextView) view.findViewById(R.id.tv_knowledge);
        tv_q_type = (TextView) view.findViewById(R.id.tv_q_type);
        tv_correct = (TextView) view.findViewById(R.id.tv_correct);
        tv_error = (TextView) view.findViewById(R.id.tv_error);
        tv_correctrate = (TextView) view.findViewById(R.id.tv_correctrate);
        tv_errorprone = (TextView) view.findViewById(R.id.tv_errorprone);
        scrollView.setOnScrollChangeListener(this);
    }


    public void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        RecyclerViewDivider divider = new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.transparent));
        recyclerview.addItemDecoration(divider);
        mAdapter = new ErrorQuestionDetailsAdapter(null);
        recyclerview.setAdapter(mAdapter);
        // Shows the title and analysis from the passed data right away. The server response later
        // overwrites both views.
        AppUtil.showRichText(data.ctitle,tv_title);
        AppUtil.showRichText(data.canalysis,tv_analysis,getActivity());
        // For types 25, 1 and 7, the status and both answer rows are shown and the paper panel is
        // hidden. Any other type shows the paper panel and hides the status, both answer rows and
        // ll_other_select.
        if (data.cquestype == 25||data.cquestype==1||data.cquestype==7){
            ll_paper.setVisibility(View.GONE);
            ll_isvisible.setVisibility(View.VISIBLE);
            tv_q_status.setVisibility(View.VISIBLE);
            ll_answer.setVisibility(View.VISIBLE);
            ll_answer2.setVisibility(View.VISIBLE);
        }else {
            ll_paper.setVisibility(View.VISIBLE);
            ll_isvisible.setVisibility(View.VISIBLE);
            ll_other_select.setVisibility(View.GONE);
            tv_q_status.setVisibility(View.GONE);
            ll_answer.setVisibility(View.GONE);
            ll_answer2.setVisibility(View.GONE);
        }
    }

    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("qid", String.valueOf(data.cqid));
        // With an empty or null aid, only qid is sent.
        if (!TextUtils.isEmpty(aid))
            params.put("aid",aid);
        // The result comes back through handlerRespSuccess under reqcode_get_data.
        post("Examination/WrongInfo", params, "加载中...", reqcode_get_data);
    }


    @Override
    protected void handlerRespSuccess(int what, String resp, String msg) {
        super.handlerRespSuccess(what, resp, msg);
        switch (what) {
            case reqcode_get_data:
                JSONObject json = JSON.parseObject(resp);
                // The detail is nested as a JSON object under "questioninfo" inside the response,
                // so it is parsed in two steps.
                ErrorQuestionDetailsData errorQuestionDetailsData = JSON.parseObject(json.getString("questioninfo"), ErrorQuestionDetailsData.class);
                tv_t_type.setText(errorQuestionDetailsData.questypename);
                AppUtil.showRichText(errorQuestionDetailsData.title,tv_title);
                AppUtil.showRichText(errorQuestionDetailsData.analysis,tv_analysis,getActivity());
                // The visibility flag is set before the choices are added, so the added rows are
                // built with it on.
                mAdapter.isVisible = true;
                mAdapter.addAll(errorQuestionDetailsData.questionchoice);
                // An empty erroritem is treated as a correct answer, and the user's choice is
                // shown as the correct answer itself. For example, with erroritem "" and answer
                // "B", the line shows B in colorPrimaryDark. With erroritem "A", the status and
                // choice turn colorTextPrice and the line shows A.
                if (TextUtils.isEmpty(errorQuestionDetailsData.erroritem)){
                    tv_q_status.setText("回答正确");
                    tv_q_status.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimaryDark));
                    tv_error.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimaryDark));
                    tv_error.setText(String.format("你的选择：%s", errorQuestionDetailsData.answer));
                }else {
                    tv_q_status.setText("回答错误");
                    tv_q_status.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextPrice));
                    tv_error.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextPrice));
                    tv_error.setText(String.format("你的选择：%s", errorQuestionDetailsData.erroritem));
                }
                // These four lines run in both branches, so the correct answer, rate, error-prone
                // item and knowledge text are always filled.
                tv_correct.setText(String.format("正确答案：%s", errorQuestionDetailsData.answer));
                tv_correctrate.setText(String.format("本题正确率：%s", errorQuestionDetailsData.correctrate));
                tv_errorprone.setText(String.format("易错项：%s", errorQuestionDetailsData.errorprone));
                tv_knowledge.setText(errorQuestionDetailsData.knowledge);
                break;
        }
    }

    @Override
    public void onScrollChange(View view, int i, int i1, int i2, int i3) {
        // All four offsets are ignored; the flag is recomputed from the view's current scrollY.
        getY();
    }
    @Override
    public void onReceiveStickyEvent(EventMessage messageEvent) {
        super.onReceiveStickyEvent(messageEvent);
        // reset scroll position to the top
        if (messageEvent.getCode() == 1017) {
            scrollView.setScrollY(0);
            getY();
        }
    }
    /**
     * The flag is static and shared, so whichever fragment last scrolled or handled 1017 decides
     * its value. It is true only at a scrollY of exactly 0.
     */
    public void getY(){
        if (scrollView.getScrollY() == 0) {
            StartAnswerFragment.isTop = true;
        } else {
            StartAnswerFragment.isTop = false;
        }
    }
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
