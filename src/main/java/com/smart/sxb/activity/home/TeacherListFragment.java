/*
 * Shows a paged list of teachers for one course id, as one tab of TeacherListActivity. newInstants
 * stores the id in the arguments, and initView reads it back and wires the refresh layout before
 * the adapter is built. onActivityCreated then fetches the page given by pageIndex from
 * Home/MoreTeacher. Refresh resets pageIndex to 1 and load-more increments it before fetching
 * again. Each response's "teacherlist" array is appended to the adapter, and tapping a row opens
 * the teacher's detail page.
 */
package com.smart.sxb.activity.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListFragment;
import com.smart.sxb.activity.home.teacher.TeacherDetailsActivity;
import com.smart.sxb.adapter.TeacherListAdapter;
import com.smart.sxb.bean.TeacherListData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description 名师风采
 */

public class TeacherListFragment extends BaseListFragment {


    String id;
    TeacherListAdapter mAdapter;
    /**
     * The int id is stored as a string because getData sends it unchanged as the "id" request
     * parameter.
     */
    public static TeacherListFragment newInstants(int id){
        TeacherListFragment fragment=new TeacherListFragment();
        Bundle bundle=new Bundle();
        bundle.putString("id",String.valueOf(id));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_selected_scourse;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        this.id=getArguments().getString("id");
        recyclerview = contentView.findViewById(R.id.recyclerview);
        refreshLayout = contentView.findViewById(R.id.smartrefreshlayout);
        // This fragment acts as both listeners, so onRefresh and onLoadMore below handle the
        // gestures.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        initData();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetching here instead of in initView means the adapter from initData already exists when
        // the first response is appended.
        getData();
    }

    public void initData() {
        dividerHeight= 1;
        dividerColor = ContextCompat.getColor(mContext, R.color.dirver);
        List<TeacherListData> list=new ArrayList<>();
        mAdapter=new TeacherListAdapter(list);
        setListAdapter(mAdapter);
        // Text and image shown by the base list while it has no items.
        setEmptyMark("稍安勿躁哦","内容马上就出来了~", R.mipmap.ic_no_content);
    }

    public void getData() {
        HashMap<String,String> map=new HashMap<>();
        map.put("id",id);
        map.put("page",String.valueOf(pageIndex));
        // The request code marks a first-page load (200) or a later page (300), for example
        // pageIndex 3 gives 300, so fillData can treat the response accordingly.
        post("Home/MoreTeacher",map,pageIndex == 1 ? reqcode_refresh : reqcode_load);
    }

    @Override
    protected void handlerRespSuccess(int reqCode, String result, String msg) {
        super.handlerRespSuccess(reqCode, result, msg);
        if (reqCode == reqcode_refresh || reqCode==reqcode_load){
            JSONObject object=JSON.parseObject(result);
            List<TeacherListData> list=JSON.parseArray(object.getString("teacherlist"),TeacherListData.class);
            // Items are appended, so each new page follows the rows already shown.
            mAdapter.addAll(list);
            // Passes the request code and the item count so the base list can settle the refresh
            // or load-more state.
            fillData(reqCode,list.size());
        }
    }

    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onListItemClick(adapter, view, position);
        // Opens the details page with the tapped teacher's oid and this tab's course id, both as
        // strings.
        TeacherDetailsActivity.laucherActivity(mContext,String.valueOf(mAdapter.getItem(position).oid),String.valueOf(id));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before getData reads pageIndex, so page 2 goes out with request code
        // 300.
        pageIndex++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex=1;
        getData();
    }
}
