package app.picker.camera.common.basic;

import android.app.Activity;

/**
 * Entry of the photo picker: {@code PhotoPicker.create(activity).open(type)} gives a pick request
 * to configure and start.
 */
public final class PhotoPicker {
    /** Pick images. */
    public static final int TYPE_IMAGE = 1;

    private final Activity activity;

    private PhotoPicker(Activity activity) {
        this.activity = activity;
    }

    public static PhotoPicker create(Activity activity) {
        return new PhotoPicker(activity);
    }

    /** A new pick request of type (1 for images). */
    public PickRequest open(int type) {
        return new PickRequest(activity, type);
    }
}
