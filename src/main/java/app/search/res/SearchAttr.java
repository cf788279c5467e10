/*
 * Holds two int constants named for window fade-in and fade-out, which callers read by name.
 */
package app.search.res;

public final class SearchAttr {
    public static final int tersearch_window_fade_in = 2130772078;
    public static final int tersearch_window_fade_out = 2130772079;
}
