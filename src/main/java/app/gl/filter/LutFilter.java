package app.gl.filter;

public class LutFilter extends TwoInputFilter {
    public String tag;
    public String name;
    public int intensityLocation;

    public float intensity;

    public LutFilter() {
        this.tag = LutFilter.class.getSimpleName();
        this.name = "LUT";
        // -1 until onInit resolves the uniform; intensity defaults to 0 until it is set.
        this.intensityLocation = -1;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public final void setIntensity(float value) {
        this.intensity = value;
    }

    @Override
    public void onInit() {
        super.onInit();
        this.intensityLocation = getUniformLocation("uIntensity");
    }

    @Override
    public void onApplyUniforms() {
        super.onApplyUniforms();
        ApiResult.setFloat(this, this.intensityLocation, this.intensity, null, 4, null);
    }
}
