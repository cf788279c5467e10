package app.resource.camera.camera;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * The clear button's icon of the text input dialog: a plain grey disc (placeholder art).
 */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static Drawable getDrawable() {
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(0xFF9E9E9E);
        return disc;
    }
}
