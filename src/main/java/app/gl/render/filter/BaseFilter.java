package app.gl.render.filter;

import app.effects.image.filter.FilterManager;

/**
 * The stage every filter of this renderer goes through: it is handed the shader manager that
 * holds the linked programs, told its output size and the time, drawn, and destroyed.
 */
public class BaseFilter {
    public FilterManager shaderManager;

    public void initShader(FilterManager shaderManager) {
        this.shaderManager = shaderManager;
    }

    public FilterManager getShaderManager() {
        return shaderManager;
    }

    public void onDraw(int[] inputTexID, int framebuffer, int frameIndex) {
    }

    public void onSizeChanged(int width, int height) {
    }

    public void update(float time) {
    }

    public void destroy() {
        shaderManager = null;
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    /** The renderer's debug-log switch (off). */
    public boolean isDebugLog() {
        return FeatureFlags.debugLog.isEnabled();
    }

    public boolean isDebug() {
        return isDebugLog();
    }

    /** The name logged beside the class name: the program name. */
    public String getDescription() {
        return getName();
    }
}
