package app.ads.camera.module.dispatchers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.TextView;

import app.widget.size.cache.model.ImageInfo;
import photo.watermark.ShareTarget;

/**
 * What the face effect pages ask of the host app: face value texts, saving and checking
 * pictures, the privacy text, the editor on a result, the picture picker, the material filter
 * and the raw animations.
 */
public interface IdRes2 {
    String randomKey(boolean gender);

    String saveImage(Context context, Bitmap bitmap, boolean create);

    boolean isValid(Bitmap bitmap);

    void bind(Context context, TextView text);

    void loadAd(Context context, String name, String type, ImageInfo item, String entitlements);

    void launch(Activity cxt, int type, boolean isSelect);

    ShareTarget createTarget(String name);

    int getRawSecondary();

    int getRawPrimary();

    /** The face effects' name for {@link #loadAd}. */
    default void show(Context context, String name, String type, ImageInfo item, String entitlements) {
        loadAd(context, name, type, item, entitlements);
    }

    /** The recognition engine's name for {@link #loadAd}: opens the result page. */
    default void open(Context context, String name, String type, ImageInfo item, String entitlements) {
        loadAd(context, name, type, item, entitlements);
    }

    /** The text the host's recognizer reads in the picture; no recognizer is in this tree, so none. */
    default String extractText(Context context, Bitmap bitmap, boolean fast) {
        return null;
    }
}
