/*
 * Shows one course's detail page. It takes a course id from the launching intent, asks the server
 * for the course info, and fills a teacher pager, a short lesson list, paper facts and rich-text
 * details from the reply. Scrolling fades the toolbar from clear to white, moves the tab strip
 * between an in-page holder and a pinned top holder, and keeps the selected tab in step with three
 * anchor sections. Heights measured in onGlobalLayout feed the fade, the pinning and the dot
 * indicator. A paper download goes through a server call, a permission check and a download
 * manager whose sticky progress events update a percentage, copy the finished file under the paper
 * title and share it.
 */
package com.smart.sxb.activity.home.course;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.deadline.statebutton.StateButton;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.jm.ef.store_lib.util.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.activity.WebviewActivity;
import com.smart.sxb.activity.home.VideoPlayerActivity;
import com.smart.sxb.activity.topic.PaperDetailsActivity;
import com.smart.sxb.activity.video.VideoClassDetailActivity;
import com.smart.sxb.adapter.MyFragmentAdapter;
import com.smart.sxb.adapter.PicPagerAdapter;
import com.smart.sxb.base.App;
import com.smart.sxb.bean.CourseDtailsData;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.dialog.ShareDialog;
import com.smart.sxb.download.Constant;
import com.smart.sxb.download.DownloadInfo;
import com.smart.sxb.download.DownloadManager;
import com.smart.sxb.module_mine.activity.PhotoUploadActivity;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.FileUtil;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.IPermission;
import com.smart.sxb.util.LocalFileShareUtil;
import com.smart.sxb.util.LogUtils;
import com.smart.sxb.util.MyGlideEngine;
import com.smart.sxb.util.ProgressUtils;
import com.smart.sxb.util.StatusbarUtils;
import com.smart.sxb.util.ToastUtils;
import com.smart.sxb.util.UIUtils;
import com.smart.sxb.util.XPermissionUtil;
import com.smart.sxb.view.CustomScrollView;
import com.smart.sxb.view.FullListView.NestFullListView;
import com.smart.sxb.view.FullListView.NestFullListViewAdapter;
import com.smart.sxb.view.FullListView.NestFullViewHolder;
import com.smart.sxb.view.HorizontalViewPager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.ext.MD5;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * One instance serves as the listener for tabs, scroll, global layout, menu, clicks and pager
 * changes; initView and initViewPaer register it with each source.
 */
