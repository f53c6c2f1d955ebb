// Stands in for WaveLineView (jaygoo.widget.wlv): a SurfaceView that draws moving sine lines while animating.
package jaygoo.widget.wlv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class WaveLineView extends SurfaceView implements SurfaceHolder.Callback {
    private static final int LINES = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean surfaceReady;
    private boolean animating;
    private boolean paused;
    private boolean released;
    private float phase;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            drawFrame(true);
            phase += 0.2f;
            postDelayed(this, 16);
        }
    };

    public WaveLineView(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to SurfaceView, and this stub always draws three lines in one fixed blue.
     * The library instead reads its own wlv attributes for background and line colors, line
     * widths, speed and sensitivity.
     */
    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        getHolder().addCallback(this);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF2F80ED);
    }

    private void schedule() {
        removeCallbacks(frame);
        if (animating && !paused && !released && surfaceReady) {
            post(frame);
        }
    }

    private void drawFrame(boolean waves) {
        if (!surfaceReady) {
            return;
        }
        Canvas canvas = getHolder().lockCanvas();
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        int width = getWidth();
        float middle = getHeight() / 2f;
        for (int line = 0; waves && line < LINES; line++) {
            float amplitude = middle * 0.8f / (line + 1);
            paint.setAlpha(255 - line * 70);
            path.reset();
            for (int x = 0; x <= width; x += 4) {
                double envelope = Math.sin(Math.PI * x / width);
                float y = (float) (middle + amplitude * envelope * Math.sin(x * 4 * Math.PI / width + phase * (line + 1)));
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
        getHolder().unlockCanvasAndPost(canvas);
    }

    public void startAnim() {
        animating = true;
        schedule();
    }

    public void stopAnim() {
        animating = false;
        removeCallbacks(frame);
        drawFrame(false);
    }

    public void onResume() {
        paused = false;
        schedule();
    }

    public void onPause() {
        paused = true;
        removeCallbacks(frame);
    }

    public void release() {
        released = true;
        animating = false;
        removeCallbacks(frame);
        getHolder().removeCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        schedule();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        removeCallbacks(frame);
    }
}
