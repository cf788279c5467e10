package app.editor.core.main.sticker.util;

import android.graphics.Bitmap;

import com.bramerel.edit.free.CameraApp;

import app.cache.core.core.StickerBitmapCache;

/**
 * This manages the cache of Bitmaps.
 */
public class StickerBitmapCacheManager {
    public static StickerBitmapCacheManager instance;

    /**
     * Failures while initializing the tracker are swallowed, so the instance is still created.
     */
    public StickerBitmapCacheManager() {
        try {
            StickerBitmapCache.init(CameraApp.getGlobalContext());
        } catch (Exception e) {
        }
    }

    /**
     * Creates and gets the instance.
     *
     * @return The shared instance of this cache.
     */
    public static StickerBitmapCacheManager getInstance() {
        // The instance is created lazily under the class lock, so concurrent callers share one
        // instance.
        synchronized (StickerBitmapCacheManager.class) {
            if (instance == null) {
                synchronized (StickerBitmapCacheManager.class) {
                    if (instance == null) {
                        instance = new StickerBitmapCacheManager();
                    }
                }
            }

            return instance;
        }
    }

    /**
     * Remove a key from the cache.
     *
     * @param key The key to remove.
     */
    public void remove(String key) {
        // Null keys are ignored here, while other methods pass the key straight through.
        if (key == null) {
            return;
        }

        StickerBitmapCache.remove(key);
    }

    /**
     * Check to see if a bitmap is in the cache already.
     *
     * @param key The key we are searching for.
     * @return True if the bitmap exists in the cache.
     */
    public boolean exists(String key) {
        return StickerBitmapCache.exists(key);
    }

    /**
     * Put a bitmap into the cache.
     *
     * @param key    The key that we are putting into the cache.
     * @param bitmap The bitmap we are adding to the cache.
     */
    public void putBitmap(final String key, Bitmap bitmap) {
        StickerBitmapCache.putBitmap(key, bitmap);
    }

    /**
     * Save a bitmap under the given key.
     *
     * @param key    The key that we are saving the bitmap under.
     * @param bitmap The bitmap we are saving.
     */
    public void saveBitmap(final String key, Bitmap bitmap) {
        StickerBitmapCache.saveBitmap(key, bitmap);
    }

    /**
     * Remove all cached data from this Cache and drop the shared instance.
     */
    public void clear() {
        // The shared instance is dropped, so the next getInstance builds a new one and initializes
        // the tracker again.
        StickerBitmapCache.delete();
        instance = null;
    }

    /**
     * Get a bitmap from the cache.
     *
     * @param key This is the key that we are looking for.
     * @return The Bitmap object or null if it does not exist in the cache.
     */
    public Bitmap getBitmap(String key) {
        return StickerBitmapCache.getBitmap(key);
    }

    /** The cached bitmap of the key (the name a layout's tiles read it under). */
    public Bitmap decode(String key) {
        return getBitmap(key);
    }
}
