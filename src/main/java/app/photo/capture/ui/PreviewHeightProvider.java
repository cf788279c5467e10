package app.photo.capture.ui;

import app.animation.ViewMetrics;
import app.cache.storage.DeviceUtils;
import com.bramerel.edit.free.view.CameraXView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The height the camera view's preview may take: the screen height less the filter panel at the
 * bottom.
 */
public final class PreviewHeightProvider extends Lambda<Integer> implements Function0<Integer> {
    public final CameraXView view;

    public PreviewHeightProvider(CameraXView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Integer invoke() {
        return DeviceUtils.getScreenSize().y - ViewMetrics.computeMargin();
    }
}
