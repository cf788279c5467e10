/*
 * Five modes in declaration order; ordinal 0 is Background and 4 is None.
 */
package app.editor.layers.model;

public enum WatermarkMode {
    Background,
    Common,
    Magnifier,
    Watermark,
    None;

    WatermarkMode() {

    }
}
