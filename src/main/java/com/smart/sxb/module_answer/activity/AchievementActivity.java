/*
 * Shows the score screen for a finished paper and links to its analysis. initView reads the
 * paperId, isContinue and aid extras that laucherActivity writes, and binds the views. initData
 * attaches an adapter with no items, and getData posts the request. handlerRespSuccess parses
 * achievementsinfo into info, and getDetails then fills the views, list, ring and title.
 * getDetails uses views and mAdapter, so onCreate must run initView and initData before getData.
 * The buttons and the adapter callback all open AnalysisActivity with the same paperId, title,
 * isContinue and aid.
 */
package com.smart.sxb.module_answer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.hawk.Hawk;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.AchievementAdapter;
import com.smart.sxb.bean.AchievementData;
import com.smart.sxb.bean.PaperTypeData;
import com.smart.sxb.dialog.ShareDialog;
import com.smart.sxb.util.ProgressUtils;
import com.smart.sxb.util.UIUtils;
import com.smart.sxb.view.RecyclerViewDivider;
import com.smart.sxb.view.TextRoundProgress;

import java.util.HashMap;
import java.util.List;

public class AchievementActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener, View.OnClickListener {
    String paperId;
    boolean isContinue;
    String aid;
    TextView tv_answer_title;
    TextRoundProgress ringProgress;
    TextView tv_total_sorce;
    TextView tv_time;
    TextView tv_correctrate;
    TextView tv_difficulty;
    RecyclerView recyclerview;
    TextView tv_dialog_cancel;
    TextView tv_dialog_submit;
    TextView tv_total;
    AchievementAdapter mAdapter;
    /**
     * Parsed result from the last successful response; stays null until one arrives, and the click
     * handlers check it before launching.
     */
    AchievementData info;
    private ProgressUtils mProgressUtils;
    /**
     * Request codes passed to post and compared in handlerRespSuccess to tell the two responses
     * apart.
     */
    private static final int reqcode_get_data = 200;
    private static final int reqcode_topic_data = 300;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement);
        initView();
        initData();
        getData();
    }

    public void initView() {
        setTitle("考试成绩");
        mProgressUtils = new ProgressUtils(this);
        isContinue = getIntent().getBooleanExtra("isContinue", false);
        aid = getIntent().getStringExtra("aid");
        paperId = getIntent().getStringExtra("paperId");
        tv_answer_title = findViewById(R.id.tv_answer_title);
        ringProgress = findViewById(R.id.ringProgress);
        tv_total_sorce = findViewById(R.id.tv_total_sorce);
        tv_time = findViewById(R.id.tv_time);
        tv_correctrate = findViewById(R.id.tv_correctrate);
        tv_difficulty = findViewById(R.id.tv_difficulty);
        recyclerview = findViewById(R.id.recyclerview);
        tv_dialog_cancel = findViewById(R.id.tv_dialog_cancel);
        tv_dialog_submit = findViewById(R.id.tv_dialog_submit);
        tv_total = findViewById(R.id.tv_total);
        mToolbar.setOnMenuItemClickListener(this);
        tv_dialog_submit.setOnClickListener(this);
        tv_dialog_cancel.setOnClickListener(this);
    }

    public void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.addItemDecoration(new RecyclerViewDivider(mContext,
                LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.dirver)));
        mAdapter = new AchievementAdapter(null);
        recyclerview.setAdapter(mAdapter);
    }

    public void getData() {
        if (mProgressUtils != null)
            mProgressUtils.showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("pgid", paperId);
        // aid is sent only when isContinue is true; otherwise the request carries just pgid.
        if (isContinue)
            params.put("id", aid);
        post("Examination/Achievements", params, reqcode_get_data);
    }

    @Override
    protected void handlerRespSuccess(int requestCode, String result, String msg) {
        super.handlerRespSuccess(requestCode, result, msg);
        if (requestCode == reqcode_get_data) {
            JSONObject res = JSON.parseObject(result);
            String achievement = res.getString("achievementsinfo");
            info = JSON.parseObject(achievement, AchievementData.class);
            getDetails();
        } else if (requestCode == reqcode_topic_data) {
            JSONObject res = JSON.parseObject(result);
            String paperInfo = res.getString("questiontypelist");
            List<PaperTypeData> list = JSON.parseArray(paperInfo, PaperTypeData.class);
        }
        // Runs for every request code, so the dialog shown in getData is always dismissed on
        // success.
        if (mProgressUtils != null)
            mProgressUtils.dismissProgressDialog();
    }


    public void getDetails() {
        if (info == null) {
            return;
        }
        // Clearing first means a repeated call replaces the list rather than appending to it.
        mAdapter.clear();
        mAdapter.setNewData(info.paperpaperlist);

        tv_answer_title.setText(info.title);
        UIUtils.setTextMoney(mContext, tv_total_sorce, String.valueOf(info.totlescore));
        UIUtils.setTextMoney(mContext, tv_time, info.whenused);
        UIUtils.setTextMoney(mContext, tv_correctrate, info.correctrate);
        UIUtils.setTextMoney(mContext, tv_difficulty, info.difficulty);
        // The submit button is hidden only when the rate is exactly the string "100%"; "100.0%"
        // would still show it.
        tv_dialog_submit.setVisibility("100%".equals(info.correctrate) ? View.GONE : View.VISIBLE);
        ringProgress.setMax(100);
        // The rate string has its percent sign removed and is parsed against a maximum of 100. For
        // example, "85%" becomes 85, drawn as 85 of 100, with info.score as the second argument. A
        // decimal value is rounded to a whole number; a missing or unparsable rate draws 0.
        int rate = 0;
        if (info.correctrate != null) {
            try {
                rate = (int) Math.round(Double.parseDouble(info.correctrate.replace("%", "").trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        ringProgress.setProgressAnimated(rate, info.score);

        // This replaces the title set in initView for types 0 to 3; any other type keeps the
        // initial title.
        setTitleByTypes();
        // Only when both types and grouptypes are 2 do the labels switch to counting correct
        // answers and total questions; every other combination shows score and total score.
        if (info.types == 2 && info.grouptypes == 2) {
            ringProgress.setText("本次答对题数");
            tv_total.setText("总题数");
        } else {
            ringProgress.setText("得分");
            tv_total.setText("总分");
        }
        // The listener is set again on each call and reads info when clicked, so it always uses
        // the latest result.
        mAdapter.setmButtonClickListener(v -> {
            if (info != null)
                AnalysisActivity.launchActivity(mContext, paperId, info.title, isContinue, aid);
        });
    }

    private void setTitleByTypes() {
        if (info != null) {
            switch (info.types) {
                case 0:
                    setTitle("试卷成绩");
                    break;
                case 1:
                    setTitle("练习成绩");
                    break;
                case 2:
                    setTitle("家庭作业成绩");
                    break;
                case 3:
                    setTitle("章节练习成绩");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The extra keys written here must match the ones initView reads; missing extras make
     * isContinue false and aid null.
     */
    public static void laucherActivity(Context context, String paperId, boolean isContinue, String aid) {
        Intent intent = new Intent(context, AchievementActivity.class);
        intent.putExtra("paperId", paperId);
        intent.putExtra("isContinue", isContinue);
        intent.putExtra("aid", aid);
        context.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Always returns false, whichever item was clicked.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            ShareDialog dialog= new ShareDialog();
            dialog.showURL("学习就是这么简单","点击查看我的习题成绩，学习效果一目了然","http://app.example/#/pages/download-jump");
            dialog.show(getSupportFragmentManager(), "share");
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // The two buttons differ only in the boolean stored under Hawk_Is_All_Analysis before the
        // same AnalysisActivity launch: true for cancel, false for submit.
        switch (v.getId()) {
            case R.id.tv_dialog_cancel:
                Hawk.put("Hawk_Is_All_Analysis", true);
                if (info != null)
                    AnalysisActivity.launchActivity(mContext, paperId, info.title, isContinue, aid);
                break;
            case R.id.tv_dialog_submit:
                Hawk.put("Hawk_Is_All_Analysis", false);
                if (info != null)
                    AnalysisActivity.launchActivity(mContext, paperId, info.title, isContinue, aid);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both extras default to -1 when absent, and they are read only when data is non-null for
        // request code 20112.
        if (requestCode == 20112 && data != null) {
            int type = data.getIntExtra("extra_show_channel", -1);
            int code = data.getIntExtra("extra_share_status", -1);
        }
    }
}
