/*
 * Shows one subject's chapters as top-level groups, each holding its direct sub-chapters. It posts
 * "Examination/ChapterList" with the subject id and an optional book id, and handlerRespSuccess
 * passes the "chapterlist" array to addData. addData rebuilds the two-level list in the adapter.
 * Pull-to-refresh repeats the same request, and a sticky event with code 1018 sets the book id and
 * reloads. Tapping a chapter button opens KnowledgeErrorActivity for this subject and the tapped
 * chapter.
 */
package com.smart.sxb.activity.mine.error;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.jm.ef.store_lib.event.EventMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListFragment;
import com.smart.sxb.adapter.KnowledgeAdapter;
import com.smart.sxb.bean.KnowledgeData;
import com.smart.sxb.bean.KnowledgeListData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TypeListFragment extends BaseListFragment {
    String subjectId;
    KnowledgeAdapter mAdapter;
    String bookId;

    /**
     * Stores the id under "subjectId", the key initView reads back.
     */
    public static TypeListFragment newInstants(String id) {
        TypeListFragment knowledgeFragment = new TypeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subjectId", id);
        knowledgeFragment.setArguments(bundle);
        return knowledgeFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_error_type_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Arguments are read without a null check, so the fragment must be created through
        // newInstants.
        subjectId = getArguments().getString("subjectId");
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartrefreshlayout);
        refreshLayout.setEnableLoadMore(false);

        initData();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getData();
    }

    public void initData() {
        dividerColor = ContextCompat.getColor(mContext, R.color.dirver);
        dividerHeight = 1;
        mAdapter = new KnowledgeAdapter(null, true);

        setListAdapter(mAdapter);

        // The adapter supplies the tapped chapter's cid and name; the subject comes from this
        // fragment's own field.
        mAdapter.setmButtonClickListener((cid, cname) -> {
            KnowledgeErrorActivity.laucherActivity(mContext, subjectId, cid, cname);
        });

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * Left empty because load-more is switched off in initView and again after each addData.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }


    public void getData() {

        HashMap<String, String> params = new HashMap<>();
        params.put("id", subjectId);
        // "bookid" is sent only after a 1018 event has set bookId; until then the request carries
        // just "id".
        if(!TextUtils.isEmpty(bookId)){
            params.put("bookid", bookId);
        }
        // The first load and every refresh use reqcode_refresh, so each response replaces the list
        // rather than appending to it.
        post("Examination/ChapterList", params, reqcode_refresh);

    }


    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }


    @Override
    protected void handlerRespSuccess(int what, String json, String msg) {
        super.handlerRespSuccess(what, json, msg);

        switch (what) {
            case reqcode_refresh:
                addData(what, JSON.parseObject(json).getString("chapterlist"));
                break;
        }

    }


    public void addData(int what, String json) {
        List<KnowledgeListData> datas = JSON.parseArray(json, KnowledgeListData.class);
        // Clearing first lets a refresh or book change replace the old groups instead of
        // duplicating them.
        mAdapter.clear();
        List<KnowledgeData> parentList = new ArrayList<>();
        // First pass keeps only entries whose parentid is "0", as groups with an empty child list.
        for (KnowledgeListData item: datas
                ) {
            if (item.parentid.equals("0")) {
                KnowledgeData bean = new KnowledgeData();
                bean.cid = item.cid;
                bean.name = item.name;
                bean.parentid = item.parentid;
                bean.item = new ArrayList<>();
                parentList.add(bean);
            }
        }
        // Second pass attaches each non-root entry to every group whose cid equals its parentid.
        // For example, with A(cid 1, parent 0), B(cid 2, parent 1) and C(cid 3, parent 9), the
        // result is A containing B, and C is dropped. A child of a child is dropped too, since its
        // parent is not a root.
        for (int i = 0; i < datas.size(); i++) {
            for (int j = 0; j < parentList.size(); j++) {
                if (!datas.get(i).parentid.equals("0")) {
                    if (parentList.get(j).cid.equals(datas.get(i).parentid)) {
                        parentList.get(j).item.add(datas.get(i));
                    }
                }
            }
        }
        mAdapter.addAll(parentList);
        mAdapter.initMap(parentList);
        // fillData receives the count of all flat entries, roots and children together, not the
        // number of groups.
        fillData(what, datas.size());
        refreshLayout.setEnableLoadMore(false);
    }


    @Override
    public void onReceiveStickyEvent(EventMessage event) {
        super.onReceiveStickyEvent(event);
        switch (event.getCode()) {
            case 1018:
                // The event's data is used through toString() as the book id, then the list
                // reloads with it.
                bookId = event.getData().toString();
                getData();
                break;

        }
    }
}
