package app.ads.camera.module.cutout.edit;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.cache.storage.FileUtils;
import bolts.Task;

/** Saves the pictures of the cutout edit page. */
public final class ImageSaver {
    private ImageSaver() {
    }

    /** Told where the picture was saved; the path is null when it couldn't be. */
    public interface Callback {
        void onSaved(String path);
    }

    /** Saves a PNG into the cache off the UI thread, then tells the callback on the UI thread. */
    public static void save(Context context, Bitmap bitmap, Callback callback) {
        Task.callInBackground(() -> {
            String path = FileUtils.createTempPath(context, ".png");
            return savePng(bitmap, path) ? path : null;
        }).continueWith(task -> {
            callback.onSaved(task.getResult());
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public static boolean savePng(Bitmap bitmap, String path) {
        return write(bitmap, path, Bitmap.CompressFormat.PNG, 100);
    }

    public static boolean saveJpeg(Context context, Bitmap bitmap, String path, int quality) {
        return write(bitmap, path, Bitmap.CompressFormat.JPEG, quality);
    }

    static boolean write(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null || path == null) {
            return false;
        }
        File parent = new File(path).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
