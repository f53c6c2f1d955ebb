/*
 * Shows one subject's paged list of opening-class entries. The subject arrives as a serializable
 * argument, and its oid becomes the id of every Home/MoreClass request, sent with the page index
 * and page size held by BaseListFragment. Pull-to-refresh resets the page to 1 and load-more
 * advances it, and the request code sent, 200 for page 1 and 300 otherwise, comes back into the
 * response handler. That handler appends the rows and passes the code and row count to fillData.
 * getData reads item.oid, so the argument must be unpacked before the first request goes out.
 */
package com.smart.sxb.activity.home.course;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListFragment;
import com.smart.sxb.adapter.SelectedScourseListAdapter;
import com.smart.sxb.bean.CourseSubjectData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectedScourseFragment extends BaseListFragment implements OnLoadMoreListener, OnRefreshListener {

    SelectedScourseListAdapter mAdapter;

    /**
     * This is read from the arguments in initView, and its oid is sent as the id with every page
     * request.
     */
    CourseSubjectData.CourselistData item;


    /**
     * The item is stored under the key item as a Serializable argument, so the arguments bundle
     * brings it back when the fragment is recreated.
     */
    public static SelectedScourseFragment newInstance(CourseSubjectData.CourselistData item) {
        SelectedScourseFragment fragment = new SelectedScourseFragment();
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_selected_scourse;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initView(view);
        initData();
    }

    /**
     * The first page is requested here, which depends on initView having already set item.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getData();
    }

    public void initView(View view) {
        item = (CourseSubjectData.CourselistData) getArguments().getSerializable("item");
        dividerHeight = 1;
        dividerColor = ContextCompat.getColor(mContext, R.color.dirver);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartrefreshlayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    public void initData() {
        List<CourseSubjectData.OpeningclasslistData> list = new ArrayList<>();
        mAdapter = new SelectedScourseListAdapter(list);
        setListAdapter(mAdapter);
        setEmptyMark("稍安勿躁哦", "内容马上就出来了~", R.mipmap.ic_no_content);
    }

    public void getData() {
        HashMap<String, String> paramse = new HashMap<>();
        paramse.put("id", String.valueOf(item.oid));
        // For example, starting at page 1 with two load-mores in a row, this sends page 3 with
        // request code 300.
        paramse.put("page", String.valueOf(pageIndex));
        paramse.put("pageSize", String.valueOf(pageSize));
        post("Home/MoreClass", paramse, "", pageIndex == 1 ? reqcode_refresh : reqcode_load);
    }

    @Override
    protected void handlerRespSuccess(int reqcode, String data, String msg) {
        super.handlerRespSuccess(reqcode, data, msg);
        if (reqcode == reqcode_refresh || reqcode == reqcode_load) {
            CourseSubjectData info = JSON.parseObject(data, CourseSubjectData.class);
            // Rows are appended here and never replaced; fillData then gets the code and the
            // count, for example 300 with 0 for an empty next page.
            mAdapter.addAll(info.openingclasslist);
            fillData(reqcode, info.openingclasslist.size());
        }
    }

    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onListItemClick(adapter, view, position);
        // The details screen opens with the tapped entry's oid, converted to a string.
        CoursesDetailsActivity.laucherActivity(mContext, String.valueOf(mAdapter.getItem(position).oid));
    }

    /**
     * The page is advanced before the request, so a load-more always goes out with code 300.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        getData();
    }

    /**
     * Resetting to page 1 makes the request go out with code 200.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        getData();
    }
}
