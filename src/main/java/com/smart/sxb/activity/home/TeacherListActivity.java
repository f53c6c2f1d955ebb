/*
 * Shows teachers grouped into swipeable tabs, one tab per course. onCreate sets up the views and
 * then posts one Home/MoreTeacher request with id "0" and page "1". The response's "courselist"
 * array supplies the tab titles and, through each entry's oid, the id for a TeacherListFragment.
 * Those fragments and the course list go to one pager adapter, and the tab layout is bound to the
 * pager.
 */
package com.smart.sxb.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.MySubjectPagerAdapter;
import com.smart.sxb.bean.MySubjectData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description 名师风采
 */

public class TeacherListActivity extends BaseActivity {

    ViewPager viewPager;
    XTabLayout xTabLayout;
    /**
     * Gets one fragment per course on each successful response. Because it is never cleared, it
     * only matches the course list while a single response arrives.
     */
    List<Fragment> fragments=new ArrayList<>();
    private static final int reqcode_get_data = 200;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_course);
        initView();
        getData();
    }

    public void initView(){
        setTitle("名师风采");
        xTabLayout=findViewById(R.id.xTabLayout);
        viewPager=findViewById(R.id.viewPager);
    }

    public void getData(){
        HashMap<String,String> map=new HashMap<>();
        // Id "0" with page 1 is the request used only to get the course list that builds the tabs.
        map.put("id","0");
        map.put("page","1");
        post("Home/MoreTeacher",map,reqcode_get_data);
    }

    @Override
    protected void handlerRespSuccess(int reqCode, String result, String msg) {
        super.handlerRespSuccess(reqCode, result, msg);
        if (reqCode==reqcode_get_data){
            JSONObject object=JSON.parseObject(result);
            List<MySubjectData>courselist=JSON.parseArray(object.getString("courselist"),MySubjectData.class);
            // Fragment i is built from course i's oid, so the fragment list and the course list
            // stay in the same order for the pager adapter.
            for (int i=0;i<courselist.size();i++){
                fragments.add(TeacherListFragment.newInstants(courselist.get(i).oid));
            }
            MySubjectPagerAdapter mySubjectPagerAdapter=new MySubjectPagerAdapter(getSupportFragmentManager(),fragments,courselist);
            viewPager.setAdapter(mySubjectPagerAdapter);
            // Keeps up to five pages on each side of the current one alive, so nearby tabs keep
            // their loaded lists when swiped back to.
            viewPager.setOffscreenPageLimit(5);
            // Called after setAdapter so the tabs are built from the adapter's pages.
            xTabLayout.setupWithViewPager(viewPager);
        }
    }


    public static void laucherActivity(Context context){
        context.startActivity(new Intent(context,TeacherListActivity.class));
    }
}
