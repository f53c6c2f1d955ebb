/*
 * Shows one teacher's detail page: a banner of images, name, education and tags at the top, then
 * three tabs (introduction, trial videos, courses) in a pager. onCreate binds the views, sets up
 * an empty tag grid and posts one request for the teacher's info. Its response fills the header
 * and builds the three tab fragments from the same parsed data. After the first layout, the header
 * heights are measured and the scroll callback is attached. Scrolling then fades the toolbar from
 * transparent to white and pins the tab bar to the top once the header has scrolled past.
 */
package com.smart.sxb.activity.home.teacher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.MyPageAdapter;
import com.smart.sxb.adapter.TeacherDetailsTagAdapter;
import com.smart.sxb.bean.TeacherDetailsData;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.StatusbarUtils;
import com.smart.sxb.view.CustomScrollView;
import com.smart.sxb.view.HorizontalInnerViewPager;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeacherDetailsActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, CustomScrollView.Callbacks, ViewTreeObserver.OnGlobalLayoutListener, MZHolderCreator {
    LinearLayout ll_top;
    LinearLayout center_tab; // 中间存放地方
    LinearLayout top_tab;   // 顶部存放地方
    CustomScrollView scrollView;
    int searchLayoutTop;    // 标签栏吸顶的滚动位置
    /**
     * Static so the tab fragments can register their page views with it; it must be assigned in
     * initView before any fragment view is created, which holds because the fragments are only
     * built after the info response.
     */
    public static HorizontalInnerViewPager viewPager;
    RadioGroup radio;
    RadioButton radioButton1;
    RadioButton radioButton2;
    RadioButton radioButton3;
    List<Fragment> fragments = new ArrayList<>();
    String teacherId;
    /**
     * Matched in handlerRespSuccess to pick out the teacher info response.
     */
    private static final int reqcode_get_data = 200;
    MZBannerView bannerView;
    TextView tv_teacher_name;   // 老师姓名
    TextView tv_teacher_type;   // 老师学历
    RecyclerView recyclerview;
    String subjectId;
    TeacherDetailsTagAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_details);
        // initView must run first: initData uses recyclerview, and getData sends the teacherId
        // read from the intent.
        initView();

        initData();
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewPager != null && viewPager.getContext() == this) {
            viewPager = null;
        }
    }

    public void initView() {
        mToolbar.setNavigationIcon(R.mipmap.ic_back_white);
        // These extra keys must match the ones written by laucherActivity.
        teacherId = getIntent().getStringExtra("teacherId");
        subjectId = getIntent().getStringExtra("id");
        StatusbarUtils.setStuBar(TeacherDetailsActivity.this, false);    // 设置透明任务栏
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        status_bar.setBackgroundColor(Color.TRANSPARENT);
        viewPager = (HorizontalInnerViewPager) findViewById(R.id.viewPager);
        radio = (RadioGroup) findViewById(R.id.radio);
        radioButton1 = (RadioButton) findViewById(R.id.radiobutton1);
        radioButton2 = (RadioButton) findViewById(R.id.radiobutton2);
        radioButton3 = (RadioButton) findViewById(R.id.radiobutton3);
        scrollView = (CustomScrollView) findViewById(R.id.scrollView);
        ll_top = (LinearLayout) findViewById(R.id.ll_top);
        center_tab = (LinearLayout) findViewById(R.id.center_tab);
        top_tab = (LinearLayout) findViewById(R.id.top_tab);
        bannerView = (MZBannerView) findViewById(R.id.banner);
        tv_teacher_name = (TextView) findViewById(R.id.tv_teacher_name);
        tv_teacher_type = (TextView) findViewById(R.id.tv_teacher_type);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);

        radio.setOnCheckedChangeListener(this);
        // Heights are still zero here; onGlobalLayout reads them once the first layout pass is
        // done.
        ll_top.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void initData() {
        ll_toolbar.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.home_top_bg));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerview.setLayoutManager(gridLayoutManager);

        List<TeacherDetailsData.TaglistData> taglist = new ArrayList<>();
        mAdapter = new TeacherDetailsTagAdapter(taglist);
        // Starts with an empty list; the tags are added from the response in handlerRespSuccess.
        recyclerview.setAdapter(mAdapter);
    }

    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("teacherid", teacherId);

        // The result comes back through handlerRespSuccess with reqcode_get_data.
        post("Home/TeacherInfo", params, "加载中", reqcode_get_data);
    }

    @Override
    protected void handlerRespSuccess(int requestCode, String respString, String respMsg) {
        super.handlerRespSuccess(requestCode, respString, respMsg);
        if (requestCode == reqcode_get_data) {
            // The teacher object is nested under the teacherinfo key, so the response is parsed
            // twice: once to pull out that field, then into TeacherDetailsData.
            String teacherJSON = JSON.parseObject(respString).getString("teacherinfo");
            TeacherDetailsData data = JSON.parseObject(teacherJSON, TeacherDetailsData.class);

            // The banner is only given pages and started when there is at least one image; it
            // turns every 5000 ms.
            if (data.elegantlist.size() > 0) {
                bannerView.setDelayedTime(5000);
                bannerView.setPages(data.elegantlist, this);
                bannerView.start();
            }

            tv_teacher_name.setText(data.name);
            tv_teacher_type.setText(data.education);
            mAdapter.addAll(data.taglist);

            // Each index passed here is the page position that the fragment registers with the
            // pager, and it matches the radio button order.
            fragments.add(TeacherTab1Fragment.getInstance(0, data));
            fragments.add(TeacherTab2Fragment.getInstance(1, data, subjectId));
            fragments.add(TeacherTab3Fragment.getInstance(2, data));
            MyPageAdapter myPageAdapter = new MyPageAdapter(getSupportFragmentManager(), fragments, null);
            viewPager.setAdapter(myPageAdapter);
            // A limit of 3 keeps all three tab pages alive while the user switches between them.
            viewPager.setOffscreenPageLimit(3);
            viewPager.addOnPageChangeListener(this);
        }
    }

    public static void laucherActivity(Context mContext, String teacherId, String id) {
        Intent intent = new Intent(mContext, TeacherDetailsActivity.class);
        intent.putExtra("teacherId", teacherId);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    /**
     * A tap on a tab button moves the pager to that page and relabels the buttons.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.radiobutton1:
                viewPager.setCurrentItem(0);
                changeTab(1);
                break;
            case R.id.radiobutton2:
                viewPager.setCurrentItem(1);
                changeTab(2);
                break;
            case R.id.radiobutton3:
                viewPager.setCurrentItem(2);
                changeTab(3);
                break;
        }
    }

    /**
     * Only the selected button shows its label and the other two are cleared. For example,
     * position 2 leaves only "试听" visible. Any value other than 1 or 2 is treated as the third
     * tab.
     */
    public void changeTab(int position) {
        if (position == 1) {
            radioButton1.setText("介绍");
            radioButton2.setText("");
            radioButton3.setText("");
        } else if (position == 2) {
            radioButton1.setText("");
            radioButton2.setText("试听");
            radioButton3.setText("");
        } else {
            radioButton1.setText("");
            radioButton2.setText("");
            radioButton3.setText("课程");
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Passes the new page index to the pager, which holds each fragment's view under the index
        // that fragment registered.
        viewPager.updateHeight(position);
        // setChecked fires onCheckedChanged, which calls setCurrentItem on the page already shown
        // and changeTab, so a swipe and a tap both leave the labels in the same state.
        if (position == 0) {
            radioButton1.setChecked(true);
        } else if (position == 1) {
            radioButton2.setChecked(true);
        } else {
            radioButton3.setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int color;
        // Once the scroll reaches searchLayoutTop, the tab bar moves from center_tab into top_tab,
        // so it stays visible under the toolbar.
        if (scrollView.getScrollY() >= (searchLayoutTop)) {
            // The parent check makes the view move only when the threshold is crossed, not on
            // every scroll event.
            if (radio.getParent() != top_tab) {
                center_tab.removeView(radio);
                top_tab.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                top_tab.addView(radio);
            }
        } else {
            if (radio.getParent() != center_tab) {
                top_tab.removeView(radio);
                top_tab.setBackgroundColor(Color.TRANSPARENT);
                center_tab.addView(radio);
            }
        }

        // The scroll offset falls into three bands: at the top the toolbar is transparent with a
        // white back icon, between 0 and mHeight only the alpha changes, and from mHeight on it is
        // opaque white with a black icon and status bar text.
        if (scrollY <= 0) {   //设置标题的背景颜色
            color = Color.argb(0, 255, 255, 255);
            mToolbarTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            StatusbarUtils.setStuBar(TeacherDetailsActivity.this, false);    // 设置透明任务栏
            mToolbar.setNavigationIcon(R.mipmap.ic_back_white);
            mToolbarTitle.setText("");
        } else if (scrollY > 0 && scrollY < mHeight) { //滑动距离小于渐变距离时，背景透明度渐变
            // Example: with mHeight 400 and scrollY 100, scale is 0.25 and alpha is 63.75, which
            // the int cast truncates to 63.
            float scale = (float) scrollY / mHeight;
            float alpha = (255 * scale);
            color = Color.argb((int) alpha, 255, 255, 255);
        } else {
            color = Color.argb(255, 255, 255, 255);
            StatusbarUtils.setStuBar(TeacherDetailsActivity.this, true);
            mToolbar.setNavigationIcon(R.mipmap.ic_back_black);
            mToolbarTitle.setText(tv_teacher_name.getText());
            mToolbarTitle.setTextColor(ContextCompat.getColor(mContext, android.R.color.black));
        }
        mToolbar.setBackgroundColor(color);
        status_bar.setBackgroundColor(color);
    }

    int mHeight;

    @Override
    public void onGlobalLayout() {
        // Removed at once so the measuring below runs only after the first layout.
        ll_top.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Example: a 600 px header and a 150 px toolbar give 450 px of scrolling before the
        // toolbar is fully opaque.
        mHeight = ll_top.getHeight() - mToolbar.getHeight();   //标题栏背景渐变的滚动距离
        // The scroll callback is attached only now, so onScrollChanged never runs before mHeight
        // and searchLayoutTop are measured.
        scrollView.setCallbacks(this);  //设置滚动的监听
        // The tab bar is pinned once the header has scrolled far enough that only the toolbar
        // area's height of it is left.
        searchLayoutTop = ll_top.getHeight() - ll_toolbar.getHeight();
    }

    @Override
    public MZViewHolder createViewHolder() {
        return new BannerViewHolder();
    }

    /**
     * Builds one banner page per elegantlist entry. The holder keeps its ImageView from createView
     * so that onBind can load into it.
     */
    class BannerViewHolder implements MZViewHolder<TeacherDetailsData.ElegantlistData> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int i, TeacherDetailsData.ElegantlistData bannerBean) {
            // Loads the entry's elegant image into the view that createView inflated.
            GlideUtil.loadImageAllCircle(context, bannerBean.elegant, 0, 1, mImageView);
        }
    }
}
