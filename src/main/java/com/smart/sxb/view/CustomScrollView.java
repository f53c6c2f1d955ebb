package com.smart.sxb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its Callbacks where it scrolled.
 */
public class CustomScrollView extends ScrollView {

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
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (callbacks != null) {
            callbacks.onScrollChanged(x, y, oldX, oldY);
        }
    }
}
