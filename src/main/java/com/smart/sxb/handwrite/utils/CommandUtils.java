package com.smart.sxb.handwrite.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The board's history: strokes undo can take away, and strokes redo can put back.
 */
public class CommandUtils {

    private static final CommandUtils instance = new CommandUtils();
    private final List<DrawData> undoCommandList = new ArrayList<>();
    private final List<DrawData> redoCommandList = new ArrayList<>();

    public static CommandUtils getInstance() {
        return instance;
    }

    public List<DrawData> getUndoCommandList() {
        return undoCommandList;
    }

    public List<DrawData> getRedoCommandList() {
        return redoCommandList;
    }
}
