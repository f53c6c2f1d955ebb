/*
 * Draws five stars across the width, one per fifth, coloured up to ceil(starCount). A touch turns
 * its x position into a whole count from 1 to 5, stores it with setStar and reports it only when
 * it differs from the current value.
 */
package com.smart.sxb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars: setStar fills that many (halves round up); when clickable, touching picks a number
 * of stars and tells the OnRatingChangeListener.
 */
public class RatingBar extends View {

    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starCount;
    private OnRatingChangeListener listener;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touch picking is on by default; setClickable(false) makes the bar display-only.
        setClickable(true);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setStar(float starCount) {
        // Clamps to 0..5, so 7 becomes 5 and -1 becomes 0.
        this.starCount = Math.max(0, Math.min(COUNT, starCount));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout the width is 0, which would divide by zero below.
        if (!isClickable() || getWidth() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // Each star owns width/5 px. For example, with a width of 500 a touch at x 230 gives
            // ceil(2.3) = 3 stars.
            float count = (float) Math.ceil(event.getX() / (getWidth() / (float) COUNT));
            // A touch left of the bar still gives 1, so touching can never give 0 stars.
            count = Math.max(1, Math.min(COUNT, count));
            // Dragging within the same star does not call the listener again.
            if (count != starCount) {
                setStar(count);
                if (listener != null) {
                    listener.onRatingChange(count);
                }
            }
        }
        // Consuming every event keeps the MOVE events coming during a drag.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) COUNT;
        float radius = Math.min(cell, getHeight()) * 0.45f;
        for (int i = 0; i < COUNT; i++) {
            // Half stars round up. For example, starCount 3.5 colours 4 stars.
            paint.setColor(i < Math.ceil(starCount) ? Color.parseColor("#FFB400") : Color.parseColor("#DDDDDD"));
            buildStar(cell * i + cell / 2, getHeight() / 2f, radius);
            canvas.drawPath(star, paint);
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        star.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points 36° apart, starting straight up, alternate between the outer radius and
            // 0.4 of it to form a five-pointed star.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : radius * 0.4f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
