/*
 * Fragment version of the pull-to-refresh list base: an adapter with a vertical layout, divider,
 * empty view and item-click forwarding. Refresh and load-more results are routed by
 * reqcode_refresh and reqcode_load. There is no content-changed hook, so a subclass must assign
 * recyclerview and refreshLayout, usually in initView, before calling setListAdapter or making
 * requests. Toasts fall back to the main thread when shown from another thread.
 */
package com.smart.sxb.activity;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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

public abstract class BaseListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    protected BaseAdapter<?> mAdapter;
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerview;
    protected static final int reqcode_refresh = 200;
    protected static final int reqcode_load = 300;
    protected int pageIndex=1;
    protected int pageSize = 20;
    protected int dividerHeight;
    protected int dividerColor;
    TextView emptyTitle, emptyContent;

    /**
     * Returns 0, which is not a layout resource, so a subclass must override this or onCreateView
     * for inflation to work.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Unlike the activity version, nothing reattaches the adapter later, so recyclerview must
     * already be assigned for it to be shown.
     */
    public void setListAdapter(BaseAdapter<?> adapter) {
        synchronized (this) {
            mAdapter = adapter;
            if (recyclerview != null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerview.setLayoutManager(layoutManager);
                recyclerview.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, dividerHeight, dividerColor));
                recyclerview.setAdapter(mAdapter);
            }
            /**设置空布局*/
            View emptyView = getLayoutInflater().inflate(R.layout.helper_empty, null);
            emptyTitle = (TextView) emptyView.findViewById(R.id.textview_empty);
            emptyContent = (TextView) emptyView.findViewById(R.id.textview_content);
            mAdapter.setEmptyView(emptyView);
            // Item clicks are forwarded to onListItemClick, which does nothing unless a subclass
            // overrides it.
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    onListItemClick(adapter, view, position);
                }
            });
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
        // Requires a prior setListAdapter call, which assigns emptyTitle and emptyContent.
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
    protected void handlerRespSuccess(int reqcode, String data, String msg) {
        super.handlerRespSuccess(reqcode, data, msg);
        try {
            if (reqcode==reqcode_refresh){
                // Clearing happens inside super, so a subclass should call super before adding the
                // new page's items.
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
                refreshLayout.finishLoadMore(false);
            }else if (reqcode==reqcode_refresh){
                // The success view is shown so the empty view, relabelled with the no-network
                // icon, is visible; load-more is turned off.
                getViewHelper().showSuccessView();
                refreshLayout.finishRefresh();
                refreshLayout.setEnableLoadMore(false);
                setEmptyMark("学霸，断网了", "网络不给力，刷新试试~",R.mipmap.ic_no_network);
            }
            // After the base handler, code 300 posts the logout event and any other code toasts
            // the message.
            if (code==300){
                EventBusUtils.post(new EventMessage<>(EventCode.event_code_login_out));
            }else {
                showMessage(message);
            }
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
        // True only for a non-null, non-empty list.
        return list != null && !list.isEmpty();
    }
    /**
     * 显示数据
     */
    public void fillData(int reqcode,int size) {
        try {
            // With pageSize 20, a page of 20 items keeps load-more on and a page of 12 turns it
            // off; a refresh also shows the success view.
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

    public void loadData() {
        // Shows the loading view, then calls onRefresh directly so the subclass sends its
        // first-page request.
        getViewHelper().showLoadingView("加载中...");
        onRefresh(refreshLayout);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets paging and drops the list and refresh references with the fragment.
        pageIndex = 1;
        recyclerview = null;
        refreshLayout = null;
    }

    /**
     * A toast from a thread without a Looper throws; this retries it on the main thread.
     */
    public void showMessage(String message) {
        try {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // getActivity is read when the posted task runs, so it sees the host as it is at that
            // moment.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show());
        }
    }

    public void showMessage(int messsage) {
        // Resolves the string resource, then shows it for the long duration using the context
        // cached at attach.
        Toast.makeText(mContext, getString(messsage), Toast.LENGTH_LONG).show();
    }
}
