package app.camera.core.edit.cutout.util;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/** The doodle view's undo steps: mask bitmaps kept in memory by key. */
public final class DoodleMaskCache {
    private static final DoodleMaskCache INSTANCE = new DoodleMaskCache();
    private final Map<String, Bitmap> bitmaps = new HashMap<>();

    private DoodleMaskCache() {
    }

    public static DoodleMaskCache getInstance() {
        return INSTANCE;
    }

    public synchronized Bitmap get(String key) {
        return bitmaps.get(key);
    }

    public synchronized void put(String key, Bitmap bitmap) {
        bitmaps.put(key, bitmap);
    }

    public synchronized boolean contains(String key) {
        return bitmaps.containsKey(key);
    }

    public synchronized void remove(String key) {
        bitmaps.remove(key);
    }
}
