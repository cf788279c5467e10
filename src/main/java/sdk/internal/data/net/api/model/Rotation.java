package sdk.internal.data.net.api.model;

/**
 * A rotation of an image by a quarter turn, as a texture is drawn.
 */
public enum Rotation {
    NORMAL,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270;

    /** The rotation of that many degrees (0, 90, 180, 270 or 360). */
    public static Rotation fromInt(int degrees) {
        switch (degrees) {
            case 0:
            case 360:
                return NORMAL;
            case 90:
                return ROTATION_90;
            case 180:
                return ROTATION_180;
            case 270:
                return ROTATION_270;
            default:
                throw new IllegalStateException(degrees + " is not a quarter-turn rotation");
        }
    }
}
