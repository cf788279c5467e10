package app.ads.camera.module.ui.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import com.bramerel.edit.free.CameraApp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.ads.camera.module.storage.DateLocaleProvider;
import app.ads.camera.module.storage.FileUtils;
import app.gallery.camera.item.model.MediaStorePicture;
import app.gallery.camera.item.util.GalleryMediaStoreHelper;

/**
 * Utility class to attach and rename images/media files with callbacks on scan completion.
 */
public class PictureShareHelper {

    /**
     * Open a chooser to use an image with another app (attach data).
     *
     * @param info   MediaStorePicture object containing image info
     * @param act    Activity context to start the intent
     * @param resId  Resource ID to use in the chooser dialog title
     */
    public static void share(MediaStorePicture info, Activity act, int resId) {
        // The content URI is built from the MediaStore id rather than the file path, so the
        // receiving app gets a URI it can be granted access to.
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                .buildUpon()
                .appendPath(String.valueOf(info.getId()))
                .build();
        String mimeType = info.getMimeType();
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA).setDataAndType(uri, mimeType);
        // Without the read grant the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("mimeType", intent.getType());
        act.startActivity(Intent.createChooser(intent, act.getString(resId)));
    }

    /**
     * Retrieve image metadata info by path.
     *
     * @param ctx   Context
     * @param path  File path of the image
     * @return List of strings: file name, date, dimensions, size, path
     */
    public static ArrayList<String> getInfo(Context ctx, String path) {
        ArrayList<String> info = new ArrayList<>();
        // An unknown path gives an empty list, so callers must check the size before reading the
        // five entries.
        MediaStorePicture file = PictureStore.getInstance().findPicture(path);
        if (file != null) {
            info.add(file.getName());
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", DateLocaleProvider.getLocale());
            String dateStr = sdf.format(file.getDate());
            info.add(dateStr);
            // Gives a size string such as "1920*1080".
            info.add(file.getWidth() + "*" + file.getHeight());
            // Integer division rounds down; 1500 bytes shows as "1KB" and anything under 1024
            // bytes shows as "0KB".
            long sizeKB = file.getSize() / 1024;
            String sizeStr = sizeKB + "KB";
            info.add(sizeStr);
            info.add(file.getPath());
        }
        return info;
    }

    /**
     * Listener to notify when media scan completes.
     */
    public ScanDone listener = null;

    /**
     * Context used for operations.
     */
    public Context ctx = null;

    /**
     * Constructor with context.
     */
    public PictureShareHelper(Context context) {
        setContext(context);
    }

    /**
     * Set the context to use internally.
     */
    public void setContext(Context context) {
        ctx = context;
    }

    /**
     * Rename an image at src path to the given name, then scan the renamed file.
     */
    public boolean saveImage(String src, String dest) {
        return saveCopy(src, dest);
    }

    /**
     * Copy file, delete original, and scan saved file.
     */
    public final boolean saveCopy(String src, String dest) {
        int idx = src.lastIndexOf("/");
        boolean ok = false;
        // The assignment inside the condition sets ok to true only when both checks pass;
        // otherwise false is returned with nothing done.
        if (idx != -1 && !dest.isEmpty() && (ok = true)) {
            ArrayList<String> paths = new ArrayList<>();
            // The renamed file stays in the source directory; for "/a/b/x.png" the directory is
            // "/a/b/".
            String directory = src.substring(0, idx + 1);
            String extension = ".jpg";
            // ".jpg" is added only when dest has no dot, so "pic" becomes "/a/b/pic.jpg", while
            // "pic.png" is kept as given even if the source is a JPEG.
            String destPath = directory + dest + (dest.indexOf(".") != -1 ? "" : extension);
            paths.add(destPath);
            try {
                ok = FileUtils.copyStream(this.ctx, src, destPath);
                if (ok) {
                    // The source is deleted only after the copy succeeds. If the delete fails, the
                    // copy stays and false is returned.
                    ok = FileUtils.deleteFile(this.ctx, src);
                }
            } catch (Exception e) {
                ok = false;
            }
            if (ok) {
                // Albums are refreshed and the scan starts only when both the copy and the delete
                // succeeded.
                GalleryMediaStoreHelper.loadAlbums(this.ctx, src);
                scanFiles(paths);
            }
        }
        return ok;
    }

    public MediaScannerConnection.OnScanCompletedListener scanListener = new MediaScannerConnection.OnScanCompletedListener() {
        @Override
        public void onScanCompleted(String path, Uri uri) {
            if (listener != null) {
                // Runs on the scanner's own callback thread once for each scanned path, not on the
                // main thread.
                listener.onScanDone();
            }
        }
    };

    /**
     * Scan given files with MediaScanner.
     */
    public final void scanFiles(ArrayList<String> files) {
        if (files.size() > 0) {
            String[] paths = new String[files.size()];
            paths = files.toArray(paths);
            // Passing null mime types lets the scanner work out each type from the file.
            MediaScannerConnection.scanFile(CameraApp.getGlobalContext(), paths, null, scanListener);
        }
    }

    /**
     * Listener interface for media scan completion callback.
     */
    public interface ScanDone {
        void onScanDone();
    }
}
