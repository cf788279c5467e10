package app.image.gpu.filter.core.util;

/** GL texture helpers of the camera preview. */
public final class AppContext2 {
    private AppContext2() {
    }

    /** A new external (camera) texture; a GL context must be current. */
    public static int createTexture() {
        return sdk.internal.data.net.api.render.AppContext2.createExternalTexture();
    }
}
