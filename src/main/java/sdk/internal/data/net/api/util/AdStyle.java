package sdk.internal.data.net.api.util;

import sdk.internal.data.net.api.model.Rotation;

/**
 * Texture coordinates for a rotation, optionally mirrored (the renderer's name for
 * adapter/AdStyle.getRotationMatrix).
 */
public final class AdStyle {
    private AdStyle() {
    }

    public static float[] getRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        return sdk.internal.data.net.api.adapter.AdStyle.getRotationMatrix(rotation, flipHorizontal, flipVertical);
    }
}
