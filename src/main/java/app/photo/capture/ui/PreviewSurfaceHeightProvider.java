/*
 * A zero-argument Kotlin function that gives the usable preview height: the preview surface height
 * minus ViewMetrics.computeMargin().
 */
package app.photo.capture.ui;

import com.bramerel.edit.free.view.CameraXView;

import app.animation.ViewMetrics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreviewSurfaceHeightProvider extends Lambda implements Function0 {

    public final CameraXView view;

    @Override
    public Object invoke() {
        // The raw Function0 returns Object, so the int from computeHeight is boxed here.
        return this.computeHeight();
    }

    public final int computeHeight() {
        // Example: a 2000 px surface with a 120 px margin gives 1880; the result is negative if
        // the margin exceeds the height.
        return this.view.previewSurface.getHeight() - ViewMetrics.computeMargin();
    }

    public PreviewSurfaceHeightProvider(CameraXView view) {
        super(0);
        this.view = view;
    }
}
