package com.abc.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout that can hand out a picture of what it shows.
 */
public class ExtConstraintLayout extends ConstraintLayout {

    public ExtConstraintLayout(Context context) {
        super(context);
    }

    public ExtConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Draws the layout into a new bitmap of its size; null before it has been laid out. */
    public Bitmap getBitmap() {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
