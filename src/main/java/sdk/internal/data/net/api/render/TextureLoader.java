package sdk.internal.data.net.api.render;

import android.graphics.Bitmap;

/**
 * Uploads a bitmap into a 2D texture: a new one when none is given (-1), else over the given one
 * (the renderer's name for {@link GlesHelper#updateTexture}).
 */
public final class TextureLoader {
    private TextureLoader() {
    }

    public static int loadTexture(Bitmap bitmap, int usedTextureId, boolean recycle) {
        return GlesHelper.updateTexture(bitmap, usedTextureId, recycle);
    }
}
