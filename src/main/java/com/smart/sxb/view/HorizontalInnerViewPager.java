package com.smart.sxb.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ViewPager inside a scroll view whose height follows its page: each page hands in its view
 * with setViewPosition, and updateHeight makes the pager as tall as the page at that position.
 */
public class HorizontalInnerViewPager extends ViewPager {

    private final SparseArray<View> pages = new SparseArray<>();

    public HorizontalInnerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPosition(View view, int position) {
        pages.put(position, view);
    }

    public void updateHeight(int position) {
        View page = pages.get(position);
        if (page == null) {
            return;
        }
        page.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = page.getMeasuredHeight();
        setLayoutParams(params);
    }
}
