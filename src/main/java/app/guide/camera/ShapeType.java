package app.guide.camera;

/** The shape of the highlight a guide cuts around its target. */
public enum ShapeType {
    RECTANGLE,
    ROUNDED_RECTANGLE,
    CIRCLE
}
