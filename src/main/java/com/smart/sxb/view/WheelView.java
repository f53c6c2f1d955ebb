/*
 * Shows five rows, with the middle slot marked by two lines. centerIndex is the item in that slot,
 * and offset is how far the finger has moved the rows from rest. A drag adds to offset, and once
 * it passes half a row the index steps and offset is moved back by the same rows. Release sets
 * offset to 0, snapping the current item into the slot.
 */
package com.smart.sxb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker: the items scroll under the finger and settle with one between the two lines;
 * getCenterItem answers that item.
 */
public class WheelView extends View {

    /**
     * Number of rows that fit the height, so each row is height/5.
     */
    private static final int VISIBLE = 5;
    private final List<Object> items = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private int textColor = Color.BLACK;
    private int centerIndex;
    /**
     * Pixels the rows are dragged from rest. It is cleared on release and by setCenterItem.
     */
    private float offset;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        linePaint.setColor(Color.LTGRAY);
    }

    public void addData(Object item) {
        items.add(item);
        invalidate();
    }

    public Object getCenterItem() {
        // An empty wheel answers "" instead of an item.
        return items.isEmpty() ? "" : items.get(centerIndex);
    }

    public void setCenterItem(int index) {
        // Clamps to the list. On an empty list this gives 0.
        centerIndex = Math.max(0, Math.min(items.size() - 1, index));
        offset = 0;
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    private float itemHeight() {
        return getHeight() / (float) VISIBLE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Example: with rows 40 px tall, a drag of -50 gives round(1.25) = 1 step, and
                // offset becomes -10 after the shift below.
                int steps = Math.round(-offset / itemHeight());
                if (steps != 0) {
                    // At either end the clamp keeps the index, so offset keeps growing and the
                    // rows follow the finger until release snaps them back.
                    int target = Math.max(0, Math.min(items.size() - 1, centerIndex + steps));
                    offset += (target - centerIndex) * itemHeight();
                    centerIndex = target;
                }
                invalidate();
                return true;
            default:
                // Up, cancel and other actions drop the partial drag and redraw with the centre
                // item at rest.
                offset = 0;
                invalidate();
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        // VISIBLE / 2 is integer 2, so the centre slot is the third row from the top.
        float centerTop = h * (VISIBLE / 2);
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + h, getWidth(), centerTop + h, linePaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        for (int i = 0; i < items.size(); i++) {
            float top = centerTop + (i - centerIndex) * h + offset;
            // Skips items whose row lies wholly above or below the view.
            if (top + h < 0 || top > getHeight()) {
                continue;
            }
            textPaint.setColor(textColor);
            // The centre item is drawn opaque and the others faded.
            textPaint.setAlpha(i == centerIndex ? 255 : 110);
            // Subtracting half of ascent plus descent centres the text vertically in its row.
            canvas.drawText(String.valueOf(items.get(i)), getWidth() / 2f, top + h / 2 - (metrics.ascent + metrics.descent) / 2, textPaint);
        }
    }
}
