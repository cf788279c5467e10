/*
 * Draws a Drawable through the layer's matrix, with a size taken from the drawable's intrinsic
 * width and height; the drawing bounds are fixed once, at construction.
 */
package app.drawing.erase;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class DrawableLayer extends BaseLayer {

    public Drawable drawable;

    public DrawableLayer(Drawable drawable) {
        this.drawable = drawable;
        // The bounds come from the intrinsic size here only. A drawable with no intrinsic size
        // reports -1.
        bounds = new Rect(0, 0, getWidth(), getHeight());
    }

    public Rect bounds;

    @Override
    public void recycle() {
        super.recycle();
        if (drawable != null) {
            // Draw and the size getters read the drawable, so they must not be called after
            // recycle.
            drawable = null;
        }
    }
    @Override
    public void draw(@NonNull Canvas canvas, int leftTopSpace2) {
        canvas.save();
        // The save and restore pair keeps this matrix from carrying over to layers drawn later.
        canvas.concat(getMatrix());
        drawable.setBounds(bounds);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }
}
