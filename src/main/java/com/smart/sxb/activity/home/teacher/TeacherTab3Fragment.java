/*
 * Course tab: lists the teacher's open classes with paged load-more. Tapping a row opens that
 * course's detail screen. The first page comes from the TeacherDetailsData in the arguments. Later
 * pages are fetched by teacher id and page number, then appended in handlerRespSuccess until a
 * page comes back short.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseFragment;
import com.smart.sxb.activity.home.course.CoursesDetailsActivity;
import com.smart.sxb.adapter.TeacherTab3Adapter;
import com.smart.sxb.bean.TeacherDetailsData;
import com.smart.sxb.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeacherTab3Fragment extends BaseFragment implements OnLoadMoreListener {
    RecyclerView recyclerview;
    /**
     * Matched in handlerRespSuccess to pick out the class page response.
     */
    private static final int reqcode_load_data = 200;
    SmartRefreshLayout smartRefreshLayout;
    LinearLayout helper_container;
    TeacherTab3Adapter mAdapter;
    /**
     * Starts at 1 because page 1 came with the teacher info, so the first load-more asks for page
     * 2.
     */
    int pageIndex = 1;
    TeacherDetailsData data;

    /**
     * The position and data are passed through the arguments Bundle, which initView reads back.
     */
    public static TeacherTab3Fragment getInstance(int position, TeacherDetailsData data) {
        TeacherTab3Fragment tab3Fragment = new TeacherTab3Fragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("data", data);
        tab3Fragment.setArguments(args);
        return tab3Fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_tab3;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // initView must run first, since initData uses data and recyclerview, which it sets.
        initView(view);
        initData();
    }

    public void initView(View view) {
        data = (TeacherDetailsData) getArguments().getSerializable("data");
        int position = getArguments().getInt("position");
        // Registers this page's view with the activity's pager under its tab index, so that
        // onPageSelected can refer to it.
        TeacherDetailsActivity.viewPager.setViewPosition(view, position);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartrefreshlayout);
        helper_container = (LinearLayout) view.findViewById(R.id.helper_container);

        // Only load-more is enabled; the helper container stays hidden because the adapter shows
        // its own empty view.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);
        helper_container.setVisibility(View.GONE);
    }

    public void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Adds a 1 px divider in the dirver colour between class rows.
        recyclerview.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.dirver)));

        List<TeacherDetailsData.OpeningclasslistData> list = new ArrayList<>();
        // Copies the open class list into a new list before it goes to the adapter, so rows
        // appended later are added to that copy.
        list.addAll(data.openingclasslist);
        mAdapter = new TeacherTab3Adapter(list);
        recyclerview.setAdapter(mAdapter);

        // Opens the course detail screen for the tapped row, using the row's oid as the course id.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter by its position, so rows added by load-more can
                // be opened too.
                TeacherDetailsData.OpeningclasslistData bean = mAdapter.getItem(position);
                CoursesDetailsActivity.laucherActivity(mContext, String.valueOf(bean.oid));
            }
        });
        View view = getLayoutInflater(null).inflate(R.layout.helper_empty, null);
        // The adapter shows this empty layout when it holds no classes.
        mAdapter.setEmptyView(view);
    }

    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        // Class pages are queried by teacher id and page number only, with no subject id.
        params.put("teacherid", String.valueOf(data.tid));
        params.put("page", String.valueOf(pageIndex));
        post("Home/TeacherClassPage", params, reqcode_load_data);
    }

    @Override
    protected void handlerRespSuccess(int requestCode, String respString, String respMsg) {
        super.handlerRespSuccess(requestCode, respString, respMsg);
        if (requestCode == reqcode_load_data) {
            JSONObject jsonObject = JSON.parseObject(respString);
            String array = jsonObject.getString("openingclasslist");
            List<TeacherDetailsData.OpeningclasslistData> list = JSON.parseArray(array, TeacherDetailsData.OpeningclasslistData.class);
            // A page of fewer than 20 rows is treated as the last one and turns off load-more. For
            // example, a 12-row page ends paging, while a full 20-row page allows another pull.
            if (list.size() < 20) {
                smartRefreshLayout.setEnableLoadMore(false);
            }
            mAdapter.addAll(list);
            // Ends the load-more indicator in both cases.
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before getData, so the request sent asks for the page after the last one loaded.
        pageIndex++;
        getData();
    }
}
