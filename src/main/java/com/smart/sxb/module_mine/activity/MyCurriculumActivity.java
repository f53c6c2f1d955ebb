/*
 * Shows a weekly class timetable: it fetches one week of lessons for an id, turns the per-day
 * lists into a strip of day headers and a grid of lesson rows, and keeps the rows' sideways
 * scrolling in step with the header. initData sets up both lists and the scroll links, then calls
 * getData. The week switch and the toolbar menu both change the shared type field and call getData
 * again. Each successful reply rebuilds both adapters from scratch, and a failed one only shows a
 * toast.
 */
package com.smart.sxb.module_mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jakewharton.rxbinding2.view.RxView;
import com.smart.sxb.R;
import com.smart.sxb.activity.mine.setting.AccountSecurityActivity;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.bean.CurriculumData;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.databinding.ActivityMyCurriculumBinding;
import com.smart.sxb.dialog.CurrencyDialog;
import com.smart.sxb.module_mine.adapter.ContentAdapter;
import com.smart.sxb.module_mine.adapter.TopTabAdapter;
import com.smart.sxb.module_mine.bean.Entity;
import com.smart.sxb.module_mine.bean.MyCurriculumDate;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.MyTools;
import com.smart.sxb.util.StatusbarUtils;
import com.smart.sxb.util.TimeUtils;
import com.smart.sxb.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements ContentAdapter.OnContentScrollListener so that a row's horizontal scroll can be
 * passed back to the header scroller in onScroll.
 */
