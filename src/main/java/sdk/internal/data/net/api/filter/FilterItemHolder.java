package sdk.internal.data.net.api.filter;

/** Holds the strip's "no filter" item, the selection before any filter is picked. */
public final class FilterItemHolder {
    public static final FilterItemHolder instance = new FilterItemHolder();

    private final FilterItem empty = new FilterItem(-1);

    private FilterItemHolder() {
    }

    public FilterItem empty() {
        return empty;
    }
}
