package app.graphics.transform.geometry;

/**
 * Clockwise rotation to apply to an image.
 */
public enum ImageRotation {

    /**
     * Don't apply rotation.
     *
     * [1,0] right
     * [0,1] down
     */
    none,

    /**
     * Rotate 90 degrees clockwise.
     *
     * [0,1] right
     * [-1,0] down
     */
    angle90,

    /**
     * Rotate 180 degrees clockwise.
     *
     * [-1,0] right
     * [0,-1] down
     */
    angle180,

    /**
     * Rotate 270 degrees clockwise.
     *
     * [0,-1] right
     * [1,0] down
     */
    angle270
}
