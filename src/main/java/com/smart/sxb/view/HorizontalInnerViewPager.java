package com.smart.sxb.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ViewPager of fragments inside a scroll view: updateHeight makes it as tall as the page at
 * that position.
 */
public class HorizontalInnerViewPager extends ViewPager {

    public HorizontalInnerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateHeight(int position) {
        if (!(getAdapter() instanceof FragmentPagerAdapter)) {
            return;
        }
        Fragment fragment = ((FragmentPagerAdapter) getAdapter()).getItem(position);
        View page = fragment.getView();
        if (page == null) {
            return;
        }
        page.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = page.getMeasuredHeight();
        setLayoutParams(params);
    }
}
