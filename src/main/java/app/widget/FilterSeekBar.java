package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The strength slider of the filter panel. Type 0 runs from 0 at the left to the maximum at the
 * right; type 1 starts in the middle and runs from minus the maximum to the maximum.
 */
public final class FilterSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progressType;
    private float maxValue = 100f;
    private float currentProgress;
    private Function1<? super Float, Unit> progressChanged;
    private Function0<Unit> startTrackingTouch;
    private Function1<? super Float, Unit> stopTrackingTouch;

    public FilterSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(0x66FFFFFF);
        trackPaint.setStrokeWidth(2 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFFFFFFFF);
        progressPaint.setStrokeWidth(2 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(0xFFFFFFFF);
    }

    public void setProgressType(int type) {
        this.progressType = type;
        invalidate();
    }

    public void setMaxValue(float max) {
        this.maxValue = max <= 0 ? 100f : max;
        invalidate();
    }

    public float getCurrentProgress() {
        return currentProgress;
    }

    /** Sets the value (clamped to the slider's range) and tells the progress callback. */
    public void setCurrentProgress(float progress) {
        float min = progressType == 1 ? -maxValue : 0f;
        currentProgress = Math.max(min, Math.min(maxValue, progress));
        if (progressChanged != null) {
            progressChanged.invoke(currentProgress);
        }
        invalidate();
    }

    /** The colour of the filled part of the track, as a colour resource. */
    public void setBackground(int colorRes) {
        progressPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        thumbPaint.setColor(progressPaint.getColor());
        invalidate();
    }

    public void setProgressChanged(Function1<? super Float, Unit> callback) {
        this.progressChanged = callback;
    }

    public void setStartTrackingTouch(Function0<Unit> callback) {
        this.startTrackingTouch = callback;
    }

    public void setStopTrackingTouch(Function1<? super Float, Unit> callback) {
        this.stopTrackingTouch = callback;
    }

    private float thumbRadius() {
        return getHeight() / 4f;
    }

    private float valueToX(float value) {
        float left = getPaddingLeft() + thumbRadius();
        float right = getWidth() - getPaddingRight() - thumbRadius();
        if (progressType == 1) {
            float center = (left + right) / 2f;
            return center + value / maxValue * (right - left) / 2f;
        }
        return left + value / maxValue * (right - left);
    }

    private float xToValue(float x) {
        float left = getPaddingLeft() + thumbRadius();
        float right = getWidth() - getPaddingRight() - thumbRadius();
        if (right <= left) {
            return currentProgress;
        }
        if (progressType == 1) {
            float center = (left + right) / 2f;
            return (x - center) / ((right - left) / 2f) * maxValue;
        }
        return (x - left) / (right - left) * maxValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        float start = valueToX(progressType == 1 ? 0f : 0f);
        float left = getPaddingLeft() + thumbRadius();
        float right = getWidth() - getPaddingRight() - thumbRadius();
        canvas.drawLine(left, y, right, y, trackPaint);
        float x = valueToX(currentProgress);
        canvas.drawLine(progressType == 1 ? start : left, y, x, y, progressPaint);
        canvas.drawCircle(x, y, thumbRadius(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (startTrackingTouch != null) {
                    startTrackingTouch.invoke();
                }
                setCurrentProgress(xToValue(event.getX()));
                return true;
            case MotionEvent.ACTION_MOVE:
                setCurrentProgress(xToValue(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setCurrentProgress(xToValue(event.getX()));
                if (stopTrackingTouch != null) {
                    stopTrackingTouch.invoke(currentProgress);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
