/*
 * Stand-in for the outside GL filter-graph engine (not in the tree, not served by any registry) that
 * the app imports under several package spellings. A renderer is not rebuilt here: this plain stand-in
 * holds only the members the project calls, so the project's filters compile; it draws nothing.
 */
package engine.graphics.gl.util;

import android.graphics.Bitmap;

import engine.gl.core.texture.TextureLoader;

/** Texture helpers. */
public final class GlUtil {
    private GlUtil() {
    }

    public static int loadTexture(Bitmap bitmap) {
        return TextureLoader.loadTexture(bitmap);
    }
}
