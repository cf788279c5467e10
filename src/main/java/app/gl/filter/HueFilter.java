/*
 * Hue adjustment over a single input: setHue stores the value, onInit looks up the uHue uniform,
 * and each uniform pass uploads the hue as an angle. hueLocation stays -1 until onInit has run.
 */
package app.gl.filter;

public class HueFilter extends OneInputGlFilter {

    public float hue;
    public boolean enabled;
    public String tag;
    public String name;
    public int hueLocation;

    public HueFilter() {
        this.tag = HueFilter.class.getSimpleName();
        this.name = "Hue";
        this.hueLocation = -1;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setHue(float h) {
        this.hue = h;
    }

    @Override
    public void onInit() {
        super.onInit();
        this.hueLocation = getUniformLocation("uHue");
    }

    @Override
    public void onApplyUniforms() {
        super.onApplyUniforms();
        // The hue is scaled by π before upload, so a hue of 0.5 is sent as an angle of about
        // 1.571.
        UniformUploadHelper.setAngle(this, this.hueLocation, this.hue * Math.PI, null, 4, null);
    }

}
