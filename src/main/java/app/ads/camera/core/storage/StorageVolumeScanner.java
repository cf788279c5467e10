/*
 * Finds mounted storage roots and their sizes. getStoragePaths returns a cached list when one
 * exists. Otherwise it asks loadVolumes, which calls StorageManager's volume methods by reflection
 * and tags each volume as type 0 (primary) or 1 (removable). When no volumes come back, it falls
 * back to the EXTERNAL_STORAGE and SECONDARY_STORAGE variables and then the external storage
 * directory. Static fields hold the last primary and removable paths and the reflected methods,
 * shared by all callers. reloadPaths clears the cache and rescans only when
 * StorageScanOptions.enabled.
 */
package app.ads.camera.core.storage;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.widget.size.cache.model.StorageVolumeInfo;

public class StorageVolumeScanner {
    /**
     * Last path taken as primary; resetCache sets it to null rather than "", so readers may meet
     * either.
     */
    public static String externalPath = "";
    /**
     * Null means not yet scanned; a non-null list, even an empty one, is returned as the cached
     * result.
     */
    public static ArrayList<String> cachedPaths = null;
    public static String removablePath = "";
    /**
     * Set after the first lookup attempt even if it threw, so a failed lookup is not retried and
     * the Method fields stay null.
     */
    public static boolean reflectionReady = false;
    public static Method getVolumePathsMethod = null;
    public static Method getVolumeStateMethod = null;
    /**
     * Refilled by each loadVolumes call that reaches the end; left as is when that method returns
     * null early.
     */
    public static List<StorageVolumeInfo> volumeCache = new ArrayList<>();

    public static boolean isDirectory(String path) {
        File dir = new File(path);
        return dir.exists() && dir.isDirectory();
    }

    /**
     * The block size is cast to long before multiplying, so 4096-byte blocks times 1,000,000
     * blocks gives 4,096,000,000 without int overflow. Returns 0 when StatFs throws, for example
     * on a missing path.
     */
    public static long getTotalSize(String dir) {
        try {
            StatFs statFs = new StatFs(dir);
            return ((long) statFs.getBlockSize()) * statFs.getBlockCount();
        } catch (Exception e) {
            return 0;
        }
    }

    public static void resetCache() {
        externalPath = null;
        removablePath = null;
        cachedPaths = null;
    }

