package adjust;

/**
 * Flag plus single float value; all state lives in ApiResult.
 */
public final class HueAdjustment extends ApiResult {
    public HueAdjustment(boolean hasValue, float value) {
        super(hasValue, value);
    }
}
