/*
 * Caches strings on disk under string keys, in a size-limited LruDiskStore kept in a subfolder of
 * the app's external or internal cache directory. A single shared instance from getInstance
 * resolves that folder and opens the store in its constructor. put writes a string as an entry's
 * only value and commits it; get reads it back with the same charset. A failed read or write
 * deletes the whole store and reopens it empty. close releases the store and drops the shared
 * instance.
 */
package cache;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * Android 的磁盘缓存
 * 当磁盘缓存文本时,一般使用 DiskCache.getInstance(context).put("xx", json)
 * 取缓存采用: DiskCache.getInstance(context).get("xx")
 */
public class DiskCache  {

    /**
     * Created lazily by getInstance; close sets it back to null so the next getInstance builds and
     * opens a fresh cache.
     */
    public static DiskCache instance;

    //缓存总大小 10M
    private static final long DISK_CACHE_SIZE = 1024 * 1024 * 10;

    //缓存目录
    public File cacheDir;
    /**
     * Null when opening failed; put then returns early, and openCache replaces it.
     */
    public LruDiskStore cache;
    public int appVersion = 1;
    private static final String DISK_CACHE_SUBDIR = "STORE_CACHE";

    /**
     * Failures while locating or opening the cache are logged, so cache can stay null; later put
     * calls are then skipped and get calls return null.
     */
    public DiskCache(Context context) {
        try {
            cacheDir = getDiskCacheDir(context, DISK_CACHE_SUBDIR);
            openCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Context of the first call fixes the directory; later contexts are ignored while an
     * instance exists.
     */
    public static synchronized DiskCache getInstance(Context context) {
        if (instance == null) {
            synchronized (DiskCache.class) {
                if (instance == null) {
                    instance = new DiskCache(context);
                }
            }
        }
        return instance;
    }

    public void put(String key, final String content) {
        LruDiskStore.FrameListener2 editor = null;
        if (cache == null) {
            return;
        }
        try {
            // A null editor means nothing is written for this key.
            editor = cache.edit(key);
            if (editor == null) {
                return;
            }
            // The bytes are written first, then commit stores the entry and flush is called on the
            // store.
            if (writeAndCommit(content, editor)) {
                editor.commit();
                cache.flush();
            } else {
                editor.abort();
            }
        } catch (IOException e) {
            // An I/O failure wipes every entry, not just this key, and reopens the store empty;
            // the editor is then aborted with errors ignored.
            try {
                cache.delete();
                openCache();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            if (editor != null) {
                try {
                    editor.abort();
                } catch (IOException e1) {
                }
            }
        }
    }

    public final File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath;
        try {
            // Uses external cache when storage is mounted or not removable, otherwise internal;
            // any exception here also falls back to internal.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    || !StorageUtils.isExternalStorageRemovable()) {
                cachePath = StorageUtils.getExternalCacheDir(context).getPath();
            } else {
                cachePath = context.getCacheDir().getPath();
            }
        } catch (Exception e) {
            cachePath = context.getCacheDir().getPath();
            e.printStackTrace();
        }
        return new File(cachePath + File.separator + uniqueName);
    }

    public String get(String key) {
        LruDiskStore.Layout snapshot = null;
        try {
            snapshot = cache.get(key);
            if (snapshot == null) {
                return null;
            }
            // Index 0 is the only value, matching the count of 1 in openCache, and is decoded with
            // the CHARSET that put encodes with.
            InputStream in = snapshot.getInputStream(0);
            String res = null;
            if (in != null) {
                res = LruDiskStore.readString(new InputStreamReader(in, LruDiskStore.CHARSET));
            }
            return res;
        } catch (Exception e) {
            // Any read failure clears the whole store and reopens it, then reports a miss as null.
            try {
                cache.delete();
                openCache();
            } catch (Exception ignored) {
            }
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every path, including early returns and errors.
            if (snapshot != null) {
                snapshot.close();
            }
        }
    }

    public final void openCache() {
        try {
            // Cap is 10,485,760 bytes; on failure cache keeps its previous value.
            cache = LruDiskStore.open(cacheDir, appVersion, 1, DISK_CACHE_SIZE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void close() {
        if (cache != null) {
            try {
                cache.close();
            } catch (IOException e) {
            }
        }
        instance = null;
    }

    public final boolean writeAndCommit(String content, LruDiskStore.FrameListener2 editor)
            throws IOException {
        OutputStream out = null;
        try {
            // Returns true only if write and flush both succeed; the stream is closed even when
            // they throw.
            out = editor.newOutputStream(0);
            out.write(content.getBytes(LruDiskStore.CHARSET));
            out.flush();
            return true;
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Removes every entry: the store is deleted and opened again empty.
     */
    public void clear() {
        try {
            if (cache != null) {
                cache.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs even if delete failed or cache was null, so it also retries a failed open.
        openCache();
    }

    /**
     * 返回缓存目录
     *
     * @return 缓存目录，没有则为null
     */
    public String getCachePath() {
        // Null when the folder was never resolved or does not exist yet.
        if (cacheDir != null && cacheDir.exists()) {
            return cacheDir.getAbsolutePath();
        }
        return null;
    }
}
