package app.gl.render.filter.buffer;

/** How a layer goes onto the picture below it: over it by its alpha, or multiplied with it. */
public enum BlendMode {
    ALPHA,
    MULTIPLY
}
