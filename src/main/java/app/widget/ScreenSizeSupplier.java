/*
 * A Kotlin no-argument function that returns the screen width and height from DeviceUtils as a
 * Size; its shared INSTANCE initialises GLPreviewView's lazy display size.
 */
package app.widget;

import android.util.Size;

import app.cache.storage.DeviceUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 提供屏幕尺寸
 */
public final class ScreenSizeSupplier extends Lambda<Size> implements Function0<Size> {

    @Override
    public final Size invoke() {
        return new Size(DeviceUtils.getScreenSize().x, DeviceUtils.getScreenSize().y);
    }

    public static final ScreenSizeSupplier INSTANCE = new ScreenSizeSupplier();

    public ScreenSizeSupplier() {
        super(0);
    }
}
