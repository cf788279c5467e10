package app.cutout.core.feature.studio.sticker;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/** The bitmaps of the studio's layers, by key. */
public final class BitmapStore {
    private static final BitmapStore INSTANCE = new BitmapStore();

    public final Map<String, Bitmap> bitmaps = new HashMap<>();

    private BitmapStore() {
    }

    public static BitmapStore getInstance() {
        return INSTANCE;
    }

    public void put(String key, Bitmap bitmap) {
        bitmaps.put(key, bitmap);
    }
}
