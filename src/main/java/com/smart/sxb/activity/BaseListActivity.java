/*
 * Base activity for a pull-to-refresh, load-more list backed by a RecyclerView. When content is
 * set, it looks up recyclerview and smartrefreshlayout and registers itself for refresh and
 * load-more. setListAdapter adds a vertical layout, divider, empty view and item-click forwarding.
 * Subclasses send requests with reqcode_refresh or reqcode_load; the response handlers finish the
 * matching refresh state, and fillData turns load-more on only after a full page.
 */
package com.smart.sxb.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smart.sxb.R;
import com.smart.sxb.adapter.BaseAdapter;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.view.RecyclerViewDivider;

import java.util.List;

/**
 * 带下拉刷新加载更多的activity基类
 */
public abstract class BaseListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    protected BaseAdapter<?> mAdapter;
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerview;
    /**
     * Passed as the reqcode of get/post so the response handlers know whether a refresh or a
     * load-more produced the reply.
     */
    protected static final int reqcode_refresh = 200;
    protected static final int reqcode_load = 300;
    /**
     * Starts at 1 and is reset in onDestroy; subclasses advance it for each page they request.
     */
    protected int pageIndex=1;
    /**
     * Threshold used by fillData: a page with fewer items than this ends load-more.
     */
    protected int pageSize = 20;
    /**
     * dividerHeight and dividerColor are read only when setListAdapter adds the divider, so they
     * must be set before that call.
     */
    protected int dividerHeight;
    protected int dividerColor;
    TextView emptyTitle, emptyContent;

    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    public void setListAdapter(BaseAdapter<?> adapter) {
        synchronized (this) {
            mAdapter = adapter;
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    onListItemClick(adapter, view, position);
                }
            });
            // If the list view is not yet found, only the adapter is stored; onContentChanged
            // attaches it once the views exist.
            if (recyclerview != null) {

                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerview.setLayoutManager(layoutManager);
                recyclerview.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, dividerHeight, dividerColor));
                recyclerview.setAdapter(mAdapter);
            }
            /**设置空布局*/
            View emptyView = getLayoutInflater().inflate(R.layout.helper_empty, null);
            // A new empty view is inflated on each call, and these two fields point into it for
            // setEmptyMark.
            emptyTitle = (TextView) emptyView.findViewById(R.id.textview_empty);
            emptyContent = (TextView) emptyView.findViewById(R.id.textview_content);
            mAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * 设置空时显示
     *
     * @param title
     * @param content
     * @param iconResId
     */
    public void setEmptyMark(String title, String content, int iconResId) {
        // Needs setListAdapter to have run first, because that is where emptyTitle and
        // emptyContent are assigned; the icon is drawn above the title.
        emptyTitle.setText(title);
        emptyContent.setText(content);
        Drawable drawable = ContextCompat.getDrawable(mContext, iconResId);
        emptyTitle.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    /**
     * 重写此方法，当adapter的item被点击时，执行相应的操作
     *
     * @param adapter
     * @param view
     * @param position
     */
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // onContentChanged runs after each setContentView; this guard means only the first content
        // wires the views.
        if (recyclerview != null) {
            return;
        }
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartrefreshlayout);
        // An adapter set before the views existed is cleared and set again, so it now gets the
        // layout manager, divider and attachment it missed.
        if (mAdapter != null) {
            BaseAdapter adapter = mAdapter;
            mAdapter = null;
            setListAdapter(adapter);
        }
        // The layout must contain smartrefreshlayout, or this throws.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void handlerRespSuccess(int reqcode, String data, String msg) {
        super.handlerRespSuccess(reqcode, data, msg);
        try {
            // A subclass that calls super before adding items gets the old list cleared first, so
            // a refresh replaces the data instead of appending to it.
            if (reqcode==reqcode_refresh){
                mAdapter.clear();
                refreshLayout.finishRefresh();
            }else if (reqcode==reqcode_load){
                refreshLayout.finishLoadMore();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void handlerRespFailed(int reqcode, int code, String message) {
        super.handlerRespFailed(reqcode, code, message);
        try {
            if (reqcode==reqcode_load){
                // Passing false marks the load-more as failed in the refresh layout.
                refreshLayout.finishLoadMore(false);
            }else if (reqcode==reqcode_refresh){
                // The success view is shown so the adapter's empty view, relabelled below with the
                // no-network icon, becomes visible; load-more is turned off until a later refresh
                // succeeds.
                getViewHelper().showSuccessView();
                refreshLayout.finishRefresh();
                refreshLayout.setEnableLoadMore(false);
                setEmptyMark("学霸，断网了", "网络不给力，刷新试试~",R.mipmap.ic_no_network);
            }
            // This runs after the base handler: code 300 posts the logout event and every failure
            // message is toasted here.
            if (code==300){
                EventBusUtils.post(new EventMessage<>(EventCode.event_code_login_out));
            }
            showMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查列表是否有下一页数据
     * @param list
     * @return
     */

    public static boolean checkHasMoreItems(List<?> list) {
        // True only for a non-null, non-empty list; null gives false.
        return list != null && !list.isEmpty();
    }
    /**
     * 显示数据
     */
    public void fillData(int reqcode,int size) {
        try {
            // With pageSize 20, a refresh returning 20 items keeps load-more on, while 7 items
            // turns it off; a refresh also switches to the success view.
            if (reqcode==reqcode_refresh){
                getViewHelper().showSuccessView();
                if (size<pageSize){
                    refreshLayout.setEnableLoadMore(false);
                }else {
                    refreshLayout.setEnableLoadMore(true);
                }
            }else if (reqcode==reqcode_load){
                if (size<pageSize){
                    refreshLayout.setEnableLoadMore(false);
                }else {
                    refreshLayout.setEnableLoadMore(true);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading view, then calls the subclass's onRefresh directly, as if the user had
     * pulled to refresh.
     */
    public void loadData() {
        getViewHelper().showLoadingView("加载中...");
        onRefresh(refreshLayout);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets paging and drops view references when the activity is destroyed.
        pageIndex = 1;
        recyclerview = null;
        refreshLayout = null;
    }
}
