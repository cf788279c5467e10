package app.camera.preview;

/**
 * Plain holder for slider limits; nothing here checks that min is at most max or that step is
 * positive.
 */
public class SliderParams {

    public int type;

    public float minValue;

    public float maxValue;

    public float step;
    public float value;
    public float defaultValue;

    public float getStep() {
        return this.step;
    }

    public void setStep(float step) {
        this.step = step;
    }

    public void setMinValue(float min) {
        this.minValue = min;
    }

    public float getMinValue() {
        return this.minValue;
    }

    public void setMaxValue(float max) {
        this.maxValue = max;
    }

    public float getMaxValue() {
        return this.maxValue;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int i) {
        this.type = i;
    }

    /**
     * The value is discarded, so calling it has no effect.
     */
    /** The decimals the slider's value is shown with. */
    public int scale;

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setMin(float min) {
        this.minValue = min;
    }

    public void setMax(float max) {
        this.maxValue = max;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setDefaultValue(float value) {
        this.defaultValue = value;
    }

    /** The index of the parameter the slider drives; the same as the type. */
    public void setMode(int mode) {
        setIndex(mode);
    }

    public void setIndex(int index) {
        this.type = index;
    }

    /** How the slider's value is shown: 1 as a signed offset from the middle, 0 as it is (the adjust panel). */
    public float multiplier;

    public void setMultiplier(float multiplier) {
        this.multiplier = multiplier;
    }

    public float min() {
        return minValue;
    }

    public float max() {
        return maxValue;
    }

    public float value() {
        return value;
    }

    public int type() {
        return type;
    }

    public void setExtra(float f) {
        // intentionally empty
    }
}
