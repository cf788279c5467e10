/*
 * Draws a filled pie whose empty wedge grows clockwise from the top as progress rises from 0 to
 * 100. setProgress starts a stepped climb, which onDraw continues by adding 5 and redrawing after
 * 5 ms. setRealProgress jumps straight to a value. The paint switches between the c0 and dh
 * colors: a styled attribute picks the first one, and the setters and resets set it later.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mmxjandroid.txcameracts.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProgressCircleView extends View {

    public final Paint paint;

    public final RectF bounds;

    public int progress;

    /**
     * Counts down by one for each step onDraw takes. setProgress sets it to the target value
     * itself.
     */
    public int pendingSteps;

    public int targetProgress;

    /**
     * Only 1001 changes behavior, by enlarging the radius in onMeasure. The constructor starts it
     * at 1000, independent of the color attribute it reads.
     */
    public int mode;

    public int radius;

    // Default-argument constructor: bits in mask choose the defaults for attrs and defStyleAttr
    public ProgressCircleView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker constructorMarker) {
        this(context,
                (mask & 2) != 0 ? null : attrs,
                (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Values above 100 draw nothing and also skip the stepping below.
        if (progress > 100) {
            return;
        }

        if (canvas != null) {
            int width = canvas.getWidth() / 2;
            int height = canvas.getHeight() / 2;

            // Moves the origin to the canvas center so bounds, which is centered on 0,0, draws
            // around it. At progress 25 the arc starts at 0 degrees and sweeps 270 degrees
            // clockwise, leaving the top-right quarter empty.
            canvas.translate(width, height);
            canvas.drawArc(
                    bounds,
                    -90f + ((float) progress / (float) 100) * 360f,
                    (1f - ((float) progress / (float) 100)) * 360f,
                    true,
                    paint
            );
        }

        // Example: setProgress(60) from 0 sets the target to 60 and progress to 5, then each frame
        // adds 5 until progress reaches 60. A target of 20 or less is never stepped, so only
        // setProgress's single +5 shows.
        if (pendingSteps > 0 && targetProgress > 20 && progress < targetProgress) {
            pendingSteps -= 1;
            progress += 5;
            postInvalidateDelayed(5);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        // The radius is half the larger side, so in a non-square view the pie overflows the
        // shorter side.
        int max = Math.max(measuredWidth, measuredHeight) / 2;
        radius = max;

        // Mode 1001 grows the radius so the arc covers the corners
        if (mode == 1001) {
            // In a 100 by 100 view, radius 50 becomes sqrt(5000) truncated to 70, against a corner
            // distance of about 70.7.
            int sqrt = (int) Math.sqrt((radius * radius) + (radius * radius));
            radius = sqrt;
        }

        bounds.set(-radius, -radius, radius, radius);
    }

    public ProgressCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        this.paint = paint;

        this.mode = 1000;
        this.progress = 0;
        this.bounds = new RectF();

        // Attribute index 0 of FilterDownloadProgress picks the color and defaults to 1, which
        // selects dh. Any other value leaves the paint's default color.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FilterDownloadProgress);
        int mode = typedArray.getInt(0, 1);
        typedArray.recycle();

        switch (mode) {
            case 0:
                paint.setColor(ContextCompat.getColor(context, R.color.c0));
                break;
            case 1:
                paint.setColor(ContextCompat.getColor(context, R.color.dh));
                break;
        }
    }

    public ProgressCircleView(Context context, AttributeSet attrs) {
        // Mask 4 replaces defStyleAttr with 0, while attrs is passed through.
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Starts the stepped climb from the current progress and adds the first 5 at once. It does not
     * reset progress, so another call continues from where the last climb stopped.
     */
    public final void setProgress(int value) {
        paint.setColor(ContextCompat.getColor(getContext(), R.color.c0));

        pendingSteps = value;
        targetProgress = value;
        progress += 5;
        invalidate();
    }

    /**
     * Sets progress with no stepping. However, if pendingSteps and targetProgress from an earlier
     * setProgress still allow it, onDraw keeps stepping toward that target.
     */
    public final void setRealProgress(int value) {
        paint.setColor(ContextCompat.getColor(getContext(), R.color.c0));

        progress = value;
        invalidate();
    }

    /**
     * Clears the stepping state so onDraw does not continue an earlier climb, and shows a full
     * circle in c0.
     */
    public final void reset() {
        paint.setColor(ContextCompat.getColor(getContext(), R.color.c0));

        progress = 0;
        targetProgress = 0;
        pendingSteps = 0;
        invalidate();
    }

    /**
     * Unlike reset, this leaves pendingSteps and targetProgress unchanged and switches to the dh
     * color.
     */
    public final void resetHighlighted() {
        progress = 0;
        paint.setColor(ContextCompat.getColor(getContext(), R.color.dh));
        invalidate();
    }

    /** The same as resetHighlighted. */
    public final void highlight() {
        resetHighlighted();
    }
}
