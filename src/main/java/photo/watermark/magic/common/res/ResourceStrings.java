package photo.watermark.magic.common.res;

import com.bramerel.edit.free.CameraApp;

/** The magic effects' texts, read from the app's resources. */
public final class ResourceStrings {
    private ResourceStrings() {
    }

    public static String getString(int id) {
        return CameraApp.Companion.getAppContext().getString(id);
    }
}
