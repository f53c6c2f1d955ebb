/*
 * Trial video tab: lists the teacher's teaching videos with paged load-more. The first page comes
 * from the TeacherDetailsData passed in the arguments. Each load-more raises pageIndex and posts a
 * request for the next page with the subject id and teacher id. handlerRespSuccess appends the
 * rows and turns load-more off once a page comes back short.
 */
package com.smart.sxb.activity.home.teacher;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseFragment;
import com.smart.sxb.adapter.TeacherTab2dapter;
import com.smart.sxb.bean.TeacherDetailsData;
import com.smart.sxb.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeacherTab2Fragment extends BaseFragment implements OnLoadMoreListener {
    /**
     * Matched in handlerRespSuccess to pick out the video page response.
     */
    private static final int reqcode_load_data = 200;
    LinearLayout helper_container;
    RecyclerView recyclerview;
    SmartRefreshLayout smartrefreshlayout;
    TeacherTab2dapter mAdapter;
    /**
     * Starts at 1 because page 1 already came with the teacher info, so the first load-more asks
     * for page 2.
     */
    int pageIndex = 1;
    String subjectId;
    TeacherDetailsData data;

    public static TeacherTab2Fragment getInstance(int position, TeacherDetailsData data, String subjectId) {
        TeacherTab2Fragment tab2Fragment = new TeacherTab2Fragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("data", data);
        args.putString("subjectId", subjectId);
        tab2Fragment.setArguments(args);
        return tab2Fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_tab2;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        int position = getArguments().getInt("position");
        // Registers this page's view with the activity's pager under its tab index.
        TeacherDetailsActivity.viewPager.setViewPosition(view, position);
        data = (TeacherDetailsData) getArguments().getSerializable("data");
        subjectId = getArguments().getString("subjectId");
        initView(view);
        initData();
    }

    public void initView(View view) {
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        smartrefreshlayout = (SmartRefreshLayout) view.findViewById(R.id.smartrefreshlayout);

        helper_container = (LinearLayout) view.findViewById(R.id.helper_container);

        // Only pulling up to load more is enabled; pull-to-refresh is off.
        smartrefreshlayout.setEnableRefresh(false);
        smartrefreshlayout.setOnLoadMoreListener(this);
        // The helper container starts hidden; the adapter's empty view is used instead when there
        // are no rows.
        helper_container.setVisibility(View.GONE);
    }

    public void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.dirver)));

        List<TeacherDetailsData.TeachingvideolistData> list = new ArrayList<>();
        mAdapter = new TeacherTab2dapter(list);
        recyclerview.setAdapter(mAdapter);

        mAdapter.addAll(data.teachingvideolist);

        // The empty layout is shown by the adapter when it holds no items.
        View view = getLayoutInflater().inflate(R.layout.helper_empty, null);
        mAdapter.setEmptyView(view);
    }

    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", subjectId);
        // tid is sent as text, together with the page number and the subject id from the launching
        // intent.
        params.put("teacherid", String.valueOf(data.tid));
        params.put("page", String.valueOf(pageIndex));
        post("Home/TeacherVideoPage", params, reqcode_load_data);
    }

    @Override
    protected void handlerRespSuccess(int requestCode, String respString, String respMsg) {
        super.handlerRespSuccess(requestCode, respString, respMsg);
        if (requestCode == reqcode_load_data) {
            JSONObject jsonObject = JSON.parseObject(respString);
            String array = jsonObject.getString("teachingvideolist");
            List<TeacherDetailsData.TeachingvideolistData> list = JSON.parseArray(array, TeacherDetailsData.TeachingvideolistData.class);
            // A page of fewer than 20 rows is taken as the last page, so load-more is turned off.
            // For example, 20 rows keep it on and 7 rows turn it off.
            if (list.size() < 20) {
                smartrefreshlayout.setEnableLoadMore(false);
            }
            mAdapter.addAll(list);
            // Stops the load-more indicator, whether or not more pages remain.
            smartrefreshlayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is raised before the request, so each pull asks for the next page.
        pageIndex++;
        getData();
    }
}
