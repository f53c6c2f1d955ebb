/*
 * Embeds the same three tabs (wrong, collected, corrected) inside a fragment, keyed by a subject
 * id and a tid taken from its arguments instead of an intent. Unlike the activity version, it
 * builds the first tab with ErrorItemListFragment.newInstance and passes only subjectId to the
 * corrected tab. initView reads the arguments, finds the views and builds the pages in one pass.
 */
package com.smart.sxb.activity.mine.error;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseFragment;
import com.smart.sxb.activity.mine.error.fragment.CollectionListFragment;
import com.smart.sxb.activity.mine.error.fragment.CorrectListFragment;
import com.smart.sxb.activity.mine.error.fragment.ErrorItemListFragment;
import com.smart.sxb.adapter.MyPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewListFragment extends BaseFragment {

    ViewPager viewPager;
    XTabLayout xTabLayout;
    /**
     * Holds the three child pages in tab order, matching the titles list.
     */
    List<Fragment> fragments = new ArrayList<>();
    String subjectId;
    private String tid;

    /**
     * The ids travel in the arguments Bundle, so they survive when the system re-creates the
     * fragment.
     */
    public static NewListFragment newInstants(String subjectId, String tid) {
        NewListFragment newListFragment = new NewListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("subjectId", subjectId);
        arguments.putString("tid", tid);
        newListFragment.setArguments(arguments);
        return newListFragment;
    }


    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        // Arguments are set only by newInstants, so the fragment has to be created through it.
        subjectId = getArguments().getString("subjectId");
        tid = getArguments().getString("tid");
        xTabLayout = rootView.findViewById(R.id.xTabLayout);
        viewPager = rootView.findViewById(R.id.viewPager);
        initData();
    }

    public void initData() {
        List<String> titles = new ArrayList<>();
        titles.add("错题");
        titles.add("收藏");
        titles.add("已校正错题");
        fragments.add(ErrorItemListFragment.newInstance(subjectId, tid));
        fragments.add(CollectionListFragment.newInstants(subjectId, tid));
        fragments.add(CorrectListFragment.newInstants(subjectId));
        // Uses the child fragment manager because the pages live inside this fragment, not
        // directly in the host activity.
        MyPageAdapter myPageAdapter = new MyPageAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(myPageAdapter);
        // Three pages with a limit of 2 keeps all tabs alive while switching.
        viewPager.setOffscreenPageLimit(2);
        xTabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_error_new_list;
    }
}
