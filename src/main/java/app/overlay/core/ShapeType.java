package app.overlay.core;

/** The outline of the lit target of a guide overlay. */
public enum ShapeType {
    ROUNDED_RECTANGLE
}
