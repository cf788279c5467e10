package app.image.common.common.common.gl;

import android.content.Context;

import app.render.core.core.core.gl.GlInfo;

/**
 * Whether the device can run the camera's shader filters.
 */
public final class GlSupport {
    private GlSupport() {
    }

    /** True with OpenGL ES 2.0 or later. */
    public static boolean isSupported(Context context) {
        return GlInfo.getGlVersion(context) >= 0x20000;
    }
}
