/*
 * Draws a progress ring sized to the view: each onDraw derives the ring and text sizes from the
 * current width and height, then paints the background circle, the progress arc and two centred
 * lines. The setters only store a value and call invalidate, so the view redraws with it.
 */
package effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.example.administrator.demo.R;

/**
 * A ring whose arc, from the top clockwise, covers progress (0 to 100) of the circle, with its
 * text and the progress in the middle.
 */
public class RoundProgressbar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private String text = "";
    private float progress;

    public RoundProgressbar(Context context) {
        this(context, null);
    }

    public RoundProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The ring is a tenth of the shorter side, and the radius is inset by half of it so the
        // stroke stays inside; for 200 x 300 the ring is 20 wide and the radius 100 - 10 = 90.
        float ringWidth = Math.min(getWidth(), getHeight()) / 10f;
        float radius = Math.min(centerX, centerY) - ringWidth / 2;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(getResources().getColor(R.color.ring_back));
        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.setColor(getResources().getColor(R.color.tab_checked));
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // -90 degrees is twelve o'clock; the sweep is progress as a share of 360, so 25 sweeps 90
        // degrees.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, paint);

        // The one Paint is reused, so it is switched back to FILL before the text, which would
        // otherwise be drawn as outlines.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.white_f9));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius / 3);
        canvas.drawText(text, centerX, centerY, paint);
        // The percent line sits half a radius below the centre, and progress is rounded, so 42.6
        // shows 43%.
        canvas.drawText(Math.round(progress) + "%", centerX, centerY + radius / 2, paint);
    }
}
