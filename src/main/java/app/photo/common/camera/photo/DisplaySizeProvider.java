package app.photo.common.camera.photo;

import android.util.Size;

import app.cache.storage.DeviceUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The screen size, for the camera view's lazy display size.
 */
public final class DisplaySizeProvider extends Lambda<Size> implements Function0<Size> {
    public static final DisplaySizeProvider INSTANCE = new DisplaySizeProvider();

    private DisplaySizeProvider() {
        super(0);
    }

    @Override
    public Size invoke() {
        return new Size(DeviceUtils.getScreenSize().x, DeviceUtils.getScreenSize().y);
    }
}
