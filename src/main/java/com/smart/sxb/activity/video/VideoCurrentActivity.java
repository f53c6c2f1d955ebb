/*
 * Shows the user's recently studied courses as swipeable tabs and lets them select play records
 * and delete them in bulk. onCreate registers for EventBus and loads the course list, and getData
 * builds one VideoCurrentListFragment per course. The toolbar edit item toggles edit mode and
 * broadcasts MasterEvent strings. Selections come back through videostart, which maintains
 * deleteIds, and the delete button sends those ids to DeletePlay. deleteIds, isEdit and
 * isSelectedAll are the shared state, and the EventBus registration made in onCreate is undone in
 * onDestroy.
 */
package com.smart.sxb.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.FGPagerAdapter;
import com.smart.sxb.data.VideoCourselistBean;
import com.smart.sxb.fragment.video.VideoCurrentListFragment;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.MasterEvent;
import com.smart.sxb.util.ProgressUtils;
import com.smart.sxb.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoCurrentActivity extends BaseActivity implements View.OnClickListener, Toolbar.OnMenuItemClickListener {

    private SlidingTabLayout mSlidingTabLayout;
    private ViewPager mViewPager;
    private FGPagerAdapter mFGPagerAdapter;
    private ProgressUtils mProgressUtils;
    /**
     * Course list from the last successful load, in tab order; null until getData succeeds.
     */
    private List<VideoCourselistBean> data;

    private LinearLayout mLLPanel;
    private TextView mDeleteTextView, mChooseAllTextView;
    /**
     * Kept from onCreateOptionsMenu so deleteRecord can reset the edit item's title; item 0 is the
     * inflated edit action.
     */
    private Menu mMenu;
    /**
     * True while the selection panel is shown; flipped by the toolbar item and cleared after a
     * successful delete.
     */
    private boolean isEdit = false;
    private boolean isSelectedAll = false;
    /**
     * Ids of play records currently chosen for deletion, held as strings and joined with commas
     * when sent.
     */
    private List<String> deleteIds = new ArrayList<>();

    /**
     * 跳转到最近学习
     *
     * @param context
     */
    public static void goVideoCurrentActivity(Context context) {
        context.startActivity(new Intent(context, VideoCurrentActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_current);

        // Registration must happen before any MasterEvent can reach videostart; onDestroy removes
        // it again.
        EventBus.getDefault().register(this);
        setTitle("最近学习");
        mProgressUtils = new ProgressUtils(this);
        mSlidingTabLayout = findViewById(R.id.sl_tab);
        mViewPager = findViewById(R.id.vp_pager);

        mChooseAllTextView = findViewById(R.id.tv_select_all);
        mDeleteTextView = findViewById(R.id.tv_delete);
        mLLPanel = findViewById(R.id.ll_root_panel);
        // Toolbar clicks are routed to this activity, so onMenuItemClick is where the edit action
        // is handled.
        mToolbar.setOnMenuItemClickListener(this);
        mChooseAllTextView.setOnClickListener(this);
        mDeleteTextView.setOnClickListener(this);

        getData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        mMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each tap flips edit mode. Entering shows the bottom panel and relabels the item "取消"
        // (cancel). Leaving hides the panel and restores "编辑" (edit). The posted string tells
        // listeners which mode now applies.
        if (item.getItemId() == R.id.action_edit) {
            if (!isEdit) {
                EventBus.getDefault().post(new MasterEvent("EDIT_VIDEO_CURRENT"));
                isEdit = true;
                item.setTitle("取消");
                mLLPanel.setVisibility(View.VISIBLE);
            } else {
                deleteIds.clear();
                isSelectedAll = false;
                EventBus.getDefault().post(new MasterEvent("CANCEL_EDIT_VIDEO_CURRENT"));
                isEdit = false;
                item.setTitle("编辑");
                mLLPanel.setVisibility(View.GONE);
            }
        }
        // Returning false reports the click as not consumed.
        return false;
    }

    /**
     * 获取所有数据
     */
    private void getData() {
        mProgressUtils.showProgressDialog();

        Observable observable = HttpMethods.getInstance().getHttpApi().VodeoCourse();
        OnNetCallback onNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                ArrayList<Fragment> fragments = new ArrayList<>();
                // The response data is a JSON object whose "courselist" field is an array of
                // courses. Each course becomes one tab, titled with the course name, whose
                // fragment is keyed by the course id. The "" + concatenation turns a null name or
                // id into the text "null" rather than throwing.
                data = JSON.parseArray(JSON.parseObject(base.getData()).getString("courselist"), VideoCourselistBean.class);
                // Indicator Title
                String[] titles = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    titles[i] = "" + data.get(i).getName();
                    fragments.add(VideoCurrentListFragment.getInstance("" + data.get(i).getId()));
                }
                // Adapter
                mFGPagerAdapter = new FGPagerAdapter(getSupportFragmentManager(), fragments, titles);
                // Setting the limit to the tab count keeps every course page retained, instead of
                // only the neighbours of the current one.
                mViewPager.setOffscreenPageLimit(titles.length);
                mViewPager.setAdapter(mFGPagerAdapter);
                mSlidingTabLayout.setViewPager(mViewPager);
                mProgressUtils.dismissProgressDialog();
            }

            @Override
            protected void onFault(String message) {
                ToastUtils.show(mContext, message);
                mProgressUtils.dismissProgressDialog();
            }
        };
        HttpMethods.getInstance().toSubscribe(observable, onNetCallback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_all:
                if (!isSelectedAll) {
                    // Clearing before the select-all broadcast means ids gathered by later
                    // SelectedAll events start from an empty list. Deselecting also resets the
                    // counter label to zero.
                    deleteIds.clear();
                    EventBus.getDefault().post(new MasterEvent("EDIT_VIDEO_CURRENT_SELECT_ALL"));
                    isSelectedAll = true;
                } else {
                    EventBus.getDefault().post(new MasterEvent("CANCEL_EDIT_VIDEO_CURRENT_SELECT_ALL"));
                    isSelectedAll = false;
                    mDeleteTextView.setText("删除(0)");
                    deleteIds.clear();
                }

                break;
            case R.id.tv_delete:
                // The empty check warns the user and also guarantees the builder below ends with a
                // comma that the substring can drop.
                if (deleteIds.size() == 0) {
                    ToastUtils.show(mContext, "请选择要删除的记录");
                    return;
                }
                // Example: ids "12" and "7" build "12,7," and the substring yields "12,7".
                StringBuffer sb = new StringBuffer();
                for (String deleteId : deleteIds) {
                    sb.append(deleteId + ",");
                }

                deleteRecord(sb.substring(0, sb.length() - 1));
                break;
        }
    }

    private void deleteRecord(String ids) {
        mProgressUtils.showProgressDialog();
        Observable observable = HttpMethods.getInstance().getHttpApi().DeletePlay(ids);
        OnNetCallback callback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                // On success the edit flag, menu title, panel and selection are all reset
                // together. Listeners are told the delete finished, and a coded EventMessage is
                // posted through EventBusUtils.
                deleteIds.clear();
                isSelectedAll = false;
                EventBus.getDefault().post(new MasterEvent("DELETE_FINISH_VIDEO_CURRENT"));
                isEdit = false;
                mMenu.getItem(0).setTitle("编辑");
                mLLPanel.setVisibility(View.GONE);
                ToastUtils.show(mContext, "播放记录已删除");
                mProgressUtils.dismissProgressDialog();
                EventBusUtils.post(new EventMessage<>(1033));
            }

            @Override
            protected void onFault(String message) {
                ToastUtils.show(mContext, message);
                mProgressUtils.dismissProgressDialog();
            }
        };
        HttpMethods.getInstance().toSubscribe(observable, callback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videostart(MasterEvent event) { // 管理事件点击
        if (event.result.equals("Edit_Video")) { // 单个编辑
            if (deleteIds.contains(event.reson)) {
                deleteIds.remove(String.valueOf(event.reson));
            } else {
                deleteIds.add(String.valueOf(event.reson));
            }
        } else if ("SelectedAll".equals(event.result)) { // 全选
            deleteIds.addAll((List<String>) event.reson);
        }
        mDeleteTextView.setText(String.format("删除(%d)", deleteIds.size()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
