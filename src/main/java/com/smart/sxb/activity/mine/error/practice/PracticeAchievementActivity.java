/*
 * Shows the practice result returned by a submission: a score taken from data.count and a vertical
 * list of question-type groups from data.questiontypelist. laucherActivity passes the result under
 * the extra "data". initView must run before initData, because initData reads the result that
 * initView loads from the intent.
 */
package com.smart.sxb.activity.mine.error.practice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.PracticeAchievementAdapter;
import com.smart.sxb.bean.PracticeAchievementData;
import com.smart.sxb.util.UIUtils;
import com.smart.sxb.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 练习成绩
 */

public class PracticeAchievementActivity extends BaseActivity {
    TextView tv_sorce;
    RecyclerView recyclerview;
    PracticeAchievementData data;
    //data
    PracticeAchievementAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_achievement);
        initView();
        initData();
    }


    public void initView() {
        setTitle("练习成绩");
        // This is null if the activity is started without the extra, and initData would then throw
        // when it reads questiontypelist.
        data = (PracticeAchievementData) getIntent().getSerializableExtra("data");
        tv_sorce = findViewById(R.id.tv_sorce);
        recyclerview = findViewById(R.id.recyclerview);

    }

    public void initData() {
        LinearLayoutManager linearLayoitManager = new LinearLayoutManager(mContext);
        linearLayoitManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(linearLayoitManager);
        // Rows are separated by dividers drawn in R.color.dirver.
        recyclerview.addItemDecoration(new RecyclerViewDivider(
                mContext,
                LinearLayoutManager.HORIZONTAL,
                0,
                getResources().getColor(R.color.dirver)));
        // The adapter gets the list of groups, each carrying its own questionlist.
        mAdapter = new PracticeAchievementAdapter(data.questiontypelist);
        recyclerview.setAdapter(mAdapter);
        List<Integer> correct = new ArrayList<>();
        for (int i = 0; i < data.questiontypelist.size(); i++) {
            for (int j = 0; j < data.questiontypelist.get(i).questionlist.size(); j++) {
                correct.add(j);
            }
        }
        // The count is turned into a string and formatted into tv_sorce by UIUtils.setTextMoney;
        // for example a count of 85 is passed as "85".
        UIUtils.setTextMoney(mContext, tv_sorce, String.valueOf(data.count));
    }


    public static void laucherActivity(Context mContext, PracticeAchievementData data) {
        Intent intent = new Intent(mContext, PracticeAchievementActivity.class);
        // The result must be Serializable, since initView reads it back with getSerializableExtra
        // and casts it.
        intent.putExtra("data", data);
        mContext.startActivity(intent);
    }
}
