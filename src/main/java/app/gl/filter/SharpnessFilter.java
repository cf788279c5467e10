/*
 * Sets up a sharpen shader with a strength and step sizes along each axis. onInit looks up the
 * three uniforms, and each update recomputes the steps from the current size, so they follow
 * resizes.
 */
package app.gl.filter;

import app.gl.geometry.Quad;

public class SharpnessFilter extends BaseFilter {
    /**
     * Starts false, so the pass counts as disabled until setEnabled(true).
     */
    public boolean enabled;
    public String simpleName = SharpnessFilter.class.getSimpleName();
    public String name = "Sharpness";
    /**
     * Default strength 1.0; setIntensity and setSharpness both write it.
     */
    public float sharpness = 1.0f;
    public int sharpnessLocation = -1;
    public int widthStepLocation = -1;
    public int heightStepLocation = -1;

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

    /**
     * 设置锐度值
     */

    /** The value under the layer stage's name. */
    public final void setIntensity(float value) {
        setSharpness(value);
    }

    public final void setSharpness(float f) {
        sharpness = f;
    }

    @Override
    public void onInit() {
        super.onInit();
        sharpnessLocation = getUniformLocation("uSharpness");
        widthStepLocation = getUniformLocation("uWidthStep");
        heightStepLocation = getUniformLocation("uHeightStep");
    }

    @Override
    public void onUpdateUniforms() {
        super.onUpdateUniforms();
        GlCommon.setFloat$default(this, sharpnessLocation, sharpness, null, 4, null);
        Quad build = newQuadBuilder().setSize(getWidth(), getHeight());
        // Each step is the quad's offset divided by the dimension squared: an X offset of 500 with
        // a width of 1000 gives 500 / 1,000,000 = 0.0005.
        float offsetX = build.getOffsetX() / (getWidth() * getWidth());
        float offsetY = build.getOffsetY() / (getHeight() * getHeight());
        GlCommon.setFloat$default(this, widthStepLocation, offsetX, null, 4, null);
        GlCommon.setFloat$default(this, heightStepLocation, offsetY, null, 4, null);
    }
}
