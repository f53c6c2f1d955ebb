/*
 * Keeps a RecyclerView from claiming a touch gesture unless the movement clearly runs along an
 * axis its layout manager can scroll. On ACTION_DOWN or ACTION_POINTER_DOWN it records the tracked
 * pointer and where it started. On each ACTION_MOVE before dragging starts, it compares that
 * pointer's travel with mTouchSlop. It passes the event to RecyclerView's own interception only
 * once the travel is far enough along a scrollable axis. mTouchSlop is kept equal to the slop
 * chosen through setScrollingTouchSlop, so both checks use the same distance.
 */
package com.jm.ef.store_lib.view.hlist;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class HorizontalBaseRecyclerview extends RecyclerView {
    /**
     * Distance in pixels a pointer must travel before a move counts as a scroll; it starts at the
     * platform's scaled default.
     */
    private int mTouchSlop;
    private static final int INVALID_POINTER = -1;
    private int mInitialTouchX;
    private int mInitialTouchY;
    /**
     * Id of the pointer whose start point is in mInitialTouchX/Y; INVALID_POINTER until the first
     * ACTION_DOWN.
     */
    private int mScrollPointerId = INVALID_POINTER;

    public HorizontalBaseRecyclerview(Context context) {
        this(context, null);
    }

    public HorizontalBaseRecyclerview(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalBaseRecyclerview(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Any other constant leaves mTouchSlop as it was, while the base class still receives the
        // value.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = MotionEventCompat.getActionMasked(e);
        final int actionIndex = MotionEventCompat.getActionIndex(e);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture always starts with the pointer at index 0.
                mScrollPointerId = MotionEventCompat.getPointerId(e, 0);
                // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative
                // coordinates, e.g. 10.6 becomes 11.
                mInitialTouchX = (int) (e.getX() + 0.5f);
                mInitialTouchY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);

            case MotionEventCompat.ACTION_POINTER_DOWN:
                // The newest pointer takes over, so the slop is measured from where that finger
                // touched down.
                mScrollPointerId = MotionEventCompat.getPointerId(e, actionIndex);
                mInitialTouchX = (int) (MotionEventCompat.getX(e, actionIndex) + 0.5f);
                mInitialTouchY = (int) (MotionEventCompat.getY(e, actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);

            case MotionEvent.ACTION_MOVE: {
                final int index = MotionEventCompat.findPointerIndex(e, mScrollPointerId);
                // The tracked pointer is not in this event, for example after it was lifted, so
                // the gesture is not intercepted.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (MotionEventCompat.getX(e, index) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(e, index) + 0.5f);
                // Once dragging, the base class handles the move; the slop test below runs only
                // before a drag begins.
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - mInitialTouchX;
                    final int dy = y - mInitialTouchY;

                    // This assumes a layout manager has been set; both flags decide which axes may
                    // start a scroll.
                    boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    boolean canScrollVertically = getLayoutManager().canScrollVertically();
                    boolean startScroll = false;
                    // Horizontal start needs travel past the slop that is at least the vertical
                    // travel, unless vertical scrolling is also possible. Example with slop 8 and
                    // a horizontal-only list: dx=12, dy=20 fails because 12 < 20, so the parent
                    // can take the vertical swipe.
                    if (canScrollHorizontally && Math.abs(dx) > mTouchSlop && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(dy) > mTouchSlop && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
                        startScroll = true;
                    }
                    // Short-circuit: when no axis qualifies, the base class never sees this move
                    // and false is returned.
                    return startScroll && super.onInterceptTouchEvent(e);
                }
                return super.onInterceptTouchEvent(e);
            }
        }

        return super.onInterceptTouchEvent(e);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }
}
