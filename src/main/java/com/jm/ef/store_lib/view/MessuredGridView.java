/*
 * Reports a GridView's full height by replacing the parent's height limit with a very large
 * AT_MOST spec.
 */
package com.jm.ef.store_lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MessuredGridView extends GridView {

    public MessuredGridView(Context context) {
        super(context);
    }

    public MessuredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessuredGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shifting Integer.MAX_VALUE right by two keeps the size inside the bits MeasureSpec leaves
     * for size, because its top two bits hold the mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure at full content height so the grid can sit inside a scrolling parent
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
