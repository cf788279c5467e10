package app.filter.cache;

import org.json.JSONObject;

/**
 * A filter of the camera's filter panel: the catalogue entry (see {@link FilterCatalogEntry}) with the
 * state the panel shows for it.
 */
public class FilterItem extends FilterCatalogEntry {
    /** Built in, nothing to download. */
    public static final int STATE_BUILT_IN = 0;
    /** Being downloaded. */
    public static final int STATE_LOADING = 1;
    /** Downloaded and ready to apply. */
    public static final int STATE_READY = 2;
    /** In the catalogue, not downloaded. */
    public static final int STATE_REMOTE = 3;
    /** Waiting: its download could not start yet. */
    public static final int STATE_WAITING = 4;

    public int state = STATE_REMOTE;
    /** True while a download of this filter runs. */
    public boolean loading;
    /** Download progress, 0 to 100. */
    public int progress;
    /** The filter file once downloaded, otherwise null. */
    public String path;
    /** Name of the category the filter is listed under. */
    public String category;
    public int categoryId;
    /** Position in the panel's list of all filters. */
    public int index;

    public FilterItem() {
    }

    public FilterItem(JSONObject json, int position, String group) {
        super(json, position, group);
        this.category = group;
    }

    /** The catalogue fields, for storing a downloaded filter. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("name", name);
            json.put("previewUrl", previewUrl);
            json.put("zipUrl", zipUrl);
            json.put("group", group);
            json.put("categoryId", categoryId);
            json.put("type", type);
            json.put("percent", Math.round(percent * 100));
        } catch (org.json.JSONException ignored) {
        }
        return json;
    }

    public static FilterItem fromJson(JSONObject json) {
        FilterItem item = new FilterItem(json, 0, json.optString("group"));
        item.categoryId = json.optInt("categoryId");
        item.type = json.optInt("type");
        item.percent = json.optInt("percent", 75) / 100f;
        return item;
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof FilterItem) && ((FilterItem) o).id == this.id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
