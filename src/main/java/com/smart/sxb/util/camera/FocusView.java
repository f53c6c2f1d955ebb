/*
 * Draws a white 3 px anti-aliased outline inset 2 px from each edge of the view.
 */
package com.smart.sxb.util.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The square focus frame drawn over the camera picture.
 */
public class FocusView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the rectangle edge, so the 2 px inset covers the 1.5 px outer
        // half; drawn at 0 that half would be clipped.
        canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, paint);
    }
}
