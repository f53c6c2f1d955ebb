/*
 * Shared single instance of the state that makes DrawView's strokes erase, not paint.
 */
package com.smart.sxb.handwrite.state;

public class EraserState implements DrawState {

    private static final EraserState instance = new EraserState();

    public static EraserState getInstance() {
        return instance;
    }

    @Override
    public boolean erases() {
        return true;
    }
}