public class MyCurriculumActivity extends XYDBaseActivity<ActivityMyCurriculumBinding> implements Toolbar.OnMenuItemClickListener, ContentAdapter.OnContentScrollListener {
    /**
     * Week selector sent with every request: 0 while the switch is unchecked (labelled 本周, this
     * week), 1 when checked (下周, next week). Both the switch and the next-week menu item write it.
     */
    private int type = 0;
    private TopTabAdapter topTabAdapter;
    private ContentAdapter contentAdapter;
    /**
     * Id sent with the timetable request; it stays "0" when the activity is started without an id
     * extra.
     */
    private String id = "0";
    /**
     * Kept from onCreateOptionsMenu so that onMenuItemClick can relabel it; it is null until the
     * menu has been created.
     */
    private MenuItem menuItem;

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_curriculum;
    }

    @Override
    public void initData() {
        StatusbarUtils.enableTranslucentStatusbar(MyCurriculumActivity.this);
        // The default is replaced only when the extra exists, so laucherActivity(Context) leaves
        // id as "0".
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        // Day headers scroll sideways in their own list; the lesson grid below is a vertical list
        // whose rows each hold a horizontal scroller.
        bindingView.rvTabRight.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false));
        topTabAdapter = new TopTabAdapter(me);
        bindingView.rvTabRight.setHasFixedSize(true);
        bindingView.rvTabRight.setAdapter(topTabAdapter);
        bindingView.rvContent.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rvContent.setHasFixedSize(true);
        contentAdapter = new ContentAdapter(me);
        bindingView.rvContent.setAdapter(contentAdapter);
        contentAdapter.setOnContentScrollListener(this);
        // While the grid scrolls vertically, every cached row is moved to the adapter's shared
        // offset, so rows bound during the scroll line up with the others instead of keeping an
        // old offset.
        bindingView.rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                List<ContentAdapter.ItemViewHolder> viewHolderCacheList = contentAdapter.getViewHolderCacheList();
                if (viewHolderCacheList != null) {
                    int size = viewHolderCacheList.size();
                    for (int i = 0; i < size; i++) {
                        viewHolderCacheList.get(i).horItemScrollview.scrollTo(contentAdapter.getOffestX(), 0);
                    }
                }
            }
        });
        // Dragging the header scroller moves every cached row to the same x, keeping the lesson
        // columns under their day headings; onScroll handles the opposite direction.
        bindingView.horScrollview.setOnCustomScrollChangeListener((scrollView, x, y, oldx, oldy) -> {
            List<ContentAdapter.ItemViewHolder> viewHolderCacheList = contentAdapter.getViewHolderCacheList();
            if (viewHolderCacheList != null) {
                int size = viewHolderCacheList.size();
                for (int i = 0; i < size; i++) {
                    viewHolderCacheList.get(i).horItemScrollview.scrollTo(x, 0);
                }
            }

        });
        getData();
    }

    @Override
    protected void initListener() {
        // throttleFirst drops back clicks that come within AppConstant.ThrottleFirst milliseconds
        // of the last accepted one, so a double tap calls finish only once.
        addDisposable(RxView.clicks(bindingView.ivBack).throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS).
                subscribeOn(AndroidSchedulers.mainThread()).
                subscribe(unit -> {
                    finish();
                }));
        // Each toggle fetches again, and the label switches between this week and next week to
        // match type.
        bindingView.cbSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            type = isChecked ? 1 : 0;
            bindingView.cbSwitch.setText(isChecked ? "下周" : "本周");
            getData();
        });
    }

    /**
     * Requests the timetable for the current id and type. The callback runs onSuccess or onFault
     * and is added to the activity's disposables along with the back-button subscription.
     */
    public void getData() {
        Observable observable = HttpMethods.getInstance().getHttpApi().usersMyCurriculum(id, type);
        OnNetCallback onNetCallback = new OnNetCallback(me) {
            @Override
            protected void onSuccess(Base base) {
                // The reply's data is a JSON object whose weeklist field holds one entry per day,
                // each with date, weeks and courselist.
                JSONObject jsonObject = JSON.parseObject(base.getData());
                List<CurriculumData> curriculumData = JSON.parseArray(jsonObject.getString("weeklist"), CurriculumData.class);
                // The month label comes from the device clock, not from the dates in the reply.
                bindingView.tvMonth.setText(String.format("%s月", TimeUtils.getMonth())); //获取当前月
                List<MyCurriculumDate> myCurriculumDateList = new ArrayList<>();
                for (int i = 0; i < curriculumData.size(); i++) {// 重新添加日期和周几数据
                    String date = curriculumData.get(i).date;
                    String week = curriculumData.get(i).weeks;
                    List<CurriculumData.CourselistData> courselist = curriculumData.get(i).courselist;
                    for (int j = 0; j < courselist.size(); j++) { //把每天的天数给每天的课程赋值
                        // Each lesson is stamped with its day's date, so a cell carries its date
                        // without needing its column.
                        courselist.get(j).day = curriculumData.get(i).date;
                    }
                    MyCurriculumDate myCurriculumDate = new MyCurriculumDate();
                    myCurriculumDate.setDate(date);
                    myCurriculumDate.setWeek(week);
                    myCurriculumDateList.add(myCurriculumDate);
                }
                // The header gets one entry per day in reply order, which is also the column order
                // of every row below.
                topTabAdapter.setDatas(myCurriculumDateList);
                // The row count is the smallest lesson count of any day, so extra lessons on
                // longer days are not shown. An empty weeklist gives no rows.
                int size = curriculumData.isEmpty() ? 0 : curriculumData.get(0).courselist.size(); //课程的节数
                // Example: for days with 4, 3 and 5 lessons, size starts at 4, becomes min(4,3)=3,
                // then min(3,5)=3, which gives three rows.
                for (int k = 1; k < curriculumData.size(); k++) {
                    size = Math.min(size, curriculumData.get(k).courselist.size());
                }
                List<Entity> entityList = new ArrayList<>();
                for (int i = 0; i < size; i++) { //添加每天的课程
                    Entity entity = new Entity();
                    // Row labels count from 1: row i=0 passes "1" to MyTools.numberToChinese.
                    entity.setLeftTitle("第" + MyTools.numberToChinese(String.valueOf(i + 1)) + "\n节课");
                    List<CurriculumData.CourselistData> courselistData = new ArrayList<>();
                    // Row i takes lesson i from each day in turn, so cell j sits under header j.
                    // myCurriculumDateList has one entry per day, so j stays within
                    // curriculumData.
                    for (int j = 0; j < myCurriculumDateList.size(); j++) { //添加一天的课程
                        courselistData.add(curriculumData.get(j).courselist.get(i));
                    }
                    entity.setRightDatas(courselistData);
                    entityList.add(entity);
                }
                contentAdapter.setDatas(entityList);

                // One second after the new data is set, both lists scroll smoothly back to their
                // first item, so a week switch shows the first day and the first lesson.
                new Handler().postDelayed(() -> {
                    bindingView.rvTabRight.smoothScrollToPosition(0);
                    bindingView.rvContent.smoothScrollToPosition(0);
                }, 1000);
            }

            @Override
            protected void onFault(String errorMsg) {
                // On failure only a toast appears; the lists keep whatever they showed before.
                ToastUtils.show(App.getAppContext(), errorMsg);
            }
        };
        addDisposable(onNetCallback);
        HttpMethods.getInstance().toSubscribe(observable, onNetCallback);
    }


    public void showTips(String str) {
        // The confirm button opens AccountSecurityActivity using the base context.
        new CurrencyDialog(me, "温馨提示", str, "取消", "去绑定青禾学号").setmConfirmClickListener(() -> AccountSecurityActivity.laucherActivity(getBaseContext())).show();
    }

    /**
     * Starts the timetable for the given id.
     */
    public static void laucherActivity(Context context, String id) {
        Intent aty = new Intent(context, MyCurriculumActivity.class);
        aty.putExtra("id", id);
        context.startActivity(aty);
    }

    /**
     * Starts the timetable without an id, so the request uses "0".
     */
    public static void laucherActivity(Context context) {
        Intent aty = new Intent(context, MyCurriculumActivity.class);
        context.startActivity(aty);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_curriculum, menu);
        // Only the next-week item is kept; the refresh item is matched by id in onMenuItemClick.
        menuItem = menu.findItem(R.id.action_curriculum_next);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Refresh repeats the request unchanged; the next-week item flips type and its own title
        // before fetching again. Returning false reports the click as not consumed.
        switch (item.getItemId()) {
            case R.id.action_curriculum_refresh:
                getData();
                break;
            case R.id.action_curriculum_next:
                if (type == 0) {
                    type = 1;
                    menuItem.setTitle("下周");
                } else {
                    type = 0;
                    menuItem.setTitle("本周");
                }
                getData();
                break;
        }
        return false;
    }

    @Override
    public void onScroll(int offestX) {
        if (bindingView.horScrollview != null)
            bindingView.horScrollview.scrollTo(offestX, 0);
    }

}
