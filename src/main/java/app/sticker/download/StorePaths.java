/*
 * Maps numeric resource type codes to a download folder and a file-name suffix under one store
 * root folder. getStoreDir picks that root on its first call, saves it in the default shared
 * preferences, and returns the saved value on later calls. getStorePath adds a subfolder for each
 * type to the root, and getDownloadFilePath also creates that subfolder on disk. Callers only need
 * the context and a type code, and no call order is required, because the root is set up by
 * whichever call reaches getStoreDir first.
 */
package app.sticker.download;

import android.content.Context;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;

import app.storage.FileUtils;

public class StorePaths {
    /**
     * The suffix depends only on the type code. For example, ("42", 700000) gives "42.zip" and
     * ("42", 1610000) gives "42.png". Codes that are not listed, including 100000 and 900000, get
     * ".img". Types that share a folder can still differ: 1600000 gets ".7z" while 1610000 and
     * 1620000 get ".png".
     */
    public static String getFileNameWithSuffix(String fileName, int resourceType) {
        switch (resourceType) {
            case 200000:
            case 1100000:
            case 1500000:
            case 1600000:
            case 1630000:
            case 1640000:
                return fileName + ".7z";
            case 700000:
                return fileName + ".zip";
            case 1610000:
            case 1620000:
                return fileName + ".png";
            default:
                return fileName + ".img";
        }
    }

    /** The folder that downloads of a resource type go into (one folder a type, see getStorePath). */
    public static String getDownloadFilePath(Context context, int resourceType) {
        String path = getStorePath(context, resourceType);
        // getStorePath only builds the string, so the type folder is made here, after getStoreDir
        // has made sure the root exists. The result of createDir is not checked, so the path is
        // returned even if creation fails.
        if (!FileUtils.isDirExists(path)) {
            FileUtils.createDir(path);
        }
        return path;
    }

    /** The file name a download of a resource type is saved under: the id with the type's suffix. */
    public static String getDownloadFileName(String resourceId, int resourceType) {
        return getFileNameWithSuffix(resourceId, resourceType);
    }

    /** The root the store's downloads go under (the store folder). */
    public static String getStoreDownRoot(Context context) {
        return getStoreDir(context);
    }

    public static String getRootPath(Context context) {
        // An unsaved key returns the empty default, and getStoreDir takes that to mean that no
        // root has been chosen yet.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("key_store_res_root_path", "");
    }

    public static void setRootPath(Context context, String rootPath) {
        // apply() writes to disk in the background, but the in-memory preferences change at once,
        // so a getRootPath call that follows in the same process sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("key_store_res_root_path", rootPath).apply();
    }

    /**
     * Each listed type maps to a fixed subfolder under the store root, and 1600000, 1610000 and
     * 1620000 share one. Any code that is not listed, for example 1200000, goes to the same folder
     * as 800000. No folder is created here.
     */
    public static String getStorePath(Context context, int resourceType) {
        String basePath;
        switch (resourceType) {
            case 100000:
                basePath = StorePaths.getStoreDir(context) + File.separator + "picku_puzzle_bg";
                break;
            case 200000:
                basePath = StorePaths.getStoreDir(context) + File.separator + "picku_filter";
                break;
            case 700000:
                basePath = StorePaths.getStoreDir(context) + File.separator + "picku_story_template";
                break;
            case 800000:
                basePath = StorePaths.getStoreDir(context) + File.separator + "picku_cut";
                break;
            case 900000:
                basePath = StorePaths.getStoreDir(context) + File.separator + "picku_sticker";
                break;
            case 1000000:
                basePath = StorePaths.getStoreDir(context) + File.separator + "picku_status";
                break;
            case 1100000:
                basePath = StorePaths.getStoreDir(context) + File.separator + "picku_face_swap";
                break;
            case 1500000:
                basePath = StorePaths.getStoreDir(context) + File.separator + "picku_frame";
                break;
            case 1600000:
            case 1610000:
            case 1620000:
                basePath = StorePaths.getStoreDir(context) + File.separator + "picku_spiral";
                break;
            case 1630000:
                basePath = StorePaths.getStoreDir(context) + File.separator + "picku_pose";
                break;
            case 1640000:
                basePath = StorePaths.getStoreDir(context) + File.separator + "picku_music";
                break;
            default:
                basePath = StorePaths.getStoreDir(context) + File.separator + "picku_cut";
                break;
        }
        return basePath;
    }

    /**
     * Synchronized so that two first calls cannot both work out and save a root at the same time.
     */
    public static synchronized String getStoreDir(Context context) {
        String path = getRootPath(context);
        // The root is worked out only while none is saved, so once saved it is kept even if the
        // storage state changes later.
        if ("".equals(path)) {
            // The external app folder is tried only when shared storage is mounted and cannot be
            // removed. getExternalFilesDir can still return null, which leaves the path empty and
            // falls through to the internal folder.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && !Environment.isExternalStorageRemovable()) {
                File externalFile = context.getExternalFilesDir(null);
                if (externalFile != null) {
                    path = externalFile.getPath();
                }
            }

            // 如果获取不到外部存储目录，使用内部存储目录
            if ("".equals(path)) {
                path = context.getFilesDir().getPath();
            }

            // For example, ".../files" becomes ".../files/store", and this full path is what gets
            // saved.
            path = path + File.separator + "store";
            StorePaths.setRootPath(context, path);
        }

        // Runs on every call, so a saved root that was deleted later is created again.
        if (!FileUtils.isDirExists(path)) {
            FileUtils.createDir(path);
        }

        return path;
    }
}
