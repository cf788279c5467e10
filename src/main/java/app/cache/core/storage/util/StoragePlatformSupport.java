package app.cache.core.storage.util;

import android.os.Build;

/** What the platform offers to the storage helpers ({@link FileUtils}). */
public final class StoragePlatformSupport {
    /** MediaStore rows take an image's width and height (API 16). */
    public static final boolean IMAGE_SIZE_SUPPORTED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    /** A folder tree of the SD card can be written through the storage access framework (API 21). */
    public static final boolean SAF_SUPPORTED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    private StoragePlatformSupport() {
    }
}