    /**
     * A cache hit returns the shared cached list itself, while a fresh scan returns a new list
     * held apart from the cache.
     */
    public static ArrayList<String> getStoragePaths(Context context) {
        ArrayList<String> arrayList = cachedPaths;
        if (arrayList != null) {
            return arrayList;
        }
        if (arrayList != null && !arrayList.isEmpty()) {
            return new ArrayList<>(cachedPaths);
        }
        ArrayList<String> arrayList2 = new ArrayList<>();
        List<StorageVolumeInfo> volumes = loadVolumes(context);
        if (volumes == null || volumes.isEmpty()) {
            // This path runs when loadVolumes returned null or nothing.
            String externalSdCard = System.getenv("EXTERNAL_STORAGE");
            if (!TextUtils.isEmpty(externalSdCard) && isDirectory(externalSdCard)) {
                arrayList2.add(externalSdCard);
                externalPath = externalSdCard;
            }
            String envSecondaryStorage = System.getenv("SECONDARY_STORAGE");
            if (!TextUtils.isEmpty(envSecondaryStorage)) {
                // Only the first colon-separated entry is checked. For "/a:/b", "/a" must be a
                // directory, report a nonzero size and differ from EXTERNAL_STORAGE.
                String[] secondaryStorages = envSecondaryStorage.split(":");
                if (secondaryStorages.length > 0) {
                    String secondStorage = secondaryStorages[0];
                    if (isDirectory(secondStorage) && getTotalSize(secondStorage) > 0 && !TextUtils.equals(externalSdCard, secondStorage)) {
                        arrayList2.add(secondStorage);
                        removablePath = secondStorage;
                    }
                }
            }
            // When neither variable gave a path and external storage is mounted, its directory is
            // stored in removablePath and added.
            if (arrayList2.size() <= 0 && TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())) {
                removablePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                arrayList2.add(removablePath);
            }
        } else {
            // Every tagged volume goes into the list, but when several share a type, the last one
            // in loadVolumes order is kept in the static field.
            for (StorageVolumeInfo volume : volumes) {
                if (volume.type == 0) {
                    String path = volume.path;
                    if (!TextUtils.isEmpty(path)) {
                        externalPath = path;
                        arrayList2.add(path);
                    }
                } else if (volume.type == 1) {
                    String path2 = volume.path;
                    if (!TextUtils.isEmpty(path2)) {
                        removablePath = volume.path;
                        arrayList2.add(path2);
                    }
                }
            }
        }
        // The cache gets a copy, so callers changing the returned list do not alter it.
        if (cachedPaths == null) {
            cachedPaths = new ArrayList<>(arrayList2);
        } else {
            cachedPaths.clear();
            cachedPaths.addAll(arrayList2);
        }
        return arrayList2;
    }

    public static void reloadPaths(Context context) {
        resetCache();
        if (StorageScanOptions.enabled) {
            getStoragePaths(context);
        }
    }

    public static long getAvailableSize(String dir) {
        try {
            StatFs statFs = new StatFs(dir);
            return ((long) statFs.getBlockSize()) * statFs.getAvailableBlocks();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns null when the context, the StorageManager, the reflected methods or the path array
     * is missing, which sends getStoragePaths to its variable-based fallback.
     */
    public static List<StorageVolumeInfo> loadVolumes(Context context) {
        String externalStoragePath = null;
        if (context == null) {
            return null;
        }
        StorageManager storageManager = (StorageManager) context.getSystemService("storage");
        if (storageManager == null) {
            return null;
        }
        // The class lock makes the reflective lookup run once across threads.
        synchronized (StorageVolumeScanner.class) {
            if (!reflectionReady) {
                try {
                    Method getVolumeList = storageManager.getClass().getMethod("getVolumeList", new Class[0]);
                    getVolumeList.setAccessible(true);
                    getVolumePathsMethod = storageManager.getClass().getMethod("getVolumePaths", new Class[0]);
                    getVolumePathsMethod.setAccessible(true);
                    getVolumeStateMethod = storageManager.getClass().getMethod("getVolumeState", new Class[]{String.class});
                    getVolumeStateMethod.setAccessible(true);
                } catch (Exception e) {
                }
                reflectionReady = true;
            }
        }
        if (getVolumePathsMethod == null) {
            return null;
        }
        String[] volumePaths = null;
        try {
            volumePaths = (String[]) getVolumePathsMethod.invoke(storageManager, new Object[0]);
        } catch (Exception e2) {
        }
        if (volumePaths == null) {
            return null;
        }
        for (String ignored : volumePaths) {
        }
        if (getVolumeStateMethod == null) {
            return null;
        }
        try {
            // Primary directory, used to tag volumes when the removable check is off.
            if (TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())) {
                File directory = Environment.getExternalStorageDirectory();
                if (directory != null) {
                    externalStoragePath = directory.getAbsolutePath();
                }
            }
        } catch (Exception e3) {
        }
        List<StorageVolumeInfo> result = new ArrayList<>();
        for (String volumePath : volumePaths) {
            if (!TextUtils.isEmpty(volumePath)) {
                try {
                    // Only volumes reported "mounted" are kept. An exception from invoke or StatFs
                    // drops just that volume.
                    if ("mounted".equals((String) getVolumeStateMethod.invoke(storageManager, new Object[]{volumePath}))) {
                        int type = 1;
                        // With the check on, a volume the system reports as non-removable is type
                        // 0. With it off, only the path equal to the external directory is type 0.
                        // All others stay 1.
                        if (StorageScanOptions.useRemovableCheck()) {
                            if (!Environment.isExternalStorageRemovable(new File(volumePath))) {
                                type = 0;
                            }
                        } else if (TextUtils.equals(volumePath, externalStoragePath)) {
                            type = 0;
                        }
                        StatFs statFs = new StatFs(volumePath);
                        result.add(new StorageVolumeInfo(context, volumePath, type, ((long) statFs.getBlockSize()) * statFs.getBlockCount(), ((long) statFs.getBlockSize()) * statFs.getAvailableBlocks()));
                    }
                } catch (Exception e4) {
                }
            }
        }
        // Replaced in place, so holders of volumeCache see the new contents.
        volumeCache.clear();
        volumeCache.addAll(result);
        return result;
    }
}
