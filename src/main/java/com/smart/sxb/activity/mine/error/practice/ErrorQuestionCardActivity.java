/*
 * Answer card for error practice: it lays out the passed question list in a six-column grid, and
 * on submit sends every answer in the SubmitAnswerSqliteUtils store as one JSON string.
 * laucherActivity puts the list under "list", and onCreate binds the views before building the
 * grid from it. The submit button first checks that the store is not empty. On a successful
 * response the screen clears the store, posts event 1023, closes ErrorDetailsActivity, opens
 * PracticeAchievementActivity with the parsed result and finishes itself.
 */
package com.smart.sxb.activity.mine.error.practice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.deadline.statebutton.StateButton;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.ErrorQuestionCardAdapter;
import com.smart.sxb.bean.PracticeAchievementData;
import com.smart.sxb.bean.QuestionListData;
import com.smart.sxb.gen.SubmitAnswerSqliteUtils;
import com.smart.sxb.util.FinishActivityManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 练习 错题练习
 */

public class ErrorQuestionCardActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code 200 tags the submit call so handlerRespSuccess can match the response to it.
     */
    private final static int reqcode_get_data = 200;

    StateButton submitBtn;
    RecyclerView recyclerview;

    //传递的数据
    List<QuestionListData.QuestionslistData> mList;
    //data
    ErrorQuestionCardAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_question_card);
        initView();
        initData();
    }

    public void initView() {
        setTitle("答题卡");
        // Unchecked cast of the extra that laucherActivity writes; if the activity is started
        // another way this is null and the adapter receives null.
        mList = (List<QuestionListData.QuestionslistData>) getIntent().getSerializableExtra("list");
        recyclerview = findViewById(R.id.recyclerview);
        submitBtn = findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(this);
    }

    public void initData() {

        // Six cells per row; for example 14 questions fill rows of 6, 6 and 2.
        GridLayoutManager manager = new GridLayoutManager(mContext, 6);
        recyclerview.setLayoutManager(manager);
        mAdapter = new ErrorQuestionCardAdapter(mList);
        recyclerview.setAdapter(mAdapter);
    }

    public void submit() {
        HashMap<String, String> params = new HashMap<>();
        // Every stored answer row is serialized together and sent under the key "answerdate".
        params.put("answerdate", JSON.toJSONString(SubmitAnswerSqliteUtils.getInstance().query()));
        post("Examination/SubmitAnswerAll", params, "提交练习", reqcode_get_data);

    }

    @Override
    protected void handlerRespSuccess(int requestCode, String response, String msg) {
        super.handlerRespSuccess(requestCode, response, msg);
        // Responses with any other request code go only to the superclass.
        if (reqcode_get_data == requestCode) {
            showMessage(msg);
            JSONObject data = JSON.parseObject(response);
            // Only the "resultinfo" field of the response is turned into the result object passed
            // to the results screen.
            PracticeAchievementData error_practiceAchievementData = JSON.parseObject(data.getString("resultinfo"), PracticeAchievementData.class);
            // Within this code the store is emptied only here, after a successful submit, so
            // answers are never dropped before the server replies.
            SubmitAnswerSqliteUtils.getInstance().deleteAll();//清除数据库答案
            EventBusUtils.post(new EventMessage<>(1023));
            FinishActivityManager.getManager().finishActivity(ErrorDetailsActivity.class);
            PracticeAchievementActivity.laucherActivity(mContext, error_practiceAchievementData);
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn:
                // An empty store means nothing was answered; the user gets a message and no
                // request is sent.
                if (SubmitAnswerSqliteUtils.getInstance().query().size() == 0) {
                    showMessage("你还未答题，无法提交");
                    return;
                }
                submit();
                break;

        }
    }


    public static void laucherActivity(Context mContext, List<QuestionListData.QuestionslistData> mList) {
        Intent intent = new Intent(mContext, ErrorQuestionCardActivity.class);
        // The cast needs a list class that implements Serializable, such as ArrayList, or it
        // throws ClassCastException.
        intent.putExtra("list", (Serializable) mList);
        mContext.startActivity(intent);
    }
}
