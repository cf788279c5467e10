/*
 * Draws a horizontally scrolling ruler of ticks under a fixed center line and turns the drag
 * position into a progress value between minProgress and maxProgress. scrollOffset is the live
 * ruler shift in pixels: 0 puts tick 0 at the middle of the measured width, and -contentWidth puts
 * the last tick there. progressOffset is the committed shift that each drag starts from. onMeasure
 * derives pointSpacing and valuePerPoint from the measured width, and setProgress waits for that
 * measure through pendingProgress. Touch moves update scrollOffset and notify the SeekBarListener;
 * lifting the finger clamps or snaps the shift and commits it.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.camera.common.res.HorizontalSeekBarDimens;
import app.config6.WidgetResIds;
import app.camera.common.res.HorizontalSeekBarStyleable;
import app.media.DensityUtil;

/**
 * Horizontal seek bar
 */
public final class HorizontalSeekBar extends View {

    public Paint pointPaint;
    public Paint selectedLinePaint;
    public Paint linePaint;
    /**
     * Number of gaps between ticks. onDraw draws pointCount + 1 ticks (indexes 0 to 50), and the
     * spacing and value math divide by this number.
     */
    public final int pointCount = 50;

    /**
     * X of the last ACTION_DOWN, used as the origin for the drag delta.
     */
    public float touchDownX;
    public int contentWidth;
    /**
     * Live ruler shift. Negative values move ticks left and raise progress. ACTION_UP clamps it to
     * the range -contentWidth to 0 when it falls outside.
     */
    public float scrollOffset;
    public int selectedLineColor;
    public int centerPointRadius;
    public int lineColor;
    public boolean centerPointSelect;
    public int lineWidth;

    /**
     * Shift committed at the end of the last drag or by setOffsetFromProgress. Each move adds its
     * delta to this value, and getProgress reads from it.
     */
    public float progressOffset;
    /**
     * Last value sent to the listener. It starts at 0, so a first progress of exactly 0 is not
     * reported.
     */
    public float lastProgress;
    public int pointMarginTop;

    /**
     * Gap between ticks, computed as (contentWidth - lineWidth * 50) / 50. With contentWidth 1000
     * and lineWidth 2 this is 18, so one step is 20 px.
     */
    public float pointSpacing;
    public int highLineHeight;
    public int middleLineHeight;
    public int lowLineHeight;

    public float minProgress;
    public float maxProgress = 100f;

    // Sentinel value: no progress is waiting for the first measure
    public float pendingProgress = 2.14748365E9f;
    /**
     * Progress per step, computed as (maxProgress - minProgress) / 50. It is 2 for the default
     * range 0 to 100, and stays zero until measured or until a bound is set.
     */
    public float valuePerPoint;

    public SeekBarListener onSeekBarListener;

    public HorizontalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        Integer selectedLineColor = null;
        Integer centerPointRadius = null;
        Boolean centerPointSelect = null;

        TypedArray typedArray = context == null
                ? null
                : context.obtainStyledAttributes(attrs, HorizontalSeekBarStyleable.HorizontalSeekBarView);

        if (typedArray == null) {
            selectedLineColor = null;
        } else {
            // Falls back to the horizontal_progress_high_line_color resource when the attribute is
            // absent. The null check after it covers the case where no TypedArray was read.
            selectedLineColor = typedArray.getColor(
                    HorizontalSeekBarStyleable.HorizontalSeekBarView_selectedLineColor,
                    ContextCompat.getColor(getContext(),
                            WidgetResIds.horizontal_progress_high_line_color
                    ));
        }

        if (selectedLineColor == null) {
            selectedLineColor = ContextCompat.getColor(
                    getContext(), WidgetResIds.horizontal_progress_high_line_color
            );
        }

        this.selectedLineColor = selectedLineColor;

        if (typedArray == null) {
            centerPointRadius = null;
        } else {
            // getDimension returns a float pixel size, which is truncated to int here.
            float dimension = typedArray.getDimension(
                    HorizontalSeekBarStyleable.HorizontalSeekBarView_centerPointRadius,
                    getContext().getResources()
                            .getDimensionPixelSize(HorizontalSeekBarDimens.horizontal_progress_point_radius)
            );
            centerPointRadius = (int) dimension;
        }

