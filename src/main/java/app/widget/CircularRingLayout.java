/*
 * Draws a ring around the child content: either one full circle or a run of equal arcs with gaps
 * between them. The first selectedRingCount arcs use the selected colour and the rest use the
 * normal colour. The constructor reads the colours and stroke width from XML. onMeasure derives
 * the centre, radius and arc bounds from the measured width, and the two setters change the counts
 * and schedule a redraw.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mmxjandroid.txcameracts.R;

import kotlin.jvm.internal.Intrinsics;

public final class CircularRingLayout extends FrameLayout {
    public int normalColor;
    public float ringWidth;
    public int selectedColor;
    public float ringRadius;

    public final int gapDegrees = 6;
    /**
     * On a Canvas, angles run clockwise from three o'clock, so -90 degrees puts the first arc at
     * the top.
     */
    public final int startAngle = -90;
    public final Paint normalPaint = new Paint();
    public final Paint selectedPaint = new Paint();
    public int ringCount = 1;
    public int selectedRingCount;

    public float centerX;
    public float centerY;
    public final RectF ringBounds = new RectF();
    public CircularRingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // FrameLayout skips onDraw by default, and the ring is drawn there.
        setWillNotDraw(false);
        initAttributes(attrs, 0);
    }


    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        int remaining = 0;
        super.onDraw(canvas);
        // A single ring is a full circle in the selected paint, whatever selectedRingCount holds.
        if (this.ringCount == 1) {
            canvas.drawCircle(this.centerX, this.centerY, this.ringRadius, this.selectedPaint);
        } else {
            // The circle is split into ringCount arcs separated by gaps of gapDegrees.
            float sweepAngle = 1.0F * (float)(360 - this.gapDegrees * this.ringCount) / (float)this.ringCount;
            int i;
            int j;
            if (this.selectedRingCount > 0) {
                i = 0;

                do {
                    j = i++;
                    // Each arc starts half a gap past the top and steps by one sweep plus one gap.
                    // With ringCount 3 the sweep is 114, and the arcs start at -87, 33 and 153
                    // degrees, so one 6-degree gap is centred on twelve o'clock.
                    float startAngle = (float)this.startAngle + (float)this.gapDegrees / 2.0F + (sweepAngle + (float)this.gapDegrees) * (float)j;
                    canvas.drawArc(this.ringBounds, startAngle, sweepAngle, false, this.selectedPaint);
                } while(i < this.selectedRingCount);
            }

            remaining = this.ringCount - this.selectedRingCount;
            if (remaining > 0) {
                i = 0;

                do {
                    j = i++;
                    // Unselected arcs continue from slot selectedRingCount, so the two loops
                    // together draw each slot once.
                    float startAngle = (float)this.startAngle + (float)this.gapDegrees / 2.0F + (sweepAngle + (float)this.gapDegrees) * (float)(j + this.selectedRingCount);
                    canvas.drawArc(this.ringBounds, startAngle, sweepAngle, false, this.normalPaint);
                } while(i < remaining);
            }
        }

    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Half the stroke is inset on every side so the stroke, which is centred on the path,
        // stays inside the view. Width 100 with ringWidth 4 gives radius 48 and bounds from 2,2 to
        // 98,98. Only the width is read.
        float radiusOffset = this.ringWidth / (float)2;
        this.ringRadius = (float)(this.getMeasuredWidth() / 2) - radiusOffset;
        this.centerX = (float)this.getMeasuredWidth() / 2.0F;
        this.centerY = (float)this.getMeasuredWidth() / 2.0F;
        this.ringBounds.setEmpty();
        this.ringBounds.set(radiusOffset, radiusOffset, (float)this.getMeasuredWidth() - radiusOffset, (float)this.getMeasuredWidth() - radiusOffset);
    }

    public final void setRingCount(int count) {
        // Dropping to one ring or fewer clears the selection; a larger count leaves
        // selectedRingCount as it is.
        if (count <= 1) {
            this.selectedRingCount = 0;
        }

        this.ringCount = count;
        this.postInvalidate();
    }

    public final void setRingSelectedCount(int count) {
        int max = this.ringCount;
        // The selection is capped at ringCount, so no more arcs are drawn selected than exist.
        if (count > max) {
            count = max;
        }

        this.selectedRingCount = count;
        this.postInvalidate();
    }

    public final void initAttributes(AttributeSet attrs,int defStyleAttr) {
        // Without XML attributes the paints are never configured and keep their Paint defaults.
        if (null == attrs) {
            return;
        }

        TypedArray typeArse = this.getContext().obtainStyledAttributes(attrs, R.styleable.CircularRingFrameLayout, defStyleAttr, 0);
        this.normalColor = typeArse.getColor(R.styleable.CircularRingFrameLayout_normal_color, 1308622847);
        this.selectedColor = typeArse.getColor(R.styleable.CircularRingFrameLayout_selected_color, -1);
        this.ringWidth = typeArse.getDimension(R.styleable.CircularRingFrameLayout_ring_width, 4.0F);
        // initPaints runs only after the colours and width are read, since it copies them into
        // both paints.
        typeArse.recycle();
        this.initPaints();
    }

    public final void initPaints() {
        normalPaint.setAntiAlias(true);
        normalPaint.setColor(normalColor);
        normalPaint.setStyle(Paint.Style.STROKE);
        normalPaint.setStrokeWidth(ringWidth);

        this.selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(selectedColor);
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStrokeWidth(ringWidth);
    }


}
