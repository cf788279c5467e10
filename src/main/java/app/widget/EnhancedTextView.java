/*
 * A TextView that resizes and tints its compound drawables from XML attributes. initAttrs reads
 * the tint and the per-side sizes into compoundDrawableSizes, then re-applies the drawables that
 * were already set. The setCompoundDrawables override applies the stored sizes and tint to every
 * drawable passed to it afterwards.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.core.face.widget.R;

/**
 * 比AppCompactTextView，多支持：
 * 1. 可以设置图片大小
 */
public class EnhancedTextView extends AppCompatTextView {

    /**
     * Rows follow the left, top, right, bottom order of getCompoundDrawables, and each row holds a
     * width index and a height index.
     */
    private static final int[][] DRAWABLE_SIZE_ATTRS = {
            {R.styleable.EnhancedTextView_drawableLeftWidth,
                    R.styleable.EnhancedTextView_drawableLeftHeight},
            {R.styleable.EnhancedTextView_drawableTopWidth,
                    R.styleable.EnhancedTextView_drawableTopHeight},
            {R.styleable.EnhancedTextView_drawableRightWidth,
                    R.styleable.EnhancedTextView_drawableRightHeight},
            {R.styleable.EnhancedTextView_drawableBottomWidth,
                    R.styleable.EnhancedTextView_drawableBottomHeight},
    };
    /**
     * 当前设置的TextView四个图片的尺寸信息，Left、Top、Right、Bottom的顺序
     */
    private final int[][] compoundDrawableSizes = {{0, 0}, {0, 0}, {0, 0}, {0, 0},};

    /**
     * A value of 0 means no tint is applied.
     */
    private int drawableTint;

    public EnhancedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    public EnhancedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // The superclass constructor can call this before this class's field initializers run. The
        // array is null then, and the drawables pass through unchanged.
        if (compoundDrawableSizes == null) {
            super.setCompoundDrawables(left, top, right, bottom);
            return;
        }
        Drawable[] compoundDrawables = new Drawable[]{left, top, right, bottom};
        for (int i = 0; i < 4; i++) {
            Drawable drawable = compoundDrawables[i];
            if (drawable != null) {
                int w = compoundDrawableSizes[i][0];
                int h = compoundDrawableSizes[i][1];
                // Both width and height must be positive. Otherwise the drawable keeps the bounds
                // it was given.
                if (h > 0 && w > 0) {
                    drawable.setBounds(0, 0, w, h);
                }
                if (drawableTint != 0) {
                    // mutate gives this drawable its own state, so the color filter does not
                    // spread to other users of the same resource.
                    compoundDrawables[i] = drawable.mutate();
                    compoundDrawables[i].setColorFilter(new PorterDuffColorFilter(drawableTint,
                            PorterDuff.Mode.SRC_ATOP));
                }
            }
        }
        super.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1],
                compoundDrawables[2], compoundDrawables[3]);
    }


    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {

        // Without attributes, the sizes stay zero and the tint stays 0.
        if (attrs == null) {
            return;
        }
        TypedArray a = context
                .obtainStyledAttributes(attrs, R.styleable.EnhancedTextView, defStyleAttr, 0);
        drawableTint = a.getColor(R.styleable.EnhancedTextView_drawableTint, 0);

        /**
         * 尺寸处理
         */
        Drawable[] compoundDrawables = getCompoundDrawables();
        int length = compoundDrawables == null ? 0 : compoundDrawables.length;
        boolean isSetWidthHeight = false;
        for (int i = 0; i < length; i++) {
            int w = a.getDimensionPixelSize(DRAWABLE_SIZE_ATTRS[i][0], 0);
            int h = a.getDimensionPixelSize(DRAWABLE_SIZE_ATTRS[i][1], 0);
            compoundDrawableSizes[i][0] = w;
            compoundDrawableSizes[i][1] = h;
            // A re-apply is needed only when a side has both a size and a drawable to resize.
            if (h > 0 && w > 0 && compoundDrawables[i] != null) {
                isSetWidthHeight = true;
            }
        }
        // Drawables from XML were set before the sizes and tint were known, so they are re-applied
        // once at least one of them has a positive width and height, or a tint is set.
        if (isSetWidthHeight || drawableTint != 0) {
            setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2],
                    compoundDrawables[3]);
        }

        // Recycled only after every read from the TypedArray has finished.
        a.recycle();
    }


    /**
     * Returning false lets the view draw with alpha without an offscreen layer.
     */
    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }
}
