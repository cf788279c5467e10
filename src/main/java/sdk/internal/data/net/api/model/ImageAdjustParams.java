package sdk.internal.data.net.api.model;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Image adjustment values such as brightness, contrast and saturation.
 */
public class ImageAdjustParams {

    /**
     * Defaults are 1f for these six values and 0f for highlights and shadows; reset() restores the
     * same set.
     */
    public float brightness = 1f;
    public float contrast = 1f;
    public float vibrance = 1f;
    public float saturation = 1f;
    public float sharpen = 1f;
    public float hue = 1f;
    public float highlights = 0f;
    public float shadows = 0f;

    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }


    /**
     * Creates a new instance that has the same values as the current instance.
     *
     * @return the new instance
     */
    public ImageAdjustParams copy() {
        // Returns a separate instance, so later edits to either object do not affect the other.
        ImageAdjustParams context = new ImageAdjustParams();
        context.brightness = brightness;
        context.contrast = contrast;
        context.vibrance = vibrance;
        context.saturation = saturation;
        context.sharpen = sharpen;
        context.hue = hue;
        context.highlights = highlights;
        context.shadows = shadows;
        return context;
    }

    /**
     * Resets all values to their defaults (highlights and shadows 0f, the rest 1f).
     */
    public void reset() {
        brightness = 1f;
        contrast = 1f;
        vibrance = 1f;
        saturation = 1f;
        sharpen = 1f;
        hue = 1f;
        highlights = 0f;
        shadows = 0f;
    }

    /**
     * Only keys holding a numeric value overwrite a field. optDouble returns NaN for a missing or
     * non-numeric key, so those fields keep their current values. A null json changes nothing.
     */
    public void fromJson(JSONObject json) {
        if (json != null) {

            double b = json.optDouble("brightness");
            if (!Double.isNaN(b)) {
                brightness = (float) b;
            }

            double c = json.optDouble("contrast");
            if (!Double.isNaN(c)) {
                contrast = (float) c;
            }

            double v = json.optDouble("saturation");
            if (!Double.isNaN(v)) {
                saturation = (float) v;
            }

            double s = json.optDouble("temperature");
            if (!Double.isNaN(s)) {
                vibrance = (float) s;
            }

            double sh = json.optDouble("sharpen");
            if (!Double.isNaN(sh)) {
                sharpen = (float) sh;
            }

            double sha = json.optDouble("shadows");
            if (!Double.isNaN(sha)) {
                shadows = (float) sha;
            }
            double hu = json.optDouble("hue");
            if (!Double.isNaN(hu)) {
                hue = (float) hu;
            }
            double hi = json.optDouble("highlights");
            if (!Double.isNaN(hi)) {
                highlights = (float) hi;
            }
        }
    }

    /**
     * A null source resets to defaults rather than leaving the current values in place.
     */
    public void copyFrom(ImageAdjustParams other) {
        if (other == null) {
            reset();
        } else {
            brightness = other.brightness;
            contrast = other.contrast;
            vibrance = other.vibrance;
            saturation = other.saturation;
            sharpen = other.sharpen;
            hue = other.hue;
            highlights = other.highlights;
            shadows = other.shadows;
        }
    }
}
