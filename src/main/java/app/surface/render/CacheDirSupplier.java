/*
 * Works out the file path where a wallpaper bitmap is cached. The external cache directory is
 * tried first, but only when the storage check passes. The internal cache directory comes next,
 * and the external files directory is the last resort. A fixed relative path is then appended, and
 * null is returned when no base directory is found.
 */
package app.surface.render;

import android.os.Environment;

import java.io.File;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.cache.util.AppFacade;
import app.ads.camera.module.StringDecryptor;

public final class CacheDirSupplier extends Lambda<File> implements Function0<File> {
    public static final CacheDirSupplier INSTANCE = new CacheDirSupplier();

    public CacheDirSupplier() {
        super(0);
    }

    @Override
    public final File invoke() {
        File cacheDir;
        boolean isMediaMounted = false;
        try {
            // The storage state is compared with a fixed expected string, and non-removable
            // storage also passes. Any exception here leaves the flag false, so only internal
            // storage is tried.
            isMediaMounted = Intrinsics.areEqual(StringDecryptor.decrypt("DAVMOxkEDg=="), Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable();
        } catch (Throwable th) {
            // treated as not mounted
        }
        if (isMediaMounted) {
            cacheDir = AppFacade.getContext().getExternalCacheDir();
        } else {
            cacheDir = null;
        }
        if (cacheDir == null) {
            cacheDir = AppFacade.getContext().getCacheDir();
        }
        // The external files directory is tried only when internal storage returned null and the
        // storage check passed.
        if (cacheDir == null && isMediaMounted) {
            try {
                Result.Companion downloadTask = Result.Companion;
                cacheDir = AppFacade.getContext().getExternalFilesDir((String) null);
            } catch (Throwable th2) {
                Result.Companion downloadTask2 = Result.Companion;
                // The failure is built and dropped, so cacheDir stays null and the method returns
                // null.
                ResultKt.createFailure(th2);
            }
        }
        if (cacheDir == null) {
            return null;
        }
        // The suffix is concatenated straight onto the path string, not joined by File, so any
        // separator has to come from the suffix itself.
        return new File(Intrinsics.stringPlus(cacheDir.getPath(), StringDecryptor.decrypt("Th1YOQERC0kwH04OXDMMFAZNChoABlUlDBEPS3sdDw0=")));
    }
}
