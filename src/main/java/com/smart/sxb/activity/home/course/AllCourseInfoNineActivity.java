/*
 * Lists a course's outline and decides, for each tapped lesson, whether its video may be opened.
 * The caller passes the outline as a JSON string, plus a purchase flag, a course id and a buy type
 * as numeric strings. initData parses these, builds the list and hands buyType to the adapter.
 * initListener then either opens the video, shows a notice, or closes this screen and posts an
 * event, depending on the tapped item's flags. It reads mAdapter and isbuy, so it depends on
 * initData having run first.
 */
package com.smart.sxb.activity.home.course;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.video.VideoClassDetailActivity;
import com.smart.sxb.adapter.CourseListNightAdapter;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.bean.RushNightCourseDetailBean;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.databinding.ActivityAllCourseInfoBinding;
import com.smart.sxb.util.ToastUtils;
import com.smart.sxb.view.RecyclerViewDivider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AllCourseInfoNineActivity extends XYDBaseActivity<ActivityAllCourseInfoBinding> {

    private RecyclerView mRecyclerView;
    private CourseListNightAdapter mAdapter;
    private List<RushNightCourseDetailBean.CurriculumlistBean> list;
    /**
     * Raw JSON array from the "cuurenList" extra, parsed once in initData.
     */
    private String listData;
    /**
     * Parsed from string extras: isbuy 1 means the course is bought, cid is forwarded to the video
     * page, and buyType only configures the adapter.
     */
    private int isbuy, cid, buyType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_course_info;
    }

    /**
     * All four values travel as strings and are read back with Integer.parseInt. isBuy, courseID
     * and buyTypes must therefore be decimal integers such as "1"; null or non-numeric text makes
     * initData throw.
     */
    public static void goAllCourseInfoNineActivity(Context context, String list, String isBuy, String courseID, String buyTypes) {
        Intent intent = new Intent(context, AllCourseInfoNineActivity.class);
        intent.putExtra("cuurenList", list);
        intent.putExtra("isbuy", isBuy);
        intent.putExtra("courseID", courseID);
        intent.putExtra("buytypes", buyTypes);
        context.startActivity(intent);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void initData() {
        mRecyclerView = findViewById(R.id.recyclerview);
        listData = getIntent().getStringExtra("cuurenList");
        isbuy = Integer.parseInt(getIntent().getStringExtra("isbuy"));
        cid = Integer.parseInt(getIntent().getStringExtra("courseID"));
        buyType = Integer.parseInt(getIntent().getStringExtra("buytypes"));
        ImmersionBar.with(this)
                .titleBar(bindingView.layoutToolbar.toolbar)
                .statusBarDarkFont(true)
                .init();
        bindingView.layoutToolbar.toolbarTitle.setText("全部大纲");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.dirver))); // 线条 颜色根据项目UI设定
        // fastjson maps each array element onto CurriculumlistBean. The list goes straight to the
        // adapter, and clicks later read entries back through mAdapter.getDatas().
        list = JSON.parseArray(listData, RushNightCourseDetailBean.CurriculumlistBean.class);
        mAdapter = new CourseListNightAdapter(list, buyType);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        addDisposable(RxView.clicks(bindingView.layoutToolbar.ivBack)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS) //重复点击拦截
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    finish();
                }));
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // For a bought course only isstart is checked (1 means started); ischarge is not
            // consulted on this branch.
            if (isbuy == 1) {
                if (mAdapter.getDatas().get(i).isstart == 1) {
                VideoClassDetailActivity.goVideoClassDetailActivity(getBaseContext(), mAdapter.getDatas().get(i).videoid, "",cid+"");
                }else {
                    ToastUtils.show(me, "课程还未开始");
                }
            } else {
                // Without a purchase, a started lesson opens only when ischarge is 0. For example,
                // isstart 1 with ischarge 1 shows the buy prompt and closes this screen.
                if (mAdapter.getDatas().get(i).isstart == 1) {
                    if (mAdapter.getDatas().get(i).ischarge == 0) {
                        VideoClassDetailActivity.goVideoClassDetailActivity(getBaseContext(), mAdapter.getDatas().get(i).videoid, "",cid+"");
                    } else {
                        ToastUtils.show(me, "请先购买课程");
                        // finish() is requested first and the event is posted on the main thread
                        // 1000 ms later, after this screen has been asked to close. The default
                        // EventBus is used even though isUseEventBus returns false, since posting
                        // needs no registration.
                        finish();
                        new Handler().postDelayed(() ->
                                EventBus.getDefault().post(new EventMessage(1045)), 1000);
                    }
                } else {
                    ToastUtils.show(me, "本堂课尚未开始");
                }
            }
        });

    }

}
