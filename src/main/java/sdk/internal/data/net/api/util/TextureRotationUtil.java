package sdk.internal.data.net.api.util;

import sdk.internal.data.net.api.model.Rotation;

/**
 * Texture coordinates for a rotation, optionally mirrored (the renderer's name for
 * adapter/TextureRotationUtil.getRotationMatrix).
 */
public final class TextureRotationUtil {
    private TextureRotationUtil() {
    }

    public static float[] getRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        return sdk.internal.data.net.api.adapter.DisplayBitmapUtils.getRotationMatrix(rotation, flipHorizontal, flipVertical);
    }
}
