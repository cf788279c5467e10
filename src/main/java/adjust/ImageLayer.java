/*
 * Couples the inherited enabled flag with a replaceable bitmap reference, which is stored as
 * given, without copying or null checks.
 */
package adjust;

import android.graphics.Bitmap;

public final class ImageLayer extends ToggleableSetting {
    public Bitmap bitmap;

    public ImageLayer(boolean enabled, Bitmap bitmap) {
        super(enabled);
        this.bitmap = bitmap;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
