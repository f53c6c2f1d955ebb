/*
 * Shows a subject's chapter tree for one textbook version and starts a practice paper for a chosen
 * chapter. On creation it requests the subject's version list, takes the first version as bookid
 * and then requests chapters. The top-right label opens PressSearchActivity, and the version
 * picked there replaces bookid and reloads the chapters. Each request carries its own request
 * code, and the shared handlerRespSuccess branches on that code, so the version, chapter and
 * exercise steps chain in that order. Chapter rows are grouped into top-level headers with their
 * children before they reach KnowledgeAdapter.
 */
package com.smart.sxb.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListActivity;
import com.smart.sxb.adapter.KnowledgeAdapter;
import com.smart.sxb.bean.KnowledgeData;
import com.smart.sxb.bean.KnowledgeListData;
import com.smart.sxb.bean.PressListData;
import com.smart.sxb.bean.SubjectData;
import com.smart.sxb.module_answer.activity.AnswerNewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description:题库版本列表
 */
public class KnowledgeActivity extends BaseListActivity implements View.OnClickListener{

    /**
     * Selected textbook version id; while it is empty, getChapter sends only the subject id.
     */
    private String bookid = "";
    private String cid = "";
    private KnowledgeAdapter mAdapter;
    /**
     * Request codes that route each reply to its branch in handlerRespSuccess.
     */
    private static final int reqcode_get_data = 600;
    private static final int reqcode_topic_data = 400;
    private static final int reqcode_press = 500;
    /**
     * The subject passed in under the "data" extra; its cid feeds every request and its name
     * becomes the title.
     */
    private SubjectData data;
    /**
     * Paper id returned by the exercise request, kept only to launch the answer screen.
     */
    private String paperId;
    /**
     * Top-right label that shows the current version name and opens the version picker.
     */
    private TextView tv_topRight;
    /**
     * Name of the chapter whose button was last tapped, stored before the exercise request so the
     * answer screen can use it when the reply arrives.
     */
    private String paperName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge);
        initView();
        initData();
        // getPress runs last because cid is set in initView, and its reply fills mAdapter, which
        // initData creates.
        getPress();
    }

    public void initView(){
        // Requires the "data" extra set by laucherActivity; without it data is null and the next
        // line fails.
        data = (SubjectData) getIntent().getSerializableExtra("data");
        cid = String.valueOf(data.getCid());
        setTitle(data.getName());
        tv_topRight = (TextView) findViewById(R.id.tv_sign_rule);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartrefreshlayout);
        // Chapters arrive as one full list, so load-more stays off.
        refreshLayout.setEnableLoadMore(false);

        tv_topRight.setOnClickListener(this);
        tv_topRight.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_arrows_down);
        tv_topRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        tv_topRight.setVisibility(View.VISIBLE);
        // Left blank until the version list arrives and names the chosen version.
        tv_topRight.setText("");
    }

    public void initData(){
        dividerColor = ContextCompat.getColor(mContext, R.color.dirver);
        dividerHeight = 1;
        mAdapter = new KnowledgeAdapter(null, false);
        setListAdapter(mAdapter);
        // The adapter hands back a chapter id and name; the name is kept for the answer screen and
        // the id requests a generated paper.
        mAdapter.setmButtonClickListener((startId, name) -> {
            paperName = name;
            getExercises(startId);
        });
    }

    public void getPress(){
        HashMap<String, String> params = new HashMap<>();
        params.put("id", cid);
        post("Examination/BookVerList",params, reqcode_press);
    }

    /*章节列表*/
    public void getChapter(){
        HashMap<String, String> params = new HashMap<>();
        params.put("id", cid);
        if(!TextUtils.isEmpty(bookid)){
            params.put("bookid",bookid);
        }
        post("Examination/ChapterList",params, reqcode_refresh);
    }

    public void getExercises(String chapterId){
        HashMap<String, String> params = new HashMap<>();
        params.put("chapterId", chapterId);
        get("Examination/GenerateExercises", params,"生成练习题", reqcode_get_data);
    }

    @Override
    protected void handlerRespSuccess(int requestCode, String result, String resultDesc) {
        super.handlerRespSuccess(requestCode, result, resultDesc);
        if(requestCode == reqcode_press){
            JSONObject jsonObject = JSON.parseObject(result);
            List<PressListData> mList = JSON.parseArray(jsonObject.getString("bookverlist"), PressListData.class);
            try {
                // Defaults to the first version returned; an empty list only changes the label,
                // leaving bookid unchanged and sending no chapter request.
                if(mList!=null && mList.size()>0){
                    tv_topRight.setText(mList.get(0).name);
                    bookid = mList.get(0).tid;
                    getChapter();
                }else{
                    tv_topRight.setText("暂无教材");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(requestCode == reqcode_refresh){
            JSONObject jsonObject = JSON.parseObject(result);
            String chapterlist = jsonObject.getString("chapterlist");
            addData(requestCode, chapterlist);
        }else if(requestCode == reqcode_get_data){
            // The whole result string is the new paper id; an empty one opens nothing.
            this.paperId = result;
            if(!TextUtils.isEmpty(this.paperId)){
                AnswerNewActivity.launchActivity(mContext, this.paperId, paperName, false, "", 0);
            }
        }
        // Runs after every handled reply, including the exercise request.
        getViewHelper().showSuccessView();
    }

    public void addData(int requestCode, String result){
        // Builds a two-level tree: entries with parentid "0" become headers, then every other
        // entry is appended to the header whose cid equals its parentid. For example, {cid 1,
        // parentid 0}, {cid 5, parentid 1} and {cid 9, parentid 7} give one header 1 holding child
        // 5, while 9 has no matching header and is dropped.
        List<KnowledgeListData> mList = JSON.parseArray(result, KnowledgeListData.class);
        // Clearing first means a refresh or version change replaces the old chapters instead of
        // appending to them.
        mAdapter.clear();
        List<KnowledgeData> listheader = new ArrayList<>();
        for (KnowledgeListData item : mList) {
            if (item.parentid.equals("0")) {
                KnowledgeData parententity = new KnowledgeData();
                parententity.cid = item.cid;
                parententity.name = item.name;
                parententity.parentid = item.parentid;
                parententity.item = new ArrayList<>();
                listheader.add(parententity);
            }
        }
        for (int i = 0; i < mList.size(); i++) {
            for (int j = 0; j < listheader.size(); j++) {
                if (!mList.get(i).parentid.equals("0")) {
                    if (listheader.get(j).cid.equals(mList.get(i).parentid)) {
                        listheader.get(j).item.add(mList.get(i));
                    }
                }
            }
        }

        mAdapter.addAll(listheader);
        mAdapter.initMap(listheader);
        // fillData receives the raw entry count, headers and children together, not the header
        // count.
        fillData(requestCode, mList.size());
        refreshLayout.setEnableLoadMore(false);
    }

    public static void laucherActivity(Context context, SubjectData data){
        Intent intent = new Intent(context, KnowledgeActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads chapters for the current bookid without fetching the versions
        // again.
        getChapter();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sign_rule://教材
                Intent intent = new Intent(mContext, PressSearchActivity.class);
                intent.putExtra("subjectId", cid);
                // Request code 100 is the one matched in onActivityResult.
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only a confirmed pick with code 100 changes the version; a cancelled picker keeps
            // the current bookid and chapters.
            if (requestCode == 100) {
                PressListData xiaoqBean = (PressListData) data.getSerializableExtra("data");
                tv_topRight.setText(xiaoqBean.name);
                bookid = xiaoqBean.tid;
                getChapter();
            }
        }
    }
}
