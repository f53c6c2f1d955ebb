/*
 * Hosts three list tabs for one subject and book: wrong questions, collected, and corrected. The
 * same subjectId and bookId are passed to each page. onCreate sets the layout, initView then reads
 * the extras and finds the pager and tab bar, and initData builds the pages; initData depends on
 * the views and ids that initView fills in, so this order is required.
 */
package com.smart.sxb.activity.mine.error;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.activity.mine.error.fragment.CollectionListFragment;
import com.smart.sxb.activity.mine.error.fragment.CorrectListFragment;
import com.smart.sxb.activity.mine.error.fragment.ErrorItemListFragment;
import com.smart.sxb.adapter.MyPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeErrorActivity extends BaseActivity {
    ViewPager viewPager;
    XTabLayout xTabLayout;
    List<Fragment> fragments = new ArrayList<>();
    String title;
    String bookId;
    String subjectId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_error);
        initView();
        initData();

    }

    public void initView() {
        subjectId = getIntent().getStringExtra("subjectId");
        title = getIntent().getStringExtra("title");
        bookId = getIntent().getStringExtra("bookId");
        // The title extra becomes the screen title; all three extras are the ones written by
        // laucherActivity.
        setTitle(title);
        xTabLayout = findViewById(R.id.xTabLayout);
        viewPager = findViewById(R.id.viewPager);
    }

    public void initData() {
        List<String> titles = new ArrayList<>();
        titles.add("错题");
        titles.add("收藏");
        titles.add("已校正错题");
        fragments.add(ErrorItemListFragment.newInstants(subjectId, bookId));
        fragments.add(CollectionListFragment.newInstants(subjectId, bookId));
        fragments.add(CorrectListFragment.newInstants(subjectId, bookId));
        // The titles and fragments lists must stay in the same order, since the adapter receives
        // both.
        MyPageAdapter myPageAdapter = new MyPageAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(myPageAdapter);
        // With three pages, a limit of 2 keeps every tab alive, so switching tabs does not rebuild
        // the lists.
        viewPager.setOffscreenPageLimit(2);
        xTabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Writes the three extras that initView reads back.
     */
    public static void laucherActivity(Context context, String subjectId, String bookId, String title) {
        Intent intent = new Intent(context, KnowledgeErrorActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("bookId", bookId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