public class CoursesDetailsActivity extends BaseActivity implements XTabLayout.OnTabSelectedListener,
        CustomScrollView.Callbacks, ViewTreeObserver.OnGlobalLayoutListener, Toolbar.OnMenuItemClickListener, View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Passed to get() in getData and checked in handlerRespSuccess to recognise the course-info
     * reply.
     */
    private static final int reqcode_get_data = 200;
    /**
     * A single view that onScrollChanged moves between center_tab and top_tab, so exactly one of
     * them is its parent at any time.
     */
    private XTabLayout realTabLayout;

    /**
     * Stays empty unless the intent has a "recommdId" extra; laucherActivity never adds one. It is
     * forwarded when a lesson row opens the video page.
     */
    String recommdId = "";

    private CustomScrollView scrollView;
    /**
     * Teacher pager: scrolling it slides ivIndicator, and selecting a page updates position and
     * the header image.
     */
    private HorizontalViewPager viewPager;
    /**
     * First-run guide pager, shown by initNoticeVp only until the user taps past its last page.
     */
    private ViewPager mViewPager;
    /**
     * Highlight dot drawn over the gray dots in ll_indicator; onPageScrolled casts its params to
     * RelativeLayout.LayoutParams, so its parent must be a RelativeLayout.
     */
    private ImageView ivIndicator;
    /**
     * Holds one gray dot per teacher, rebuilt by initViewPaer.
     */
    private LinearLayout ll_indicator;
    LinearLayout ll_top;
    /**
     * Anchor sections; index 0 to 2 match the tabs in tabTxt.
     */
    LinearLayout ll_anchor_point1;
    LinearLayout ll_anchor_point2;
    LinearLayout ll_anchor_point3;
    private TextView tv_more;
    /**
     * Tapping it opens the paper test after the storage permission check.
     */
    View v_View;
    LinearLayout center_tab;
    LinearLayout top_tab;
    /**
     * Header image; its height minus the toolbar height is the fade distance mHeight.
     */
    ImageView iv_image;
    LinearLayout container;
    /**
     * Null until the first server reply; onPageSelected and the iv_player click read teacher items
     * from it.
     */
    MyFragmentAdapter myPageAdapter;
    private NestFullListView recyclerview;
    StateButton submitBtn;
    private TextView tv_course_title;
    private TextView tv_paper_test_result;
    private TextView tv_course_time;
    /**
     * A TextView that receives the rich-text course details.
     */
    private TextView tv_class_introduce;
    ImageView iv_player;

    ImageView iv_upload;

    ImageView iv_download;

    LinearLayout ll_download;
    /**
     * Copy of the finished download named after the paper title; shared after copying and deleted
     * on a background thread in onDestroy.
     */
    private File fomalFile;
    private TextView tv_percent;

    /**
     * Null until handlerRespSuccess parses the reply; the share, "more" and permission handlers
     * read it.
     */
    CourseDtailsData info;
    private TextView tv_type;
    private TextView tv_years;
    private TextView tv_paper_name;
    private TextView tv_people_count;

    XPermissionUtil xPermissionUtil;

    String courseId;

    private ProgressUtils mProgressUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for sticky events so refresh (1037) and download progress (1038) reach
        // onReceiveStickyEvent; onDestroy unregisters.
        EventBusUtils.register(this);
        setContentView(R.layout.activity_course_details);
        xPermissionUtil = new XPermissionUtil(this);
        mProgressUtils = new ProgressUtils(me);
        // initView must find the views before initData adds anchors and tabs, and getData runs
        // last so the reply finds every view in place.
        initView();
        initData();
        initNoticeVp();
        getData();
    }

    public void initView() {
        // Sent as the "id" parameter by getData.
        courseId = getIntent().getStringExtra("id");
        if (getIntent().hasExtra("recommdId")) {
            recommdId = getIntent().getStringExtra("recommdId");
        }
        // Toolbar and status bar start transparent over the header image; onScrollChanged later
        // fades them in.
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        status_bar.setBackgroundColor(Color.TRANSPARENT);
        StatusbarUtils.setStuBar(this, false);
        mToolbar.setNavigationIcon(R.mipmap.ic_back_white);
        realTabLayout = (XTabLayout) findViewById(R.id.tablayout_real);
        scrollView = (CustomScrollView) findViewById(R.id.scrollView);
        ll_top = (LinearLayout) findViewById(R.id.ll_top);

        ll_anchor_point1 = (LinearLayout) findViewById(R.id.ll_anchor_point1);
        ll_anchor_point2 = (LinearLayout) findViewById(R.id.ll_anchor_point2);
        ll_anchor_point3 = (LinearLayout) findViewById(R.id.ll_anchor_point3);
        tv_more=findViewById(R.id.tv_more);
        v_View=findViewById(R.id.v_View);
        center_tab = (LinearLayout) findViewById(R.id.center_tab);
        top_tab = (LinearLayout) findViewById(R.id.top_tab);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        container = (LinearLayout) findViewById(R.id.container);

        viewPager = (HorizontalViewPager) findViewById(R.id.viewPager);
        mViewPager = (ViewPager) findViewById(R.id.vp_pager);
        ll_indicator = (LinearLayout) findViewById(R.id.ll_indicator);
        ivIndicator = (ImageView) findViewById(R.id.iv_indicator_selected);

        recyclerview = (NestFullListView) findViewById(R.id.recyclerview);
        submitBtn = (StateButton) findViewById(R.id.submitBtn);
        tv_course_title = (TextView) findViewById(R.id.tv_course_title);
        tv_paper_test_result = (TextView) findViewById(R.id.tv_paper_test_result);
        tv_course_time = (TextView) findViewById(R.id.tv_course_time);
        tv_class_introduce = (TextView) findViewById(R.id.wv_class_introduce);
        iv_player = (ImageView) findViewById(R.id.iv_player);
        iv_upload = (ImageView) findViewById(R.id.iv_upload);
        iv_download = (ImageView) findViewById(R.id.iv_download);
        ll_download = (LinearLayout) findViewById(R.id.ll_download);

        tv_percent = (TextView) findViewById(R.id.tv_percent);
        tv_type = findViewById(R.id.tv_type);
        tv_years = findViewById(R.id.tv_years);
        tv_paper_name = findViewById(R.id.tv_paper_name);
        tv_people_count = findViewById(R.id.tv_people_count);

        // Fires once the page is laid out, so heights can be read; onGlobalLayout removes the
        // listener again.
        container.getViewTreeObserver().addOnGlobalLayoutListener(this);
        scrollView.setCallbacks(this);
        realTabLayout.addOnTabSelectedListener(this);
        mToolbar.setOnMenuItemClickListener(this);
        submitBtn.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
        iv_player.setOnClickListener(this);
        iv_upload.setOnClickListener(this);
        iv_download.setOnClickListener(this);
        tv_more.setOnClickListener(this);
        v_View.setOnClickListener(this);

        tv_paper_test_result.setOnClickListener(this);
    }

    public void initData() {
        ll_toolbar.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.home_top_bg));
        // Anchor order must match tabTxt order, because tab i scrolls to anchor i and the scroll
        // sync checks anchor i for tab i.
        mAimingPointList.add(ll_anchor_point1);
        mAimingPointList.add(ll_anchor_point2);
        mAimingPointList.add(ll_anchor_point3);

        // One tab per label; adding tabs here happens before any scroll callback runs.
        for (int i = 0; i < tabTxt.length; i++) {
            realTabLayout.addTab(realTabLayout.newTab().setText(tabTxt[i]));
        }
    }

    public void initCourseList(CourseDtailsData courseDtailsData) {
        List<CourseDtailsData.CurriculumlistData> list = new ArrayList<>();
        // Shows at most five lessons. With 8 lessons, rows 0 to 4 are copied from the subList and
        // tv_more becomes visible to open the full list; nothing here hides tv_more again.
        if (courseDtailsData.curriculumlist.size() > 5) {
            list.addAll(courseDtailsData.curriculumlist.subList(0,5));
            tv_more.setVisibility(View.VISIBLE);
        } else {
            list.addAll(courseDtailsData.curriculumlist);
        }
        recyclerview.setAdapter(new NestFullListViewAdapter<CourseDtailsData.CurriculumlistData>(
                R.layout.listitem_course_details, list) {
            @Override
            public void onBind(int pos, CourseDtailsData.CurriculumlistData item, NestFullViewHolder holder) {
                // Each row shows the lesson's hours and description.
                holder.setText(R.id.tv_course_hours, item.classhours);
                holder.setText(R.id.tv_course_desc, item.describes);
                // The state label shows only when isbuy equals 1.
                holder.setVisible(R.id.tv_state, item.isbuy == 1);
                // Tapping a row opens the video class page for that lesson's videoid, forwarding
                // recommdId.
                holder.getConvertView().setOnClickListener((v) -> {
                    VideoClassDetailActivity.goVideoClassDetailActivity(recommdId, getBaseContext(), item.videoid, "");
                });
            }
        });
    }


    //各标签对应的锚点布局
    ArrayList<LinearLayout> mAimingPointList = new ArrayList<>();

    /**
     * Set in onDestroy; the server reply and download event handlers return early once it is true,
     * skipping view updates.
     */
    private boolean isDestroy=false;

    /**
     * Tab labels; the array length also bounds the anchor search in onScrollChanged, so it must
     * equal the size of mAimingPointList.
     */
    private String[] tabTxt = {"试题讲解", "授课老师", "课程详情"};

    /**
     * Last tab set by scrolling; kept so the tab indicator moves only on a change.
     */
    private int lastPos = 0;

    /**
     * Called on every scroll step while syncing; the comparison avoids calling setScrollPosition
     * again for the same tab.
     */
    private void setScrollPos(int pos) {
        if (lastPos != pos) {
            realTabLayout.setScrollPosition(pos, 0F, true);
        }
        lastPos = pos;
    }

    /**
     * Full display height in pixels from the current resources' display metrics.
     */
    private int getScreenHeight() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Looks up the platform "status_bar_height" dimension by name and returns 0 when the resource
     * id is not found.
     */
    public int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }

    /**
     * Passes only the course id, so recommdId keeps its empty default.
     */
    public static void laucherActivity(Context context, String id) {
        Intent intent = new Intent(context, CoursesDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {

        // onScrollChanged syncs tabs only while isScroll is true, so clearing it stops the coming
        // smooth scroll from re-selecting tabs on the way.
        scrollView.isScroll = false;
        int tabPosition = tab.getPosition();
        int toMapLocation = mAimingPointList.get(tabPosition).getTop();

        // Target equals anchor top plus ll_top height minus toolbar and status bar heights. For an
        // anchor top of 400, ll_top 600, toolbar 150 and status bar 60, it scrolls to 790, so the
        // section sits just below the toolbar.
        scrollView.smoothScrollTo(0, toMapLocation + ll_top.getHeight() -
                mToolbar.getHeight() - status_bar.getHeight());
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // searchLayoutTop comes from onGlobalLayout. The parent checks stop the strip being
        // removed and added again on every scroll pixel, and addView would throw if the strip
        // still had another parent.
        if (scrollView.getScrollY() >= searchLayoutTop) {
            if (realTabLayout.getParent() != top_tab) {
                center_tab.removeView(realTabLayout);
                top_tab.addView(realTabLayout);
            }
        } else {
            if (realTabLayout.getParent() != center_tab) {
                top_tab.removeView(realTabLayout);
                center_tab.addView(realTabLayout);
            }
        }
        // Walks the anchors from last to first and picks the first one whose top, less 10px of
        // slack, lies above the adjusted scroll offset. With t 900 and an offset of 390, the value
        // 510 beats an anchor top of 400.
        if (scrollView.isScroll) {
            for (int i = tabTxt.length - 1; i >= 0; i--) {
                if (t - (ll_top.getHeight() -
                        mToolbar.getHeight() - status_bar.getHeight())
                        > mAimingPointList.get(i).getTop() - 10) {
                    setScrollPos(i);
                    break;
                }
            }
        }

        int c = 0;
        // At the top the bars are fully transparent, the title is blank and white icons and the
        // light status bar style are used.
        if (t <= 0) {
            c = Color.argb(0, 255, 255, 255);
            mToolbarTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            mToolbarTitle.setText("");
            StatusbarUtils.setStuBar(this, false);
            if (menuItem != null) {
                menuItem.setIcon(R.mipmap.ic_share_white);
            }
            mToolbar.setNavigationIcon(R.mipmap.ic_back_white);
        } else if (t > 0 && t < mHeight) {
            float scale = (float) t / mHeight;
            float alpha = (255 * scale);
            c = Color.argb((int) alpha, 255, 255, 255);
            mToolbar.setBackgroundColor(c);
            status_bar.setBackgroundColor(c);
            return;
        } else {
            c = Color.argb(255, 255, 255, 255);
            StatusbarUtils.setStuBar(this, true);
            mToolbar.setNavigationIcon(R.mipmap.ic_back_black);
            mToolbarTitle.setText("课程详情");
            mToolbarTitle.setTextColor(ContextCompat.getColor(mContext, android.R.color.black));
            if (menuItem != null) {
                menuItem.setIcon(R.mipmap.ic_share_black);
            }
        }
        // Reached only from the first and last branches; the middle branch sets its colours
        // itself.
        mToolbar.setBackgroundColor(c);
        status_bar.setBackgroundColor(c);
    }


    /**
     * Zero until onGlobalLayout; while zero, any t above 0 goes straight to the opaque branch.
     */
    int mHeight;
    /**
     * Zero until measured, so until then every scroll position passes the pin check and the strip
     * sits in top_tab.
     */
    private int searchLayoutTop;

    /**
     * Null-checked before icon swaps in onScrollChanged.
     */
    MenuItem menuItem;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Pixel distance between the first two gray dots; onPageScrolled multiplies it to place the
     * highlight dot.
     */
    private int pointDis;

    /**
     * Runs for both registrations, on container from initView and on ivIndicator from
     * initViewPaer. It re-measures the dot spacing and the fade and pin heights each time, then
     * removes itself from both observers.
     */
    @Override
    public void onGlobalLayout() {
        try {
            // With fewer than two dots, getChildAt(1) is null; the exception is caught and
            // pointDis keeps its previous value, 0 at first.
            pointDis = ll_indicator.getChildAt(1).getLeft() - ll_indicator.getChildAt(0).getLeft();
            ivIndicator.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The fade distance equals the header image height minus the toolbar height.
        mHeight = iv_image.getHeight() - mToolbar.getHeight();
        // The pin threshold equals the ll_top height minus the toolbar container height.
        searchLayoutTop = ll_top.getHeight() - ll_toolbar.getHeight();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Sharing needs the course info loaded; the dialog shares fixed text and a fixed link
        // rather than course data. The method always returns false.
        if (item.getItemId() == R.id.action_share) {
            if (info == null) {
                return false;
            }
            ShareDialog shareDialog = new ShareDialog();
            shareDialog.showURL("学习就是这么简单","点击查看我的习题成绩，学习效果一目了然","http://share.example/#/pages/download-jump");
            shareDialog.show(getSupportFragmentManager(), "share");
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Opens the paper test after the storage permission check (tag 1).
            case R.id.v_View://测评
                requetPermission(1);
                break;
            // Opens the full lesson list only once info is loaded.
            case R.id.tv_more://查看全部课程信息
                if(info!=null)
                AllCourseInfoActivity.goAllCourseInfoActivity(this,info);
                break;
            case R.id.iv_download:
                // Asks the server about the paper by group id and course cid; on success
                // downloadPaper fetches the file.
                if(info!=null)
                WordDownload(info.paperinfo.papergroupid,info.cid+"");
                break;
            case R.id.iv_player:
                try {
                    // Reads the teacher at the current pager position. Any exception, such as a
                    // null adapter before loading, is caught and shown as the empty video address
                    // message.
                    if(TextUtils.isEmpty(myPageAdapter.getItem(position).videourl)){
                        showMessage("视频地址为空");
                    }else {
                        VideoPlayerActivity.laucherActivity(mContext, myPageAdapter.getItem(position).videoimage, myPageAdapter.getItem(position).videourl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showMessage("视频地址为空");
                }

                break;
            case R.id.iv_upload:
                // After storage and camera are granted, opens the Matisse picker for up to 15 JPEG
                // or PNG images, with camera capture through the app's file provider. Picks return
                // to onActivityResult under code 200.
                addDisposable(new RxPermissions(this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) { // 在android 6.0之前会默认返回true
                                Matisse.from(this)
                                        .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG))
                                        .capture(true) //是否开启相机
                                        .countable(true)
                                        .captureStrategy(
                                                new CaptureStrategy(true, "com.smart.sxb.fileProvider"))
                                        .maxSelectable(15)
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .thumbnailScale(0.85f)
                                        .theme(R.style.Matisse_Zhihu)
                                        .imageEngine(new MyGlideEngine())
                                        .forResult(reqcode_photo_upload);
                            } else {
                                // 未授权，提示用户需要授权
                                ToastUtils.show(App.getAppContext(), "需要相应的权限");
                            }
                        }));
                break;
            case R.id.tv_paper_test_result://测评结果
                // Opens the report or the paper depending on isread (tag 2).
                requetPermission(2);
                break;
            default:
                break;
        }
    }

    public void getData() {
        // Raw HashMap sent by the base class get() with a loading text; the reply arrives in
        // handlerRespSuccess with reqcode_get_data. It is called again on refresh event 1037.
        HashMap param = new HashMap<String, String>();
        param.put("id", courseId);
        get("Home/ClassInfo", param, "加载中", reqcode_get_data);
    }

    @Override
    protected void handlerRespSuccess(int reqCode, String data, String msg) {
        super.handlerRespSuccess(reqCode, data, msg);
        if(reqCode==reqcode_get_data){
            // The reply body is parsed from data, and its "classinfo" object is mapped onto
            // CourseDtailsData.
            JSONObject jsonObject = JSON.parseObject(data);
            info = JSON.parseObject(jsonObject.getString("classinfo"), CourseDtailsData.class);
            // info is stored before this check, so the field holds data even when the destroyed
            // page skips its view updates.
            if(isDestroy){
                return;
            }
            tv_course_title.setText(info.name);
            // Grade name, tab characters, then the lesson count taken from curriculumlist size.
            tv_course_time.setText(info.gradename + "\t\t\t\t共" + info.curriculumlist.size() + "讲");
            tv_type.setText(info.paperinfo.coursename);
            tv_years.setText(info.paperinfo.forgrade);
            tv_paper_name.setText(info.paperinfo.title);
            // Html.fromHtml shows the usage count in red ahead of the fixed suffix.
            tv_people_count.setText(Html.fromHtml("<font color='red'>" + info.paperinfo.usecount + "</font>位同学练过"));
            // Teacher pager, lesson list and rich text are built from the freshly stored info.
            initViewPaer(info.classteacherlist);
            initCourseList(info);
            initWebView();
            // isread -1 means not yet tested, 0 or 2 awaits grading, and 1 means the report
            // exists; any other value leaves the text unchanged.
            if (info.isread == -1) {
                tv_paper_test_result.setText("点击去测评，生成自己的报告");
            } else if (info.isread == 0 || info.isread == 2) {
                tv_paper_test_result.setText("等待老师阅卷，请耐心等待");
            } else if (info.isread == 1) {
                tv_paper_test_result.setText("课程报告已生成，点击查看");
            }

            // The local file name is the MD5 of the URL plus the extension from the last dot, so
            // ".../b.docx" gives the hash plus ".docx". onResume and event 1038 build the same
            // name and must stay identical.
            if(!TextUtils.isEmpty(info.paperinfo.paperurl)){
                File file = new File(Constant.FILE_PATH + File.separator + MD5.generate(info.paperinfo.paperurl) + info.paperinfo.paperurl.substring(info.paperinfo.paperurl.lastIndexOf(".")));
                iv_upload.setVisibility(file.exists()?View.VISIBLE:View.GONE);
                iv_download.setVisibility(file.exists()?View.INVISIBLE:View.VISIBLE);
            }

        }

    }

    private void initNoticeVp() {
        // Shown only until Hawk stores isFirstClass as false; a missing key or true shows the
        // guide.
        if (Hawk.contains("isFirstClass") && !Hawk.get("isFirstClass", true)) {
            return;
        }
        mViewPager.setVisibility(View.VISIBLE);
        // Four guide images; the last-page check below relies on this length.
        int[] ints = {R.mipmap.class_tab_1, R.mipmap.class_tab_2, R.mipmap.class_tab_3, R.mipmap.class_tab_4};
        List<ImageView> imageViews = new ArrayList<>();
        for (int i = 0; i < ints.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(ints[i]);
            imageView.setOnClickListener(v -> {
                // Tapping page 3, the last one, hides the guide and stores the flag; any other
                // page advances by one.
                if (mViewPager.getCurrentItem() == 3) {
                    mViewPager.setVisibility(View.INVISIBLE);
                    Hawk.put("isFirstClass", false);
                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                }
            });
            imageViews.add(imageView);
        }
        // A limit of 4 keeps all guide pages alive.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new PicPagerAdapter(imageViews));
    }

    public void initWebView() {
        // Does nothing before the course info is loaded.
        if (info != null) {
            RichText.from(getNewContent(info.details)).into(tv_class_introduce);
        }
    }

    /**
     * Parses the HTML with Jsoup, sets every img to width 100% and height auto, and returns the
     * whole rebuilt document. On any exception it returns the input unchanged.
     */
    public static String getNewContent(String htmltext) {
        try {
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");

            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }

            return doc.toString();
        } catch (Exception e) {
            return htmltext;
        }
    }

    public void initViewPaer(List<CourseDtailsData.ClassteacherlistData> classteacherlist) {
        // Needs info loaded, so it does nothing before the first reply.
        if(info==null){
            return;
        }
        List<String> strings = new ArrayList<>();
        // Clearing first keeps a refresh (event 1037) from adding a second row of dots.
        ll_indicator.removeAllViews();
        for (int i = 0; i < classteacherlist.size(); i++) {
            // The check reads index 0 on every pass, so the header starts on the first teacher's
            // image when that image is set.
            if (!TextUtils.isEmpty(classteacherlist.get(0).elegant)) {
                GlideUtil.loadImage(mContext, classteacherlist.get(0).elegant, R.mipmap.ic_default_banner, iv_image);
            }
            strings.add(new String());

            ImageView point = new ImageView(this);
            point.setImageResource(R.drawable.shape_circle_gary_bg);
            // Dots are 5dp square; every dot after the first gets a left margin of 15 raw pixels,
            // not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    UIUtils.dp2px(mContext, 5), UIUtils.dp2px(mContext, 5));
            if (i > 0) {//由于第一个点默认在最左侧，因此不需要设置
                params.leftMargin = 15;
            }
            ll_indicator.addView(point, params);
        }
        // The adapter is created here, so iv_player and onPageSelected can read teachers only
        // after this point.
        myPageAdapter = new MyFragmentAdapter(classteacherlist);
        viewPager.setAdapter(myPageAdapter);
        // Re-registers so onGlobalLayout can measure pointDis after the new dots are laid out.
        ivIndicator.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }


    @Override
    public void onPageScrolled(int i, float v, int i2) {
        // Margin equals page index times pointDis plus offset times pointDis. With pointDis 30,
        // page 1 and offset 0.5, it gives 45.
        int leftMargin = (int) (pointDis * v);
        // 滑动时 左边点之间的间距 + 右边小灰点的实时滑动距离leftMargin = 实时更新的左边距
        leftMargin += i * pointDis;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivIndicator
                .getLayoutParams();
        params.leftMargin = leftMargin;
        ivIndicator.setLayoutParams(params);
    }

    /**
     * Current teacher page, 0 by default; the iv_player click reads the video at this index.
     */
    int position = 0;

    @Override
    public void onPageSelected(int i) {
        position = i;
        // Uses the teacher's elegant image when set and falls back to the plain image otherwise.
        if (TextUtils.isEmpty(myPageAdapter.getItem(i).elegant)) {
            GlideUtil.loadImage(mContext, myPageAdapter.getItem(i).image, R.mipmap.ic_default_banner, iv_image);
        } else {
            GlideUtil.loadImage(mContext, myPageAdapter.getItem(i).elegant, R.mipmap.ic_default_banner, iv_image);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to XPermissionUtil after the base class handling.
        xPermissionUtil.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Matches the code given to Matisse forResult, so picker results match in onActivityResult.
     */
    private static final int reqcode_photo_upload = 200;

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Override
    public void onReceiveStickyEvent(EventMessage event) {
        // 1037 reloads the course info; 1038 carries DownloadInfo progress.
        if (event.getCode() == 1037) {
            getData();
        } else if (event.getCode() == EventCode.event_code_update_download) {
            if(isDestroy){
                return;
            }
            DownloadInfo download = (DownloadInfo) event.getData();
            if (info == null || !TextUtils.equals(download.getUrl(), info.paperinfo.paperurl)) return;
            // Status strings drive the states: download shows progress, over finishes, and pause,
            // cancel and error show text.
            if ("download".equals(download.getDownloadStatus())) {
                ll_download.setVisibility(View.VISIBLE);
                // A zero total shows 0% and avoids dividing by zero.
                if (download.getTotal() == 0) {
                    tv_percent.setText("0%");
                } else {
                    // Percent equals progress times 100 divided by total, so progress 250 of 1000
                    // shows 25%.
                    float scale = download.getProgress() * 100 / download.getTotal();
                    tv_percent.setText((int) scale + "%");
                }
            } else if ("over".equals(download.getDownloadStatus())) {
                tv_percent.setText("100%");
                ll_download.setVisibility(View.INVISIBLE);
                // Once done, the upload icon replaces the download icon, the same as when the file
                // already exists.
                iv_upload.setVisibility(View.VISIBLE);
                iv_download.setVisibility(View.INVISIBLE);
                ToastUtils.show(getBaseContext(),"下载完成");
                // Same hash-plus-extension path as in handlerRespSuccess, pointing at the
                // downloaded file.
                String url=Constant.FILE_PATH + File.separator + MD5.generate(info.paperinfo.paperurl) + info.paperinfo.paperurl.substring(info.paperinfo.paperurl.lastIndexOf("."));
                File file=new File(url);

                // Slashes in the title become dashes so it forms one file name: "a/b" becomes
                // "a-b".
                String srcFileName=info.paperinfo.title;
                if(srcFileName.contains("/")){
                    srcFileName=srcFileName.replaceAll("/","-");
                }
                fomalFile=new File(Constant.FILE_PATH + File.separator + srcFileName + info.paperinfo.paperurl.substring(info.paperinfo.paperurl.lastIndexOf(".")));
                // The share runs only when the copy exists and its length equals the source file's
                // length.
                FileUtil.copyfile(file,fomalFile,false);
                if (fomalFile.exists()&&fomalFile.length() == file.length()) {
                    LocalFileShareUtil.shareFile(App.getAppContext(), fomalFile);
                }

                // Closes the progress dialog opened by WordDownload.
                mProgressUtils.dismissProgressDialog();
            } else if ("pause".equals(download.getDownloadStatus())) {
                tv_percent.setText("下载暂停");
            } else if ("cancel".equals(download.getDownloadStatus())) {
                tv_percent.setText("下载取消");
            } else if ("error".equals(download.getDownloadStatus())) {
                tv_percent.setText("下载出错");
                Toast.makeText(getBaseContext(), "下载失败", Toast.LENGTH_SHORT).show();
                // The error path also closes that dialog.
                mProgressUtils.dismissProgressDialog();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20112 only logs the share channel and status extras.
        if (requestCode == 20112) {
            if (data != null) {
                int code = data.getIntExtra("extra_show_channel", -1);
                int status = data.getIntExtra("extra_share_status", -1);
                LogUtils.LOGD("info", "channel:" + code + "-----------status:" + status);
            }
        } else if (data != null && requestCode == reqcode_photo_upload
                && resultCode == RESULT_OK) {
            // Picked paths go to PhotoUploadActivity with the paper group id and course cid; an
            // empty pick does nothing.
            List<String> list = new ArrayList<>(Matisse.obtainPathResult(data));
            if (list.size() > 0) {
                ArrayList<String> imagePaths = new ArrayList<>();
                imagePaths.addAll(list);
                PhotoUploadActivity.goPhotoUploadActivity(getBaseContext(), imagePaths, info.paperinfo.papergroupid, info.cid + "");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-checks the local file on every resume so the icons reflect files downloaded
        // elsewhere; GONE here differs from INVISIBLE in handlerRespSuccess.
        if(info!=null&&!TextUtils.isEmpty(info.paperinfo.paperurl)){
            File file = new File(Constant.FILE_PATH + File.separator + MD5.generate(info.paperinfo.paperurl) + info.paperinfo.paperurl.substring(info.paperinfo.paperurl.lastIndexOf(".")));
            if(file.exists()){
                iv_upload.setVisibility(View.VISIBLE);
                iv_download.setVisibility(View.GONE);
            }else {
                iv_upload.setVisibility(View.GONE);
                iv_download.setVisibility(View.VISIBLE);
            }
        }


    }

    private void requetPermission(int tag) {
        //申请必要的权限
        com.smart.sxb.util.IPermission.Permission
                .init(getSupportFragmentManager())
                .want(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)//申请读写权限
                .check(1, new com.smart.sxb.util.IPermission.ResultListener() {
                    @Override
                    public void onPermissionsGranted(com.smart.sxb.util.IPermission permission, int request) {
                        // Both storage folders are created if missing before a paper page opens.
                        File sourceDir = new File(Constant.FILE_PATH);//文件目录
                        File sourceDirPic = new File(Constant.FILE_PIC_PATH);//图片文件目录
                        if (!sourceDir.exists()) {
                            sourceDir.mkdirs();
                        }
                        if (!sourceDirPic.exists()) {
                            sourceDirPic.mkdirs();
                        }

                        if (info == null) {
                            return;
                        }
                        // Tag 1 always opens the paper test.
                        if (tag == 1) {
                            PaperDetailsActivity.laucherActivity(getBaseContext(), info.paperinfo.papergroupid,true,info.cid+"");
                        } else if (tag == 2) {
                            // Tag 2 opens the report page with stuarrangeid and the current millis
                            // as time when isread is 1, and opens the paper test otherwise.
                            if (info.isread == 1) {
                                WebviewActivity.laucherActivity(getBaseContext(), "http://report.example//smdtest/myreport?stuarrangeid=" + info.stuarrangeid+"&time="+System.currentTimeMillis());
                            } else {
                                PaperDetailsActivity.laucherActivity(getBaseContext(), info.paperinfo.papergroupid,true,info.cid+"");
                            }
                        }
                    }

                    @Override
                    public void onPermissionsDenied(com.smart.sxb.util.IPermission permission, int request) {
                        // On denial only a toast is shown, and no page opens.
                        ToastUtils.show(CoursesDetailsActivity.this.getBaseContext(), "拒绝权限将影响app文件读写相关的功能");
                    }
                });
    }

    /**
     * Shows the progress dialog, then calls the server's WordDownload API. On success it hides the
     * download icon, closes the dialog and moves on to downloadPaper; on failure it shows the
     * error and closes the dialog.
     */
    private void WordDownload(String papergroupid, String topicId) {
        mProgressUtils.showProgressDialog();
        Observable wordDownload = HttpMethods.getInstance().getHttpApi().WordDownload(papergroupid, topicId);
        OnNetCallback callback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                iv_download.setVisibility(View.INVISIBLE);
                if (mProgressUtils != null) {
                    mProgressUtils.dismissProgressDialog();
                }
                downloadPaper();
            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtil.getInstance().showToast(getBaseContext(), errorMsg);
                mProgressUtils.dismissProgressDialog();
            }
        };
        HttpMethods.getInstance().toSubscribe(wordDownload, callback);
    }

    /**
     * After storage permission, starts the download manager for a non-empty paper URL; progress
     * returns as event 1038.
     */
    private void downloadPaper() {
        IPermission.Permission
                .init(getSupportFragmentManager())
                .want(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .check(1, new IPermission.ResultListener() {

                    @Override
                    public void onPermissionsGranted(IPermission permission, int request) {
                        if(!TextUtils.isEmpty(info.paperinfo.paperurl))
                        DownloadManager.getInstance().download(info.paperinfo.paperurl);
                    }

                    @Override
                    public void onPermissionsDenied(IPermission permission, int request) {
                        ToastUtils.show(CoursesDetailsActivity.this.getBaseContext(), "拒绝权限将无法使用下载功能");
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Set after unregistering so no more events are handled. The copied file is deleted by
        // name through Constant.deleteFile on a new thread, off the main thread.
        isDestroy=true;
        new Thread(() -> {
            if (fomalFile != null && fomalFile.exists()) {
                Constant.deleteFile(fomalFile.getName());
            }
        }).start();

    }
}
