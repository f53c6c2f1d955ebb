/*
 * Holds one stroke as a flat coordinate list, x then y for each point; colour, width and eraser
 * flag are fixed when it is created, and only the point list grows.
 */
package com.smart.sxb.handwrite.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * One stroke: its points (x, y pairs), colour, width, and whether it erases.
 */
public class DrawData {
    /**
     * Package-private so DrawDataUtils can read the fields directly when writing XML; even indexes
     * are x, odd indexes are y.
     */
    final List<Float> points = new ArrayList<>();
    final int color;
    final float width;
    final boolean eraser;

    public DrawData(int color, float width, boolean eraser) {
        this.color = color;
        this.width = width;
        this.eraser = eraser;
    }

    public void addPoint(float x, float y) {
        points.add(x);
        points.add(y);
    }

    public List<Float> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public boolean isEraser() {
        return eraser;
    }
}
