/*
 * Drives a one-input shader pass with a single float strength. The setters store the value, onInit
 * finds the uHighlights location after the parent's setup, and each uniform update sends the
 * stored value to the shader.
 */
package app.gl.filter;

public class HighlightsFilter extends BaseFilter {
    /**
     * Starts false, so the pass reports itself disabled until setEnabled(true) is called.
     */
    public boolean enabled;
    public String simpleName = HighlightsFilter.class.getSimpleName();
    public String name = "Highlights";
    public float highlights = 1.0f;
    public int highlightsLocation = -1;

    @Override
    public String getSimpleName() {
        return simpleName;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The value under the layer stage's name. */
    public final void setIntensity(float value) {
        setHighlights(value);
    }

    public final void setHighlights(float f) {
        highlights = f;
    }

    @Override
    public void onInit() {
        super.onInit();
        highlightsLocation = getUniformLocation("uHighlights");
    }

    @Override
    public void onUpdateUniforms() {
        super.onUpdateUniforms();
        GlCommon.setFloat$default(this, highlightsLocation, highlights, null, 4, null);
    }
}
