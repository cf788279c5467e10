package app.wallpaper.helper;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

import app.camera.module.core.storage.FileUtils;
import app.image.effect.ImageSaver;

/**
 * Saves a picture a page hands over (a bitmap, or else the file at its path) into the gallery,
 * and on request shares the saved copy.
 */
public final class ImageSaveHelper {
    private static final String TAG = "ImageSaveHelper";

    /** Saves into the gallery; when {@code shouldShareImage} is true, opens the share chooser titled {@code title}. */
    public void saveImage(Context context, String path, Bitmap bitmap, String title, Boolean shouldShareImage, String callback) {
        String saved = save(context, path, bitmap, callback);
        if (saved == null || !Boolean.TRUE.equals(shouldShareImage)) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(saved));
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/jpeg");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        send.setClipData(ClipData.newRawUri("", uri));
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, TextUtils.isEmpty(title) ? null : title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /** Saves into the gallery only. */
    public void saveImageLegacy(Context context, String path, Bitmap bitmap, String callback) {
        save(context, path, bitmap, callback);
    }

    /** Gives the saved file's path, or null when there is no picture to save. */
    private String save(Context context, String path, Bitmap bitmap, String callback) {
        Bitmap picture = bitmap;
        if (picture == null && !TextUtils.isEmpty(path) && new File(path).isFile()) {
            picture = BitmapFactory.decodeFile(path);
        }
        if (picture == null) {
            Log.w(TAG, "nothing to save for " + callback + ": " + path);
            return null;
        }
        String outputFile = FileUtils.getFilePath(context.getApplicationContext(), ".jpg");
        ImageSaver.saveBitmap(context, picture, outputFile, false, true);
        return new File(outputFile).isFile() ? outputFile : null;
    }
}
