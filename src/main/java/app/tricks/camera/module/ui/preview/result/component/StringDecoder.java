package app.tricks.camera.module.ui.preview.result.component;

import android.app.Activity;

/** Makes the result view of a trick. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static NetworkException create(Activity activity, String type, String menuId, String gender) {
        return new NetworkException(activity, type, menuId, gender);
    }
}
