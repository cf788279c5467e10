package app.ui.runtime;

/** An entry the adjust panel keeps out of its list. */
public class CacheEntry {
}
