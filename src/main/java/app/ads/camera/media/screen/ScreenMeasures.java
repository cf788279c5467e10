package app.ads.camera.media.screen;

import android.content.Context;
import android.graphics.Point;

import app.media.DensityUtil;

/**
 * Screen measures for dialogs sized to the screen.
 */
public final class ScreenMeasures {
    private ScreenMeasures() {
    }

    /** The screen size in pixels, width as x and height as y. */
    public static Point screenSize(Context context) {
        return DensityUtil.getScreenSize(context);
    }
}
