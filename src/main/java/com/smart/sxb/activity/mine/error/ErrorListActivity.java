/*
 * Hosts the error book as a two-page pager (NewListFragment and TypeListFragment), kept in step
 * with a radio group, plus a textbook label. On create it sets up the views, builds the pages,
 * then requests the textbook list under reqcode_press; the name of the first entry fills the
 * label. Tapping the label opens PressSearchActivity for a result, and the chosen textbook's name
 * replaces the label while its tid is posted as an EventMessage for other listeners.
 */
package com.smart.sxb.activity.mine.error;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.activity.home.PressSearchActivity;
import com.smart.sxb.adapter.MyPageAdapter;
import com.smart.sxb.bean.PressListData;
import com.smart.sxb.view.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ErrorListActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, View.OnClickListener {
    RadioGroup radioError;
    TextView tv_material;
    MyViewPager viewPager;
    RadioButton radioButton1, radioButton2;
    List<Fragment> fragments = new ArrayList<>();
    String subjectId;
    String tid;
    /**
     * Passed to post and matched in handlerRespSuccess to tell the textbook list response apart.
     */
    private static final int reqcode_press = 500;//教材

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_errorquestion_list);
        // The order matters: initView reads the intent extras that initData passes to the
        // fragments, and the label must exist before getMaterial's response writes to it.
        initView();
        initData();
        getMaterial();//获取教材
    }

    public void initView() {
        setTitle("错题本");
        subjectId = getIntent().getStringExtra("subjectId");
        tid = getIntent().getStringExtra("tid");
        radioError = findViewById(R.id.radioError);
        viewPager = findViewById(R.id.viewPager);
        radioButton1 = findViewById(R.id.radiobutton1);
        radioButton2 = findViewById(R.id.radiobutton2);
        tv_material = findViewById(R.id.tv_sign_rule);
        tv_material.setOnClickListener(this);
        radioError.setOnCheckedChangeListener(this);
        // With the group hidden, pages change by swiping; onPageSelected still checks the matching
        // button so both stay consistent.
        radioError.setVisibility(View.GONE);
    }

    public void initData() {
        tv_material.setText("....");
        tv_material.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_arrows_down);
        tv_material.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        // Page 0 gets subjectId and tid, page 1 only subjectId; these positions match the radio
        // cases and onPageSelected.
        fragments.add(NewListFragment.newInstants(subjectId, tid));
        fragments.add(TypeListFragment.newInstants(subjectId));
        MyPageAdapter myPageAdapter = new MyPageAdapter(getSupportFragmentManager(), fragments, null);
        viewPager.setAdapter(myPageAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    public static void laucherActivity(Context context, String subjectId, String tid) {
        Intent intent = new Intent(context, ErrorListActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("tid", tid);
        context.startActivity(intent);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both cases show the textbook label only on page 1, the same rule onPageSelected applies.
        switch (checkedId) {
            case R.id.radiobutton1:
                viewPager.setCurrentItem(0);
                tv_material.setVisibility(View.GONE);
                break;
            case R.id.radiobutton2:
                viewPager.setCurrentItem(1);
                tv_material.setVisibility(View.VISIBLE);
                break;

        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0 counts as page 1, since there are exactly two pages.
        if (position == 0) {
            radioButton1.setChecked(true);
            tv_material.setVisibility(View.GONE);
        } else {
            radioButton2.setChecked(true);
            tv_material.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sign_rule:
                Intent intent = new Intent(mContext, PressSearchActivity.class);
                intent.putExtra("subjectId", subjectId);
                // Request code 100 must match the case in onActivityResult.
                startActivityForResult(intent, 100);
                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so backing out of the picker leaves the label and the filter
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    PressListData pressListData = (PressListData) data.getSerializableExtra("data");
                    tv_material.setText(pressListData.name);
                    // Posts code 1018 with the chosen tid for subscribers elsewhere.
                    EventBusUtils.post(new EventMessage(1018,pressListData.tid));
                    break;

            }
        }
    }

    /**
     * 获取查询的教材列表
     */
    public void getMaterial() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(1));
        post("Examination/BookVerList", params, reqcode_press);
    }

    @Override
    protected void handlerRespSuccess(int requestCode, String response, String msg) {
        super.handlerRespSuccess(requestCode, response, msg);
        if (requestCode == reqcode_press) {
            // Parsing happens outside the try, so only the label update is guarded. A list with
            // entries shows the first name; an empty or missing list shows 暂无教材.
            JSONObject object = JSON.parseObject(response);
            String json = object.getString("bookverlist");
            List<PressListData> mPressListData = JSON.parseArray(json, PressListData.class);
            try {
                if (mPressListData != null && mPressListData.size() > 0) {
                    tv_material.setText(mPressListData.get(0).name);
                } else
                    tv_material.setText("暂无教材");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
