package app.deeplink2;

import sdk.ads.camera.module.gl.FlipMatrices;

/**
 * The full-viewport quad in clip space and its unrotated texture coordinates.
 */
public final class GLCoordinates {
    public static final float[] CUBE_COORDS = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    public static final float[] TEXTURE_COORDS = FlipMatrices.NONE;
    /** The same quad, as the video preview renderer reads it. */
    public static final float[] VERTICES = CUBE_COORDS;

    private GLCoordinates() {
    }
}
