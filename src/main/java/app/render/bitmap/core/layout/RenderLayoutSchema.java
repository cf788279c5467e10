package app.render.bitmap.core.layout;

/**
 * The layout schema a render progress listener is handed; it is passed on unread.
 */
public class RenderLayoutSchema {
}
