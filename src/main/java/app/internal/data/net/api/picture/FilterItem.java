package app.internal.data.net.api.picture;

/** A filter row of FilterItemAdapter: the row, its position and whether it is selected. */
public class FilterItem extends FilterEntry {
    public int position;
    public boolean selected;
}
