package app.crop.flip;

import android.net.Uri;

/** Loads the captured picture for the crop step into its target at the given size. */
public interface CropImageLoader {
    void load(String source, String output, Uri target, Uri uri, int width, int height);
}
