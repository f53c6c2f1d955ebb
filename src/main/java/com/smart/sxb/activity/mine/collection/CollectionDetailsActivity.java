/*
 * Shows one question, loaded by the aid id from the intent through Examination/QuestionsInfo and
 * stored in info, which getDetails renders. For question types 25, 1 and 7, the title, choice list
 * and answer panels are shown; every other type hides the answer panels and shows a tip instead.
 * The adapter reports a tapped choice through onClick(String), which compares it with info.answer,
 * records a wrong pick in info.erroritem and reveals the result block. The collect button posts
 * Users/SetCollection, and on success the screen posts event 1021, shows the server message and
 * closes. info is filled only by the load reply, and choices exist only after getDetails has added
 * them, so choice taps always run against a loaded question.
 */
package com.smart.sxb.activity.mine.collection;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.CollectionDetailsAdapter;
import com.smart.sxb.bean.ErrorQuestionDetailsData;
import com.smart.sxb.dialog.ShareDialog;
import com.smart.sxb.util.LogUtils;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.view.RecyclerViewDivider;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;

public class CollectionDetailsActivity extends BaseActivity implements View.OnClickListener, CollectionDetailsAdapter.onButtonClickListener {


    TextView tv_q_type;
    TextView tv_title;
    RecyclerView recyclerview;
    TextView tv_q_status;
    LinearLayout ll_answer;
    LinearLayout ll_answer2;
    TextView tv_analysis;
    TextView tv_knowledge;
    TextView tv_delete;
    TextView tv_collection;
    TextView tv_share;
    TextView submitBtn;

    TextView tv_correct;
    TextView tv_error;
    TextView tv_correctrate;
    TextView tv_errorprone;
    LinearLayout ll_isvisible;

    TextView tv_q_tips;

    CollectionDetailsAdapter mAdapter;

    /**
     * These codes route the replies: 200 for loading the question and 300 for changing the
     * collection.
     */
    private final static int reqcode_get_data = 200;
    private final static int reqcode_get_collect = 300;

    /**
     * This is the question id from the launching intent; it is sent as qid when loading and as
     * objects when collecting.
     */
    String aid;

