package app.core.face.resource.material.entity.EventTracker.sticker;

/**
 * The TAG depends on the DEBUG constant, so it is empty whenever DEBUG is false.
 */
public final class ResourceInfoDebugTag {
    public static final boolean DEBUG = false;
    public static final String TAG = DEBUG ? "ResourceInfo_" : "";

    public static final boolean isDebug() {
        return DEBUG;
    }

    public static final String getTag() {
        return TAG;
    }
}
