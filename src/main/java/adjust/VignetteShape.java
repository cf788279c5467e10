/*
 * The three vignette shapes that a setting can select.
 */
package adjust;

public enum VignetteShape {
    None,
    Circle,
    TwoLines
}
