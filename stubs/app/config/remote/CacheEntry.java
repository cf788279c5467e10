/*
 * Stand-in for the outside DRM engine's converter of a DRM download's bytes as they are written.
 * No DRM engine runs here, so no conversion opens and such a download stops with 406 (not acceptable).
 */
package app.config.remote;

import android.content.Context;

public class CacheEntry {
    private CacheEntry() {
    }

    public static CacheEntry get(Context context, String mimeType) {
        return null;
    }

    public byte[] transform(byte[] buffer, int count) {
        return null;
    }
}
