/*
 * Adds nothing to BottomSheetBehavior except a typed from() lookup. It is attached through the
 * layout attribute, which CoordinatorLayout resolves with the (Context, AttributeSet) constructor.
 */
package com.smart.sxb.view;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * The bottom sheet behaviour of the analysis sheets that hold a ViewPager
 * (app:layout_behavior="com.smart.sxb.view.ViewPagerBottomSheetBehavior").
 */
public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * CoordinatorLayout calls this constructor when it builds the behaviour from the layout XML.
     */
    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Throws unless the view's parent params are CoordinatorLayout ones carrying this exact
        // behaviour type.
        if (!(params instanceof CoordinatorLayout.LayoutParams)
                || !(((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof ViewPagerBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with ViewPagerBottomSheetBehavior");
        }
        // The generic cast is unchecked. The check above only proves the class.
        return (ViewPagerBottomSheetBehavior<V>) ((CoordinatorLayout.LayoutParams) params).getBehavior();
    }
}
