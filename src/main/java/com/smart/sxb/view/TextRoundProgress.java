/*
 * Draws a light full ring and a blue arc from the top sized by progress/max, with the rounded
 * value in large text above a smaller label. The setters store a value and redraw.
 * setProgressAnimated moves progress and value together from 0 to their targets over one second.
 */
package com.smart.sxb.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A score ring: the arc fills to progress of max, the middle shows the value (with "%" when
 * setShowPercentage(true)) over a label (setText). setProgressAnimated runs both up from 0.
 */
public class TextRoundProgress extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Defaults to 100, so progress reads as a percentage unless setMax changes it.
     */
    private int max = 100;
    private float progress;
    private float value;
    private String text = "";
    private boolean showPercentage;

    public TextRoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        // The ring width is 8sp converted to px, and onDraw insets the oval by this width.
        ringPaint.setStrokeWidth(sp(8));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setShowPercentage(boolean showPercentage) {
        this.showPercentage = showPercentage;
        invalidate();
    }

    public void setProgressAnimated(int progress, int value) {
        // The animator runs a fraction from 0 to 1, and each frame scales both targets by it.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            // Example: progress 80 at fraction 0.5 gives 40, which with max 100 draws a 144° arc.
            this.progress = progress * fraction;
            this.value = value * fraction;
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // The oval fits the largest centred square, inset by the stroke. For example, a 200×300
        // view uses a 200 px square starting 50 px down.
        oval.set((getWidth() - size) / 2 + stroke, (getHeight() - size) / 2 + stroke,
                (getWidth() + size) / 2 - stroke, (getHeight() + size) / 2 - stroke);
        ringPaint.setColor(Color.parseColor("#E8EEF7"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#2F8CFA"));
        // Starts at -90° (the top) and sweeps clockwise. Progress above max is capped at a full
        // circle.
        canvas.drawArc(oval, -90, 360 * Math.min(progress, max) / max, false, ringPaint);

        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(sp(26));
        // The value is rounded, so 79.6 shows as 80, or 80% when percentages are on.
        canvas.drawText(Math.round(value) + (showPercentage ? "%" : ""), cx, cy, textPaint);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(sp(12));
        // The label baseline sits 20sp below the centre, under the value.
        canvas.drawText(text, cx, cy + sp(20), textPaint);
    }

    /**
     * Converts sp units to px for the current display.
     */
    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
