/*
 * Holds one int constant, tersearch_dialog, which callers read by name.
 */
package app.search.res;

public final class SearchStyle {
    public static final int tersearch_dialog = 2131887038;
}
