package com.smart.sxb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its Callbacks where it scrolled. isScroll is true once the user has
 * touched it; the screens clear it before they scroll it themselves.
 */
public class CustomScrollView extends ScrollView {

    public boolean isScroll;
    private Callbacks callbacks;

    public interface Callbacks {
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            isScroll = true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (callbacks != null) {
            callbacks.onScrollChanged(x, y, oldX, oldY);
        }
    }
}
