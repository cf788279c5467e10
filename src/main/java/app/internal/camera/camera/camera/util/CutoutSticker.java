package app.internal.camera.camera.camera.util;

/**
 * A filter of the catalogue as the filter strip shows it: its place in the strip, its group, and
 * its download state. {@link #source} is the catalogue's own record of the filter.
 */
public class CutoutSticker {
    public int id;
    public int index;
    public String name;
    public String groupName;
    /** The unpacked filter file, once the filter is on the device. */
    public String filePath;
    public boolean downloading;
    public int progress;
    public final app.filter.core.data.source.cache.CutoutSticker source;

    public CutoutSticker(app.filter.core.data.source.cache.CutoutSticker source, String groupName, int index) {
        this.source = source;
        this.id = source.id;
        this.name = source.label != null ? source.label : source.name;
        this.groupName = groupName;
        this.index = index;
        this.filePath = source.localPath;
    }
}
