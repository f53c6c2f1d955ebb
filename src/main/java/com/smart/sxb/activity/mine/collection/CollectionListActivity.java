/*
 * Shows the user's collected items as two swipeable tabs, a question tab and a paper tab, each
 * built for the subject id passed in the launch intent. A filter label in the toolbar is shown
 * only while the first tab is selected. Tapping it loads the question-type list once through the
 * base activity's get call. The reply comes back in handlerRespSuccess, is kept in list, and opens
 * a popup. Picking a type in the popup posts event 1020 with the type's id, so the fragments can
 * react without holding a reference to this activity.
 */
package com.smart.sxb.activity.mine.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.androidkun.xtablayout.XTabLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.MyPageAdapter;
import com.smart.sxb.bean.PaperTypeData;
import com.smart.sxb.util.CollectionPopupUtils;
import com.smart.sxb.util.CollectionScreenCallBack;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectionListActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Request code sent with the question-type request, so handlerRespSuccess can tell this reply
     * apart from others.
     */
    private static final int reqcode_topic_data=200;
    ViewPager viewPager;
    XTabLayout xTabLayout;
    TextView tv_screen;
    /**
     * Stays null until the type list has been fetched. onClick uses null to mean "not loaded yet"
     * and an empty list to mean "loaded, but no types".
     */
    List<PaperTypeData> list;
    String subjectId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_list);
        initView();
        initData();
    }

    public void initView() {
        setTitle("我的收藏");
        // laucherActivity always puts this extra. A launch that skips it leaves null here, and
        // that null is passed on to both fragments.
        subjectId = getIntent().getStringExtra("subjectId");
        xTabLayout=(XTabLayout) findViewById(R.id.xTabLayout);
        viewPager=(ViewPager) findViewById(R.id.viewPager);
        // The filter label reuses the layout's tv_sign_rule view, which is why onClick checks that
        // id.
        tv_screen=(TextView) findViewById(R.id.tv_sign_rule);
        tv_screen.setOnClickListener(this);
        tv_screen.setVisibility(View.VISIBLE);
    }

    public void initData() {
        tv_screen.setText("筛选");
        tv_screen.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGary));
        List<String> titles=new ArrayList<>();
        titles.add("试题");
        titles.add("试卷");
        // Fragments are added in the same order as titles, so page 0 is the question tab.
        // onPageSelected relies on that index.
        fragments.add(TestQuestionFragment.newInstants(subjectId));
        fragments.add(TestPaperFragment.newInstants(subjectId));
        MyPageAdapter adatper=new MyPageAdapter(getSupportFragmentManager(),fragments,titles);
        viewPager.setAdapter(adatper);
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild either fragment.
        viewPager.setOffscreenPageLimit(2);
        xTabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
    }
    /**
     * The field initializer runs when the object is built, before onCreate, so the list already
     * exists when initData adds to it.
     */
    List<Fragment> fragments=new ArrayList<>();

    public void topicType(){
        get("Examination/QuestionTypeList",new HashMap<>(),"加载中...",reqcode_topic_data);
    }
    @Override
    protected void handlerRespSuccess(int reqcode, String data, String msg) {
        super.handlerRespSuccess(reqcode, data, msg);
        if (reqcode==reqcode_topic_data){
            // The reply wraps the array under "questiontypelist". It is pulled out as raw JSON
            // text and then mapped to PaperTypeData items.
            String json = JSON.parseObject(data).getString("questiontypelist");
            list=JSON.parseArray(json,PaperTypeData.class);
            // The popup opens straight after the first fetch, so one tap both loads and shows it.
            initPopup();
        }
    }


    public static void laucherActivity(Context mContext,String subjectId) {
        Intent intent=new Intent(mContext,CollectionListActivity.class);
        intent.putExtra("subjectId",subjectId);
        mContext.startActivity(intent);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_sign_rule) {
            // Once loaded, later taps reuse the cached list and never ask the server again.
            if (list!=null){
                if (list.size()!=0)
                    initPopup();
                else
                    showMessage("暂无题型");
            }else {
                topicType();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only the question tab (index 0) offers filtering. On the paper tab the label is removed
        // from the layout.
        if (position==0)
            tv_screen.setVisibility(View.VISIBLE);
        else
            tv_screen.setVisibility(View.GONE);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void initPopup() {
       new CollectionPopupUtils(this).showPop(mContext, tv_screen, list, new CollectionScreenCallBack() {
            @Override
            public void onScreen(PaperTypeData data) {
                // Event code 1020 carries the chosen type's tid as an Integer to whoever
                // subscribes on the event bus.
                EventBusUtils.post(new EventMessage<>(1020, Integer.valueOf(data.tid)));
            }
        });
    }
}
