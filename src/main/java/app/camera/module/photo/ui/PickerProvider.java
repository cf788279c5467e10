package app.camera.module.photo.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

/**
 * The photo picker the tricks pages use: the one a host has set, otherwise the system's image
 * picker (which does not crop).
 */
public final class PickerProvider {
    public static final PickerProvider INSTANCE = new PickerProvider();

    public ImagePicker picker;

    private PickerProvider() {
    }

    public void set(ImagePicker picker) {
        this.picker = picker;
    }

    public ImagePicker get() {
        ImagePicker current = picker;
        return current != null ? current : PickerProvider::pickWithSystem;
    }

    public static void pickWithSystem(Activity activity, int requestCode, boolean crop) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
