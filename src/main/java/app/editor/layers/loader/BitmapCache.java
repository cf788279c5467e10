package app.editor.layers.loader;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/** In-memory bitmaps of the editor's layers, by the key the layer element keeps. */
public class BitmapCache {
    public static final BitmapCache INSTANCE = new BitmapCache();

    public final Map<String, Bitmap> bitmaps = new HashMap<>();

    public static BitmapCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, Bitmap bitmap) {
        if (key == null || bitmap == null) {
            return;
        }
        bitmaps.put(key, bitmap);
    }

    public synchronized Bitmap get(String key) {
        return key == null ? null : bitmaps.get(key);
    }

    public Bitmap getBitmap(String key) {
        return get(key);
    }

    public synchronized Bitmap remove(String key) {
        return key == null ? null : bitmaps.remove(key);
    }

    public synchronized void clear() {
        bitmaps.clear();
    }
}
