package app.camera.module.photo.ui;

import android.app.Activity;

/**
 * Picks the photo a trick is applied to; the result comes back to the activity (or the fragment
 * that forwards it) under requestCode, the photo's Uri as the result's data string.
 */
public interface ImagePicker {
    void pickImage(Activity activity, int requestCode, boolean crop);
}
