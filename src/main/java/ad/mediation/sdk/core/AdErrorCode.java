package ad.mediation.sdk.core;

/** Errors the mediation layer reports to a network's listener, with the network's numeric code. */
public enum AdErrorCode {
    SHOW_TIMEOUT(1002, "show timed out");

    private final int code;
    private final String message;

    AdErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
