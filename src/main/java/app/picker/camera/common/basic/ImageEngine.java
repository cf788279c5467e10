package app.picker.camera.common.basic;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads the picker's images into views.
 */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView view);

    void loadGridImage(Context context, String url, ImageView view);
}
