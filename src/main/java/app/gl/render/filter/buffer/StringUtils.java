package app.gl.render.filter.buffer;

/** One of the three values of a Pair's first (PairAccessors hands them on unread). */
public final class StringUtils {
}
