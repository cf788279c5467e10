package app.widget.size.cache.model;

import android.content.Context;

/** One mounted storage volume: its path, its type (0 primary, 1 removable) and its sizes in bytes. */
public final class StorageVolumeInfo {
    public final Context context;
    public final String path;
    public final int type;
    public final long totalSize;
    public final long availableSize;

    public StorageVolumeInfo(Context context, String path, int type, long totalSize, long availableSize) {
        this.context = context;
        this.path = path;
        this.type = type;
        this.totalSize = totalSize;
        this.availableSize = availableSize;
    }
}
