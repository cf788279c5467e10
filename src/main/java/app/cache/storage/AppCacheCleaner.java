package app.cache.storage;

import android.content.Context;

import bolts.Task;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

import cache.DiskCache;
import app.sticker.download.StorePaths;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Sums and clears the app's cache locations, optionally including the store download root.
 */
public final class AppCacheCleaner {
    /**
     * Always returns four entries in a fixed order; any location that cannot be resolved becomes
     * "" rather than null.
     */
    public static final List<String> getCachePaths(Context context) {
        String absolutePath;
        String absolutePath2;
        DiskCache companion = DiskCache.getInstance(context);
        String firstPath = companion.getCachePath();
        String firstPath2 = firstPath == null ? "" : firstPath;
        File gllideFile = Glide.getPhotoCacheDir(context);
        String glidePath = (gllideFile == null || (absolutePath2 = gllideFile.getAbsolutePath()) == null) ? "" : absolutePath2;
        String internalPath = FileUtils.getInternalCacheDir(context);
        String internalPath2 = internalPath == null ? "" : internalPath;
        File storeFile = new File(StorePaths.getStorePath(context, 800000));
        String filePath = (storeFile == null || (absolutePath = storeFile.getAbsolutePath()) == null) ? "" : absolutePath;
        String[] strArr = {firstPath2, glidePath, internalPath2, filePath};
        return CollectionsKt.listOf(strArr);
    }

    public static final String getStoreDownRoot(Context context) {
        String uRoot = StorePaths.getStoreDir(context);
        return uRoot;
    }

    public static final String getCacheSize(Context context) {
        long totalSize = 0L;
        Iterable paths = getCachePaths(context);
        // An "" entry becomes a File for the empty path, which getDirSize counts as zero because
        // it does not exist.
        for (Object element : paths) {
            String str = (String) element;
            if (str != null) {
                totalSize += getDirSize(new File(str));
            }
        }
        // The store download root always counts toward the size, even though clearing it is
        // optional.
        return formatSize(totalSize + getDirSize(new File(getStoreDownRoot(context))));
    }

    public static final void clearCacheAsync(final Context context, final boolean clearStore, final Function0<Unit> callback) {
        Task.callInBackground(() -> doClearCache(context, clearStore, callback));
    }

    /**
     * Runs on the calling thread; returns null when no callback is given, and Unit when it was
     * invoked.
     */
    public static final Unit doClearCache(Context context, boolean clearStore, Function0<Unit> callback) {
        for (String path : getCachePaths(context)) {
            CacheFileDeleter.deleter.delete(path, true);
        }
        if (clearStore) {
            String path2 = getStoreDownRoot(context);
            CacheFileDeleter.deleter.delete(path2, true);
        }
        // Runs after the files are deleted, so the disk cache is cleared even if its directory was
        // already removed.
        DiskCache.getInstance(context).clear();
        if (callback != null) {
            callback.invoke();
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * Returns zero for null, missing or plain-file input; only directory contents are counted.
     */
    public static final long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return 0;
        }
        long totalSize = 0;
        // listFiles returns null on an I/O error, which yields zero rather than failing.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    totalSize += file.length();
                } else if (file.isDirectory()) {
                    // Adds the directory entry's own length as well as the size of its contents.
                    totalSize += file.length() + getDirSize(file);
                }
            }
        }
        return totalSize;
    }

    // Bit 4 of the mask drops the callback.
    public static void clearCacheAsync$default(final Context context, boolean clearStore, Function0<Unit> callback, int i, Object og) {
        if ((i & 4) != 0)
            callback = null;
        clearCacheAsync(context, clearStore, callback);
    }

    /**
     * Uses binary units: 1536 gives "1.50KB", 1048576 gives "1.00MB", and anything under 1024 is
     * printed as whole bytes, like "512B".
     */
    public static final String formatSize(double size) {
        // The "#.00" pattern prints no leading zero, but each branch runs only when the scaled
        // value is at least 1.
        DecimalFormat format = new DecimalFormat("#.00");
        String sourceSize = null;
        double size1 = size / ((double) (1024 * 1024 * 1024));
        if (size1 >= 1.0d) {
            String formatx = format.format(size1);
            sourceSize = formatx + "GB";
        } else {
            double size2 = size / ((double) (1024 * 1024));
            if (size2 >= 1.0d) {
                sourceSize = format.format(size2) + "MB";
            } else {
                double size3 = size / 1024.0d;
                if (size3 >= 1.0d) {
                    sourceSize = format.format(size3) + "KB";
                } else {
                    sourceSize = ((long) size + "B");
                }
            }
        }
        return sourceSize;
    }
}
