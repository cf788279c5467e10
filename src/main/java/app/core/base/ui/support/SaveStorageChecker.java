package app.core.base.ui.support;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import app.cache.storage.CameraPreferences;
import app.cache.util.AppFacade;

/** Checks before a picture is saved: whether it is saved already, and whether there is room. */
public final class SaveStorageChecker {
    /** Room a save needs. */
    public static final long MIN_FREE_BYTES = 5L * 1024 * 1024;

    private SaveStorageChecker() {
    }

    /** True when {@code path} names a picture that is saved already, so there is nothing to save. */
    public static boolean isBusy(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /**
     * 3 when there is room to save; 2 when pictures go to the SD card and it lacks room (or is
     * gone); 1 when the phone's storage lacks room.
     */
    public static int getStorageLevel() {
        if (CameraPreferences.getInstance().isSaveInSdCard()) {
            File sd = removableCard();
            return sd != null && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(sd))
                    && freeBytes(sd) > MIN_FREE_BYTES ? 3 : 2;
        }
        return freeBytes(AppFacade.getContext().getFilesDir()) >= MIN_FREE_BYTES ? 3 : 1;
    }

    private static File removableCard() {
        for (File dir : AppFacade.getContext().getExternalFilesDirs(null)) {
            if (dir != null && Environment.isExternalStorageRemovable(dir)) {
                return dir;
            }
        }
        return null;
    }

    public static long freeBytes(File dir) {
        return dir == null ? 0 : dir.getUsableSpace();
    }
}
