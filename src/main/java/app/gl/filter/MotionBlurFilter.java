/*
 * Directional blur over a single input, driven by a blur size, an angle in degrees and the frame
 * size. onInit resolves the four uniform locations, which stay -1 until then, and onApplyUniforms
 * uploads all four values each time it runs. setIntensity and setAngle are other names for
 * setBlurSize and setDegree, so either pair changes the same fields.
 */
package app.gl.filter;

public class MotionBlurFilter extends OneInputGlFilter {

    public float degree;
    public boolean enabled;
    public String tag;
    public String name;

    public int heightLocation;
    public int blurSizeLocation;
    public int degreeLocation;
    public int widthLocation;


    public float blurSize;

    public MotionBlurFilter() {
        this.tag = MotionBlurFilter.class.getSimpleName();
        this.name = "MotionBlur";
        this.heightLocation = -1;
        this.widthLocation = -1;
        this.degreeLocation = -1;
        this.blurSizeLocation = -1;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public String getName() {
        return this.name;
    }

    /** The value under the layer stage's name. */
    public final void setIntensity(float value) {
        setBlurSize(value);
    }

    public final void setBlurSize(float value) {
        this.blurSize = value;
    }

    /** The degree under the layer stage's name. */
    public final void setAngle(float angle) {
        setDegree(angle);
    }

    public final void setDegree(float degree) {
        this.degree = degree;
    }

    @Override
    public void onInit() {
        super.onInit();
        this.blurSizeLocation = getUniformLocation("uBlurSize");
        this.degreeLocation = getUniformLocation("uDegree");
        this.widthLocation = getUniformLocation("uWidth");
        this.heightLocation = getUniformLocation("uHeight");
    }

    @Override
    public void onApplyUniforms() {
        super.onApplyUniforms();
        // Blur size and degree are sent as stored, with no clamping or unit conversion here.
        UniformUploadHelper.setFloat(this, this.blurSizeLocation, this.blurSize, null, 4, null);
        UniformUploadHelper.setFloat(this, this.degreeLocation, this.degree, null, 4, null);
        // Width and height come from the filter's current size at upload time, so a size change
        // shows up on the next pass without any setter call.
        UniformUploadHelper.setSize(this, this.widthLocation, getWidth(), null, 4, null);
        UniformUploadHelper.setSize(this, this.heightLocation, getHeight(), null, 4, null);
    }

}
