/*
 * Writes a sticker bitmap to the sticker directory on a background thread, records it in the
 * gallery and asks the media scanner to index the file. It then reports to the listener on the UI
 * thread. The background step yields the path on success or null on failure, and the continuation
 * maps that to onSuccess or onFailure.
 */
package app.editor.core.main.sticker.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import bolts.Task;

import java.io.File;

import app.editor.core.bitmap.util.BitmapSaver;
import app.editor.core.main.storage.GalleryPictureRecorder;

public class StickerSaver {

    /**
     * Save a bitmap for sticker in the background and report the result on the UI thread.
     */
    public static void saveSticker(final Context context, final Bitmap bitmap, final DownloadTask listener) {
        Task.callInBackground(() -> {
            String path = app.editor.core.main.storage.FileUtils.getStickerDirectory("/Sticker/");
            boolean saved = BitmapSaver.writeBitmap(bitmap, path);

            if (saved) {
                File file = new File(path);
                GalleryPictureRecorder.insert(file, context, bitmap.getWidth(), bitmap.getHeight(), 0);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
            // Null marks a failed write, and the continuation below reports it as a failure.
            return !saved ? null : path;
        }).continueWith(task -> {
            // A faulted task calls onFailure here and then still reaches the result check below.
            if (task.isFaulted()) {
                if (listener != null) {
                    listener.onFailure();
                }
            }
            String result = task.getResult();
            if (result != null) {
                if (listener != null) {
                    listener.onSuccess();
                }
            } else {
                if (listener != null) {
                    listener.onFailure();
                }
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public interface DownloadTask {
        /**
         * Called when the sticker was saved.
         */
        void onSuccess();

        /**
         * Called when saving the sticker failed.
         */
        void onFailure();
    }
}
