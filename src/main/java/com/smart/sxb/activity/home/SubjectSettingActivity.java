/*
 * Lets the user switch each course on or off in a vertical list, from a JSON course list passed in
 * by laucherActivity. onCreate parses the "data" extra, and initView must run before initData,
 * which drops placeholder entries and binds the adapter. A row's button click records its position
 * in pos and sends a Users/SetCourse request. The matching success callback flips that row's
 * isshow flag, redraws the list and posts event 1025 on the event bus.
 */
package com.smart.sxb.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.SubjectSettingAdapter;
import com.smart.sxb.bean.HomeViewBeanV2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * description 科目设置
 */

public class SubjectSettingActivity extends BaseActivity {

    private RecyclerView recyclerview;
    SubjectSettingAdapter mAdapter;
    /**
     * Request code that tags the Users/SetCourse call, so handlerRespSuccess can tell its response
     * apart from other requests.
     */
    private static final int reqcode_update = 400;
    /**
     * Parsed from the intent and later handed to the adapter itself, so after the cid filter in
     * initData adapter positions index this filtered list.
     */
    private List<HomeViewBeanV2.HomeviewBean.CourselistBean> mSubjectData;
    /**
     * Position of the most recent button click; the update response toggles whichever row this
     * holds when it arrives.
     */
    int pos;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_setting);
        // laucherActivity fills the "data" extra with JSON.toJSONString of the list, and this
        // parses it back into beans.
        mSubjectData= JSON.parseArray(getIntent().getStringExtra("data"),HomeViewBeanV2.HomeviewBean.CourselistBean.class);
        initView();
        initData();
    }

    public void initView() {
        setTitle("科目设置");
        recyclerview = findViewById(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
    }

    public void initData() {
        // With no courses the adapter is never created, so no row can be clicked and subject is
        // never reached.
        if (mSubjectData == null || mSubjectData.size()<=0){
            return;
        }

        // drop entries without a real course id
        Iterator<HomeViewBeanV2.HomeviewBean.CourselistBean> iterator = mSubjectData.iterator();
        while (iterator.hasNext()) {
            // An Iterator is used so entries can be removed while looping; removing through the
            // list inside a for-each would fail. For example, cids [3, -1, 5] leave [3, 5].
            if (iterator.next().getCid()==-1){
                iterator.remove();
            }
        }
        mAdapter=new SubjectSettingAdapter(mSubjectData);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setmButtonClickListener(pos -> {
            this.pos=pos;
            subject(pos);
        });

    }

    public void getData() {
        get("Users/MyCourse", new HashMap<>(),11);
    }

    /**
     * Sends the clicked row's cid as "id", with a progress message shown while the request runs.
     */
    public void subject(int position){
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(mAdapter.getItem(position).getCid()));
        get("Users/SetCourse", params,"设置中...", reqcode_update);
    }


    @Override
    protected void handlerRespSuccess(int reqCode, String result, String msg) {
        super.handlerRespSuccess(reqCode, result, msg);
        switch (reqCode) {
            case reqcode_update:
                // Any positive isshow becomes 0 and anything else becomes 1, so a value of 2 turns
                // into 0 and a value of 0 into 1.
                if (mAdapter.getItem(pos).getIsshow()>0){
                    mAdapter.getItem(pos).setIsshow(0);
                }else {
                    mAdapter.getItem(pos).setIsshow(1);
                }
                mAdapter.notifyDataSetChanged();
                // Event code 1025 tells any subscribers that the course visibility has changed.
                EventBusUtils.post(new EventMessage<>(1025));
                break;
        }
    }


    /**
     * The list is sent as a JSON string, so the receiving activity works on a parsed copy rather
     * than the caller's objects.
     */
    public static void laucherActivity(Context context,List<HomeViewBeanV2.HomeviewBean.CourselistBean> list){
        Intent intent=new Intent(context,SubjectSettingActivity.class);
        intent.putExtra("data",JSON.toJSONString(list));
        context.startActivity(intent);
    }
}
