/*
 * Renders one search-result question: its title, analysis and answer as rich text, its choices in
 * a RecyclerView and, when it has child questions, a bottom sheet holding a tabbed pager of
 * CameraResultItemFragment pages. initView binds the views, but filling them waits for
 * onActivityCreated. The bottom sheet's callback reads the static isTop flag, which the child
 * pages write from their scroll position, so a drag that starts while a child page is scrolled
 * down keeps the sheet expanded. Switching child pages posts event 1017 so the child pages reset
 * their scroll and refresh isTop.
 */
package com.smart.sxb.activity.camera;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseFragment;
import com.smart.sxb.adapter.CameraResultAdapter;
import com.smart.sxb.adapter.MyPageAdapter;
import com.smart.sxb.bean.StartAnswerData;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.view.RecyclerViewDivider;
import com.smart.sxb.view.ViewPagerBottomSheetBehavior;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class CameraResultFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    TextView tv_question_title, tv_question_anlysis, tv_question_answer;
    RecyclerView recyclerview;
    LinearLayout bottom_sheet;
    /**
     * Static, so a single value is shared by every instance in the process.
     * CameraResultItemFragment.getY writes it, and true means the child page that last reported is
     * scrolled to its top.
     */
    public static boolean isTop = true;

    ViewPagerBottomSheetBehavior behavior;
    XTabLayout xTabLayout;
    ViewPager viewPager;
    StartAnswerData.QuestionstypelistData data;
    CameraResultAdapter mAdapter;
    List<Fragment> fragments = new ArrayList<>();

    /**
     * The question goes into the arguments as a Serializable under "data", alongside searchType
     * and the search text.
     */
    public static CameraResultFragment newInstance(StartAnswerData.QuestionstypelistData data, int searchType, String content) {
        CameraResultFragment fragment = new CameraResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putInt("searchType", searchType);
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_camera_result;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Paired with RichText.clear in onDestroy, which releases the same activity's rich-text
        // state.
        RichText.initCacheDir(mActivity);
        // initView needs the "data" argument from newInstance. Every later step dereferences data.
        data = (StartAnswerData.QuestionstypelistData) getArguments().getSerializable("data");
        tv_question_title = view.findViewById(R.id.tv_question_title);
        tv_question_anlysis = view.findViewById(R.id.tv_question_anlysis);
        tv_question_answer = view.findViewById(R.id.tv_question_answer);
        recyclerview = view.findViewById(R.id.recyclerview);
        bottom_sheet = view.findViewById(R.id.bottom_sheet);
        xTabLayout = view.findViewById(R.id.xTabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must come first, because getData only fills views that initView has already
        // bound.
        initData();
        getData();
    }

    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.dirver)));
        // The adapter shows data.questionchoice, so that list must not be null.
        mAdapter = new CameraResultAdapter(data.questionchoice);
        recyclerview.setAdapter(mAdapter);
    }

    public void getData() {
        // The three RichText chains are identical apart from their source field and target
        // TextView.
        RichText.from(data.title)
                .bind(this)
                .showBorder(false)
                .clickable(false)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .into(tv_question_title);

        RichText.from(data.analysis)
                .bind(this)
                .showBorder(false)
                .clickable(false)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .into(tv_question_anlysis);

        RichText.from(data.answer)
                .bind(this)
                .showBorder(false)
                .clickable(false)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .into(tv_question_answer);
        // childrenquestion must not be null. An empty list hides the sheet instead of building the
        // pager.
        if (data.childrenquestion.size() != 0) {
            bottom_sheet.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            fragments.clear();
            for (int i = 0; i < data.childrenquestion.size(); i++) {
                fragments.add(CameraResultItemFragment.newInstance(data.childrenquestion.get(i)));
                // Tab titles are numbered from 1. For example, two child questions give 第1题 and
                // 第2题 over two CameraResultItemFragment pages.
                list.add(String.format("第%s题", i + 1));
            }
            // Uses the child fragment manager because these pages are nested inside this fragment,
            // which is itself a page of the activity's pager.
            MyPageAdapter adapter = new MyPageAdapter(getChildFragmentManager(), fragments, list);
            viewPager.setAdapter(adapter);
            viewPager.setOffscreenPageLimit(5);
            xTabLayout.setupWithViewPager(viewPager);
        } else {
            bottom_sheet.setVisibility(View.GONE);
        }
        // The behaviour and its callback are attached even when the sheet is GONE.
        behavior = ViewPagerBottomSheetBehavior.from(bottom_sheet);
        // With hiding disabled, the callback's hidden-state branch is a fallback that brings the
        // sheet back to collapsed.
        behavior.setHideable(false);
        behavior.setBottomSheetCallback(new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    // This reads the behaviour's current state, not newState. When it is hidden,
                    // the peek height becomes 30dp, for example 90px at a display density of 3,
                    // and the sheet is collapsed.
                    int peekHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
                    behavior.setPeekHeight(peekHeight);
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                // When a drag starts while the child page is not scrolled to its top, the sheet is
                // forced back to expanded, so the drag scrolls the content instead of pulling the
                // sheet down.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    if (!isTop) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the rich-text state registered through initCacheDir in initView.
        RichText.clear(mActivity);
        RichText.clear(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Every live CameraResultItemFragment receives the 1017 event, not just the newly selected
     * one.
     */
    @Override
    public void onPageSelected(int position) {
        //发送Y轴的位置检测
        EventBusUtils.post(new EventMessage<>(1017));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
