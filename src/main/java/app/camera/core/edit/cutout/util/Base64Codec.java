package app.camera.core.edit.cutout.util;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/** The doodle view's undo steps: mask bitmaps kept in memory by key. */
public final class Base64Codec {
    private static final Base64Codec INSTANCE = new Base64Codec();
    private final Map<String, Bitmap> bitmaps = new HashMap<>();

    private Base64Codec() {
    }

    public static Base64Codec getInstance() {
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
