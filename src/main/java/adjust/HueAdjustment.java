package adjust;

/**
 * Flag plus single float value; all state lives in FloatAdjustment.
 */
public final class HueAdjustment extends FloatAdjustment {
    public HueAdjustment(boolean hasValue, float value) {
        super(hasValue, value);
    }
}
