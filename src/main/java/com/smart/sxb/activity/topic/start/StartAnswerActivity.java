/*
 * Shows an exam paper one question per page, loading either a fresh paper by id or a resumed
 * attempt, with one fragment per question in a ViewPager. onCreate reads the intent extras, then
 * requests data; both responses arrive in handlerRespSuccess, keyed by request code, and feed
 * getViewPager. getViewPager flattens every section's questions into mList, stores a blank
 * SubmitAnswerData row for each, and builds a matching fragment. The field position, updated by
 * onPageSelected, is shared by the analysis popup and the collect request, so they act on the page
 * being shown; the collect response acts on the page the request was sent from. Back and up
 * navigation both go through a confirmation dialog before finishing.
 */
package com.smart.sxb.activity.topic.start;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.MyPageAdapter;
import com.smart.sxb.bean.PaperTypeData;
import com.smart.sxb.bean.StartAnswerData;
import com.smart.sxb.bean.SubmitAnswerData;
import com.smart.sxb.dialog.CurrencyDialog;
import com.smart.sxb.gen.SubmitAnswerSqliteUtils;
import com.smart.sxb.module_answer.bean.LH_AnswerCommit;
import com.smart.sxb.util.AnalysisPopupUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StartAnswerActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    TextView tv_answer_title, tv_analysis, tv_collection, tv_topic_card, submitBtn;
    ViewPager viewPager;
    LinearLayout ll_bottom;
    /**
     * Request codes tell handlerRespSuccess which call a response belongs to, so each must stay
     * distinct.
     */
    private static final int reqcode_get_data = 200; //获取题目
    private static final int reqcode_submit_paper = 300;//提交试卷
    private static final int reqcode_get_collect = 400;//收藏
    private static final int reqcode_get_continue_answer = 500;//继续答题
    List<PaperTypeData> paperTypeList; //所有的试卷分类
    String title;  //标题
    String paperId;
    String aid;
    boolean isContinue;  //是否继续回答试卷
    int recordType;

    public void initView() {
        // This list arrives as a Serializable extra from laucherActivity and is handed unchanged
        // to every StartAnswerFragment.
        paperTypeList = (List<PaperTypeData>) getIntent().getSerializableExtra("list");
        title = getIntent().getStringExtra("title");
        paperId = getIntent().getStringExtra("paperId");
        isContinue = getIntent().getBooleanExtra("isContinue", false);
        aid = getIntent().getStringExtra("aid");
        recordType = getIntent().getIntExtra("recordType", 0);
        tv_answer_title = (TextView) findViewById(R.id.tv_title);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tv_analysis = (TextView) findViewById(R.id.tv_analysis);
        tv_collection = (TextView) findViewById(R.id.tv_collection);
        tv_topic_card = (TextView) findViewById(R.id.tv_topic_card);
        submitBtn = (TextView) findViewById(R.id.tv_next);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        tv_analysis.setOnClickListener(this);
        tv_collection.setOnClickListener(this);
        tv_topic_card.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    public void initData() {
        tv_answer_title.setText(title);
    }

    /**
     * The extra keys written here must match the ones initView reads back; aid is only sent to the
     * server when isContinue is true.
     */
    public static void laucherActivity(Context context, String paperId, String title, List<PaperTypeData> list, boolean isContinue, String aid, int recordType) {
        Intent intent = new Intent(context, StartAnswerActivity.class);
        intent.putExtra("paperId", paperId);
        intent.putExtra("title", title);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("isContinue", isContinue);  //是否继续答题
        intent.putExtra("aid", aid);
        intent.putExtra("recordType", recordType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        initView();
        initData();
        // Only one of the two loads runs, and both responses end in getViewPager, so the pager is
        // built exactly once per launch.
        if (!isContinue) {
            getData();
        } else {
            continueAnswer();
        }
    }

    /**
     * 根据试卷ID获取到试卷内容
     */
    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", paperId);
        get("Examination/PaperQuesList", params, "加载中...", reqcode_get_data);
    }


    /**
     * 继续答题
     */
    public void continueAnswer() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pgid", paperId);
        // The previous attempt id is attached only when resuming.
        if (isContinue) params.put("arid", aid);
        post("Examination/ContinueAnswer", params, "加载中...", reqcode_get_continue_answer);
    }

    /**
     * 收藏和取消收藏
     */
    public void collect() {
        HashMap<String, String> params = new HashMap<>();
        // The question id comes from the page currently shown; onClick checks that mList is not
        // empty before calling this. The same request is sent whether collecting or uncollecting,
        // and the response handler decides which way to flip.
        collectPosition = position;
        params.put("objects", String.valueOf(mList.get(position).qid));
        params.put("type", String.valueOf(1)); //类型 1收藏
        post("Users/SetCollection", params, "收藏中...", reqcode_get_collect);
    }

    public void getViewPager() {
        // Questions from all sections are appended in order, so mList indexes line up with
        // fragments and pager pages. mList is never cleared, so a second response would append
        // duplicates.
        for (int i = 0; i < list.size(); i++) {
            mList.addAll(list.get(i).questionstypelist);
        }
        for (int i = 0; i < mList.size(); i++) {
            SubmitAnswerData data = new SubmitAnswerData();
            data.setAnswer("");
            data.setIscorrect(0);
            // Question types 25, 1 and 7 get answer type 0 and every other type gets 1; for
            // example, questype 7 gives 0 and questype 2 gives 1.
            if (mList.get(i).questype == 25 || mList.get(i).questype == 1 || mList.get(i).questype == 7) {
                data.setAnswertype(0);
            } else {
                data.setAnswertype(1);
            }
            data.setPqid(mList.get(i).pqid);
            data.setQid(String.valueOf(mList.get(i).qid));
            // One blank, not-correct row is stored locally for each question before any answer is
            // given.
            SubmitAnswerSqliteUtils.getInstance().insert(data);
            fragments.add(StartAnswerFragment.newInstance(mList.get(i), i, paperTypeList));
        }
        // The pager does not call onPageSelected for the first page when the adapter is set, so
        // the first page's button label, counter and collect icon are set here instead.
        if (mList.size() == 1) {
            submitBtn.setText("提交试卷");
        }
        // With 12 questions the title reads "1/12".
        setTitle(String.format("%s/%s", 1, mList.size()));  // 题数/总题数
        MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager(), fragments, null);
        viewPager.setAdapter(adapter);
        // This needs at least one question in mList, because position indexes it directly.
        if (mList.get(position).iscollection == 1) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_collect_selected);
            tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_menu_collect);
            tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_analysis:      // 解析
                if (mList.size() > 0) new AnalysisPopupUtils(mContext).showPop(ll_bottom, mList.get(position).analysis, this);
                break;
            case R.id.tv_collection:    // 收藏
                if (mList.size() > 0) collect();
                break;
            case R.id.tv_next:   //下一题
                // The button's label doubles as state: on the last page it reads the submit text
                // and a tap does not move the pager.
                if (!submitBtn.getText().toString().equals("提交试卷")) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The index of the page shown, used by onClick; collectPosition keeps the page a collect
     * request was sent from, for its response.
     */
    int position = 0;
    private int collectPosition = 0;

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        // For example, page index 4 of 10 shows "5/10", and the button reads "下一题" because 5 is
        // not 10.
        setTitle(String.format("%s/%s", position + 1, mList.size()));  // 题数/总题数
        if (position + 1 == mList.size()) {  //最后一题了，就显示提交试卷
            submitBtn.setText("提交试卷");
        } else {
            submitBtn.setText("下一题");
        }
        // The icon is refreshed from the cached iscollection flag on each page change, so toggles
        // made earlier stay visible when the user swipes back.
        if (mList.get(position).iscollection == 1) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_collect_selected);
            tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_menu_collect);
            tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * mList and fragments are index-aligned, one entry per question across all sections.
     */
    List<StartAnswerData.QuestionstypelistData> mList = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    List<StartAnswerData> list;
    private List<LH_AnswerCommit> answerList = new ArrayList<>();

    @Override
    protected void handlerRespSuccess(int reqCode, String jsonString, String msg) {
        super.handlerRespSuccess(reqCode, jsonString, msg);
        if (reqCode == reqcode_get_continue_answer) { //继续答题
            // Both load paths parse the same "paperpaperlist" array into sections of questions.
            list = JSON.parseArray(JSON.parseObject(jsonString).getString("paperpaperlist"), StartAnswerData.class);
            getViewPager();
        } else if (reqCode == reqcode_get_data) {  //获取题目
            list = JSON.parseArray(JSON.parseObject(jsonString).getString("paperpaperlist"), StartAnswerData.class);
            getViewPager();
        } else if (reqCode == reqcode_submit_paper) {  //提交试卷
        } else if (reqCode == reqcode_get_collect) {  //收藏
            // The local flag and icon are flipped from their previous value rather than read from
            // the response, using the page index saved when the request was sent.
            if (mList.get(collectPosition).iscollection == 1) {  //收藏状态   1收藏0未收藏
                //取消收藏
                mList.get(collectPosition).iscollection = 0;
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_menu_collect);
                if (collectPosition == position) tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else {
                //收藏
                mList.get(collectPosition).iscollection = 1;
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_collect_selected);
                if (collectPosition == position) tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
        }
    }

    /**
     * 提交试卷
     */
    public void submitPaper() {

    }

    @Override
    public boolean onSupportNavigateUp() {
        dialog();
        return true;
    }

    @Override
    public void onBackPressed() {
        dialog();
    }

    //一次确认取消的dialog
    public void dialog() {
        // Cancel only closes the dialog; confirm runs the listener below.
        CurrencyDialog dialog = new CurrencyDialog(mContext, "温馨提示", "退出后所回答的记录将被清空，是否退出答题？", "取消", "确定");
        dialog.setmConfirmClickListener(new CurrencyDialog.OnConfirmClickListener() {
            @Override
            public void setClick() {
                // The answer list is dropped before the activity finishes.
                answerList = null;
                finish();
            }
        }).show();
    }
}