    /**
     * This is set only by the load reply and is then read and updated by getDetails and the choice
     * callback.
     */
    ErrorQuestionDetailsData info;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_details);
        initView();
        initData();
        getData();
    }

    public void initView() {
        setTitle("详情");
        // aid must be read here because getData, called later in onCreate, sends it as qid.
        aid = getIntent().getStringExtra("aid");
        tv_q_type = (TextView) findViewById(R.id.tv_q_type);
        tv_title = (TextView) findViewById(R.id.tv_title);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        ll_isvisible = (LinearLayout) findViewById(R.id.ll_isvisible);
        tv_q_status = (TextView) findViewById(R.id.tv_q_status);
        ll_answer = (LinearLayout) findViewById(R.id.ll_answer);
        ll_answer2 = (LinearLayout) findViewById(R.id.ll_answer2);

        tv_analysis = (TextView) findViewById(R.id.tv_analysis);
        tv_knowledge = (TextView) findViewById(R.id.tv_knowledge);

        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_collection = (TextView) findViewById(R.id.tv_collection);
        tv_share = (TextView) findViewById(R.id.tv_share);
        submitBtn = (TextView) findViewById(R.id.submitBtn);

        tv_correct = (TextView) findViewById(R.id.tv_correct);
        tv_error = (TextView) findViewById(R.id.tv_error);
        tv_correctrate = (TextView) findViewById(R.id.tv_correctrate);
        tv_errorprone = (TextView) findViewById(R.id.tv_errorprone);

        tv_q_tips = (TextView) findViewById(R.id.tv_q_tips);
        tv_delete.setOnClickListener(this);
        tv_collection.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        submitBtn.setOnClickListener(this);

    }

    public void initData() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager1);
        recyclerview.addItemDecoration(new RecyclerViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.transparent)));
        // The adapter stays empty until getDetails adds the choices, and it reports taps back
        // through onClick(String).
        mAdapter = new CollectionDetailsAdapter(null);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setmButtonClickListener(this);
    }

    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("qid", aid);
        get("Examination/QuestionsInfo", params, "加载中", reqcode_get_data);
    }

    /**
     * This posts type 1 with the question id, and the success branch then closes the screen.
     */
    public void collection() {
        HashMap<String, String> params = new HashMap<>();
        params.put("objects", aid);
        params.put("type", String.valueOf(1));
        post("Users/SetCollection", params, "取消收藏...", reqcode_get_collect);
    }

    @Override
    protected void handlerRespSuccess(int reqcode, String data, String msg) {
        super.handlerRespSuccess(reqcode, data, msg);

        if (reqcode == reqcode_get_data) {
            // The question is nested under questioninfo inside the data object.
            String json = JSON.parseObject(data).getString("questioninfo");
            info = JSON.parseObject(json, ErrorQuestionDetailsData.class);
            getDetails();
        } else if (reqcode == reqcode_get_collect) {
            EventBusUtils.post(new EventMessage<>(1021));
            showMessage(msg);
            finish();
        }
    }

    public void getDetails() {
        // Nothing is drawn if the reply carried no parsable question.
        if (info == null) return;

        Drawable top;
        // Only types 25, 1 and 7 take this branch; for example, questype 7 gets the choice list
        // and answer panels, while questype 2 takes the else branch, which hides the status and
        // both answer panels and shows the tip.
        if (info.questype == 25 || info.questype == 1 || info.questype == 7) {
            // The title goes through RichText rather than setText, with borders and clicks off,
            // fit_xy scaling, autoFix and the size bounds given; the else branch repeats the same
            // setup.
            tv_q_type.setText(info.questypename);
            //noinspection deprecation
            RichText.from(info.title)
                    .bind(mContext)
                    .showBorder(false)
                    .clickable(false)
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                    .scaleType(ImageHolder.ScaleType.fit_xy)
                    .autoFix(true)
                    .into(tv_title);
            tv_analysis.setText(info.analysis);
            tv_correct.setText("正确答案：" + info.answer);
            tv_error.setText("你的选择：" + info.erroritem);
            tv_correctrate.setText("本题正确率：" + info.correctrate);
            tv_errorprone.setText("易错项：" + info.errorprone);
            tv_knowledge.setText(info.knowledge);
            // isVisible starts as false, and submitBtn or a choice tap later sets it to true and
            // calls notifyDataSetChanged; answer is handed to the adapter as well.
            mAdapter.isVisible = false;
            mAdapter.answer = info.answer;
            mAdapter.addAll(info.questionchoice);
            ll_answer.setVisibility(View.VISIBLE);
            ll_answer2.setVisibility(View.VISIBLE);
            tv_q_status.setVisibility(View.VISIBLE);

            tv_q_tips.setVisibility(View.GONE);

        } else {
            // Types outside 25, 1 and 7 show only the title, analysis and knowledge, with the tip
            // in place of the answer panels.
            tv_q_tips.setVisibility(View.VISIBLE);
            tv_q_status.setVisibility(View.GONE);
            ll_answer.setVisibility(View.GONE);
            ll_answer2.setVisibility(View.GONE);
            tv_q_type.setText(info.questypename);
            //noinspection deprecation
            RichText.from(info.title)
                    .bind(mContext)
                    .showBorder(false)
                    .clickable(false)
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                    .scaleType(ImageHolder.ScaleType.fit_xy)
                    .autoFix(true)
                    .into(tv_title);
            tv_analysis.setText(info.analysis);
            tv_knowledge.setText(info.knowledge);
        }

        // Only the value 1 shows the selected icon; any other value, including 0, shows the plain
        // one.
        if (info.iscollection == 1) {
            top = ContextCompat.getDrawable(mContext, R.mipmap.ic_collect_selected);
            tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        } else {
            top = ContextCompat.getDrawable(mContext, R.mipmap.ic_menu_collect);
            tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        }
    }

    /**
     * The id travels as the aid string extra, which initView reads back.
     */
    public static void laucherActivity(Context mContext, String aid) {
        Intent intent = new Intent(mContext, CollectionDetailsActivity.class);
        intent.putExtra("aid", aid);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                showMessage("移除");
                break;
            case R.id.tv_collection:
                collection();
                break;
            case R.id.tv_share:
                new ShareDialog().show(getSupportFragmentManager(), "share");
                break;
            case R.id.submitBtn:
                // This reveals the result block and switches the adapter to its revealed state
                // without a choice being made.
                if (ll_isvisible.getVisibility() == View.GONE) {
                    ll_isvisible.setVisibility(View.VISIBLE);
                }
                mAdapter.isVisible = true;
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onClick(String serial) {
        // A tapped serial that matches the answer rewrites the correct-answer line and clears
        // erroritem; a mismatch stores the serial in erroritem.
        if (info.answer.equals(serial)) {
            tv_correct.setText("正确答案：" + info.answer);
            info.erroritem = "";
        } else {
            info.erroritem = serial;
        }
        // The verdict depends on whether erroritem is empty. For example, with answer A, tapping C
        // sets erroritem to C and shows the wrong-answer state with C, while tapping A with
        // erroritem still empty shows the correct state with A.
        if (TextUtils.isEmpty(info.erroritem)) {
            tv_q_status.setText("回答正确");
            tv_q_status.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
            tv_error.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
            tv_error.setText("你的选择：" + info.answer);
        } else {
            tv_q_status.setText("回答错误");
            tv_q_status.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrice));
            tv_error.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrice));
            tv_error.setText("你的选择：" + info.erroritem);
        }
        // These are the same reveal steps as submitBtn, and they run after every choice tap.
        if (ll_isvisible.getVisibility() == View.GONE) {
            ll_isvisible.setVisibility(View.VISIBLE);
        }
        mAdapter.isVisible = true;
        mAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 20112 that carry data are logged, and a missing extra
        // reads as -1.
        if (requestCode == 20112 && data !=null) {
            int channel = data.getIntExtra("extra_show_channel", -1);
            int stat = data.getIntExtra("extra_share_status", -1);
            LogUtils.LOGD("info", "channel:" + channel +"-----------status:" + stat);
        }
    }
}