        if (centerPointRadius == null) {
            centerPointRadius = getContext().getResources().getDimensionPixelSize(
                    HorizontalSeekBarDimens.horizontal_progress_point_radius);
        }
        this.centerPointRadius = centerPointRadius;

        if (typedArray == null) {
            centerPointSelect = false;
        } else {
            centerPointSelect = typedArray.getBoolean(
                    HorizontalSeekBarStyleable.HorizontalSeekBarView_centerPointSelect, false);
        }

        this.centerPointSelect = centerPointSelect;

        // Recycled only after all three attributes are read; the TypedArray must not be used after
        // this.
        if (typedArray != null) {
            typedArray.recycle();
        }

        this.lineColor = ContextCompat.getColor(getContext(), WidgetResIds.horizontal_progress_color);
        DensityUtil.dp2px(getContext(), 6.0f);

        this.lowLineHeight = getContext().getResources().getDimensionPixelSize(HorizontalSeekBarDimens.horizontal_progress_low_line_height);
        this.middleLineHeight = getContext().getResources().getDimensionPixelSize(HorizontalSeekBarDimens.horizontal_progress_middle_line_height);
        this.highLineHeight = getContext().getResources().getDimensionPixelSize(HorizontalSeekBarDimens.horizontal_progress_high_line_height);
        this.lineWidth = getContext().getResources().getDimensionPixelSize(HorizontalSeekBarDimens.horizontal_progress_line_width);

        this.pointMarginTop = getContext().getResources().getDimensionPixelSize(HorizontalSeekBarDimens.horizontal_progress_point_margin_top);
        // Paint flag 1 is ANTI_ALIAS_FLAG. linePaint draws the ticks, selectedLinePaint draws the
        // fixed center line and pointPaint draws the filled dot. The two line paints share the
        // stroke width lineWidth.
        Paint newPaint = new Paint(1);

        newPaint.setStyle(Paint.Style.STROKE);
        newPaint.setStrokeWidth(this.lineWidth);
        newPaint.setColor(this.lineColor);
        this.linePaint = newPaint;
        newPaint = new Paint(1);

        newPaint.setStyle(Paint.Style.STROKE);
        newPaint.setStrokeWidth(this.lineWidth);
        newPaint.setColor(this.selectedLineColor);
        this.selectedLinePaint = newPaint;
        newPaint = new Paint(1);

