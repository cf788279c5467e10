package adjust;

/**
 * Flag plus single float value; all state lives in ApiResult.
 */
public final class ApiCallback extends ApiResult {
    public ApiCallback(boolean hasValue, float value) {
        super(hasValue, value);
    }
}
