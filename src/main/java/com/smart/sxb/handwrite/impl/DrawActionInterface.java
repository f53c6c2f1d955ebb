package com.smart.sxb.handwrite.impl;

/**
 * Told after each stroke how many strokes are shown (drawCount) and how many could be (allCount,
 * counting the ones undo took away).
 */
public interface DrawActionInterface {
    void hasDraw(int drawCount, int allCount);
}
