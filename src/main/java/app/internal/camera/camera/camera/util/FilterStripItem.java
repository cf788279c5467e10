package app.internal.camera.camera.camera.util;

/**
 * A filter of the catalogue as the filter strip shows it: its place in the strip, its group, and
 * its download state. {@link #source} is the catalogue's own record of the filter.
 */
public class FilterStripItem {
    public int id;
    public int index;
    public String name;
    public String groupName;
    /** The unpacked filter file, once the filter is on the device. */
    public String filePath;
    public boolean downloading;
    public int progress;
    public final app.filter.core.data.source.cache.FilterCatalogItem source;
    // The same filter under the names of the filter panel's generation (FilterPanelView, its
    // picker cells and the filter screen).
    public int filterId;
    public String title;
    public String subtitle;
    public int category;
    /** The filter's kind, from its filter_info.json. */
    public int type;
    /** The filter's strength from its filter_info.json, and the strength the screen starts from (0..1); the bars start at 70. */
    public float percent = 0.7f;
    public float defaultProgress = 0.7f;
    /** Whether the registry holds the filter as being fetched. */
    public boolean isDownloading;
    /** The cell's thumbnail: an asset path (type 0) or a URL (type 1); the catalogue names none. */
    public String path;
    public int sourceType = -1;

    public FilterStripItem(app.filter.core.data.source.cache.FilterCatalogItem source, String groupName, int index) {
        this.source = source;
        this.id = source.id;
        this.name = source.label != null ? source.label : source.name;
        this.groupName = groupName;
        this.index = index;
        this.filePath = source.localPath;
        this.filterId = id;
        this.title = name;
        this.subtitle = groupName;
        this.category = source.classifyId;
        this.type = source.kind;
    }
}
