/*
 * Lays out a RelativeLayout as a square. The constructor reads the width_percent_of_parent float
 * from XML, defaulting to 0. If the percent is nonzero, onMeasure scales the incoming width size
 * by it and forces both sides to that value exactly. If the percent is 0, the width spec passes
 * through unchanged and only the height is fixed to the width size. setWidthPercentOfParent
 * accepts only positive values and requests a new layout.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.ads.camera.res.SquareRelativeLayoutStyleable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SquareRelativeLayout extends RelativeLayout {
    /**
     * 0 means no scaling: onMeasure then keeps the parent's width spec.
     */
    public float widthPercentOfParent;

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        // Mask 4 replaces defStyleAttr with 0 and keeps attrs.
        this(context, attrs, 0, 4, null);
    }

    // Bits of mask mark the arguments that fall back to their defaults.
    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray array = context.obtainStyledAttributes(attrs, SquareRelativeLayoutStyleable.SquareRelativeLayout, defStyleAttr, 0);
        this.widthPercentOfParent = array.getFloat(SquareRelativeLayoutStyleable.SquareRelativeLayout_width_percent_of_parent, 0.0F);
        // Recycling returns the TypedArray to its pool, so it must not be read after this line.
        array.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        boolean noPercent = false;
        if (this.widthPercentOfParent == 0.0F) {
            noPercent = true;
        }

        if (!noPercent) {
            // With a width size of 1080 and a percent of 0.5, both sides become exactly 540. The
            // cast truncates fractions.
            size = (int)((float)size * this.widthPercentOfParent);
            super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        } else {
            // For example, a width spec size of 720 gives a height of exactly 720.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        }
    }

    public final void setWidthPercentOfParent(float percent) {
        // Zero and negative values are ignored, so once a percent is set this setter cannot return
        // the view to unscaled mode.
        if (percent <= 0.0F) {
            return;
        } else {
            this.widthPercentOfParent = percent;
            this.requestLayout();
        }
    }
}
