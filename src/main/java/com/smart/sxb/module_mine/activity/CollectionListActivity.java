/*
 * Hosts the collection for one subject as two tabs, 试题 and 试卷, each a fragment built from the
 * subjectId extra. A 筛选 button, shown only on the first tab, opens a popup of question types. The
 * type list is fetched from Examination/QuestionTypeList on the first tap and kept in list for
 * later taps. Choosing a type posts EventMessage 1020 carrying that type's tid, the same code
 * CollectionActivity reloads on.
 */
package com.smart.sxb.module_mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.activity.mine.collection.TestPaperFragment;
import com.smart.sxb.activity.mine.collection.TestQuestionFragment;
import com.smart.sxb.adapter.MyPageAdapter;
import com.smart.sxb.bean.PaperTypeData;
import com.smart.sxb.util.CollectionPopupUtils;
import com.smart.sxb.util.CollectionScreenCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectionListActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    XTabLayout xTabLayout;
    ViewPager viewPager;
    /**
     * Fragment order must match the tab titles added in initData: index 0 is the question tab and
     * index 1 the paper tab. onPageSelected relies on page 0 being the question tab.
     */
    List<Fragment> fragments = new ArrayList<>();
    private static final int reqcode_topic_data = 200;
    String subjectId;
    TextView tv_screen;
    /**
     * A null list means the types were never fetched; an empty list means the server returned
     * none.
     */
    List<PaperTypeData> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_list);
        initView();
        initData();
    }

    public void initView() {
        setTitle("我的收藏");
        subjectId = getIntent().getStringExtra("subjectId");
        xTabLayout = (XTabLayout) findViewById(R.id.xTabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tv_screen = (TextView) findViewById(R.id.tv_sign_rule);
        tv_screen.setOnClickListener(this);
        tv_screen.setVisibility(View.VISIBLE);
    }

    public void initData() {
        tv_screen.setText("筛选");
        tv_screen.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGary));
        List<String> list = new ArrayList<>();
        list.add("试题");
        list.add("试卷");
        fragments.add(TestQuestionFragment.newInstants(subjectId));
        fragments.add(TestPaperFragment.newInstants(subjectId));
        MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager(), fragments, list);
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both fragments alive while the user switches tabs, so neither is
        // rebuilt.
        viewPager.setOffscreenPageLimit(2);
        xTabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * The request sends no parameters; the reply arrives in handlerRespSuccess tagged with
     * reqcode_topic_data.
     */
    public void topicType() {
        HashMap<String, String> map = new HashMap<>();
        get("Examination/QuestionTypeList", map, "加载中...", reqcode_topic_data);
    }

    @Override
    protected void handlerRespSuccess(int requestCode, String responseBody, String message) {
        super.handlerRespSuccess(requestCode, responseBody, message);
        if (requestCode == reqcode_topic_data) {
            JSONObject jsonObject = JSON.parseObject(responseBody);
            list = JSON.parseArray(jsonObject.getString("questiontypelist"), PaperTypeData.class);
            if (list == null) list = new ArrayList<>();
            // The popup opens right after the first fetch, so a single tap both loads the types
            // and shows them.
            if (list.size() != 0)
                initPopup();
            else showMessage("暂无题型");
        }
    }

    public static void laucherActivity(Context context, String subjectId) {
        Intent intent = new Intent(context, CollectionListActivity.class);
        intent.putExtra("subjectId", subjectId);
        context.startActivity(intent);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sign_rule:
                // There are three cases. A null list triggers the fetch, an empty list shows 暂无题型,
                // and a non-empty list opens the popup directly without fetching again.
                if (list != null) {
                    if (list.size() != 0)
                        initPopup();
                    else showMessage("暂无题型");
                } else topicType();
                break;
        }
    }

    public void initPopup() {
        CollectionPopupUtils utils = new CollectionPopupUtils(this);
        utils.showPop(mContext, tv_screen, list, new CollectionScreenCallBack() {
            @Override
            public void onScreen(PaperTypeData data) {
                // tid goes through Integer.valueOf and is sent as the event payload together with
                // code 1020.
                EventBusUtils.post(new EventMessage<>((1020), Integer.valueOf(data.tid)));
            }
        });
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int page) {
        // Filtering is offered only on page 0; on any other page the button is hidden.
        if (page == 0) {
            tv_screen.setVisibility(View.VISIBLE);
        } else {
            tv_screen.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
