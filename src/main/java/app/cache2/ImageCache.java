package app.cache2;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * The decoded bitmaps the GL filters share by name (lookup tables, overlays), so each is decoded
 * once per process.
 */
public final class ImageCache {
    private static final ImageCache INSTANCE = new ImageCache();

    private final Map<String, Bitmap> bitmaps = new HashMap<>();

    private ImageCache() {
    }

    public static ImageCache getInstance() {
        return INSTANCE;
    }

    public synchronized Bitmap get(String name) {
        return bitmaps.get(name);
    }

    public synchronized void put(String name, Bitmap bitmap) {
        if (bitmap != null) {
            bitmaps.put(name, bitmap);
        }
    }
}
