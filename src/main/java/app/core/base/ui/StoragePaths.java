package app.core.base.ui;

import android.content.Context;

import java.io.File;

import app.cache.util.AppFacade;

/** The app's own folder for the copies of saved pictures (kept out of the gallery). */
public final class StoragePaths {
    private StoragePaths() {
    }

    public static String getDir() {
        Context context = AppFacade.getContext();
        File dir = new File(context.getFilesDir(), "picture_copies");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
