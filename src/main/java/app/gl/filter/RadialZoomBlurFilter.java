/*
 * Supplies a zoom-blur shader with a strength, the output width and height, and a center point.
 * onInit looks up the five uniforms after the parent's setup, and onUpdateUniforms recomputes size
 * and center every time, so they follow the current dimensions. setIntensity is an alias for
 * setBlurSize.
 */
package app.gl.filter;

import app.gl.geometry.Vec2;

/**
 * 圆周向心模糊
 */
public class RadialZoomBlurFilter extends BaseFilter {
    /**
     * Defaults to false; isEnabled reports this field until setEnabled changes it.
     */
    public boolean enabled;
    public String simpleName = RadialZoomBlurFilter.class.getSimpleName();
    public String name = "RadialZoomBlur";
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
        blurSize = f;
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
        // The builder derives the center vector from the current width and height; the width and
        // height themselves go to the shader as ints.
        Vec2 vec2 = newVec2Builder().setSize(getWidth(), getHeight()).build();
        GlCommon.setFloat$default(glCommon, imageCenterXLocation, vec2.getX(), null, 4, null);
        // The Y value is sent as height minus the builder's Y: a height of 720 and a Y of 200 give
        // 520.
        GlCommon.setFloat$default(glCommon, imageCenterYLocation, getHeight() - vec2.getY(), null, 4, null);
    }
}
