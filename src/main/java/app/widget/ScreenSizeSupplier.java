package app.widget;

import android.util.Size;

import app.cache.storage.DeviceUtils;

import u921u94du94bu93e.u921u924u915u923u915u91cu91cu932u94d.u921u941u930u94bu91cu94bu932u91cu91c.u91cu923u91cu941u923u921u923u91c;
import u921u94du94bu93e.u921u924u915u923u915u91cu91cu932u94d.u932u932u94du924u932.u915u924u923u94du915u94du932u94bu941_2;

/**
 * 提供屏幕尺寸
 */
public final class ScreenSizeSupplier extends u915u924u923u94du915u94du932u94bu941_2<Size> implements u91cu923u91cu941u923u921u923u91c<Size> {

    @Override
    public final Size invoke() {
        // Width and height come from DeviceUtils.getScreenSize at the time of the call; the value
        // is read on each invoke.
        return new Size(DeviceUtils.getScreenSize().x, DeviceUtils.getScreenSize().y);
    }

    /**
     * One shared instance is used as the supplier for the preview's display size.
     */
    public static final ScreenSizeSupplier INSTANCE = new ScreenSizeSupplier();

    public ScreenSizeSupplier() {
        super(0);
    }
}
