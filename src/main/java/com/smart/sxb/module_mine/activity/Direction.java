package com.smart.sxb.module_mine.activity;

/**
 * Directions a classroom camera can be turned in.
 */
public enum Direction {
    Up, Down, Left, Right, Left_up, Left_down, Right_up, Right_down
}
