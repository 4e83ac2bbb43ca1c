/*
 * Runs a blinds-style wipe on a SurfaceView: eight black strips cover the surface and shrink frame
 * by frame until it is clear, then drawing stops. When the surface is created, strip sizes are
 * taken from the view size plus 8 px. A background thread then loops while the volatile isRunning
 * flag is set, each time locking the canvas, drawing one frame with the routine picked by type,
 * and posting it. Types 1 and 2 use horizontal strips shrinking from their top or bottom edge, and
 * types 3 and 4 use vertical strips shrinking from their left or right edge. The flag is cleared
 * by the drawing routine after its last frame, or by surface destruction.
 */
package effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MySurfaceView  extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Height of one horizontal strip; a 792 px tall view gives (792 + 8) / 8 = 100.
     */
    private int perHeight;
    private int perWidth;
    private int width;
    private int height;
    private volatile boolean isRunning;//循环开关
    /**
     * Number of strips, and also the divisor for perHeight and perWidth.
     */
    private int leafNum = 8;
    /**
     * Pixels cut from each strip per frame, so a 100 px strip is drawn at offsets 0, 4, ..., 100
     * and clears in 25 steps.
     */
    private int speed = 4;
    /**
     * Turns on anti-aliasing and bitmap filtering for each frame it is set on.
     */
    private PaintFlagsDrawFilter pdf = new PaintFlagsDrawFilter(0,
            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private SurfaceHolder mHolder;
    /**
     * One Rect reused for every strip of every frame.
     */
    private Rect src = new Rect();
    /**
     * Selects Draw1 to Draw4; any other value posts undrawn canvases, and the loop then runs until
     * the surface is destroyed.
     */
    private int type = 1;

    public void setType(int type) {
        this.type = type;
    }

    public MySurfaceView(Context context) {
        this(context, null);
    }

    public MySurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.e("MySurfaceView", "------------------->");
        mHolder = getHolder();
        mHolder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.e("surfaceCreated", "------------------->");
        // A width of 1072 gives perWidth (1072 + 8) / 8 = 135 and width 1080, so the strips span
        // the padded size exactly.
        perHeight = (getHeight() + 8) / leafNum;
        perWidth = (getWidth() + 8) / leafNum;
        width = getWidth() + 8;
        height = getHeight() + 8;
        isRunning = true;
        // A new thread with offoset 0 starts on each surface creation, so the wipe replays from
        // full cover every time.
        DrawThread mDrawThread = new DrawThread();
        mDrawThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.e("surfaceChanged", "------------------->");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.e("surfaceDestroyed", "------------------->");
        // Stops the draw loop after its current frame; the thread also calls this method itself
        // once its loop exits.
        isRunning = false;
    }
    /**
     * 刷新的线程
     *
     */
    private class DrawThread extends Thread {

        /**
         * Pixels already cut from each strip; advances by speed per frame and is clamped to
         * perHeight, or to perWidth for the vertical strips of types 3 and 4.
         */
        private int offoset = 0;

        public DrawThread(){
            isRunning = true;
        }

        @Override
        public void run() {
            while (isRunning) {
                Canvas canvas = null;
                try {
                    // The holder's monitor covers locking and drawing, while the post in finally
                    // runs after the monitor is released.
                    synchronized (mHolder) {
                        canvas = mHolder.lockCanvas();
                        switch (type){
                            // Each routine returns the canvas to post, which after the final frame
                            // is a freshly locked, cleared one.
                            case 1:canvas = Draw1(canvas);break;
                            case 2:canvas = Draw2(canvas);break;
                            case 3:canvas = Draw3(canvas);break;
                            case 4:canvas = Draw4(canvas);break;
                        }

                    }
                } finally {
                    // lockCanvas returns null while the surface is unavailable; the routines then
                    // return null and nothing is posted, so the loop simply tries again.
                    if (canvas != null)
                        mHolder.unlockCanvasAndPost(canvas);
                }
            }
            // Reached whether a Draw routine or the surface going away ended the loop; here it
            // only logs and clears the flag again.
            surfaceDestroyed(mHolder);
        }

        /**
         * Strip j spans perHeight * j + offoset to (j + 1) * perHeight, so it shrinks from its
         * top; with perHeight 100 and offoset 40, strip 2 covers 240 to 300.
         */
        private Canvas Draw1(Canvas canvas) {
            if (canvas != null) {
                canvas.setDrawFilter(pdf);
                // Clearing first is what makes the part each strip loses turn transparent, since
                // every frame redraws all strips from scratch.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                canvas.save();
                for (int j = 0; j < leafNum; j++) { // 叶片的数量
                    Paint paint = new Paint();
                    paint.setColor(Color.BLACK);
                    src.set(0, perHeight * j + offoset, width, (j + 1)
                            * perHeight);
                    canvas.drawRect(src, paint);
                }
                canvas.restore();
                // The last frame is posted, then a cleared canvas is locked and returned for the
                // run loop's finally to post, ending on an empty surface.
                if (offoset == perHeight) {
                    mHolder.unlockCanvasAndPost(canvas);
                    canvas = mHolder.lockCanvas();
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    offoset = 0;
                    isRunning = false;
                } else {
                    // The clamp makes offoset land exactly on the limit: with perHeight 98 and
                    // speed 4, 96 is followed by 100, clamped to 98, so the equality test ends the
                    // run.
                    offoset += speed;
                    if (offoset > perHeight) {
                        offoset = perHeight;
                    }
                }
            }
            return canvas;
        }

        /**
         * Same timing as Draw1, but each strip keeps its top and loses height from the bottom;
         * with perHeight 100 and offoset 40, strip 2 covers 200 to 260.
         */
        private Canvas Draw2(Canvas canvas){
            if (canvas != null) {
                canvas.setDrawFilter(pdf);
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                canvas.save();
                for (int j = 0; j < leafNum; j++) { // 叶片的数量
                    Paint paint = new Paint();
                    paint.setColor(Color.BLACK);
                    src.set(0, perHeight * j, width, (j + 1) * perHeight - offoset);
                    canvas.drawRect(src, paint);
                }
                canvas.restore();
                if (offoset == perHeight) {
                    mHolder.unlockCanvasAndPost(canvas);
                    canvas = mHolder.lockCanvas();
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    offoset = 0;
                    isRunning = false;
                } else {
                    offoset += speed;
                    if (offoset > perHeight) {
                        offoset = perHeight;
                    }
                }
            }
            return canvas;
        }

        /**
         * Full-height vertical strips; with perWidth 135 and offoset 40, strip 1 covers 175 to
         * 270.
         */
        private Canvas Draw3(Canvas canvas){
            if (canvas != null) {
                canvas.setDrawFilter(pdf);
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                canvas.save();
                for (int j = 0; j < leafNum; j++) { // 叶片的数量
                    Paint paint = new Paint();
                    paint.setColor(Color.BLACK);
                    // Vertical strips shrink from their left edge, so a run ends when offoset
                    // reaches the strip width.
                    src.set(perWidth * j + offoset, 0, (j + 1)
                            * perWidth, height);
                    canvas.drawRect(src, paint);
                }
                canvas.restore();
                if (offoset == perWidth) {
                    mHolder.unlockCanvasAndPost(canvas);
                    canvas = mHolder.lockCanvas();
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    offoset = 0;
                    isRunning = false;
                } else {
                    offoset += speed;
                    if (offoset > perWidth) {
                        offoset = perWidth;
                    }
                }
            }
            return canvas;
        }

        /**
         * Vertical strips keep their left edge and lose width from the right; with perWidth 135
         * and offoset 40, strip 1 covers 135 to 230.
         */
        private Canvas Draw4(Canvas canvas){
            if (canvas != null) {
                canvas.setDrawFilter(pdf);
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                canvas.save();
                for (int j = 0; j < leafNum; j++) { // 叶片的数量
                    Paint paint = new Paint();
                    paint.setColor(Color.BLACK);
                    src.set(perWidth * j, 0, (j + 1) * perWidth - offoset, height);
                    canvas.drawRect(src, paint);
                }
                canvas.restore();
                if (offoset == perWidth) {
                    mHolder.unlockCanvasAndPost(canvas);
                    canvas = mHolder.lockCanvas();
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    offoset = 0;
                    isRunning = false;
                } else {
                    offoset += speed;
                    if (offoset > perWidth) {
                        offoset = perWidth;
                    }
                }
            }
            return canvas;
        }
    }
}
