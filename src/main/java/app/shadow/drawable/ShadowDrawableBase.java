package app.shadow.drawable;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class ShadowDrawableBase extends Drawable {
    public int shadowSize, contentInset;
    // -2: shadow above, -1: shadow below, otherwise inset by contentInset
    public int shadowPosition = 0;

    public RectF drawRect = new RectF();

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        switch (shadowPosition) {
            case -2:
                drawRect.set(bounds.left, bounds.top - shadowSize, bounds.right, bounds.bottom);
                break;

            case -1:
                drawRect.set(bounds.left, bounds.top, bounds.right, bounds.bottom + shadowSize);
                break;

            default:
                drawRect.set(bounds.left + contentInset, bounds.top + contentInset, bounds.right - contentInset, bounds.bottom - contentInset);
        }
    }

    public ShadowDrawableBase setShadowSize(int shadowSize) {
        setShadowSizeAndPosition(shadowSize, 0);
        return this;
    }

    public ShadowDrawableBase setShadowSizeAndPosition(int shadowSize, int position) {
        if (shadowSize > 0) {
            this.shadowSize = shadowSize;

            shadowPosition = position;
        }

        return this;
    }
}
