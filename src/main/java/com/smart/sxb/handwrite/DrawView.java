/*
 * Stroke data lives in shared singletons, not in the view. DrawDataUtils' saveDrawDataList holds
 * what is shown and its shearDrawDataList holds what undo took away, while CommandUtils' lists
 * hold the undo and redo history. A touch gesture creates a DrawData and appends it to the shown
 * list right away, so it is painted while the finger moves. Lifting the finger pushes the stroke
 * onto the undo history, empties redo and notifies the listener. onDraw replays the shown list on
 * every frame, and save renders that same list into a bitmap, then writes it as a PNG and the
 * strokes as XML.
 */
package com.smart.sxb.handwrite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.smart.sxb.handwrite.impl.DrawActionInterface;
import com.smart.sxb.handwrite.state.DrawState;
import com.smart.sxb.handwrite.state.PathState;
import com.smart.sxb.handwrite.utils.CommandUtils;
import com.smart.sxb.handwrite.utils.DrawData;
import com.smart.sxb.handwrite.utils.DrawDataUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The handwriting board: the finger draws strokes with the pen (or erases in EraserState);
 * setCanvasCode 1 undoes a stroke, 2 redoes one, 3 clears the board; save writes the picture and
 * its strokes.
 */
public class DrawView extends View {

    /**
     * One Paint serves every stroke; drawStrokes resets its colour, width and transfer mode for
     * each one.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int paintColor = Color.BLACK;
    /**
     * Pen width for new strokes; eraser strokes use eight times this value.
     */
    private float paintSize = 3f;
    /**
     * The pen is the default, until setCurrentState switches to another state.
     */
    private DrawState currentState = PathState.getInstance();
    private DrawActionInterface drawActionInterface;
    private DrawData currentStroke;
    /**
     * drawCount goes up by one for each finished stroke and is reset by addCommand; undo, redo and
     * clear in setCanvasCode leave it and allCount unchanged.
     */
    private int drawCount;
    private int allCount;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The software layer lets eraser strokes drawn with PorterDuff CLEAR turn pixels of this
        // view's own layer transparent.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void changePaintColor(int color) {
        paintColor = color;
    }

    public void changePaintSize(float size) {
        paintSize = size;
    }

    public void setCurrentState(DrawState state) {
        currentState = state;
    }

    public void setDrawActionInterface(DrawActionInterface drawActionInterface) {
        this.drawActionInterface = drawActionInterface;
    }

    public void setDrawCount(int drawCount) {
        this.drawCount = drawCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    /**
     * 1 undo, 2 redo, 3 clear.
     */
    public void setCanvasCode(int code) {
        // All four lists are shared singletons, so these changes are seen by the next onDraw and
        // by save.
        List<DrawData> undo = CommandUtils.getInstance().getUndoCommandList();
        List<DrawData> redo = CommandUtils.getInstance().getRedoCommandList();
        List<DrawData> shown = DrawDataUtils.getInstance().getSaveDrawDataList();
        List<DrawData> removed = DrawDataUtils.getInstance().getShearDrawDataList();
        // Undo moves the newest stroke out: with undo [A, B] and shown [A, B], code 1 gives undo
        // [A], redo [B], shown [A], removed [B]; code 2 reverses that. An empty list makes the
        // code a no-op.
        if (code == 1 && !undo.isEmpty()) {
            DrawData stroke = undo.remove(undo.size() - 1);
            redo.add(stroke);
            shown.remove(stroke);
            removed.add(stroke);
        } else if (code == 2 && !redo.isEmpty()) {
            DrawData stroke = redo.remove(redo.size() - 1);
            undo.add(stroke);
            removed.remove(stroke);
            shown.add(stroke);
        } else if (code == 3) {
            // Clearing also empties redo, so nothing cleared can be brought back.
            undo.clear();
            redo.clear();
            shown.clear();
            removed.clear();
        }
        // Runs for every code, including unknown ones, which only repaint.
        invalidate();
    }

    /**
     * Shows the strokes DrawDataUtils read back.
     */
    public void drawFromData() {
        // Only repaints; call it after structureReReadXMLData has filled the shown list.
        invalidate();
    }

    /**
     * Makes the strokes read back undoable like ones drawn now.
     */
    public void addCommand() {
        // Replaces the history with the loaded strokes, so undo removes them last first, and sets
        // both counts to the number loaded without notifying the listener.
        List<DrawData> undo = CommandUtils.getInstance().getUndoCommandList();
        undo.clear();
        undo.addAll(DrawDataUtils.getInstance().getSaveDrawDataList());
        CommandUtils.getInstance().getRedoCommandList().clear();
        drawCount = undo.size();
        allCount = drawCount;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Eraser width example: paintSize 3 gives 24. The stroke joins the shown list on
                // DOWN so it draws live, but it joins the undo history only on UP.
                currentStroke = new DrawData(paintColor, currentState.erases() ? paintSize * 8 : paintSize, currentState.erases());
                currentStroke.addPoint(event.getX(), event.getY());
                DrawDataUtils.getInstance().getSaveDrawDataList().add(currentStroke);
                break;
            case MotionEvent.ACTION_MOVE:
                // Guards against a MOVE arriving with no stroke started, for example after UP has
                // cleared currentStroke.
                if (currentStroke != null) {
                    currentStroke.addPoint(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentStroke != null) {
                    // A finished stroke can be undone, and starting new history drops both redo
                    // and the strokes removed by undo.
                    CommandUtils.getInstance().getUndoCommandList().add(currentStroke);
                    CommandUtils.getInstance().getRedoCommandList().clear();
                    DrawDataUtils.getInstance().getShearDrawDataList().clear();
                    currentStroke = null;
                    // Example: with drawCount 2, finishing a stroke reports hasDraw(3, 3).
                    drawCount++;
                    allCount = drawCount;
                    if (drawActionInterface != null) {
                        drawActionInterface.hasDraw(drawCount, allCount);
                    }
                }
                break;
            default:
                // Any other action value is not consumed and causes no repaint.
                return false;
        }
        invalidate();
        // Returning true for DOWN is what makes the view receive the MOVE and UP that follow.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawStrokes(canvas);
    }

    private void drawStrokes(Canvas canvas) {
        // Strokes are painted in list order, so an eraser stroke clears only the strokes listed
        // before it.
        for (DrawData stroke : DrawDataUtils.getInstance().getSaveDrawDataList()) {
            List<Float> points = stroke.getPoints();
            // Fewer than one x, y pair leaves nothing to draw.
            if (points.size() < 2) {
                continue;
            }
            Path path = new Path();
            path.moveTo(points.get(0), points.get(1));
            // Points alternate x and y, so i steps by 2; the i + 1 bound ignores a lone trailing
            // value.
            for (int i = 2; i + 1 < points.size(); i += 2) {
                path.lineTo(points.get(i), points.get(i + 1));
            }
            // A single-point stroke gets a 0.1-pixel segment, so the round cap paints a dot for a
            // tap.
            if (points.size() == 2) {
                path.lineTo(points.get(0) + 0.1f, points.get(1));
            }
            paint.setColor(stroke.getColor());
            paint.setStrokeWidth(stroke.getWidth());
            paint.setXfermode(stroke.isEraser() ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
            canvas.drawPath(path, paint);
        }
        // Reset so that drawing done later with this paint does not clear pixels.
        paint.setXfermode(null);
    }

    /**
     * Writes the board as a PNG at path (through a file in tempDir) and its strokes as XML beside
     * it (same name, .xml); answers path, or null when either could not be written.
     */
    public String save(String path, String tempDir) {
        // Both sides are at least 1, because Bitmap.createBitmap throws for a zero size, for
        // example before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        // The bitmap starts transparent, so the PNG has no background and erased areas stay
        // transparent.
        drawStrokes(new Canvas(bitmap));
        File target = new File(path);
        // The PNG is first written under the same file name inside tempDir, then moved to path.
        File temp = new File(tempDir, target.getName());
        try {
            temp.getParentFile().mkdirs();
            target.getParentFile().mkdirs();
            // try-with-resources closes the stream before the rename.
            try (FileOutputStream out = new FileOutputStream(temp)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // An existing picture at path is deleted first so that the rename can take its place.
            if (target.exists()) {
                target.delete();
            }
            temp.renameTo(target);
            // The last three characters of path are replaced, so "a/1.png" gets its strokes in
            // "a/1.xml".
            DrawDataUtils.getInstance().writeXMLData(new File(path.substring(0, path.length() - 3) + "xml"));
        } catch (IOException e) {
            // An IOException from the PNG or the XML makes save return null.
            e.printStackTrace();
            return null;
        }
        return path;
    }
}
