/*
 * Shows the results of a question search, made from either a photo or typed text, as one page per
 * matched question in a ViewPager with numbered tabs. onCreate reads the launch extras, chooses
 * the header and sends the search request. The reply reaches handlerRespSuccess, where getDetails
 * builds the pages and tab views. onPageSelected keeps the current page index in position, and
 * that index decides which question the collect button toggles. The feedback button fetches the
 * option list once and shows it in a popup. The popup's choice comes back through onScreen and is
 * submitted together with the original search.
 */
package com.smart.sxb.activity.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.androidkun.xtablayout.XTabLayout;
import com.smart.sxb.module_home.activity.CameraSearchActivity;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.MyPageAdapter;
import com.smart.sxb.bean.BackConfigData;
import com.smart.sxb.bean.StartAnswerData;
import com.smart.sxb.dialog.ShareDialog;
import com.smart.sxb.util.CameraPopupUtils;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.LogUtils;
import com.smart.sxb.util.ScreenCallBack;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CameraResultActivity extends BaseActivity implements View.OnClickListener, ScreenCallBack, XTabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {
    /**
     * These toolbar buttons all route clicks to onClick. iv_collection's icon also reflects the
     * current page's collection flag.
     */
    private ImageView iv_collection, iv_add, iv_share;
    private ViewPager viewpager;
    private XTabLayout xTabLayout;
    LinearLayout ll_question_title, layout_empty;
    ImageView iv_camera;
    TextView tv_title, tv_camrea, tv_question;
    private LinearLayout ll_toolbar_layout;
    /**
     * Tab labels built by getDetails. getTabView reads them by index, so they must be filled
     * before any tab view is created.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    /**
     * The parsed search results, one per page. getDetails replaces this list, and position indexes
     * into it.
     */
    List<StartAnswerData.QuestionstypelistData> list = new ArrayList<>();
    /**
     * Caches the feedback option list after the first fetch, so later taps on iv_add reuse it
     * instead of requesting it again.
     */
    List<BackConfigData> backConfigData = new ArrayList<>();
    /**
     * imagePath is sent to the server, while localPath is only used to show the photo on screen.
     */
    String imagePath, localPath;
    String searchContent;
    String recordId;
    /**
     * 1 selects the photo branch everywhere in this class. Any other value, including the -1
     * default when the extra is missing, takes the text branch.
     */
    int searchType;
    /**
     * The index of the page currently shown. It starts at 0 and is updated only by onPageSelected,
     * and collect and the collection toggle read it.
     */
    int position = 0;

    private static final int reqcode_get_data = 200;
    private static final int reqcode_get_collect = 300;
    private static final int reqcode_get_feedback_list = 400;
    private static final int reqcode_submit_backconfig = 500;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_result);
        initView();
        intentType();
        initData();
    }

    public void initView() {
        // All five extras come from laucherActivity. The strings are null if another caller leaves
        // them out.
        searchType = getIntent().getIntExtra("searchType", -1);
        searchContent = getIntent().getStringExtra("searchContent");
        recordId = getIntent().getStringExtra("recordId");
        imagePath = getIntent().getStringExtra("imagePath");
        localPath = getIntent().getStringExtra("localPath");
        ll_toolbar_layout = findViewById(R.id.ll_toolbar_layout);
        iv_collection = findViewById(R.id.iv_collection);
        iv_add = findViewById(R.id.iv_add);
        iv_share = findViewById(R.id.iv_share);
        viewpager = findViewById(R.id.viewpager);
        xTabLayout = findViewById(R.id.xTabLayout_toolbar);
        ll_question_title = findViewById(R.id.ll_question_title);
        iv_camera = findViewById(R.id.iv_camera);
        tv_title = findViewById(R.id.tv_title);
        layout_empty = findViewById(R.id.layout_empty);
        tv_camrea = findViewById(R.id.tv_camrea);
        tv_question = findViewById(R.id.tv_question);
        tv_camrea.setOnClickListener(this);
        tv_question.setOnClickListener(this);
        iv_collection.setOnClickListener(this);
        iv_add.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        viewpager.addOnPageChangeListener(this);
    }

    //区分类型
    public void intentType() {
        // For a photo search, the header hides the text title and shows the local image. Otherwise
        // it shows searchContent as the title.
        if (searchType == 1) {
            ll_question_title.setVisibility(View.GONE);
            iv_camera.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(mContext, localPath, 0, iv_camera);
        } else {
            ll_question_title.setVisibility(View.VISIBLE);
            iv_camera.setVisibility(View.GONE);
            tv_title.setText(searchContent);
        }
        // The request goes out before initData attaches the tab listener. The pages and tabs are
        // only built later, from the response in getDetails.
        search();
    }

    public void initData() {
        // Makes the toolbar visible. The listener it then adds recolours the number badges as tabs
        // change.
        ll_toolbar_layout.setVisibility(View.VISIBLE);
        //滑动监听，切换数字记号颜色改变
        xTabLayout.addOnTabSelectedListener(this);
    }

    //搜索
    public void search() {
        // The same text is sent for both search types. The image is added only for a photo search,
        // and the recordId from the launch extras goes along as id.
        HashMap<String, String> params = new HashMap<>();
        params.put("search", searchContent);
        if (searchType == 1) {
            params.put("image", imagePath);
        }
        //连续搜索的ID
        params.put("id", recordId);
        post("Examination/SearchQuestion", params, "搜索中...", reqcode_get_data);
    }

    //收藏
    public void collect() {
        HashMap<String, String> params = new HashMap<>();
        // Uses the qid of the page at position. This relies on the empty-list guard in onClick,
        // because list.get would throw on an empty list.
        params.put("objects", String.valueOf(list.get(position).qid));
        // The type is always sent as 1 here.
        params.put("type", String.valueOf(1));
        post("Users/SetCollection", params, "收藏中...", reqcode_get_collect);
    }

    //反馈列表
    public void feedback() {
        get("Examination/BackConfigList", new HashMap<>(), "加载中...", reqcode_get_feedback_list);
    }

    //反馈提交
    public void submitBack(String id) {
        // Sends the chosen option id together with the same search text and, for a photo search,
        // the same image as the original search.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("search", searchContent);
        if (searchType == 1) {
            params.put("image", imagePath);
        }
        post("Examination/SearchQuestionFeedback", params, "提交反馈...", reqcode_submit_backconfig);
    }

    @Override
    protected void handlerRespSuccess(int reqcode, String data, String msg) {
        super.handlerRespSuccess(reqcode, data, msg);
        //搜索接口
        if (reqcode == reqcode_get_data) {
            // Search reply: the results array is read as a JSON string from the questionsist field
            // and handed to getDetails.
            String json = JSON.parseObject(data).getString("questionsist");
            getDetails(json);
        } else if (reqcode == reqcode_get_collect) {
            // On collect success, the server message is shown. The current page's iscollection
            // flag is then flipped locally between 1 and 0, and the icon is swapped to match,
            // without fetching the question again.
            showMessage(msg);
            //收藏接口
            if (list.get(position).iscollection == 1) {
                list.get(position).iscollection = 0;
                iv_collection.setImageResource(R.mipmap.ic_menu_collect);
            } else {
                list.get(position).iscollection = 1;
                iv_collection.setImageResource(R.mipmap.ic_collect_selected);
            }
        } else if (reqcode == reqcode_get_feedback_list) {
            // The feedback list reply is cached in backConfigData and shown at once as a popup
            // anchored to iv_add. This activity is passed as the ScreenCallBack.
            String json = JSON.parseObject(data).getString("backconfiglist");
            backConfigData = JSON.parseArray(json, BackConfigData.class);
            new CameraPopupUtils(mContext).showPop(iv_add, backConfigData, this);
        } else if (reqcode == reqcode_submit_backconfig) {
            showMessage(msg);
        }
    }

    @Override
    protected void handlerRespFailed(int reqcode, int code, String msg) {
        super.handlerRespFailed(reqcode, code, msg);
        // Only a failed search swaps in the empty layout. Failures of the other requests leave the
        // screen unchanged.
        if (reqcode == reqcode_get_data) {
            layout_empty.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.GONE);
        }
    }

    //设置数据
    public void getDetails(String json) {
        // Replaces list with the parsed results. An empty result shows the empty layout and
        // returns before any page or tab is built.
        list = JSON.parseArray(json, StartAnswerData.QuestionstypelistData.class);
        if (list.size() == 0) {
            layout_empty.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.GONE);
            return;
        }
        // For example, three results give the tab labels "1", "2" and "3" and three
        // CameraResultFragment pages, each with its own question plus the shared searchType and
        // searchContent.
        for (int i = 0; i < list.size(); i++) {
            titles.add(i + 1 + "");
            fragments.add(CameraResultFragment.newInstance(list.get(i), searchType, searchContent));
        }
        // MyPageAdapter takes the parallel fragments and titles lists, so both must have the same
        // length.
        MyPageAdapter adatper = new MyPageAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(adatper);
        onPageSelected(viewpager.getCurrentItem());
        // Keeps up to five pages on each side of the current page alive, so the nested fragments
        // are not torn down as the user swipes.
        viewpager.setOffscreenPageLimit(5);
        xTabLayout.setupWithViewPager(viewpager);
        LogUtils.LOGE("info", "xLayout:" + xTabLayout.getTabCount());
        //viewpager转换view
        for (int i = 0; i < xTabLayout.getTabCount(); i++) {
            // setupWithViewPager has already created one tab per page. Each tab gets the custom
            // numbered layout from getTabView.
            XTabLayout.Tab tab = xTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // The custom views are attached after setupWithViewPager, so the already-selected first
        // tab is given the white-on-blue badge here directly. This line needs at least one tab,
        // which the empty-list return above guarantees.
        TextView textView = xTabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_num);
        textView.setTextColor(Color.WHITE);
        textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_bule_bg));
    }


    //启动页
    public static void laucherActivity(Context context, int searchType, String searchContent, String imagePath, String localPath, String recordId) {
        // This is the only place the extras read in initView are written. The keys here must match
        // those reads.
        Intent intent = new Intent(context, CameraResultActivity.class);
        intent.putExtra("searchType", searchType);
        intent.putExtra("searchContent", searchContent);
        intent.putExtra("imagePath", imagePath);
        intent.putExtra("localPath", localPath);
        intent.putExtra("recordId", recordId);
        context.startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                // If the options are already cached, the popup is shown straight away. Otherwise
                // feedback() fetches them, and the success handler shows the popup.
                if (backConfigData.size() != 0) {
                    new CameraPopupUtils(mContext).showPop(iv_add, backConfigData, this);
                } else {
                    feedback();
                }
                break;
            case R.id.iv_collection:
                // Nothing is collected before results have arrived, or when there were none, so
                // collect never indexes an empty list.
                if (list.size() == 0) {
                    return;
                }
                collect();
                break;
            case R.id.iv_share:
                ShareDialog.newInstance(false).show(getSupportFragmentManager(), "share");
                break;
            case R.id.tv_camrea:
                // Opens CameraSearchActivity and closes this screen, so going back does not return
                // to these results.
                CameraSearchActivity.goCameraSearchActivity(mContext);
                finish();
                break;
            case R.id.tv_question:
                // Posts event 1022 through EventBusUtils and closes this screen.
                EventBusUtils.post(new EventMessage<>(1022));
                finish();
                break;
        }
    }

    //反馈接口
    @Override
    public void onScreen(String result) {
        // Called back with the option chosen in the CameraPopupUtils popup. The result string is
        // sent as the feedback id.
        submitBack(result);
    }

    public View getTabView(int position) {
        // Inflated without a parent. The badge text is the title at the same index, for example
        // "2" for tab 1.
        View view = LayoutInflater.from(mContext).inflate(R.layout.listitem_tab_toolbar, null);
        TextView tv = view.findViewById(R.id.tv_tab_num);
        tv.setText(titles.get(position));
        return view;
    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        try {
            // The selected tab gets white text on the blue circle. A tab without a custom view
            // throws inside the try and is left unstyled.
            TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_num);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_bule_bg));
        } catch (Exception e) {

        }
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {
        // The unselected tab goes back to grey text on the grey circle, with the same silent skip
        // for tabs that have no custom view.
        try {
            TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_num);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGary));
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_gary_bg));
        } catch (Exception e) {

        }
    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Guards against page events arriving while list is still empty.
        if (list.size() == 0) {
            return;
        }
        // Stores the page index so collect and the collection toggle act on this page. The icon
        // then shows this page's iscollection flag.
        this.position = position;
        if (list.get(position).iscollection == 1) {
            iv_collection.setImageResource(R.mipmap.ic_collect_selected);
        } else {
            iv_collection.setImageResource(R.mipmap.ic_menu_collect);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
