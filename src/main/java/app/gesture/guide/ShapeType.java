package app.gesture.guide;

/** The outline a guide reveals around its target view. */
public enum ShapeType {
    CIRCLE,
    ROUNDED_RECTANGLE
}
