/*
 * Picks an EGL framebuffer configuration for a GLSurfaceView from requested channel, depth and
 * stencil sizes and a GLES version. The constructors turn the sizes into an EGL_NONE-terminated
 * attribute list and keep them in fields. chooseConfig asks EGL for matches in two calls, first
 * for the count and then for the configs. findConfig then filters those configs through
 * getConfigAttrib, and an IllegalArgumentException is thrown when any step yields nothing.
 */
package app.egl.config;

import android.opengl.EGL14;
import android.opengl.GLSurfaceView;
import android.os.Build;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Chooses a specific EGL configuration
 */

public class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {
    /**
     * Build.VERSION.SDK holds the API level as a string, so it is parsed once when the class
     * loads.
     */
    public final static boolean isApi17OrLater = Integer.parseInt(Build.VERSION.SDK) >= 17;

    public final int alphaSize;
    public final int blueSize;
    public final int[] configSpec;
    public final int depthSize;
    public final int greenSize;
    public final int redSize;
    public final int stencilSize;

    /**
     * Chooses a simple eglConfig, either 888 or 565, with or without a depth buffer
     */
    public EglConfigChooser(boolean withDepthBuffer, int version) {
        // On API 17 and later this requests 8 bits per color channel, otherwise 5, 6 and 5; alpha
        // and stencil are zero and depth is 16 bits or none.
        this(
            isApi17OrLater ? 8 : 5, // red
            isApi17OrLater ? 8 : 6, // green
            isApi17OrLater ? 8 : 5, // blue
            0, // alpha
            withDepthBuffer ? 16 :0, // depth
            0, // stencil
            version);
    }

    public EglConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil, int version) {
        // addRenderableType relies on EGL_NONE being the last element of this pair list.
        this.configSpec = addRenderableType(new int[] {
            EGL10.EGL_RED_SIZE, red,
            EGL10.EGL_GREEN_SIZE, green,
            EGL10.EGL_BLUE_SIZE, blue,
            EGL10.EGL_ALPHA_SIZE, alpha,
            EGL10.EGL_DEPTH_SIZE, depth,
            EGL10.EGL_STENCIL_SIZE, stencil,
            EGL10.EGL_NONE }, version);
        redSize = red;
        greenSize = green;
        blueSize = blue;
        alphaSize = alpha;
        depthSize = depth;
        stencilSize = stencil;
    }
    
    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
    	// Get the number of minimally matching EGL configurations
        int[] num_config = new int[1];
        // A null array with size 0 only reports the number of matches in num_config[0].
        if (!egl.eglChooseConfig(display, configSpec, null, 0, num_config)) {
            throw new IllegalArgumentException("eglChooseConfig failed");
        }
        int numConfigs = num_config[0];
        if (numConfigs <= 0) {
            throw new IllegalArgumentException("No configs match configSpec");
        }
        
    	// Allocate then read the array of minimally matching EGL configs
        EGLConfig[] configs = new EGLConfig[numConfigs];
        if (!egl.eglChooseConfig(display, configSpec, configs, numConfigs, num_config)) {
            throw new IllegalArgumentException("eglChooseConfig#2 failed");
        }
        
    	EGLConfig config = findConfig(egl, display, configs);
        if (config == null) {
            throw new IllegalArgumentException("No config chosen");
        }
        return config;
    }

    /**
     * EGL treats requested sizes as minimums, so matches can include deeper color formats. Here
     * depth and stencil stay minimums but color and alpha must be exact, so a 565 request rejects
     * an 888 config. Returns null when none qualifies.
     */
    public EGLConfig findConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
        // Return the first config with at least the requested depth and stencil sizes
        // and exactly the requested color sizes
        for (EGLConfig config : configs) {
            // A failed query counts as 0, so such a config passes only when depthSize is 0.
            int d = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
            int s = getConfigAttrib(egl, display, config,  EGL10.EGL_STENCIL_SIZE, 0);
            if ((d >= depthSize) && (s >= stencilSize)) {
                int r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
                int g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
                int b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
                int a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
                if ((r == redSize) && (g == greenSize) && (b == blueSize) && (a == alphaSize)) {
                    return config;
                }
            }
        }
        
        return null;
    }

    public final int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue) {
        int[] value = new int[1];
        return egl.eglGetConfigAttrib(display, config, attribute, value) ? value[0] : defaultValue;
    }

    /**
     * Modify the EGLConfig spec and set the EGL_RENDERABLE_TYPE value to targeted GLES version
    */
    public final int[] addRenderableType(int[] configSpec, int version) {
        // Any version other than 2 returns the same array unchanged.
        if(2 != version) return configSpec;

        int len = configSpec.length;
        int final_size = len + 2;
    	int[] new_array = new int[final_size];
    	// Example: a 13-element spec copies its 12 pair entries, puts EGL_RENDERABLE_TYPE and
    	// EGL_OPENGL_ES2_BIT at indices 12 and 13, and EGL_NONE at index 14.
    	System.arraycopy(configSpec, 0, new_array, 0, len-1);
        new_array[len-1] = EGL10.EGL_RENDERABLE_TYPE;
    	new_array[final_size-2] = EGL14.EGL_OPENGL_ES2_BIT;
    	new_array[final_size-1] = EGL10.EGL_NONE;
        return new_array;
    }
}
