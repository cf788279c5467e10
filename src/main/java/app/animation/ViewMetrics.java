/*
 * Computes a pixel margin from the app context's screen width.
 */
package app.animation;

import android.content.Context;

import com.bramerel.edit.free.CameraApp;

import app.ui.immersive.DataSource2;
import app.cache.storage.DeviceUtils;

public final class ViewMetrics {

    // Fixed fractions of the screen width plus a 39dp gap.
    public static final int computeMargin() {
        Context context = CameraApp.Companion.getAppContext();
        float f = DeviceUtils.getScreenWidth(context);
        int spacingB = (int) (DeviceUtils.getScreenWidth(context) * 0.12f);
        // Each term is truncated on its own, so a 1080px width gives 216 + 86 + 129 plus 39dp in
        // pixels.
        return (int) (0.2f * f) + (int) (f * 0.08f)
                + (int) DataSource2.dpToPx(context, 39.0f) + spacingB;
    }
}
