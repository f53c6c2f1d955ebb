/*
 * Passes each scroll position change on to the listener, if one is set.
 */
package com.smart.sxb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener where it scrolled.
 */
public class ObservableScrollView extends ScrollView {

    private OnObservableScrollViewListener listener;

    public interface OnObservableScrollViewListener {
        void onObservableScrollViewListener(int l, int t, int oldl, int oldt);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnObservableScrollViewListener(OnObservableScrollViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Lets ScrollView handle the change first, then reports it.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // The first pair is the new horizontal and vertical offset, the second pair the
            // previous one.
            listener.onObservableScrollViewListener(l, t, oldl, oldt);
        }
    }
}
