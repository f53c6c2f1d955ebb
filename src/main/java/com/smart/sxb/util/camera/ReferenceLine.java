/*
 * Draws two vertical and two horizontal half-transparent white lines at one and two thirds of the
 * view's width and height.
 */
package com.smart.sxb.util.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The thirds grid drawn over the camera picture to help frame a question.
 */
public class ReferenceLine extends View {

    private final Paint paint = new Paint();

    public ReferenceLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#80FFFFFF"));
        paint.setStrokeWidth(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 1; i < 3; i++) {
            // i takes 1 and 2, so a 900 px wide view gets vertical lines at x 300 and 600;
            // dividing by 3f keeps positions exact when the size is not a multiple of three.
            canvas.drawLine(getWidth() * i / 3f, 0, getWidth() * i / 3f, getHeight(), paint);
            canvas.drawLine(0, getHeight() * i / 3f, getWidth(), getHeight() * i / 3f, paint);
        }
    }
}
