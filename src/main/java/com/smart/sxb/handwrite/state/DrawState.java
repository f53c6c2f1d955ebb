package com.smart.sxb.handwrite.state;

/**
 * What the finger does on the board: draw with the pen, or erase.
 */
public interface DrawState {
    boolean erases();
}
