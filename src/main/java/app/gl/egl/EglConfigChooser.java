/*
 * Picks an EGL framebuffer config for a GLSurfaceView by building a config spec of red, green,
 * blue, alpha, depth and stencil sizes, with an optional renderable-type pair appended for GLES 2.
 * chooseConfig asks EGL for every matching config in two passes, first for the count and then for
 * the configs themselves. selectConfig then walks them in EGL's order and keeps the first one
 * whose depth and stencil are at least the requested sizes and whose colour and alpha sizes match
 * exactly. The sizes kept in the final fields are the ones selectConfig compares against, so they
 * must stay in step with configSpec.
 */
package app.gl.egl;

import android.opengl.GLSurfaceView;
import android.os.Build;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * A simple EGLConfigChooser that selects the first config that matches following criteria:
 * isSdk17OrLater -> rgb 888      else rgb 565
 * in all cases alpha=no   stencil=no   depth=16 only if requested
 */
public class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {

    /**
     * Requested bit sizes, copied from the constructor arguments so selectConfig can check each
     * candidate against exactly what configSpec asked for.
     */
    public final int redSize;
    public final int greenSize;
    public final int blueSize;
    public final int alphaSize;
    public final int depthSize;
    public final int stencilSize;

    public static final boolean isSdk17OrLater;
    static {
        // Build.VERSION.SDK is a string, so it is parsed; an unparsable value would throw while
        // the class is loading.
        isSdk17OrLater = Integer.parseInt(Build.VERSION.SDK) >= 17;
    }

    public final int[] configSpec;

    /**
     * On API 17 or later this asks for RGB 888, otherwise RGB 565; alpha and stencil are always 0,
     * and depth is 16 only when isFullColor is set.
     */
    public EglConfigChooser(boolean isFullColor, int openGlVersion) {
        this(
                isSdk17OrLater ? 8 : 5,
                isSdk17OrLater ? 8 : 6,
                isSdk17OrLater ? 8 : 5,
                0, isFullColor ? 16 : 0, 0, openGlVersion);
    }

    public EglConfigChooser(int redSize, int greenSize, int blueSize,
                             int alphaSize, int depthSize, int stencilSize, int openGLESVersion) {
        // Attribute/value pairs closed by EGL_NONE, 13 ints in all; applyGlesVersion relies on
        // EGL_NONE being the last slot.
        int[] configAttrs = {
                EGL10.EGL_RED_SIZE, redSize,
                EGL10.EGL_GREEN_SIZE, greenSize,
                EGL10.EGL_BLUE_SIZE, blueSize,
                EGL10.EGL_ALPHA_SIZE, alphaSize,
                EGL10.EGL_DEPTH_SIZE, depthSize,
                EGL10.EGL_STENCIL_SIZE, stencilSize,
                EGL10.EGL_NONE
        };
        this.configSpec = applyGlesVersion(configAttrs, openGLESVersion);
        this.redSize = redSize;
        this.greenSize = greenSize;
        this.blueSize = blueSize;
        this.alphaSize = alphaSize;
        this.depthSize = depthSize;
        this.stencilSize = stencilSize;
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        int[] num_config = new int[1];
        // First pass with a null config array only fills num_config with how many configs match.
        if (!egl.eglChooseConfig(display, this.configSpec, null, 0, num_config)) {
            throw new IllegalArgumentException("eglChooseConfig failed");
        }

        int numConfigs = num_config[0];

        if (numConfigs <= 0) {
            throw new IllegalArgumentException(
                    "No configs match configSpec");
        }

        // Second pass sizes the array from that count and fetches the configs themselves.
        EGLConfig[] configs = new EGLConfig[numConfigs];
        if (!egl.eglChooseConfig(display, this.configSpec, configs, numConfigs,
                num_config)) {
            throw new IllegalArgumentException("eglChooseConfig#2 failed");
        }
        EGLConfig config = selectConfig(egl, display, configs);
        if (config == null) {
            throw new IllegalArgumentException("No config chosen");
        }
        return config;
    }


    public EGLConfig selectConfig(EGL10 egl, EGLDisplay display,
                                     EGLConfig[] configs) {
        for (EGLConfig config : configs) {
            int d = getConfigAttrib(egl, display, config,
                    EGL10.EGL_DEPTH_SIZE, 0);
            int s = getConfigAttrib(egl, display, config,
                    EGL10.EGL_STENCIL_SIZE, 0);
            // Depth and stencil count as minimums, but colour and alpha must match exactly, so a
            // 565 request skips 888 configs that EGL also returns. Because a failed attribute
            // query reads as 0, such a config passes this test only when 0 was requested.
            if ((d >= this.depthSize) && (s >= this.stencilSize)) {
                int r = getConfigAttrib(egl, display, config,
                        EGL10.EGL_RED_SIZE, 0);
                int g = getConfigAttrib(egl, display, config,
                        EGL10.EGL_GREEN_SIZE, 0);
                int b = getConfigAttrib(egl, display, config,
                        EGL10.EGL_BLUE_SIZE, 0);
                int a = getConfigAttrib(egl, display, config,
                        EGL10.EGL_ALPHA_SIZE, 0);
                if ((r == this.redSize) && (g == this.greenSize)
                        && (b == this.blueSize) && (a == this.alphaSize)) {
                    return config;
                }
            }
        }
        return null;
    }

    public final int getConfigAttrib(EGL10 egl,
                                EGLDisplay display,
                                EGLConfig config,
                                int attribute,
                                int defaultValue) {

        int[] value = new int[1];
        return egl.eglGetConfigAttrib(display, config, attribute, value) ? value[0] : defaultValue;
    }

    /**
     * For version 2 on the 13-int spec, len is 13: the first 12 ints are copied without EGL_NONE,
     * EGL_RENDERABLE_TYPE goes in slot 12, its value in 13 and EGL_NONE in 14. Any other version
     * returns the same array unchanged.
     */
    public final int[] applyGlesVersion(int[] configAttrs, int openGLESVersion) {
        if (openGLESVersion == 2) {
            int len = configAttrs.length;
            int[] configAttrsWithGLES = new int[len + 2];
            System
                    .arraycopy(configAttrs, 0,
                            configAttrsWithGLES, 0, len - 1);

            // EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
            configAttrsWithGLES[len - 1] = EGL10.EGL_RENDERABLE_TYPE;
            configAttrsWithGLES[len] = 4;
            configAttrsWithGLES[(len + 1)] = EGL10.EGL_NONE;
            return configAttrsWithGLES;
        }
        return configAttrs;
    }
}// END of EglConfigChooser
