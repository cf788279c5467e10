/*
 * Horizontal rounded slider drawn entirely on a canvas, reporting a float value through Kotlin
 * function callbacks. onMeasure lays out a vertically centred track, touch events map the finger's
 * x to currentProgress, and onDraw turns currentProgress back into a fill rectangle inside the
 * track. With progressType 0 the value runs from 0 to maxValue and fills from the left; any other
 * type runs from -maxValue to maxValue and fills away from a centre line. The callbacks fire on
 * press, on every progress change from touch or setCurrentProgress, and on release.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mmxjandroid.txcameracts.R;

import app.ui.immersive.DataSource2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SliderView extends View {
    /**
     * Inset in pixels (3 dp) between the track edge and the fill, used both for drawing and for
     * clamping touches.
     */
    public final float edgePadding;
    public final RectF bounds;
    public final RectF progressRect;
    public float maxValue;
    public final Paint bgPaint;
    public final Paint fillPaint;
    public final Paint strokePaint;
    /**
     * Radius arrays in Path order (top-left, top-right, bottom-right, bottom-left, x then y each):
     * leftRadii rounds only the left corners and rightRadii only the right ones, at 16 dp.
     */
    public final float[] leftRadii;
    public final float[] rightRadii;
    public final Path progressPath;
    public float currentProgress;
    public int progressType;
    public float cornerRadius;
    /**
     * Fill edges in pixels; onDraw recomputes them from currentProgress, so values written during
     * touch handling are replaced on the next draw.
     */
    public float progressLeft;
    public float progressRight;
    public Function1<? super Float, Unit> onProgressChanged;
    public Function0<Unit> onStartTrackingTouch;
    public Function1<? super Float, Unit> onStopTrackingTouch;

    public final Function1<Float, Unit> getProgressChanged() {
        return (Function1<Float, Unit>) this.onProgressChanged;
    }

    public final void setProgressChanged(Function1<? super Float, Unit> callback) {
        this.onProgressChanged = callback;
    }

    public final Function0<Unit> getStartTrackingTouch() {
        return this.onStartTrackingTouch;
    }

    public final void setStartTrackingTouch(Function0<Unit> callback) {
        this.onStartTrackingTouch = callback;
    }

    public final Function1<Float, Unit> getStopTrackingTouch() {
        return (Function1<Float, Unit>) this.onStopTrackingTouch;
    }

    public final void setStopTrackingTouch(Function1<? super Float, Unit> callback) {
        this.onStopTrackingTouch = callback;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            float radius = this.cornerRadius;
            canvas.drawRoundRect(this.bounds, radius, radius, this.bgPaint);
        }
        float f;
        float width = (float) getMeasuredWidth();
        boolean z = true;
        // Type 0 fills from the left edge; any other type fills outwards from the centre
        if (this.progressType == 0) {
            // Example with width 300, padding 3, maxValue 100 and progress 50: the fill runs from
            // 3 to 297 * 50 / 100 = 148.5; zero or negative progress collapses it to the padding.
            float f2 = 0.0f + this.edgePadding;
            float f3 = this.currentProgress;
            if (f3 > 0.0f) {
                this.progressRight = ((width - this.edgePadding) * f3) / this.maxValue;
                f = f2;
            } else {
                this.progressRight = f2;
                f = 0.0f + this.edgePadding;
            }
            this.progressLeft = f + 0.0f;
        } else if (this.currentProgress >= 0.0f) {
            // Centre mode with the same numbers: half is 150, so progress 50 gives a right edge of
            // 150 + 147 * 50 / 100 = 223.5, and -50 gives a left edge of 150 - 73.5 = 76.5.
            float f4 = width / ((float) 2);
            this.progressRight = f4 + (((f4 - this.edgePadding) * this.currentProgress) / this.maxValue);
            this.progressLeft = f4;
        } else {
            float f5 = width / ((float) 2);
            this.progressRight = f5;
            this.progressLeft = f5 - (((f5 - this.edgePadding) * Math.abs(this.currentProgress)) / this.maxValue);
        }
        RectF rectF = this.progressRect;
        rectF.left = this.progressLeft;
        rectF.right = this.progressRight;
        // The fill is inset vertically by the padding inside the track computed in onMeasure.
        rectF.top = this.bounds.top + this.edgePadding;
        rectF.bottom = this.bounds.bottom - this.edgePadding;
        if (this.progressType == 0) {
            if (canvas != null) {
                float f6 = this.cornerRadius;
                float f7 = this.edgePadding;
                // Shrinking the radius by the padding keeps the fill's corners concentric with the
                // track's.
                canvas.drawRoundRect(rectF, f6 - f7, f6 - f7, this.fillPaint);
            }
        } else {
            this.progressPath.reset();
            // A right edge on the centre means zero or negative progress, so the fill grows
            // leftwards and rounds its outer left corners; otherwise it rounds the right ones.
            if (this.progressRight != ((float) getMeasuredWidth()) / 2 ? false : z) {
                this.progressPath.addRoundRect(this.progressRect, this.leftRadii, Path.Direction.CW);
            } else {
                this.progressPath.addRoundRect(this.progressRect, this.rightRadii, Path.Direction.CW);
            }
            float f8 = ((float) getMeasuredWidth()) / ((float) 2);
            if (canvas != null) {
                RectF rectF2 = this.progressRect;
                // The white stroke marks the zero point at the centre of the track.
                canvas.drawLine(f8, rectF2.top, f8, rectF2.bottom, this.strokePaint);
            }
            if (canvas != null) {
                canvas.drawPath(this.progressPath, this.fillPaint);
            }
        }
        super.onDraw(canvas);
    }

    @Override // android.view.View
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        float width = (float) getMeasuredWidth();
        float height = (float) getMeasuredHeight();
        // Track height is 45% of the view height and centred vertically, and the corner radius
        // equals that track height; a 40 px tall view gives a track from 11 to 29.
        float f = height * 0.45f;
        this.cornerRadius = f;
        RectF rectF = this.bounds;
        rectF.left = 0.0f;
        rectF.right = width;
        rectF.top = (height - f) / ((float) 2);
        rectF.bottom = height - ((height - f) / ((float) 2));
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        // Action codes 0, 1 and 2 are MotionEvent down, up and move. Down fires the start callback
        // and then updates, move updates, and up reports the final value; other actions change
        // nothing.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    updateProgressFromTouch(event);
                }
            } else {
                Function1<? super Float, Unit> function1 = this.onStopTrackingTouch;
                if (function1 != null) {
                    function1.invoke(Float.valueOf(this.currentProgress));
                }
            }
        } else {
            Function0<Unit> callback = this.onStartTrackingTouch;
            if (callback != null) {
                callback.invoke();
            }
            updateProgressFromTouch(event);
        }
        // Returning true for every event keeps the rest of the gesture, its moves and its release,
        // coming to this view.
        return true;
    }

    public final float dpToPx(float f) {
        Context context = getContext();
        return DataSource2.dpToPx(context, f);
    }

    public final void setBackground(int i) {
        this.bgPaint.setColor(ContextCompat.getColor(getContext(), i));
        invalidate();
    }

    public final void setProgressType(int i) {
        this.progressType = i;
        invalidate();
    }

    public final void setMaxValue(float f) {
        this.maxValue = f;
        invalidate();
    }

    /**
     * Programmatic changes also fire onProgressChanged, so listeners hear both these and
     * touch-driven changes.
     */
    public final void setCurrentProgress(float f) {
        this.currentProgress = f;
        invalidate();
        Function1<? super Float, Unit> function1 = this.onProgressChanged;
        if (function1 != null) {
            function1.invoke(Float.valueOf(this.currentProgress));
        }
    }

    public final void updateProgressFromTouch(MotionEvent motionEvent) {
        if (this.progressType == 0) {
            // Left-to-right mode: touches at or before the padding clamp to 0, and touches past
            // width minus padding clamp to maxValue. In between, progress is x * maxValue / (width
            // - padding); for example x 150 on a 300 px view gives 150 * 100 / 297 ≈ 50.5.
            if (motionEvent.getX() <= this.edgePadding) {
                float f = this.edgePadding;
                this.progressLeft = f;
                this.progressRight = f;
                this.currentProgress = 0.0f;
            } else if (motionEvent.getX() <= ((float) getMeasuredWidth()) - this.edgePadding) {
                this.progressRight = motionEvent.getX();
                this.progressLeft = this.edgePadding;
                this.currentProgress = (motionEvent.getX() * this.maxValue) / (((float) getMeasuredWidth()) - this.edgePadding);
            } else {
                this.progressLeft = this.edgePadding;
                this.progressRight = ((float) getMeasuredWidth()) - this.edgePadding;
                this.currentProgress = this.maxValue;
            }
        } else if (motionEvent.getX() < this.edgePadding) {
            this.progressRight = ((float) getMeasuredWidth()) / ((float) 2);
            float f2 = this.edgePadding;
            this.progressLeft = f2;
            this.currentProgress = -this.maxValue;
        } else if (motionEvent.getX() <= ((float) (getMeasuredWidth() / 2))) {
            this.progressRight = ((float) getMeasuredWidth()) / ((float) 2);
            this.progressLeft = motionEvent.getX();
            this.currentProgress = ((-1) * (this.progressRight - this.progressLeft) * this.maxValue) / (this.progressRight - this.edgePadding);
        } else if (motionEvent.getX() <= ((float) getMeasuredWidth()) - this.edgePadding) {
            this.progressRight = motionEvent.getX();
            this.progressLeft = ((float) getMeasuredWidth()) / ((float) 2);
            this.currentProgress = ((this.progressRight - this.progressLeft) * this.maxValue) / ((((float) getMeasuredWidth()) / ((float) 2)) - this.edgePadding);
        } else {
            this.progressLeft = ((float) getMeasuredWidth()) / ((float) 2);
            this.progressRight = ((float) getMeasuredWidth()) - this.edgePadding;
            this.currentProgress = this.maxValue;
        }
        // Listeners hear each touch-driven update, including repeated clamped values while the
        // finger keeps moving past an end.
        Function1<? super Float, Unit> function1 = this.onProgressChanged;
        if (function1 != null) {
            function1.invoke(Float.valueOf(this.currentProgress));
        }
        invalidate();
    }

    public SliderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Defaults: maxValue 100, a background colour from the app colour resource, a white fill,
        // and a 4 px white stroke for the centre marker.
        this.edgePadding = dpToPx(3.0f);
        this.bounds = new RectF();
        this.progressRect = new RectF();
        this.maxValue = 100.0f;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(context, R.color.c0));
        paint.setStyle(Paint.Style.FILL);
        Unit unit = Unit.INSTANCE;
        this.bgPaint = paint;
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(ContextCompat.getColor(context, android.R.color.white));
        paint2.setStyle(Paint.Style.FILL);
        Unit unit2 = Unit.INSTANCE;
        this.fillPaint = paint2;
        Paint paint3 = new Paint();
        paint3.setAntiAlias(true);
        paint3.setColor(ContextCompat.getColor(context, android.R.color.white));
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setStrokeWidth(4.0f);
        Unit unit3 = Unit.INSTANCE;
        this.strokePaint = paint3;
        this.leftRadii = new float[]{dpToPx(16.0f), dpToPx(16.0f), 0.0f, 0.0f, 0.0f, 0.0f, dpToPx(16.0f), dpToPx(16.0f)};
        this.rightRadii = new float[]{0.0f, 0.0f, dpToPx(16.0f), dpToPx(16.0f), dpToPx(16.0f), dpToPx(16.0f), 0.0f, 0.0f};
        this.progressPath = new Path();
    }
}
