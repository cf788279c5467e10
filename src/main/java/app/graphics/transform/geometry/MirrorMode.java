package app.graphics.transform.geometry;

/**
 * Reflection (mirror) to apply to an image.
 *
 * The names imply the axis being reflected.
 */
public enum MirrorMode {

    /**
     * Don't apply reflection.
     *
     * [1f,0f] right
     * [0f,1f] down
     */
    none,

    /**
     * Flip around the y-axis.
     *
     * [-1f,0f] left
     * [0f,1f] down
     */
    horizontal,

    /**
     * Flip around the x-axis.
     *
     * [1f,0f] right
     * [0f,-1f] up
     */
    vertical
}
