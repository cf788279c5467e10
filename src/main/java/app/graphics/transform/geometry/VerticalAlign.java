/*
 * Declares three vertical alignment choices: top, center and bottom.
 */
package app.graphics.transform.geometry;

public enum VerticalAlign {
    top,center,bottom
}