        newPaint.setStyle(Paint.Style.FILL);
        newPaint.setStrokeWidth(this.centerPointRadius);
        newPaint.setColor(this.lineColor);
        this.pointPaint = newPaint;
    }

    public final SeekBarListener getOnSeekBarListener() {
        return this.onSeekBarListener;
    }

    public final float getProgress() {
        return progressForOffset(this.progressOffset);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.pointCount >= 0) {
            int lastIndex = this.pointCount;
            int index = 0;
            while (true) {
                int nextIndex = index + 1;
                // Tick x = scrollOffset + index * (lineWidth + pointSpacing) + contentWidth / 2.
                // With step 20, contentWidth 1000 and scrollOffset -300, tick 15 lands at 500,
                // under the center line.
                float x = this.scrollOffset + (index * this.lineWidth) + (index * this.pointSpacing) + (this.contentWidth / 2.0f);
                // Every tenth tick is middleLineHeight long and the rest are lowLineHeight long.
                // All ticks share the bottom edge at highLineHeight.
                int top = index % 10 == 0 ? this.highLineHeight - this.middleLineHeight : this.highLineHeight - this.lowLineHeight;
                int bottom = this.highLineHeight;

                int halfWidth = getWidth() / 2;

                if ((isEnabled() ? (char) 1 : (char) 0) != 0) {
                    // Lines fade out towards both edges
                    if (x <= halfWidth) {
                        // With halfWidth 500, a tick at x 250 gets alpha 127, and one at x 750
                        // also gets 127.
                        this.linePaint.setAlpha((int) (255 * x / halfWidth));
                    } else {
                        if (x >= halfWidth) {
                            this.linePaint.setAlpha((int) (255 - (((x - halfWidth) * 255) / halfWidth)));
                        } else {
                            this.linePaint.setAlpha(255);
                        }
                    }
                } else {
                    // A disabled bar draws every paint at alpha 76 out of 255.
                    this.linePaint.setAlpha(76);
                    this.selectedLinePaint.setAlpha(76);
                    this.pointPaint.setAlpha(76);
                }

                canvas.drawLine(x, top, x, bottom, this.linePaint);

                // Without centerPointSelect, the dot hangs under the middle tick (index 25) and
                // scrolls with the ruler. With centerPointSelect, it is drawn once at the fixed
                // view center below.
                if (index == this.pointCount / 2 && !this.centerPointSelect) {
                    canvas.drawCircle(x, bottom + this.pointMarginTop + this.centerPointRadius,
                            this.centerPointRadius, this.pointPaint);
                }

                if (index == lastIndex) {
                    break;
                } else {
                    index = nextIndex;
                }
            }
        }

        // The selected line stays at the view's horizontal center and spans the full
        // highLineHeight, marking the current value.
        canvas.drawLine(getWidth() / 2.0f, 0.0f, getWidth() / 2.0f, this.highLineHeight, this.selectedLinePaint);

        if (this.centerPointSelect) {
            canvas.drawCircle(getWidth() / 2.0f, this.highLineHeight + this.pointMarginTop, this.centerPointRadius, this.pointPaint);
        }
    }

    @Override
    public void onMeasure(int width, int height) {
        super.onMeasure(width, height);

        // Recomputes only when the measured width changes, so repeated layout passes at the same
        // width leave the scroll state alone.
        if (getMeasuredWidth() != this.contentWidth) {
            this.contentWidth = getMeasuredWidth();
            this.pointSpacing = ((this.contentWidth - (this.lineWidth * this.pointCount)) * 1.0f) / this.pointCount;
            this.valuePerPoint = (this.maxProgress - this.minProgress) / this.pointCount;

            // Compares pendingProgress with the sentinel. When they differ, a setProgress made
            // before measuring is applied now and the sentinel is restored.
            boolean noPendingProgress = (this.pendingProgress > 2.14748365E9f ? 1 : (this.pendingProgress == 2.14748365E9f ? 0 : -1)) == 0;

            if (((char) (noPendingProgress ? 1 : 0)) == 0) {
                setOffsetFromProgress(this.pendingProgress);
                this.pendingProgress = 2.14748365E9f;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, the base View handles the event. When enabled, every event is consumed by
        // returning true.
        boolean enabled = isEnabled();

        if (!enabled) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.touchDownX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                // Live shift = committed progressOffset plus the drag delta. Dragging left 100 px
                // from -300 gives -400, which with step 20 and valuePerPoint 2 reports progress
                // 40.
                this.scrollOffset = ((x - this.touchDownX) + this.progressOffset) * 1.0f;
                dispatchProgress(this.scrollOffset);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Past either end, the shift is clamped to 0 or -contentWidth and reported. Inside
                // the range, it is snapped by snapToNearestPoint, which redraws but sends no
                // report.
                if (this.scrollOffset > 0.0f) {
                    this.scrollOffset = 0.0f;
                    dispatchProgress(this.scrollOffset);
                    invalidate();
                } else {
                    float offset = this.scrollOffset;
                    int width = this.contentWidth;

                    if (offset < (-width)) {
                        this.scrollOffset = -width;
                        dispatchProgress(this.scrollOffset);
                        invalidate();
                    } else {
                        snapToNearestPoint();
                    }
                }

                // Committed after clamping or snapping, so the next drag starts from where the
                // ruler came to rest.
                this.progressOffset = this.scrollOffset;
                SeekBarListener seekBarListener = this.onSeekBarListener;
                if (seekBarListener != null) {
                    seekBarListener.onTrackingStopped();
                }
                break;
        }

        return true;
    }

    /**
     * Recomputes valuePerPoint but leaves both offsets as they are, so the value at the current
     * position changes with the range. setMinProgress below works the same way.
     */
    public final void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        this.valuePerPoint = (this.maxProgress - this.minProgress) / this.pointCount;
    }

    public final void setMinProgress(float minProgress) {
        this.minProgress = minProgress;
        this.valuePerPoint = (this.maxProgress - this.minProgress) / this.pointCount;
    }

    public final void setOnSeekBarListener(SeekBarListener seekBarListener) {
        this.onSeekBarListener = seekBarListener;
    }

    /**
     * Before the first measure, contentWidth is 0 and the spacing is unknown. The value is
     * therefore stored in pendingProgress, and a layout is requested so onMeasure can apply it.
     */
    public final void setProgress(float progress) {
        if (this.contentWidth > 0) {
            setOffsetFromProgress(progress);
            invalidate();
        } else {
            this.pendingProgress = progress;
            requestLayout();
        }
    }

    /**
     * Computes position = (getWidth() / 2 - contentWidth / 2 - scrollOffset) / step and rounds it
     * by its fraction. With step 20: -303 gives 15.15 and snaps to -300; -310 gives 15.5 and stays
     * at -310; -317 gives 15.85 and snaps to -320. Offsets outside -contentWidth to 0 are left
     * unchanged.
     */
    public final void snapToNearestPoint() {
        float offset = this.scrollOffset;
        float floorIndex = 0.0f;

        if (!(offset > 0.0f)) {
            if (!(offset < (-this.contentWidth))) {
                float width = ((getWidth() / 2.0f) - (this.contentWidth / 2.0f)) - this.scrollOffset;
                float step = this.lineWidth + this.pointSpacing;
                double lowerBound = 0 - 0.2;
                int count = this.pointCount;
                double upperBound = count + 0.2;
                double position = width / step;
                boolean shouldSkip = (position < lowerBound ? (char) 1 : (char) 0) != 0 && (position > upperBound ? (char) 1 : (char) 0) != 0;

                if (!shouldSkip) {
                    double floor = Math.floor(position);
                    double fraction = position - floor;

                    // Snap to a whole point, the next point or halfway between them
                    if (fraction < 0.2d) {
                        floorIndex = (float) floor;
                        this.scrollOffset = -(this.lineWidth + this.pointSpacing) * floorIndex;
                        invalidate();
                    } else {
                        if (fraction > (1 - 0.2d)) {
                            floorIndex = (float) floor;
                            this.scrollOffset = -(this.lineWidth + this.pointSpacing) * (floorIndex + 1);
                            invalidate();
                        } else {
                            floorIndex = (float) floor;
                            this.scrollOffset = -(this.lineWidth + this.pointSpacing) * (floorIndex + 0.5f);
                            invalidate();
                        }
                    }
                }
            }
        }
    }

    /**
     * Notifies only when the computed value differs exactly from lastProgress, so repeated moves
     * to the same value send no further notifications.
     */
    public final void dispatchProgress(float offset) {
        boolean unchanged = this.lastProgress == progressForOffset(offset);
        if (unchanged) {
            return;
        }

        this.lastProgress = progressForOffset(offset);
        SeekBarListener seekBarListener = this.onSeekBarListener;

        if (seekBarListener != null) {
            seekBarListener.onProgressChanged(this.lastProgress);
        }
    }

    /**
     * Progress = minProgress + |offset| / step * valuePerPoint; for example, offset -300 with step
     * 20 and valuePerPoint 2 gives 30. The range check reads the field scrollOffset rather than
     * the argument. A non-negative scrollOffset yields minProgress, and one at or below
     * -contentWidth uses contentWidth as the distance, which gives maxProgress.
     */
    public final float progressForOffset(float offset) {
        float result;
        float distance = Math.abs(offset);
        float current = this.scrollOffset;

        if (current >= 0.0f) {
            result = 0.0f;
        } else {
            if (current <= (-this.contentWidth)) {
                distance = this.contentWidth;
            }
            result = distance;
        }

        return this.minProgress + ((result / (this.lineWidth + this.pointSpacing)) * this.valuePerPoint);
    }

    /**
     * Inverse of progressForOffset: progress 30 with minProgress 0, valuePerPoint 2 and step 20
     * gives -300. It sets both offsets so the next drag starts there. Nothing is clamped, and
     * valuePerPoint must be nonzero.
     */
    public final void setOffsetFromProgress(float progress) {
        this.progressOffset = -((progress - this.minProgress) / this.valuePerPoint) * (this.lineWidth + this.pointSpacing);
        this.scrollOffset = this.progressOffset;
    }


    public interface SeekBarListener {
        void onProgressChanged(float f);

        /** The stop of a drag; listeners of the other generation name it onStopTracking. */
        default void onTrackingStopped() {
            onStopTracking();
        }

        /**
         * Empty by default, so a listener only needs to implement onProgressChanged.
         */
        default void onStopTracking() {
        }
    }
}
