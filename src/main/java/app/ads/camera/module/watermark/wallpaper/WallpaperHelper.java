package app.ads.camera.module.watermark.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.File;

import app.ads.camera.module.storage.FileUtils;

/** Sets a saved picture as the wallpaper through the system's "use as" chooser. */
public class WallpaperHelper {
    public Context context;

    /** Whether the text names a picture on the device. */
    public boolean isAvailable(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    public void showDialog(Context context, String path) {
        if (!isAvailable(path)) {
            return;
        }
        this.context = context;
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.setDataAndType(FileUtils.getFileUri(context, new File(path)), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("mimeType", "image/*");
        context.startActivity(Intent.createChooser(intent, null));
    }

    public void clear() {
        context = null;
    }
}
