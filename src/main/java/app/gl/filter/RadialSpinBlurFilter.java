/*
 * Feeds a spin-blur shader its strength, the output size and a center point on each uniform
 * update. onInit caches the five uniform locations after the parent's setup, and setIntensity
 * simply forwards to setBlurSize.
 */
package app.gl.filter;

import app.gl.geometry.Vec2;

public class RadialSpinBlurFilter extends BaseFilter {
    /**
     * Starts false, so the pass reads as disabled until setEnabled(true) is called.
     */
    public boolean enabled;
    public String simpleName = RadialSpinBlurFilter.class.getSimpleName();
    public String name = "RadialSpinBlur";
    public float blurSize;
    public int blurSizeLocation = -1;
    public int widthLocation = -1;
    public int heightLocation = -1;
    public int imageCenterXLocation = -1;
    public int imageCenterYLocation = -1;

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
        setBlurSize(value);
    }

    public final void setBlurSize(float f) {
        this.blurSize = f;
    }

    @Override
    public void onInit() {
        super.onInit();
        blurSizeLocation = getUniformLocation("uBlurSize");
        widthLocation = getUniformLocation("uWidth");
        heightLocation = getUniformLocation("uHeight");
        imageCenterXLocation = getUniformLocation("uImageCenterX");
        imageCenterYLocation = getUniformLocation("uImageCenterY");
    }

    @Override
    public void onUpdateUniforms() {
        super.onUpdateUniforms();
        GlCommon.setFloat$default(this, blurSizeLocation, blurSize, null, 4, null);
        GlCommon glCommon = this;
        GlCommon.setInt$default(glCommon, widthLocation, getWidth(), null, 4, null);
        GlCommon.setInt$default(glCommon, heightLocation, getHeight(), null, 4, null);
        // The center comes from the vector builder given the current width and height; it is
        // rebuilt on each update, so a resize is picked up.
        Vec2 vec2 = newVec2Builder().setSize(getWidth(), getHeight()).build();
        GlCommon.setFloat$default(glCommon, imageCenterXLocation, vec2.getX(), null, 4, null);
        // The Y value is mirrored against the height: with height 1080 and a builder Y of 300, the
        // shader receives 780.
        GlCommon.setFloat$default(glCommon, imageCenterYLocation, getHeight() - vec2.getY(), null, 4, null);
    }
}
