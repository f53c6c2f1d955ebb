/*
 * Collects a star rating, a required text evaluation and optional tags for the item whose id
 * arrives in the "mealId" extra, then posts them to the server. onCreate binds the views and
 * builds a three-column tag grid, then requests the tag list; the tag response fills that grid.
 * The submit button checks the text and the rating before posting. A successful post broadcasts
 * event 1031 and closes the screen. The TextWatcher methods keep a live remaining-character
 * counter and trim input that goes past 100 characters.
 */
package com.smart.sxb.activity.question.meal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.deadline.statebutton.StateButton;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.EvaluationTagAdapter;
import com.smart.sxb.bean.EvaluationTagData;
import com.smart.sxb.util.UIUtils;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.view.RatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddEvaluateActivity extends BaseActivity implements View.OnClickListener, RatingBar.OnRatingChangeListener, TextWatcher {


    /**
     * Request codes that let handlerRespSuccess tell the tag-list response apart from the submit
     * response.
     */
    private static final int reqcode_get_tag = 200;
    private static final int reqcode_get_data = 300;

    RecyclerView recyclerview;
    RatingBar ratingbar;
    EditText ed_content;
    TextView tv_num;
    StateButton submitBtn;

    String id;
    /**
     * Set only by onRatingChange; 0 means no star chosen yet, and addEvaluation refuses to submit
     * while it stays 0.
     */
    float star = 0;
    EvaluationTagAdapter mAdapter;
    /**
     * Maximum evaluation length in characters, used both for the counter text and for the trim
     * check in afterTextChanged.
     */
    int num = 100;
    /**
     * Latest text handed to onTextChanged, kept so afterTextChanged can test its length against
     * num.
     */
    private CharSequence temp;
    private int selectionStart;
    private int selectionEnd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_evaluate);

        initView();
        initData();
        // Must run after initData, because the tag response calls mAdapter.addAll and mAdapter is
        // created there.
        evaluationTag();
    }


    public void initView() {
        setTitle("评价");
        // The item id supplied by laucherActivity; it is sent as the "id" parameter on submit.
        id = getIntent().getStringExtra("mealId");
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        ratingbar = (RatingBar) findViewById(R.id.ratingbar);
        ed_content = (EditText) findViewById(R.id.ed_content);
        tv_num = (TextView) findViewById(R.id.tv_num);
        submitBtn = (StateButton) findViewById(R.id.submitBtn);

        submitBtn.setOnClickListener(this);
        ratingbar.setOnRatingChangeListener(this);
        ed_content.addTextChangedListener(this);
    }

    public void initData() {
        ratingbar.setStar(0);

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, 1, true));
        // Starts with no data; the grid is filled only when the tag response arrives.
        mAdapter = new EvaluationTagAdapter(null);
        recyclerview.setAdapter(mAdapter);
    }

    public void evaluationTag() {
        HashMap<String, String> params = new HashMap<>();

        get("Question/EvaluaTag", params, reqcode_get_tag);
    }

    public void addEvaluation() {
        String content = ed_content.getText().toString().trim();
        List<String> list = new ArrayList<>();
        // Gathers the cid of every tag held in the adapter's checkList; no tags checked yields an
        // empty list.
        for (int i = 0; i < mAdapter.checkList.size(); i++) {
            list.add(String.valueOf(mAdapter.checkList.get(i).cid));
        }
        // Content is trimmed first, so text made only of whitespace counts as empty and blocks
        // submission.
        if (TextUtils.isEmpty(content)) {
            showMessage("请输入评价内容");
            return;
        }
        if (star == 0) {
            showMessage("请选择星星");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("evaluation", content);
        // The float rating is truncated to an int, so 3.5 is sent as "3".
        params.put("score", String.valueOf((int) star));
        // Tag ids are joined with commas, so cids 4 and 7 are sent as "4,7".
        params.put("tags", UIUtils.listToString(list, ","));
        post("Question/EvaluaAppon", params, "正在评价...", reqcode_get_data);
    }


    @Override
    protected void handlerRespSuccess(int reqcode, String data, String msg) {
        super.handlerRespSuccess(reqcode, data, msg);
        if (reqcode == reqcode_get_tag) {//标签加载
            // The tag response is expected to be a JSON object whose "questaglist" field holds the
            // tag array.
            String json = JSON.parseObject(data).getString("questaglist");
            List<EvaluationTagData> list = JSON.parseArray(json, EvaluationTagData.class);
            mAdapter.addAll(list);
            mAdapter.initMap(list);
        } else if (reqcode == reqcode_get_data) {
            // Event 1031 is the code MealedFragment listens for to reload its list after an
            // evaluation.
            EventBusUtils.post(new EventMessage(1031));
            showMessage(msg);
            finish();
        }
    }

    /**
     * Starts this screen with the item id under the "mealId" key that initView reads back.
     */
    public static void laucherActivity(Context mContext, String mealId) {
        Intent intent = new Intent(mContext, AddEvaluateActivity.class);
        intent.putExtra("mealId", mealId);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn://提交
                addEvaluation();
                break;
        }
    }

    @Override
    public void onRatingChange(float ratingCount) {
        star = ratingCount;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        temp = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Remaining count is computed from the current length, so 30 typed characters show
        // "70/100".
        int number = num - s.length();
        tv_num.setText("" + number + "/100");
        selectionStart = ed_content.getSelectionStart();
        selectionEnd = ed_content.getSelectionEnd();
        // Past 100 characters, this removes the character before the cursor together with any
        // selected range. It then puts the text back and restores the cursor position. setText
        // runs this watcher again, so the counter is recomputed for the shortened text.
        if (temp.length() > num) {
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionEnd;
            ed_content.setText(s);
            ed_content.setSelection(tempSelection);
        }
    }
}
