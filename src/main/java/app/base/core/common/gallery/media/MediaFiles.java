package app.base.core.common.gallery.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.text.format.DateFormat;
import android.text.format.Formatter;

import java.io.File;
import java.util.ArrayList;

import app.config3.ShareUtils;
import app.feature.core.helper.api.SharePicture;

/** A gallery picture's file: sharing it, its details and renaming it. */
public final class MediaFiles {
    private final Context context;

    public MediaFiles(Context context) {
        this.context = context;
    }

    /** Opens the system's share chooser (titled {@code titleRes}) for the picture. */
    public static void send(SharePicture info, Activity activity, int titleRes) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, ShareUtils.getUri(activity, info.file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(titleRes)));
    }

    /** The picture's five details: name, folder, size, width x height and date; null when there is no such file. */
    public static ArrayList<String> get5Parts(Context context, String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        ArrayList<String> parts = new ArrayList<>();
        parts.add(file.getName());
        parts.add(file.getParent());
        parts.add(Formatter.formatFileSize(context, file.length()));
        parts.add(bounds.outWidth + " x " + bounds.outHeight);
        parts.add(DateFormat.getDateFormat(context).format(file.lastModified()));
        return parts;
    }

    /** Renames the picture to {@code newName}, keeping its folder and extension; true when done. */
    public boolean setName(String oldPath, String newName) {
        File file = new File(oldPath);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        File target = new File(file.getParentFile(), newName + (dot < 0 ? "" : name.substring(dot)));
        if (!file.isFile() || target.exists() || !file.renameTo(target)) {
            return false;
        }
        MediaScannerConnection.scanFile(context, new String[]{oldPath, target.getPath()}, null, null);
        return true;
    }
}
