package app.gallery.guide.item.preview.portrait;

import android.graphics.Bitmap;

/**
 * Holds one current bitmap together with a title.
 */
public interface CurrentImageHolder {
    Bitmap getCurrentImage();

    void setCurrentImage(Bitmap setCurrentImage);

    void setTitle(String setTitle);
}
