// Stands in for EasyNavigation (com.next.easynavigation.view.EasyNavigationBar): a bottom tab bar of icons and titles over a page of fragments, with an enlarged middle item in mode 1 and hint dots.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.next.easynavigation.constant.Anim;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {
    private static final int MODE_ADD = 1;
    private static final int RULE_BOTTOM = 1;

    private final float density;
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    private final List<View> hints = new ArrayList<>();
    private String[] titleItems = new String[0];
    private int[] normalIconItems;
    private int[] selectIconItems;
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int normalTextColor = 0xFF666666;
    private int selectTextColor = 0xFF333333;
    private boolean canScroll;
    private Anim anim;
    private int mode;
    private int addLayoutRule;
    private int addLayoutBottom;
    private boolean addAlignBottom;
    private boolean addAsFragment;
    private int selected = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        density = getResources().getDisplayMetrics().density;
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar canScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    public EasyNavigationBar anim(Anim anim) {
        this.anim = anim;
        return this;
    }

    public EasyNavigationBar mode(int mode) {
        this.mode = mode;
        return this;
    }

    public EasyNavigationBar addLayoutRule(int addLayoutRule) {
        this.addLayoutRule = addLayoutRule;
        return this;
    }

    public EasyNavigationBar addLayoutBottom(int addLayoutBottom) {
        this.addLayoutBottom = addLayoutBottom;
        return this;
    }

    public EasyNavigationBar addAlignBottom(boolean addAlignBottom) {
        this.addAlignBottom = addAlignBottom;
        return this;
    }

    public EasyNavigationBar addAsFragment(boolean addAsFragment) {
        this.addAsFragment = addAsFragment;
        return this;
    }

    private boolean isAddItem(int item) {
        return mode == MODE_ADD && item == titleItems.length / 2;
    }

    private int pageOf(int item) {
        return mode == MODE_ADD && !addAsFragment && item > titleItems.length / 2 ? item - 1 : item;
    }

    public void build() {
        removeAllViews();
        icons.clear();
        titles.clear();
        hints.clear();
        ViewPager pager = new ViewPager(getContext()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return canScroll && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return canScroll && super.onTouchEvent(ev);
            }
        };
        pager.setId(View.generateViewId());
        pager.setOffscreenPageLimit(fragmentList.size());
        pager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(getContext());
        bar.setBackgroundColor(Color.WHITE);
        bar.setGravity(addAlignBottom ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL);
        int pad = dp(4);
        bar.setPadding(0, pad, 0, pad);
        for (int i = 0; i < titleItems.length; i++) {
            bar.addView(createItem(pager, i), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < titleItems.length; i++) {
                    if (pageOf(i) == position && (!isAddItem(i) || addAsFragment)) {
                        showSelected(i);
                    }
                }
            }
        });
        selected = -1;
        showSelected(0);
    }

    private View createItem(ViewPager pager, int index) {
        FrameLayout item = new FrameLayout(getContext());
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        boolean add = isAddItem(index);
        int iconSize = add ? dp(44) : dp(24);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(normalIconItems[index]);
        column.addView(icon, new LayoutParams(iconSize, iconSize));
        TextView title = new TextView(getContext());
        title.setText(titleItems[index]);
        title.setTextSize(11);
        title.setTextColor(normalTextColor);
        title.setVisibility(TextUtils.isEmpty(titleItems[index]) ? GONE : VISIBLE);
        column.addView(title);
        FrameLayout.LayoutParams columnParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | (add && addLayoutRule == RULE_BOTTOM ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL));
        if (add) {
            columnParams.bottomMargin = dp(addLayoutBottom);
        }
        item.addView(column, columnParams);

        View hint = new View(getContext());
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        hint.setBackground(dot);
        hint.setVisibility(GONE);
        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(dp(8), dp(8), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        hintParams.leftMargin = iconSize / 2 + dp(2);
        item.addView(hint, hintParams);

        // With addAsFragment off, tapping the enlarged middle item does nothing here, as this stub
        // has no tab-click listener to tell, unlike EasyNavigationBar's setOnTabClickListener.
        item.setOnClickListener(v -> {
            if (!add || addAsFragment) {
                pager.setCurrentItem(pageOf(index), false);
                showSelected(index);
            }
        });
        icons.add(icon);
        titles.add(title);
        hints.add(hint);
        return item;
    }

    private void showSelected(int index) {
        if (index == selected) {
            return;
        }
        selected = index;
        for (int i = 0; i < icons.size(); i++) {
            icons.get(i).setImageResource(i == index ? selectIconItems[i] : normalIconItems[i]);
            titles.get(i).setTextColor(i == index ? selectTextColor : normalTextColor);
        }
        if (anim == Anim.ZoomIn) {
            Animation zoom = new ScaleAnimation(0.7f, 1f, 0.7f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            zoom.setDuration(300);
            icons.get(index).startAnimation(zoom);
        }
    }

    public EasyNavigationBar setHintPoint(int position, boolean isShow) {
        hints.get(position).setVisibility(isShow ? VISIBLE : GONE);
        return this;
    }

    private int dp(int value) {
        return (int) (value * density);
    }
}
