package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A slider whose value runs both ways from a centre: the part of the track between the centre and
 * the thumb is highlighted.
 */
public class CutOffsetSeekBar extends SeekBar {
    public float center = 50f;
    public final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CutOffsetSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        rangePaint.setColor(Color.WHITE);
        rangePaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Sets the centre value and the progress. */
    public void setProgress(float center, int progress) {
        this.center = center;
        setProgress(progress);
        invalidate();
    }

    public float getCenter() {
        return center;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int max = getMax();
        if (max <= 0) {
            return;
        }
        float trackWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float y = getHeight() / 2.0f;
        float from = getPaddingLeft() + trackWidth * center / max;
        float to = getPaddingLeft() + trackWidth * getProgress() / max;
        canvas.drawLine(from, y, to, y, rangePaint);
    }
}
