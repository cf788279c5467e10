package app.cache5;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Where the cloud files live on the device: a downloaded copy under the app's files, else the copy
 * shipped in the assets.
 */
public final class FileStore {
    public static final String DIR = "cloud_files";

    private FileStore() {
    }

    public static File getDirectory(Context context) {
        File dir = new File(context.getFilesDir(), DIR);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The downloaded copy of the file; it may not exist yet. */
    public static File getFile(Context context, String name) {
        return new File(getDirectory(context), new File(name).getName());
    }

    /** The downloaded copy, else the shipped asset, else null. */
    public static InputStream openStream(Context context, String name) {
        if (context == null || name == null || name.length() == 0) {
            return null;
        }
        File file = getFile(context, name);
        if (file.isFile()) {
            try {
                return new FileInputStream(file);
            } catch (IOException ignored) {
                // fall through to the asset
            }
        }
        try {
            return context.getAssets().open(name);
        } catch (IOException e) {
            return null;
        }
    }
}
