package app.main.module.ui.cutout.util;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The cutout bitmap store of the process: originals and cut results under string ids, so pages
 * hand each other ids instead of bitmaps.
 */
public final class CutoutBitmapStore {
    private static final CutoutBitmapStore INSTANCE = new CutoutBitmapStore();

    private final Map<String, Bitmap> originals = new LinkedHashMap<>();
    private final Map<String, Bitmap> bitmaps = new LinkedHashMap<>();

    private CutoutBitmapStore() {
    }

    public static CutoutBitmapStore getInstance() {
        return INSTANCE;
    }

    public synchronized void saveOriginal(String id, Bitmap bitmap) {
        if (id != null && bitmap != null) {
            originals.put(id, bitmap);
        }
    }

    public synchronized void saveBitmap(String id, Bitmap bitmap) {
        if (id != null && bitmap != null) {
            bitmaps.put(id, bitmap);
        }
    }

    public synchronized Bitmap getOriginal(String id) {
        return id == null ? null : originals.get(id);
    }

    public synchronized Bitmap getBitmap(String id) {
        return id == null ? null : bitmaps.get(id);
    }

    /** Forgets the original and the bitmap under {@code id}. */
    public synchronized void remove(String id) {
        originals.remove(id);
        bitmaps.remove(id);
    }

    public synchronized void clear() {
        originals.clear();
        bitmaps.clear();
    }
}
