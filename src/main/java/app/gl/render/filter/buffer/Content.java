package app.gl.render.filter.buffer;

/**
 * What a {@link ContentSource} supplies to render; its callers use no member of it.
 */
public class Content {
}
