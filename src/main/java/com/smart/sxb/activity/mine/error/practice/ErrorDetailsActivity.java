/*
 * Shows the wrong questions passed in the Intent as horizontal pages, and hands the same list to
 * the answer-card screen.
 */
package com.smart.sxb.activity.mine.error.practice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;

import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.ErrorDetailsAdapter;
import com.smart.sxb.bean.QuestionListData;

import java.util.List;

/**
 * 错题练习: the wrong questions of "list", one page each, swiped sideways; 答题卡 opens the card
 * that submits them (and closes this screen on success).
 */
public class ErrorDetailsActivity extends BaseActivity {

    List<QuestionListData.QuestionslistData> mList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_details);
        setTitle("错题练习");
        // The list arrives as a Serializable extra under "list". The cast is unchecked, so a list
        // of another element type fails only later, where an element is used.
        mList = (List<QuestionListData.QuestionslistData>) getIntent().getSerializableExtra("list");
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The snap helper stops each scroll on a whole page, so one question fills the screen.
        new PagerSnapHelper().attachToRecyclerView(recyclerview);
        recyclerview.setAdapter(new ErrorDetailsAdapter(mList));
        // The card screen gets the same list object the pages show.
        findViewById(R.id.submitBtn).setOnClickListener(v -> ErrorQuestionCardActivity.laucherActivity(mContext, mList));
    }
}
