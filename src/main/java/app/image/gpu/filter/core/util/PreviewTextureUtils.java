package app.image.gpu.filter.core.util;

/** GL texture helpers of the camera preview. */
public final class PreviewTextureUtils {
    private PreviewTextureUtils() {
    }

    /** A new external (camera) texture; a GL context must be current. */
    public static int createTexture() {
        return sdk.internal.data.net.api.render.GlesHelper.createExternalTexture();
    }
}
