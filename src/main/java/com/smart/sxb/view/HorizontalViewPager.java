/*
 * Records where a touch went down and asks the parent to stop intercepting for as long as the move
 * is more sideways than up or down.
 */
package com.smart.sxb.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager inside a vertical scroll view: once a drag is mostly sideways, the scroll view
 * leaves it to the pager.
 */
public class HorizontalViewPager extends ViewPager {

    private float downX;
    private float downY;

    public HorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Claims the gesture at once, before its direction is known, so the parent cannot
                // take it on the first moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Compares the distance from the down point on each axis. For example, dx 30 and
                // dy 10 keeps the pager, while dx 10 and dy 30 hands the gesture back to the
                // parent.
                getParent().requestDisallowInterceptTouchEvent(Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY));
                break;
            default:
                // Up, cancel and other actions release the parent again.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
