package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal ruler of tick marks that the finger drags sideways; the listener hears the start,
 * each step (in pixels, and the total since the start) and the end of a drag.
 */
public class RotateRuler extends View {

    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(float delta, float totalDistance);

        void onScrollEnd();
    }

    public ScrollingListener scrollingListener;
    public final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float tickSpacing;
    public float offset;
    public float lastX;
    public float totalDistance;
    public boolean scrolling;

    public RotateRuler(Context context) {
        this(context, null);
    }

    public RotateRuler(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        tickSpacing = 8 * density;
        tickPaint.setColor(0x99FFFFFF);
        tickPaint.setStrokeWidth(density);
        centerPaint.setColor(Color.WHITE);
        centerPaint.setStrokeWidth(2 * density);
    }

    public void setScrollingListener(ScrollingListener listener) {
        scrollingListener = listener;
    }

    /** Puts the ruler back to its starting position. */
    public void reset() {
        offset = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float center = width / 2f;
        float start = center + offset % tickSpacing - (float) Math.ceil(center / tickSpacing) * tickSpacing;
        for (float x = start; x <= width; x += tickSpacing) {
            canvas.drawLine(x, height * 0.3f, x, height * 0.7f, tickPaint);
        }
        canvas.drawLine(center, height * 0.15f, center, height * 0.85f, centerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                totalDistance = 0;
                scrolling = true;
                if (scrollingListener != null) {
                    scrollingListener.onScrollStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float delta = event.getX() - lastX;
                lastX = event.getX();
                if (delta != 0) {
                    offset += delta;
                    totalDistance += delta;
                    if (scrollingListener != null) {
                        scrollingListener.onScroll(delta, totalDistance);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    if (scrollingListener != null) {
                        scrollingListener.onScrollEnd();
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
