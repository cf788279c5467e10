/*
 * Lists eight orientations: up, down, left and right, each plain or mirrored.
 */
package app.graphics.transform.geometry;

public enum Orientation {
    UP,

    UP_MIRRORED,

    DOWN,

    DOWN_MIRRORED,

    LEFT_MIRRORED,

    RIGHT,

    RIGHT_MIRRORED,

    LEFT
}
