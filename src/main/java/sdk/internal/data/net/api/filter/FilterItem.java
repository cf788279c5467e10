package sdk.internal.data.net.api.filter;

/** A filter of the strip, by its id. */
public class FilterItem {
    public int id;

    public FilterItem(int id) {
        this.id = id;
    }
}
