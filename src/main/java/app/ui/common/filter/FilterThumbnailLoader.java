package app.ui.common.filter;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/** Loads the filter picker's thumbnails. */
public final class FilterThumbnailLoader {
    private FilterThumbnailLoader() {
    }

    /** Shows the app's asset at {@code path} (relative to the assets) in {@code view}. */
    public static void loadAsset(ImageView view, String path) {
        String relative = path != null && path.startsWith("/") ? path.substring(1) : path;
        Glide.with(view).load(Uri.parse("file:///android_asset/" + relative)).into(view);
    }

    /** A thumbnail's address as a Uri: a URL as it is, a file path as a file Uri. */
    public static Uri toUri(String path) {
        if (path == null) {
            return Uri.EMPTY;
        }
        return path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }
}
