/*
 * Passes two independent color controls to a shader. Temperature and tint are stored by their
 * setters, onInit finds their uniform locations after the parent's setup, and both are sent on
 * every uniform update.
 */
package app.gl.filter;

public class TemperatureFilter extends BaseFilter {
    /**
     * Starts false, so the pass is disabled until setEnabled(true).
     */
    public boolean enabled;
    public String simpleName = TemperatureFilter.class.getSimpleName();
    public String name = "Temperature";
    /**
     * Both controls default to 0 until a setter runs.
     */
    public float temperature;
    public int temperatureLocation = -1;
    public float tint;
    public int tintLocation = -1;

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
     * 色温
     */

    /** The value under the layer stage's name. */
    public final void setIntensity(float value) {
        // Only temperature follows the generic intensity; tint changes only through setTint.
        setTemperature(value);
    }

    public final void setTemperature(float f) {
        temperature = f;
    }

    /**
     * 色调
     */
    public final void setTint(float f) {
        tint = f;
    }

    @Override
    public void onInit() {
        super.onInit();
        temperatureLocation = getUniformLocation("uTemperature");
        tintLocation = getUniformLocation("uTint");
    }

    @Override
    public void onUpdateUniforms() {
        super.onUpdateUniforms();
        GlCommon.setFloat$default(this, temperatureLocation, temperature, null, 4, null);
        GlCommon.setFloat$default(this, tintLocation, tint, null, 4, null);
    }
}
