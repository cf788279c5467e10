package app.camera.preview.photo.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Where the camera writes its pictures: the device's camera folder (DCIM) or the app's own picture folder. */
public final class FileUtils {
    private FileUtils() {
    }

    /** A new picture's path in the app's own picture folder. */
    public static String getPhotoFolder(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return newFile(dir == null ? context.getFilesDir() : dir, ".jpg");
    }

    /** A new file's path, with the given suffix, in the device's camera folder. */
    public static String createFile(Context context, String suffix) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        return newFile(dir, suffix);
    }

    public static OutputStream createOutputStream(Context context, String path) throws FileNotFoundException {
        return new FileOutputStream(path);
    }

    private static String newFile(File dir, String suffix) {
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + suffix).getAbsolutePath();
    }
}
