/*
 * Lets a horizontal list keep touches away from an enclosing ViewGroup. It also turns off the
 * overscroll effect in every constructor. After setParentView, each touch event except ACTION_UP
 * asks that parent not to intercept. It does this at dispatch, interception and handling. Without
 * a parent set, it behaves exactly like HorizontalBaseRecyclerview.
 */
package com.jm.ef.store_lib.view.hlist;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class HorizontalRecyclerview extends HorizontalBaseRecyclerview {
    private ViewGroup mView;

    public HorizontalRecyclerview(Context context) {
        super(context);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public HorizontalRecyclerview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public HorizontalRecyclerview(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * The parent stays registered until replaced; passing null turns the blocking off.
     */
    public void setParentView(ViewGroup view) {
        this.mView = view;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // getAction() is compared unmasked, so only a plain ACTION_UP skips the request;
        // ACTION_CANCEL and moves still send it.
        if (mView != null && event.getAction() != MotionEvent.ACTION_UP) {
            mView.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mView != null && event.getAction() != MotionEvent.ACTION_UP) {
            mView.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mView != null && event.getAction() != MotionEvent.ACTION_UP) {
            mView.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(event);

    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }
}
