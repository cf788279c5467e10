package sdk.lib.core.model;

/** Why an ad could not be had: a code and a message. */
public final class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
