package app.editor.core.main.storage;

import android.os.Environment;

import java.io.File;

import app.cache.util.AppFacade;

/** Where the editor keeps the pictures it saves. */
public final class FileUtils {
    private FileUtils() {
    }

    /** A new PNG file's path in the pictures folder {@code folder} (such as "/Sticker/"). */
    public static String getStickerDirectory(String folder) {
        File base = AppFacade.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (base == null) {
            base = AppFacade.getContext().getFilesDir();
        }
        File dir = new File(base, folder);
        return new File(dir, System.currentTimeMillis() + ".png").getPath();
    }
}
