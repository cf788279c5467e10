package app.cache.core.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The sticker editor's bitmap cache: bitmaps by key in memory (an eighth of the heap), and saved
 * ones in a folder of the app's cache, where a key that left memory is read back from.
 */
public final class StickerBitmapCache {
    private StickerBitmapCache() {
    }

    public static LruCache<String, Bitmap> memory;
    public static File dir;

    public static synchronized void init(Context context) {
        if (memory == null) {
            memory = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount() / 1024;
                }
            };
        }
        if (dir == null) {
            dir = new File(context.getCacheDir(), "bitmap_cache");
        }
    }

    static File file(String key) {
        return dir == null ? null : new File(dir, Integer.toHexString(key.hashCode()) + ".png");
    }

    public static void putBitmap(String key, Bitmap bitmap) {
        if (memory != null && key != null && bitmap != null) {
            memory.put(key, bitmap);
        }
    }

    /** Keeps the bitmap in memory and writes it to the cache folder. */
    public static void saveBitmap(String key, Bitmap bitmap) {
        putBitmap(key, bitmap);
        File file = key == null ? null : file(key);
        if (file == null || bitmap == null) {
            return;
        }
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException ignored) {
            // an unsaved bitmap stays in memory only
        }
    }

    public static Bitmap getBitmap(String key) {
        if (key == null) {
            return null;
        }
        Bitmap bitmap = memory == null ? null : memory.get(key);
        if (bitmap == null) {
            File file = file(key);
            if (file != null && file.isFile()) {
                bitmap = BitmapFactory.decodeFile(file.getPath());
                putBitmap(key, bitmap);
            }
        }
        return bitmap;
    }

    public static boolean exists(String key) {
        if (key == null) {
            return false;
        }
        if (memory != null && memory.get(key) != null) {
            return true;
        }
        File file = file(key);
        return file != null && file.isFile();
    }

    public static void remove(String key) {
        if (memory != null) {
            memory.remove(key);
        }
        File file = file(key);
        if (file != null) {
            file.delete();
        }
    }

    /** Empties the cache, memory and folder. */
    public static void delete() {
        if (memory != null) {
            memory.evictAll();
        }
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
