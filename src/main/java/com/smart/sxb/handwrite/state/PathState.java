/*
 * Shared single instance of the pen state, DrawView's default, whose strokes paint normally.
 */
package com.smart.sxb.handwrite.state;

public class PathState implements DrawState {

    private static final PathState instance = new PathState();

    public static PathState getInstance() {
        return instance;
    }

    @Override
    public boolean erases() {
        return false;
    }
}
