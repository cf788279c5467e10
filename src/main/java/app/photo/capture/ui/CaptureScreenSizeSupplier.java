/*
 * A Kotlin zero-argument function that returns the device screen size as a Size, with screen x as
 * width and y as height; it holds no state, so one shared INSTANCE is enough.
 */
package app.photo.capture.ui;

import android.util.Size;

import app.cache.storage.DeviceUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CaptureScreenSizeSupplier extends Lambda<Size> implements Function0<Size> {
    public static final CaptureScreenSizeSupplier INSTANCE = new CaptureScreenSizeSupplier();

    public CaptureScreenSizeSupplier() {
        super(0);
    }

    @Override
    public final Size invoke() {
        return new Size(DeviceUtils.getScreenSize().x, DeviceUtils.getScreenSize().y);
    }
}
