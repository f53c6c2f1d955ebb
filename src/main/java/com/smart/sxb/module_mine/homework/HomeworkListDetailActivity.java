/*
 * Homework detail screen that fills its RecyclerView from a local list without any network
 * request. initData gives the list a vertical layout, binds five rows through
 * HomeworkListDetailAdapter, and switches the helper container straight to the loaded view.
 */
package com.smart.sxb.module_mine.homework;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.smart.sxb.R;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.databinding.ActivityHomeworkListDetailBinding;
import com.smart.sxb.module_mine.homework.adpter.HomeworkListDetailAdapter;
import com.smart.sxb.util.ViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * ● 作业列表详情
 */
public class HomeworkListDetailActivity extends XYDBaseActivity<ActivityHomeworkListDetailBinding> {

    private ViewHelper viewHelper;

    private HomeworkListDetailAdapter mAdapter;


    /**
     * Static launcher; needs only a Context to start this screen.
     */
    public static void goHomeworkListDetailActivity(Context context) {
        context.startActivity(new Intent(context, HomeworkListDetailActivity.class));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_list_detail;
    }

    @Override
    protected void initData() {
        viewHelper = new ViewHelper(bindingView.helperContainer);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        bindingView.rvHomeworkDetail.setLayoutManager(manager);

        // Five empty strings give the adapter five rows to bind.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");

        mAdapter = new HomeworkListDetailAdapter(list);

        bindingView.rvHomeworkDetail.setAdapter(mAdapter);
        // The loaded view is shown right away because the rows are local and nothing is fetched.
        viewHelper.showSuccessView();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isUseEventBus() {
        // Returning false keeps this activity out of EventBus.
        return false;
    }
}
