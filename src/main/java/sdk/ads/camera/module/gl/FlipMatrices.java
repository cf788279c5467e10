package sdk.ads.camera.module.gl;

/**
 * Texture coordinates of a quad (x,y pairs for its four corners, in the order the quad's vertices
 * are drawn: bottom left, bottom right, top left, top right) for each quarter-turn rotation.
 */
public final class FlipMatrices {
    public static final float[] NONE = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};
    public static final float[] ROTATE_90 = {1f, 1f, 1f, 0f, 0f, 1f, 0f, 0f};
    public static final float[] ROTATE_180 = {1f, 0f, 0f, 0f, 1f, 1f, 0f, 1f};
    public static final float[] ROTATE_270 = {0f, 0f, 0f, 1f, 1f, 0f, 1f, 1f};

    private FlipMatrices() {
    }
}
