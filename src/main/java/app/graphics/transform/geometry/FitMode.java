package app.graphics.transform.geometry;

/**
 * Constant names are lowercase; code that refers to them by name depends on this exact spelling.
 */
public enum FitMode {
    none,
    aspectFillInside,
    aspectFillOutside,
    aspectFillWidth,
    aspectFillHeight,
    stretchFill;
}
