/*
 * Builds the app's five-tab home screen. onCreate inflates the layout and binds the
 * EasyNavigationBar. getTab then fills the fragment list and configures the bar in one builder
 * chain, handing it the support fragment manager so it can swap fragments. The label array, both
 * icon arrays and the fragment list are matched by index, so their order must stay in step.
 */
package com.smart.sxb.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.next.easynavigation.constant.Anim;
import com.next.easynavigation.view.EasyNavigationBar;
import com.smart.sxb.R;
import com.smart.sxb.module_home.HomeFragment;
import com.smart.sxb.module_mine.MineFragment;
import com.smart.sxb.module_photograph.PhotographFragment;
import com.smart.sxb.module_question.QuestionFragment;
import com.smart.sxb.module_topic.TopicFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Stays null until initView runs in onCreate; getTab and getNavigationBar both depend on it
     * being bound first.
     */
    EasyNavigationBar navigationBar;

    /**
     * Index 2 has an empty label, and it uses the same ic_photo icon in both icon arrays, so that
     * tab looks the same whether or not it is selected.
     */
    private String[] tabText = {"一课", "答疑", "", "试题", "我的"};
    //未选中icon
    private int[] normalIcon = {R.mipmap.ic_home, R.mipmap.ic_question, R.mipmap.ic_photo, R.mipmap.ic_topic, R.mipmap.ic_mine};
    //选中时icon
    private int[] selectIcon = {R.mipmap.ic_home_s, R.mipmap.ic_question_s, R.mipmap.ic_photo, R.mipmap.ic_topic_s, R.mipmap.ic_mine_s};
    /**
     * getTab fills this list in tab order before build() reads it through fragmentList.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        getTab();
    }

    private void initView() {
        navigationBar = findViewById(R.id.navigationBar);
    }


    /**
     * 自定义底部的构建
     */
    private void getTab() {
        // The add order is the tab order. HomeFragment lines up with 一课 and ic_home, and
        // MineFragment lines up with 我的 and ic_mine.
        fragments.add(new HomeFragment());
        fragments.add(new QuestionFragment());
        fragments.add(new PhotographFragment());
        fragments.add(new TopicFragment());
        fragments.add(new MineFragment());
        navigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .addLayoutRule(1)
                .addLayoutBottom(0)
                .addAlignBottom(true)
                .addAsFragment(true)
                .normalTextColor(ContextCompat.getColor(this, R.color.colorTextPrimary))
                .selectTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .fragmentManager(getSupportFragmentManager())
                .canScroll(false)
                .anim(Anim.ZoomIn)
                .mode(1)
                .build();
        // Index 3 is the fourth entry, the TopicFragment tab labelled 试题. If tabs are reordered,
        // this index has to move with them.
        navigationBar.setHintPoint(3, true);
    }

    /**
     * Returns null if called before onCreate has run initView.
     */
    public EasyNavigationBar getNavigationBar() {
        return navigationBar;
    }
}
