/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry), under the
 * package spelling gfx.engine.core that the app's media filters import. A renderer is not rebuilt here:
 * this plain stand-in holds only the members the project calls, so the project's filters compile; it
 * builds no program and draws nothing.
 */
package gfx.engine.core.texture;

import android.graphics.Bitmap;

/** Texture helpers. */
public final class TextureUtils {
    private TextureUtils() {
    }

    /** The GL texture id of the bitmap's upload; 0 (no texture) here, where nothing is uploaded. */
    public static int loadTexture(Bitmap bitmap) {
        return 0;
    }
}
