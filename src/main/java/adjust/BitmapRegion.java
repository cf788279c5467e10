/*
 * Adds a mutable opacity to a quad-placed bitmap. The constructor forwards enabled, bitmap and
 * quad to the superclass with default mask 8, and stores the opacity without any range check.
 */
package adjust;

import android.graphics.Bitmap;
import app.gl.geometry.Quad;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BitmapRegion extends QuadPlacedBitmap {
    public float opacity;

    public BitmapRegion(boolean enabled, Bitmap bitmap, Quad rect, float opacity) {
        super(enabled, bitmap, rect, false, 8, (DefaultConstructorMarker) null);
        this.opacity = opacity;
    }

    public final float getOpacity() {
        return this.opacity;
    }

    public final void setOpacity(float value) {
        this.opacity = value;
    }
}
