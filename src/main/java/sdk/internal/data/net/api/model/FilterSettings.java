package sdk.internal.data.net.api.model;

/** Colour settings of a layer; 1.0 is neutral for each value. */
public class FilterSettings {
    public float brightness = 1.0f;
    public float contrast = 1.0f;
    public float saturation = 1.0f;

    public void copyFrom(FilterSettings other) {
        if (other == null) {
            brightness = 1.0f;
            contrast = 1.0f;
            saturation = 1.0f;
            return;
        }
        brightness = other.brightness;
        contrast = other.contrast;
        saturation = other.saturation;
    }

    /** Adds {@code other} on top of these settings: each factor multiplies in. */
    public void append(FilterSettings other) {
        if (other == null) {
            return;
        }
        brightness *= other.brightness;
        contrast *= other.contrast;
        saturation *= other.saturation;
    }

    public FilterSettings copy() {
        FilterSettings copy = new FilterSettings();
        copy.copyFrom(this);
        return copy;
    }

    public boolean isNeutral() {
        return brightness == 1.0f && contrast == 1.0f && saturation == 1.0f;
    }
}
