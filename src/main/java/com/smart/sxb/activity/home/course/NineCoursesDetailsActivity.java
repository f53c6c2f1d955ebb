/*
 * Shows a course detail screen: on create it wires the views, builds three section tabs, shows a
 * one-time intro pager, then requests a price ratio and, only after that succeeds, the course
 * details, because the coin price is that ratio times the discount price. The details response
 * fills the title, countdown, teacher pager with its dot indicator, a syllabus list capped at five
 * rows and the rich-text description. One scroll callback pins or unpins the tab bar, keeps the
 * selected tab in step with the visible section and fades the toolbar, while tab taps scroll to
 * the matching anchor. Buying runs a profile request, a confirm dialog, an order request and then
 * a pay screen chosen by the coin price.
 */
package com.smart.sxb.activity.home.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.deadline.statebutton.StateButton;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.luck.picture.lib.tools.ScreenUtils;
import com.orhanobut.hawk.Hawk;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.activity.home.VideoPlayerActivity;
import com.smart.sxb.activity.video.VideoClassDetailActivity;
import com.smart.sxb.activity.video.VideoPayTypeActivity;
import com.smart.sxb.activity.video.VideoPayTypeConinActivity;
import com.smart.sxb.adapter.MyFragmentAdapter;
import com.smart.sxb.adapter.PicPagerAdapter;
import com.smart.sxb.bean.CourseDtailsData;
import com.smart.sxb.bean.RushNightCourseDetailBean;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.dialog.BuyRushVideoDialog;
import com.smart.sxb.dialog.ShareDialog;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.GlideUtil;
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
import com.zzhoujay.richtext.RichText;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class NineCoursesDetailsActivity extends BaseActivity implements XTabLayout.OnTabSelectedListener,
        CustomScrollView.Callbacks, ViewTreeObserver.OnGlobalLayoutListener, Toolbar.OnMenuItemClickListener,
        View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Request code passed to get() in getData and matched in handlerRespSuccess to route the
     * course details response.
     */
    private static final int reqcode_get_data = 200;
    private TextView tv_day;
    private TextView tv_hour;
    private TextView tv_minute;
    private TextView tv_seconds;
    private TextView tv_class_introduce;
    MyFragmentAdapter myPageAdapter;
    private ImageView ivIndicator;
    private LinearLayout ll_indicator;
    /**
     * Horizontal pixel distance between the first two indicator dots, measured in onGlobalLayout;
     * onPageScrolled multiplies it to slide the selected dot.
     */
    private int pointDis;
    private NestFullListView recyclerview;
    /**
     * Tab labels; their count drives the tab loop in initData and the reverse scan in
     * onScrollChanged, and must equal the three anchors in mAimingPointList, which are indexed by
     * tab position.
     */
    private String[] tabTxt = {"课程大纲", "授课老师", "课程详情"};
    private XTabLayout realTabLayout;
    /**
     * Last tab index pushed to realTabLayout, so repeated scroll events within the same section do
     * not reset the tab indicator.
     */
    private int lastPos = 0;
    private HorizontalViewPager viewPager;
    LinearLayout ll_top;
    /**
     * Course bean from the latest details response; null until it arrives, which is why sharing,
     * the more button and initWebView check it first.
     */
    RushNightCourseDetailBean info;
    /**
     * Section anchor views in tab order, so tab i scrolls to anchor i and scrolling past anchor i
     * selects tab i.
     */
    ArrayList<LinearLayout> mAimingPointList = new ArrayList<>();
    LinearLayout center_tab;
    LinearLayout top_tab;
    ImageView iv_image;
    ImageView iv_player;
    LinearLayout container;
    LinearLayout ll_anchor_point1;
    LinearLayout ll_anchor_point2;
    LinearLayout ll_anchor_point3;
    private ConstraintLayout cl_time_count_down;
    String courseId;
    private RelativeLayout rl_bottom_button;
    /**
     * Ratio returned by Proportion; handlerRespSuccess multiplies it by the discount price, so it
     * has to be set before details are parsed.
     */
    private BigDecimal pro;
    /**
     * Coin price, the ratio times the discount price; shown in the buy dialog and its sign picks
     * the pay screen in buyVideo.
     */
    private BigDecimal coin;
    private TextView tv_course_title;
    private TextView tv_course_time;
    /**
     * Set in onDestroy so a details response arriving after destruction stops before touching
     * views.
     */
    private boolean isDestroy = false;
    /**
     * Countdown ticker subscription; non-null means the ticker has started, so getDateTime never
     * starts a second one; disposed in onDestroy.
     */
    private Disposable mDisposable;
    StateButton submitBtn;
    private CustomScrollView scrollView;
    private ProgressUtils mNProgressUtils;
    private TextView tv_more;
    /**
     * Teacher pager page last selected, read by the player button to pick which teacher video to
     * play.
     */
    int position = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nine_course_details);
        // Receives permission results forwarded from onRequestPermissionsResult.
        xPermissionUtil = new XPermissionUtil(this);
        progressUtils = new ProgressUtils(me);
        // Order matters: initView looks up views and creates the progress helper used by later
        // steps, initData needs the anchors and tab layout, and Proportion comes last because it
        // starts the network chain that fills those views.
        initView();
        initData();
        initNoticeVp();
        Proportion();
        // The subscriber method is sticky, so a matching event already posted is delivered as part
        // of registration, not only later ones.
        EventBusUtils.register(this);

    }

    public void initView() {
        // Course id from the launcher's "id" extra; getData sends it as the "id" parameter.
        courseId = getIntent().getStringExtra("id");
        mNProgressUtils = new ProgressUtils(me);
        // Toolbar and status bar start fully transparent so the header image shows through;
        // onScrollChanged raises their alpha as the page scrolls.
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        status_bar.setBackgroundColor(Color.TRANSPARENT);
        StatusbarUtils.setStuBar(this, false);
        mToolbar.setNavigationIcon(R.mipmap.ic_back_white);
        realTabLayout = findViewById(R.id.tablayout_real);
        scrollView = findViewById(R.id.scrollView);
        ll_top = findViewById(R.id.ll_top);
        rl_bottom_button = findViewById(R.id.rl_bottom_button);
        ll_anchor_point1 = findViewById(R.id.ll_anchor_point1);
        ll_anchor_point2 = findViewById(R.id.ll_anchor_point2);
        ll_anchor_point3 = findViewById(R.id.ll_anchor_point3);
        tv_more = findViewById(R.id.tv_more);
        tv_day = (TextView) findViewById(R.id.tv_day);
        tv_hour = (TextView) findViewById(R.id.tv_hour);
        tv_minute = (TextView) findViewById(R.id.tv_minute);
        tv_seconds = (TextView) findViewById(R.id.tv_seconds);
        center_tab = findViewById(R.id.center_tab);
        top_tab = findViewById(R.id.top_tab);
        iv_image = findViewById(R.id.iv_image);
        container = findViewById(R.id.container);
        viewPager = findViewById(R.id.viewPager);
        mViewPager = findViewById(R.id.vp_pager);
        ll_indicator = findViewById(R.id.ll_indicator);
        ivIndicator = findViewById(R.id.iv_indicator_selected);
        recyclerview = findViewById(R.id.recyclerview);
        submitBtn = findViewById(R.id.submitBtn);
        tv_course_title = findViewById(R.id.tv_course_title);
        tv_course_time = findViewById(R.id.tv_course_time);
        tv_class_introduce = findViewById(R.id.wv_class_introduce);
        iv_player = findViewById(R.id.iv_player);
        cl_time_count_down = findViewById(R.id.cl_time_count_down);
        // The countdown is hidden only when the "hideTime" extra is true; a missing extra counts
        // as false.
        cl_time_count_down.setVisibility(getIntent().getBooleanExtra("hideTime", false) ? View.GONE : View.VISIBLE);
        // Runs onGlobalLayout once the container is measured, giving mHeight and searchLayoutTop
        // their values before scrolling matters.
        container.getViewTreeObserver().addOnGlobalLayoutListener(this);
        scrollView.setCallbacks(this);
        realTabLayout.addOnTabSelectedListener(this);
        mToolbar.setOnMenuItemClickListener(this);
        /**设置 第七步：调用报名按钮监听器*/
        submitBtn.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
        iv_player.setOnClickListener(this);

        tv_more.setOnClickListener(this);

    }


    /**设置 数据和写死固定设置，如头布局的背景色或图片。*/
    public void initData() {
        // Header background for the toolbar container, a fixed image rather than data from the
        // response.
        ll_toolbar.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.home_top_bg));
        // Added in the same order as tabTxt, so tab positions index straight into this list.
        mAimingPointList.add(ll_anchor_point1);
        mAimingPointList.add(ll_anchor_point2);
        mAimingPointList.add(ll_anchor_point3);
        //添加课程大纲、授课老师、课程详情等切换项
        for (int i = 0; i < tabTxt.length; i++) {
            realTabLayout.addTab(realTabLayout.newTab().setText(tabTxt[i]));
        }
    }


    /**设置 课程大纲模块的数据设置。*/
    public void initCourseList(RushNightCourseDetailBean info) {

        // Shows at most the first five lessons and reveals tv_more when there are more; for 8
        // lessons, rows 0 to 4 are listed and the rest are reached through the full list screen.
        final List<RushNightCourseDetailBean.CurriculumlistBean> itemList = new ArrayList<>();
        if (info.curriculumlist.size() > 5) {
            itemList.addAll(info.curriculumlist.subList(0, 5));
            tv_more.setVisibility(View.VISIBLE);
        } else {
            itemList.addAll(info.curriculumlist);
        }
        recyclerview.setAdapter(new NestFullListViewAdapter<RushNightCourseDetailBean.CurriculumlistBean>(R.layout.listitem_course_details_nine, itemList) {
            @Override
            public void onBind(int pos, RushNightCourseDetailBean.CurriculumlistBean itemBean, NestFullViewHolder holder) {
                TextView tv_course_desc = (TextView) holder.getView(R.id.tv_course_desc);
                // Caps the description width at two-fifths of the screen width, e.g. 432 px on a
                // 1080 px wide screen.
                tv_course_desc.setMaxWidth(ScreenUtils.getScreenWidth(NineCoursesDetailsActivity.this.mContext) * 2 / 5);
                holder.setText(R.id.tv_course_hours, itemBean.classhours);
                holder.setText(R.id.tv_course_desc, itemBean.describes);
                // Free tag when ischarge is 0; the not-started label when isstart is 0.
                holder.setVisible(R.id.iv_tag_free, itemBean.ischarge == 0);
                holder.setVisible(R.id.tv_state, itemBean.isstart == 0);
                // Bought course: any started lesson opens its video. Not bought: a started free
                // lesson opens, a started paid lesson starts the purchase flow through
                // getMyCenter. An unstarted lesson only shows a toast in both cases.
                holder.getConvertView().setOnClickListener(view -> {
                    if (info.isbuy == 1) {
                        if (itemBean.isstart == 1) {
                            //免费or购买视频  进入视频播放页面
                            VideoClassDetailActivity.goVideoClassDetailActivity(getBaseContext(), itemBean.videoid, "", info.getCid() + "");

                        } else {
                            ToastUtils.show(me, "本堂课尚未开始");
                        }

                    } else {
                        if (itemBean.isstart == 1) {
                            if (itemBean.ischarge == 0) {
                                VideoClassDetailActivity.goVideoClassDetailActivity(getBaseContext(), itemBean.videoid, "", info.getCid() + "");

                            } else {
                                getMyCenter();
                            }
                        } else {
                            ToastUtils.show(me, "本堂课尚未开始");
                        }
                    }

                });


            }
        });
    }

    private void setScrollPos(int i) {
        if (lastPos != i) {
            // Moves the tab indicator without firing onTabSelected's scroll only when the section
            // actually changed.
            realTabLayout.setScrollPosition(i, 0, true);
        }
        lastPos = i;
    }


    /**
     * 获取 手机屏幕的高度
     */
    private int getScreenHeight() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.heightPixels;
    }


    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the framework dimension named status_bar_height by name; returns 0 when no such
        // resource exists.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void laucherActivity(Context context, String classId, String recommdId) {
        // Stores classId under both "id" and "recommdId" and adds no "hideTime" extra, so the
        // countdown stays visible.
        Intent intent = new Intent(context, NineCoursesDetailsActivity.class);
        intent.putExtra("id", classId);
        intent.putExtra("recommdId", classId);
        context.startActivity(intent);
    }

    public static void laucherActivity(Context context, String classId, boolean hideTime, String recommdId) {
        // Same as the three-argument launcher plus the "hideTime" extra, which hides the countdown
        // when true.
        Intent intent = new Intent(context, NineCoursesDetailsActivity.class);
        intent.putExtra("id", classId);
        intent.putExtra("recommdId", classId);
        intent.putExtra("hideTime", hideTime);
        context.startActivity(intent);
    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // Clearing isScroll makes onScrollChanged skip tab syncing while this programmatic scroll
        // runs, so passing sections do not re-select intermediate tabs.
        scrollView.isScroll = false;
        int position = tab.getPosition();
        int top = mAimingPointList.get(position).getTop();//获取定位子视图 到 scrollview 相关的 top 值。然后进行滚动移动操作。
        // Target is the anchor's top plus the header height, minus toolbar and status bar heights,
        // so the section lands just below the bars; e.g. top 400, header 900, toolbar 150, status
        // bar 60 gives 1090.
        scrollView.smoothScrollTo(0, top + ll_top.getHeight() - mToolbar.getHeight() - status_bar.getHeight());
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }


    /**
     * 布局测量完毕后初始化的高度值
     */
    int mHeight;
    private int searchLayoutTop;

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Past searchLayoutTop the tab bar is moved into top_tab so it stays pinned, and back into
        // center_tab above it; the parent check avoids re-adding, and each remove precedes addView
        // because a view with a parent cannot be added again.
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


        if (scrollView.isScroll) {
            // Scans sections from last to first; the first anchor whose top, less 10 px slack,
            // lies below the scroll offset minus the header-to-bar distance wins. With that
            // distance 690 and t 1200 the offset is 510, so anchors at 0, 480, 1500 select tab 1.
            for (int i = tabTxt.length - 1; i >= 0; i--) {
                if (t - (ll_top.getHeight() - mToolbar.getHeight() - status_bar.getHeight()) > mAimingPointList.get(i).getTop() - 10) {
                    setScrollPos(i);
                    break;
                }
            }
        }

        int newColor;

        // Three bands: at or above the top the bars are transparent with white icons and no title;
        // between 0 and mHeight only the background alpha changes and the method returns early,
        // leaving icons and title as they were; beyond mHeight the bars are opaque white with dark
        // icons and the title.
        if (t <= 0) {
            newColor = Color.argb(0, 255, 255, 255);
            mToolbarTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            StatusbarUtils.setStuBar(this, false);
            if (menuItem != null) {
                menuItem.setIcon(R.mipmap.ic_share_white);
            }
            mToolbar.setNavigationIcon(R.mipmap.ic_back_white);
            mToolbarTitle.setText("");
        } else if (t > 0 && t < mHeight) {
            // Alpha grows linearly over mHeight pixels; e.g. mHeight 600 and t 150 give scale
            // 0.25 and alpha 63.
            float scale = (float) t / mHeight;
            float alpha = (255 * scale);
            newColor = Color.argb((int) alpha, 255, 255, 255);
            mToolbar.setBackgroundColor(newColor);
            status_bar.setBackgroundColor(newColor);
            return;

        } else {
            newColor = Color.argb(255, 255, 255, 255);
            StatusbarUtils.setStuBar(this, true);
            mToolbar.setNavigationIcon(R.mipmap.ic_back_black);
            mToolbarTitle.setText("课程详情");
            mToolbarTitle.setTextColor(ContextCompat.getColor(mContext, android.R.color.black));
            if (menuItem != null) {
                menuItem.setIcon(R.mipmap.ic_share_black);
            }
        }
        mToolbar.setBackgroundColor(newColor);
        status_bar.setBackgroundColor(newColor);
    }

    MenuItem menuItem;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onGlobalLayout() {
        try {
            // With fewer than two dots getChildAt(1) returns null; the resulting exception is
            // caught and pointDis keeps its previous value.
            pointDis = ll_indicator.getChildAt(1).getLeft() - ll_indicator.getChildAt(0).getLeft();
            // Unregisters from the indicator's observer, where initViewPaer registers this same
            // listener after rebuilding the dots.
            ivIndicator.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        /*布局监听器   测量完毕初始化数值*/
        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Scroll distance over which the toolbar fades in: header image height minus toolbar
        // height.
        mHeight = iv_image.getHeight() - mToolbar.getHeight();
        // Scroll offset at which the tab bar gets pinned: header height minus toolbar container
        // height.
        searchLayoutTop = ll_top.getHeight() - ll_toolbar.getHeight();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                // Sharing waits until details have loaded; the title, text and link shown are
                // fixed, not taken from the course.
                if (info != null) {
                    ShareDialog dialog = new ShareDialog();
                    String title = "学习就是这么简单";
                    String describe = "点击查看我的习题成绩，学习效果一目了然";
                    String htmlUrl = "http://app.example/#/pages/download-jump";
                    dialog.showURL(title, describe, htmlUrl);
                    dialog.show(getSupportFragmentManager(), "share");
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn:
                getMyCenter();
                break;
            case R.id.iv_player:
                try {
                    // Reads the teacher entry at the current page; any exception, such as the
                    // adapter not yet being set before details arrive, is caught and reported as
                    // an empty video address.
                    if (TextUtils.isEmpty(myPageAdapter.getItem(position).videourl)) {
                        showMessage("视频地址为空");
                    } else {

                        VideoPlayerActivity.laucherActivity(mContext, myPageAdapter.getItem(position).videoimage, myPageAdapter.getItem(position).videourl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showMessage("视频地址为空");
                }
                break;
            case R.id.tv_more:
                if (info != null) {
                    // Passes the whole syllabus as JSON plus buy status, course id and buy type as
                    // strings to the full list screen.
                    AllCourseInfoNineActivity.goAllCourseInfoNineActivity(this, JSON.toJSONString(info.getCurriculumlist()), info.isbuy + "", info.cid + "", info.buytypes + "");
                }
                break;
        }
    }


    private void Proportion() {
        Observable observable = HttpMethods.getInstance().getHttpApi().Proportion();
        OnNetCallback onNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                // Response data parsed as a BigDecimal ratio; details are requested only after
                // this succeeds, so coin can always be computed.
                pro = new BigDecimal(base.getData());
                getData();

            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(getBaseContext(), errorMsg);
                progressUtils.dismissProgressDialog();
            }
        };
        HttpMethods.getInstance().toSubscribe(observable, onNetCallback);
    }

    private void getMyCenter() {
        mNProgressUtils.showProgressDialog();
        Observable observable = HttpMethods.getInstance().getHttpApi().MyCenter();
        OnNetCallback onNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                // Parses userinfo from the profile response and stores it as the current user
                // before opening the buy dialog.
                JSONObject jsonObject = JSON.parseObject(base.getData());
                UserData data = JSON.parseObject(jsonObject.getString("userinfo"), UserData.class);
                AppUtil.setUserModel(data);
                mNProgressUtils.dismissProgressDialog();
                // Dialog shows name, price, discount price, coin price and balance; confirming
                // calls buyVideo with the balance parsed as a double. Needs info and coin, so
                // details must have loaded.
                BuyRushVideoDialog
                        .newInstance()
                        .setVideoName(info.name)
                        .setVideoPrice(info.price + "")
                        .setDiscountprice(info.discountprice + "")
                        .setPriceCoin(coin)
                        .setAllCoin(data.getBalance())
                        .setmConfirmClickListener(() -> buyVideo(Double.parseDouble(data.balance)))
                        .show(getSupportFragmentManager(),
                                "BuyRushVideoDialog"
                        );
            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(getBaseContext(), errorMsg);
                mNProgressUtils.dismissProgressDialog();
            }
        };
        HttpMethods.getInstance().toSubscribe(observable, onNetCallback);
    }

    private void buyVideo(double balance) {
        mNProgressUtils.showProgressDialog();
        // Creates an order for this course and the child id from AppUtil; the response data is
        // handed on to the pay screen.
        Observable observable = HttpMethods.getInstance().getHttpApi().CreatClassOrder(info.cid + "", AppUtil.getUserChildren().getId(), "");
        OnNetCallback onNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                // A positive coin price opens VideoPayTypeActivity, zero or less opens
                // VideoPayTypeConinActivity; both get the order data, discount price, coin price,
                // balance and 2.
                if (coin.doubleValue() > 0) {
                    VideoPayTypeActivity.laucherActivity(NineCoursesDetailsActivity.this, base.getData(), info.getDiscountprice() + "", coin.doubleValue(), balance, 2);
                } else {
                    VideoPayTypeConinActivity.laucherActivity(NineCoursesDetailsActivity.this, base.getData(), info.getDiscountprice() + "", coin.doubleValue(), balance, 2);
                }
                mNProgressUtils.dismissProgressDialog();

            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(getBaseContext(), errorMsg);
                mNProgressUtils.dismissProgressDialog();
            }
        };
        HttpMethods.getInstance().toSubscribe(observable, onNetCallback);
    }


    /**
     * 请求课程详情所有内容
     */
    public void getData() {
        HashMap<String, String> param = new HashMap<>();
        // get() from BaseActivity shows the loading text and delivers the response to
        // handlerRespSuccess tagged with reqcode_get_data.
        param.put("id", courseId);
        get("Home/EntranceClassInfo", param, "加载中", reqcode_get_data);
    }

    @Override
    protected void handlerRespSuccess(int reqCode, String data, String msg) {
        super.handlerRespSuccess(reqCode, data, msg);
        switch (reqCode) {
            case reqcode_get_data:
                JSONObject jsonObject = JSON.parseObject(data);
                // Course details sit under the "classinfo" key of the response data.
                String classinfo = jsonObject.getString("classinfo");
                RushNightCourseDetailBean mInfo = JSON.parseObject(classinfo, RushNightCourseDetailBean.class);
                info = mInfo;
                BigDecimal pri = new BigDecimal(mInfo.getDiscountprice());
                // Coin price as ratio times discount price; e.g. ratio 10 and discount 19.9 give
                // 199.0.
                coin = pro.multiply(pri);
                // info and coin are updated before this check, so they hold the new data even when
                // the views are no longer touched.
                if (isDestroy) return;
                /**第二步 设置 课程标题  */
                tv_course_title.setText(mInfo.name);
                // Grade name and count separated by four tab characters.
                String time = mInfo.gradename + "\t\t\t\t" + mInfo.count;
                tv_course_time.setText(time);
                // Hides the buy bar when isbuy is 1, i.e. the course is already bought.
                rl_bottom_button.setVisibility(mInfo.isbuy == 1 ? View.GONE : View.VISIBLE);
                // Starts the countdown; later reloads reuse the running ticker, which reads the
                // new info each tick.
                getDateTime();
                /**第三步 课程封面和老师是视频配置*/
                initViewPaer(mInfo.classteacherlist);
                /**第四步 课程大纲  数据配置*/
                initCourseList(mInfo);
                /**第五步 课程详情配置*/
                initWebView();
                break;
        }
    }

    /**
     * 课程首次进入介绍轮播
     */
    private ViewPager mViewPager;

    private void initNoticeVp() {
        // Skips the guide only when the flag is stored as false; with no stored key the guide
        // shows.
        if (Hawk.contains("isFirstClass") && !Hawk.get("isFirstClass", true)) {
            return;
        }
        mViewPager.setVisibility(View.VISIBLE);
        int[] ImgRes = {R.mipmap.class_tab_1, R.mipmap.class_tab_2, R.mipmap.class_tab_3, R.mipmap.class_tab_4};

        List<ImageView> mImageList = new ArrayList<>();
        for (int i = 0; i < ImgRes.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            iv.setScaleType(ImageView.ScaleType.FIT_XY);

            iv.setImageResource(ImgRes[i]);

            iv.setOnClickListener(v -> {
                // A tap on the fourth page (index 3) hides the pager and stores the flag so the
                // guide never shows again; taps on other pages advance one page.
                if (mViewPager.getCurrentItem() == 3) {
                    mViewPager.setVisibility(View.INVISIBLE);
                    Hawk.put("isFirstClass", false);
                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                }
            });
            mImageList.add(iv);
        }
        // Keeps all four guide pages alive instead of recreating them while paging.
        mViewPager.setOffscreenPageLimit(ImgRes.length);
        mViewPager.setAdapter(new PicPagerAdapter(mImageList));
    }

    /**
     * 设置 配置课程详情*/
    public void initWebView() {
        if (info != null) {
            // Image sizes in the description HTML are rewritten before RichText renders it into
            // the TextView.
            String content = getNewContent(info.details);
            RichText.from(content).into(tv_class_introduce);
        }
    }

    public static String getNewContent(String htmltext) {
        try {
            // Sets width 100% and height auto on every img so images fit the view width; on a
            // parse exception the input is returned unchanged. doc.toString() yields a whole
            // document with html, head and body wrappers.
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


    /**
     * 设置 课程老师视频设置*/
    public void initViewPaer(List<RushNightCourseDetailBean.ClassteacherlistBean> classteacherlist) {
        if (info == null) {
            return;
        }
        ArrayList<String> mTopTabStrArray = new ArrayList<>();
        ll_indicator.removeAllViews();
        for (int i = 0; i < classteacherlist.size(); i++) {
            // The header image uses entry 0's elegant image when it is non-empty.
            if (!TextUtils.isEmpty(classteacherlist.get(0).elegant)) {
                GlideUtil.loadImage(mContext, classteacherlist.get(0).elegant, R.mipmap.ic_default_banner, iv_image);
            }
            mTopTabStrArray.add(new String());
            ImageView point = new ImageView(this);
            point.setImageResource(R.drawable.shape_circle_gary_bg);
            // Dots are 5 dp square; every dot after the first gets a 15 pixel left margin, set in
            // raw pixels rather than dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dp2px(mContext, 5), UIUtils.dp2px(mContext, 5));
            if (i > 0) {
                //除了第0个,后面的点的间距应该添加px。
                params.leftMargin = 15;
            }
            ll_indicator.addView(point, params);
        }
        // Round-trips through JSON to convert the bean list into the adapter's item type by
        // matching field names.
        List<CourseDtailsData.ClassteacherlistData> list = JSON.parseArray(JSON.toJSONString(classteacherlist), CourseDtailsData.ClassteacherlistData.class);
        myPageAdapter = new MyFragmentAdapter(list);
        viewPager.setAdapter(myPageAdapter);
        // Re-registers the layout listener so pointDis is measured again once the new dots are
        // laid out.
        ivIndicator.getViewTreeObserver().addOnGlobalLayoutListener(this);

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // Left margin of the selected dot follows the swipe; e.g. pointDis 30, page 1, offset 0.5
        // gives 45 px.
        int dis = (int) (pointDis * positionOffset) + position * pointDis;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivIndicator.getLayoutParams();
        params.leftMargin = dis;

        ivIndicator.setLayoutParams(params);
    }

    @Override
    public void onPageSelected(int i) {
        this.position = i;
        // Header shows the selected teacher's elegant image, or the image field when elegant is
        // empty.
        if (TextUtils.isEmpty(myPageAdapter.getItem(i).elegant)) {
            GlideUtil.loadImage(mContext, myPageAdapter.getItem(i).image, R.mipmap.ic_default_banner, iv_image);

        } else {
            GlideUtil.loadImage(mContext, myPageAdapter.getItem(i).elegant, R.mipmap.ic_default_banner, iv_image);
        }
    }


    @Override
    public void onPageScrollStateChanged(int i) {

    }

    XPermissionUtil xPermissionUtil;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        xPermissionUtil.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveStickyEvent(EventMessage event) {
        // One event code reloads the course details, another reopens the purchase flow; other
        // codes are ignored.
        if (event.getCode() == 1037) {
            if (pro != null) {
                getData();
            }
        } else if (1045 == event.getCode() && info != null) {
            getMyCenter();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (20112 == requestCode && null != data) {
            data.getIntExtra("extra_show_channel", -1);
            data.getIntExtra("extra_share_status", -1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Flag stops late details responses from touching views; disposing stops the countdown
        // ticker.
        isDestroy = true;
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }


    private void getDateTime() {
        // 倒计时只启动一次，每秒刷新天、时、分、秒
        if (mDisposable == null) {
            // First tick comes after one second, so the fields keep their layout text until then.
            mDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {


                        // info.getDate() is in seconds; converted to milliseconds, minus now, back
                        // to seconds, and clamped to 0 after the deadline. E.g. 93784 s gives 1
                        // day, remainder 7384 gives 2 hours, 184 gives 3 minutes, leaving 4
                        // seconds, shown as 01, 02, 03, 04.
                        long diff = (info.getDate() * 1000L - System.currentTimeMillis()) / 1000;
                        if (diff <= 0) {
                            diff = 0;
                        }
                        long day = diff / (3600 * 24);
                        tv_day.setText((day < 10 ? ("0" + day) : day + ""));
                        diff = diff % (3600 * 24);
                        long hour = diff / (3600);
                        tv_hour.setText(hour < 10 ? ("0" + hour) : hour + "");
                        diff = diff % (3600);
                        long minute = diff / 60;
                        tv_minute.setText(minute < 10 ? ("0" + minute) : minute + "");
                        diff = diff % 60;
                        long second = diff;
                        tv_seconds.setText(second < 10 ? ("0" + second) : second + "");
                    });
        }
    }
}
